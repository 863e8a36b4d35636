/*
 * Posts a credentials request in the background and reports whether liveness is enabled.
 * doInBackground sends a JSON body with the subscription id to the base URL's /Credentials path
 * with authorization and no-cache headers, and on HTTP 200 reads IsLivenessEnabled from the reply.
 * The outcome is kept in two fields that onPostExecute reads on the main thread to call onResult
 * or onError.
 */
package app.facial.task

import android.os.AsyncTask
import app.common.AuthHeaders
import app.core.model.Credential
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

class LivenessSubscriptionTask(private val callback: LivenessResultListener?) :
    AsyncTask<Any?, Void?, Void?>() {
    /**
     * Set only after a 200 reply parses as JSON; any other status or any exception leaves it
     * false, which onPostExecute reports as an error.
     */
    private var succeeded = false
    private var livenessEnabled = false

    protected override fun doInBackground(vararg objects: Any?): Void? {
        try {
            val credential = Credential.instance
            val data =
                "{ \"SubscriptionId\": \"" + credential.subscriptionId + "\",  \"IsLivenessEnabled\": " + false + " }"
            val url = URL(
                String.format(
                    "%s/Credentials", credential.endpoints!!.baseUrl
                )
            )
            val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
            connection.setRequestProperty(
                "Authorization",
                AuthHeaders.authorizationHeader(credential, false)
            )
            connection.setRequestProperty("Cache-Control", "no-cache")
            // addRequestProperty appends, so Cache-Control carries both no-cache and max-age=0.
            connection.addRequestProperty("Cache-Control", "max-age=0")
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            connection.setRequestProperty("Accept", "application/json; charset=utf-8")
            connection.useCaches = false
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.readTimeout = 30000
            connection.connectTimeout = 30000
            try {
                writeBody(connection, data)
                // Reading responseCode sends the request and waits for the status line, bounded by
                // the 30 second timeouts.
                val status: Int = connection.responseCode
                connection.responseMessage
                if (status == 200) {
                    try {
                        val `is`: InputStream = connection.inputStream
                        val result: String = `is`.bufferedReader().readText()
                        val result_json = JSONObject(result)
                        // A missing or JSON-null field counts as disabled; a value that cannot be
                        // read as a boolean throws and is caught below, leaving succeeded false.
                        livenessEnabled = if (result_json.has("IsLivenessEnabled") &&
                            !result_json.isNull("IsLivenessEnabled")
                        ) result_json.getBoolean("IsLivenessEnabled") else false
                        succeeded = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        connection.disconnect()
                    }
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    protected override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        if (callback != null) {
            if (succeeded == true) {
                callback.onResult(livenessEnabled)
            } else {
                callback.onError(-26, "Could not connect to endpoint")
            }
        }
    }

    @Throws(IOException::class)
    private fun writeBody(connection: HttpURLConnection, body: String) {
        val outputStream: OutputStream = connection.outputStream
        val writer = PrintWriter(OutputStreamWriter(outputStream, "UTF-8"), true)
        val data: ByteArray = body.toByteArray(Charset.forName("UTF-8"))
        outputStream.write(data, 0, data.size)
        outputStream.flush()
    }
}
