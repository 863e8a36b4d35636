/*
 * Sends a POST to the credential's base URL plus "/authorize" on a background thread, then parses
 * the JSON reply on the main thread and reports the granted features to the listener. The
 * responseBody and responseCode fields carry the result from doInBackground to onPostExecute. On
 * HTTP 200 the body is the full response text; otherwise it is the status message or an exception
 * message. Text that is not JSON makes parsing fail, and the listener then gets a default
 * AcasResult.
 */
package app.acas.auth

import android.os.AsyncTask
import app.capture.mode.CaptureMode
import app.core.model.Credential
import app.common.AuthHeaders
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Objects

internal class AcasAuthTask constructor(val credential: Credential, private val acasListener: AcasListener) :
        AsyncTask<Any?, Any?, Any?>() {
    /**
     * Null until doInBackground sets it to the response text, the HTTP status message or an
     * exception message.
     */
    private var responseBody: String? = null
    /**
     * Stays -1 if no response code was read, for example when the connection fails.
     */
    var responseCode = -1

    override fun doInBackground(vararg args: Any?): Any? {
        try {
            val acasEndpoint: String = java.lang.String.format("%s/authorize", credential.endpoints.baseUrl).toString()
            val url = URL(acasEndpoint)
            val conn = url.openConnection() as HttpURLConnection
            try {
                conn.requestMethod = "POST"
                conn.setRequestProperty("Authorization", AuthHeaders.authorizationHeader(credential, true))
                conn.setRequestProperty("Accept", "application/json")
                conn.addRequestProperty("Cache-Control", "no-cache")
                conn.addRequestProperty("Cache-Control", "max-age=0")
                conn.useCaches = false
                // Both timeouts are in milliseconds, 60 seconds each.
                conn.readTimeout = 60000
                conn.connectTimeout = 60000
                val outputStream = conn.outputStream
                PrintWriter(OutputStreamWriter(outputStream, "UTF-8"), true)
                // Builds the body {"sub":"@self","q":[scope key]}, sent as UTF-8 bytes, since
                // Kotlin's toByteArray defaults to UTF-8.
                val postData = JSONObject()
                postData.put("sub", "@self")
                val q = JSONArray()
                q.put("mobile.norrilin.net/services")
                postData.put("q", q)
                val out = postData.toString().toByteArray()
                outputStream.write(out, 0, out.size)
                outputStream.flush()
                // Reading responseCode sends the request and blocks until the server replies.
                responseCode = conn.responseCode
                responseBody = conn.responseMessage
                var output: String?
                if (responseCode == 200) {
                    val reader = BufferedReader(InputStreamReader(conn.inputStream))
                    val responseBody = StringBuffer()
                    // Lines are joined without separators, which keeps JSON valid.
                    while (reader.readLine().also { output = it } != null) {
                        responseBody.append(output)
                    }
                    reader.close()
                    this.responseBody = responseBody.toString()
                }
            } catch (ex: Exception) {
                throw ex
            } finally {
                // Runs after both success and failure.
                conn.disconnect()
            }
        } catch (e: Exception) {
            responseBody = e.message
            // Called on the worker thread, with whatever responseCode was reached before the
            // failure.
            acasListener.onResult(AcasResult(), responseCode)
        }
        return null
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
        // Local copies let the null check smart-cast.
        val responseBody = responseBody
        val responseCode = responseCode
        val acasResult = AcasResult()
        if (responseBody != null) {
            val acasServices: JSONObject
            try {
                acasServices = JSONObject(responseBody)
            } catch (e: Exception) {
                e.printStackTrace()
                acasListener.onResult(acasResult, responseCode)
                return
            }
            if (acasServices.has("mobile.norrilin.net/services")) {
                val scopes = acasServices["mobile.norrilin.net/services"].toString()
                // Entries must match exactly, because nothing is trimmed: "ozone,chipExtract" sets
                // both flags.
                val s: List<String> = scopes.split(",")
                if (s.contains("ozone")) {
                    Objects.requireNonNull(Credential.settings)
                    acasResult.ozoneAuthorized = true
                }
                if (s.contains("chipExtract")) {
                    Objects.requireNonNull(Credential.settings)
                    acasResult.chipExtract = true
                }
            }
            // Set for any non-null body that parses, whatever the code; throws if settings is
            // null.
            Credential.settings!!.documentProcessingMode = CaptureMode.Authentication
            // Only a 200 reply marks success; the feature flags are set separately above.
            if (responseCode == 200) {
                Objects.requireNonNull(Credential.settings)
                Objects.requireNonNull(Credential.settings)
                acasResult.success = true
            }
        }
        acasListener.onResult(acasResult, responseCode)
    }

}
