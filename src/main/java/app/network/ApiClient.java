/*
 * Sends HTTP requests with OkHttp and wraps the JSON reply in an ApiResponse. sendAsync packs its
 * arguments into a RequestParams. A RequestTask then runs sendRequest on an AsyncTask background
 * thread with a freshly built ApiClient, and hands the result, or the exception caught, to a
 * ResponseCallback on the main thread. POST sends a multipart form of image files plus text
 * fields, and GET sends no body. Both read the whole body, log it through AnalyticsLogger and
 * parse it as a JSON object.
 */
package app.network;

import android.os.AsyncTask;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    public OkHttpClient client;

    static {
        MediaType.parse("application/json; charset=utf-8");
        MediaType.parse("image/jpg");
    }

    /**
     * Raw AsyncTask whose doInBackground expects a RequestParams array and uses only its first
     * element. Any exception, including a bad URL or a JSON parse failure, becomes an ApiResponse
     * carrying the error instead of reaching the callback as a throw.
     */
    public class RequestTask extends AsyncTask {
        public ResponseCallback callback = null;

        @Override
        public Object doInBackground(Object[] params) {
            RequestParams[] requestParams = (RequestParams[]) params;
            ApiResponse apiResponse = null;

            try {
                ApiClient apiClient = new ApiClient();
                apiResponse = apiClient.sendRequest(requestParams[0].url, requestParams[0].params, requestParams[0].files, requestParams[0].method);
            } catch (Exception e) {
                apiResponse = new ApiResponse(e);
            }

            return apiResponse;
        }

        @Override
        public void onPostExecute(Object output) {
            ApiResponse apiResponse = (ApiResponse)output;

            try {
                // Runs on the main thread. A JSONException from the callback is reported to
                // Crashlytics through AnalyticsLogger and printed, while other runtime exceptions
                // propagate.
                this.callback.onResult(apiResponse);
            } catch (JSONException e) {
                AnalyticsLogger logger = AnalyticsLogger.getInstance();
                logger.logException(e);
                e.printStackTrace();
            }


        }

        public RequestTask(ResponseCallback callBackContext) {
            this.callback = callBackContext;
        }
    }

    public static class RequestParams {
        public String url;
        public Map<String, String> params;
        public String method;
        public Map<String, byte[]> files;

        public RequestParams(String url, Map<String, String> params, String method, Map<String, byte[]> files) {
            this.url = url;
            this.params = params;
            this.method = method;
            this.files = files;
        }
    }

    /**
     * Connect, write and read timeouts are each 60 seconds, so a stalled request can hold its
     * background thread for up to a minute per phase.
     */
    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.writeTimeout(60L, unit);
        builder.readTimeout(60L, unit);
        this.client = builder.build();
    }

    /**
     * Only GET and POST are handled; any other method ends in IOException.
     */
    public ApiResponse sendRequest(String url, Map<String, String> params, Map<String, byte[]> files, String method) throws IOException, JSONException {
        if(method == "POST") {
            MultipartBody.Builder requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);
            // POST requires a files map. An empty map is accepted, but if there are also no
            // non-null params, MultipartBody.Builder.build throws IllegalStateException because a
            // multipart body needs at least one part.
            if (files == null) {
               throw new IllegalArgumentException("File can not be null");
            }
            else {
                Iterator<String> builder = files.keySet().iterator();

                // for file upload
                while (builder.hasNext()) {
                    String request = builder.next();
                    byte[] content = files.get(request);
                    // Every file is labelled with the MIME type registered for jpg, whatever its
                    // bytes are. Its key serves as both field name and filename, so the key selfie
                    // gives name="selfie"; filename="selfie".
                    RequestBody fileBody = RequestBody.create(MediaType.parse(MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg")), content);

                    requestBody.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + request + "\"; filename=\"" + request + "\""),
                            fileBody
                    );
                }

                // for params
                if (params != null && params.size() != 0) {
                    Iterator<Map.Entry<String, String>> paramIterator = params.entrySet().iterator();

                    while (paramIterator.hasNext()) {
                        Map.Entry<String, String> param = paramIterator.next();
                        // Null values are skipped rather than sent as empty fields, and text parts
                        // get no media type.
                        if (param.getValue() == null) {
                            continue;
                        }

                        requestBody.addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"" +
                                        param.getKey() + "\""),
                                RequestBody.create((MediaType) null, (String) param.getValue())
                        );
                    }
                }
                Request postRequest = new Request.Builder().url(url).method("POST", requestBody.build()).build();
                // execute blocks until the reply arrives, which is why callers go through
                // sendAsync rather than calling this on the main thread.
                Response response = this.client.newCall(postRequest).execute();

                // Merge ResponseStrings
                InputStreamReader responseStream = new InputStreamReader(response.body().byteStream(), "UTF8");
                // Lines are joined without their line breaks, which JSON tolerates because raw
                // newlines in it are only whitespace.
                BufferedReader responseReader = new BufferedReader(responseStream, 8);
                StringBuilder resultBuilder = new StringBuilder();

                String line;

                while ((line = responseReader.readLine()) != null) {
                    resultBuilder.append(line);
                }


                String responseDate = response.header("Date");
                Date date1 = new Date(responseDate);

                String result = "";
                if (resultBuilder.toString() != "") {
                    result = resultBuilder.toString();
                }
                AnalyticsLogger.getInstance().logMessage("Got the following response from server:" + result);

                // Every status code is parsed the same way, so an error reply still needs a JSON
                // object body. An empty body or a JSON array makes new JSONObject throw
                // JSONException.
                return new ApiResponse(new JSONObject(result), Integer.valueOf(response.code()), date1);
            }
        }
        else if (method == "GET") {
            Request getRequest = new Request.Builder().url(url).method("GET", (RequestBody) null).build();

            Response response = this.client.newCall(getRequest).execute();
            // Merge ResponseStrings
            InputStreamReader responseStream = new InputStreamReader(response.body().byteStream(), "UTF8");
            BufferedReader responseReader = new BufferedReader(responseStream, 8);
            StringBuilder resultBuilder = new StringBuilder();

            String line;

            while ((line = responseReader.readLine()) != null) {
                resultBuilder.append(line);
            }

            String responseDate = response.header("Date");
            Date date1 = new Date(responseDate);

            String result = "";
            if (resultBuilder.toString() != "") {
                result = resultBuilder.toString();
            }
            AnalyticsLogger.getInstance().logMessage("Got the following response from server:" + result);

            return new ApiResponse(new JSONObject(result), Integer.valueOf(response.code()), date1);
        } else {
            throw new IOException("Method doesn't supported");
        }
    }

    /**
     * execute must be called on the main thread, and the callback later runs there too. Each call
     * starts one new task.
     */
    public void sendAsync(String url, Map<String, String> params, String method, Map<String, byte[]> files, ResponseCallback callback) {
        RequestParams requestParams = new RequestParams(url, params, method, files);
        RequestTask requestTask = new RequestTask(callback);
        requestTask.execute(new RequestParams[]{requestParams});
    }

}
