/*
 * Runs a server-led capture journey on one screen. It loads credentials, fetches a token and
 * initializes the SDK, then posts to start-journey and follows each processingStep the server
 * returns. Each step may first show a prompt screen, then goes by its type to the document camera,
 * a selfie capture, a correction page or the end of the journey. Captured images come back through
 * onActivityResult, keyed by request code, and are posted as JPEG to process-journey-step, whose
 * reply names the next step, so the loop repeats until a Finish step. nextStep, journeyId and
 * analytics are shared by these calls, and onCreate must set analytics before any journey or step
 * call runs.
 */
package com.jaltezo.sdk

import af.hesab.app.R
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.acas.auth.AuthCallback
import app.acas.auth.AuthListener
import app.codec.WhiteLabelUtils
import app.core.model.Credential
import app.core.model.ErrorResult
import app.facial.FacialSessionListener
import app.facial.task.CaptureTask
import app.facial.task.LivenessSubscriptionTask
import app.facial.task.SetupTask
import app.network.AnalyticsLogger
import app.network.ApiClient
import app.network.ApiResponse
import app.network.ResponseCallback
import app.network2.HesabApiFactory
import app.scan.common.SdkException
import app.scan.common.init.SdkInitializer
import app.scan.common.model.ImageResult
import app.scan.image.auth.AuthorizationHandler
import app.scan.result.ResultBitmap
import app.scanner.quality.ScanQuality
import app.ui.flow.CameraResultCallback
import app.ui.flow.FacialDataCallback
import app.ui.flow.InitCallback
import app.ui.flow.JalleLorCallback
import app.ui.flow.LogCallbacks
import app.ui.imaging.CropCallback
import app.ui.imaging.ImageProcessingTask
import com.norrilin.acuantcamera.camera.CameraOptions
import com.norrilin.acuantcamera.camera.NorrilinCameraActivity
import lib.journey.core.model.NextStep
import lib.journey.core.tasks.GetTokenTask
import lib.journey.core.tasks.TokenListener
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.HashMap
import java.util.UUID

/**
 * Acts as the liveness spinner's listener and as the FacialSessionListener for the selfie path
 * taken when livenessOption is 2.
 */
class MainActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener, FacialSessionListener {
    /**
     * Position chosen in the liveness spinner. 1 opens FacialLivenessActivity, 2 runs SetupTask,
     * and any other value makes startSelfieCapture do nothing.
     */
    private var livenessOption: Int = 0
    /**
     * Comes from the launching intent and falls back to the stored device UUID when absent or
     * empty. It is sent to start-journey and to analytics.
     */
    private var userId: String? = null
    private var customerId: String? = null
    /**
     * Replaced by every step response. It is sent with each upload and passed to the log callbacks
     * when the journey finishes or is cancelled.
     */
    private var journeyId: String? = null
    @JvmField var capturedBitmap: Bitmap? = null
    private var analytics: AnalyticsLogger? = null
    private var pendingData: MutableMap<String, ByteArray> = mutableMapOf()
    /**
     * The step being worked on. proceedToStep sets it, and processNextStep, uploadJourneyStep and
     * the cancel dialog read it. Uploads are skipped while it is null.
     */
    private var nextStep: NextStep? = null
    /**
     * Counts crops since the last upload. It rises once per crop in onProcessed, is sent to the
     * confirmation screen, and goes back to 0 in uploadJourneyStep and resetSession.
     */
    private var frontScanTries: Int = 0

    /**
     * Looked up in onCreate. setLoading reaches these views through safe calls, so an earlier call
     * only changes the window flags.
     */
    private var progressLayout: LinearLayout? = null
    private var progressText: TextView? = null

    /**
     * Passed as the fourth CameraOptions argument for document capture. onCreate sets it to true
     * and no code here changes it.
     */
    private var frontCameraEnabled: Boolean = true
    /**
     * Set to false before each new session. ImageProcessingTask receives its negation, so with the
     * values set here that argument is true.
     */
    @JvmField var retryFromStart: Boolean = false
    /**
     * Set once credentials succeed. Because useNorrilinFlow is true, every check of the form
     * useNorrilinFlow || !credentialsReady passes whatever this holds, and Credential.instance is
     * checked instead.
     */
    @JvmField var credentialsReady: Boolean = false
    /**
     * Constant true. It selects the token-based initialization in initCredentials.
     */
    private val useNorrilinFlow = true

    /**
     * Built in onCreate and exposed through getLivenessArrayAdapter; reading it before onCreate
     * throws, because it is lateinit.
     */
    lateinit var livenessArrayAdapter: ArrayAdapter<String>


    companion object {
        const val defaultCode = 0

        @JvmStatic
        fun getLivenessArrayAdapter(activity: MainActivity) = activity.livenessArrayAdapter
    }

    // ==================== Credentials ====================

    private fun initCredentials(callback: AuthCallback) {
        // Wraps the caller's callback so that success can first run a liveness-subscription check.
        // Failures pass straight through. An SdkException thrown synchronously is logged and shown
        // in a dialog, and loading is turned off.
        try {
            val norrilinCallback = object : AuthCallback {
                override fun onFailure(error: List<ErrorResult>) {
                    callback.onFailure(error)
                }

                override fun onSuccess() {
                    // With a non-empty subscriptionId, success goes through
                    // LivenessSubscriptionTask. With a null or empty one, the caller's onSuccess
                    // runs at once.
                    val subscription: String? = Credential.instance.subscriptionId
                    if (subscription != null && subscription.isNotEmpty()) {
                        // Show the MRZ camera button
                        if (Credential.instance.secureAuthorizations.ozoneAuthorized) {
                            val mrzCameraButton = findViewById<Button>(R.id.main_mrz_camera)
                            mrzCameraButton.visibility = View.VISIBLE
                        }

                        // The caller's callback is handed on, so its outcome is reported through
                        // CameraResultCallback after the subscription task rather than here.
                        val listener = CameraResultCallback(this@MainActivity, callback)
                        LivenessSubscriptionTask(listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    } else {
                        callback.onSuccess()
                    }
                }
            }

            // Never taken while useNorrilinFlow is true. This branch initializes without a token and
            // passes one extra item in the list.
            if (!useNorrilinFlow) {
                Toast.makeText(this, "Using Credential Init", Toast.LENGTH_SHORT).show()
                SdkInitializer.initialize("norrilin.config.xml", this, listOf<AuthListener>(AuthorizationHandler()), norrilinCallback, null)
                return
            }

            // Load the credentials from the asset file if they are not loaded yet
            try {
                // The asset is read only when no Credential.instance exists yet, so later calls
                // reuse the loaded credentials. Any exception here is only printed, and
                // GetTokenTask then runs with whatever instance exists.
                if (Credential.instance == null) {
                    val inputStream = assets.open("norrilin.config.xml")
                    SdkInitializer.loadCredential(inputStream, null)
                    inputStream.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Fetch a token, then initialize with it
            GetTokenTask(Credential.instance, object : TokenListener {
                // The token arrives asynchronously. Initialization then uses the same config name
                // and authorization handler as the branch above, and it reports through
                // norrilinCallback.
                override fun onToken(token: String) {
                    SdkInitializer.initialize("norrilin.config.xml", this@MainActivity, listOf<AuthListener>(AuthorizationHandler()), norrilinCallback, token)
                }

                override fun onError(code: Int) {
                    // A token error becomes a one-item failure list that carries the code, so a
                    // caller that reads error[0] finds an entry.
                    norrilinCallback.onFailure(listOf(ErrorResult(code, "Error in getToken service.\nCode: $code")))
                }
            }).execute()
        } catch (e: SdkException) {
            (AnalyticsLogger.instance ?: AnalyticsLogger()).logException(e)
            Log.e("Norrilin Error", e.toString())
            setLoading(false, "")
            AlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage(e.toString())
                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                    .show()
        }
    }

    // ==================== Step Navigation ====================

    private fun proceedToStep(step: NextStep) {
        // The step is stored before any screen opens, because processNextStep and the prompt's
        // result (request 100) read nextStep rather than a parameter. An empty prompt runs the
        // step at once. Otherwise UserPromptActivity shows the prompt and image, and a result of 1
        // continues in onActivityResult.
        nextStep = step
        val userPrompt = step.userPrompt
        val imageUrl = step.imageUrl
        if (userPrompt == "") {
            processNextStep()
        } else {
            val intent = Intent(this, UserPromptActivity::class.java)
            intent.putExtra("userPrompt", userPrompt)
            intent.putExtra("imageUrl", imageUrl)
            startActivityForResult(intent, 100)
        }
    }

    private fun processNextStep() {
        // Copies the step's id and type into analytics so that later events carry them. If either
        // the step or analytics is missing, a message naming which one is logged.
        val stepToProcess = nextStep
        if (stepToProcess != null && analytics != null) {
            analytics!!.stepNumber = stepToProcess.stepId
            analytics!!.stepType = stepToProcess.stepType
        } else {
            var errorMessage = ""
            if (stepToProcess == null) errorMessage += "nextStepToProcess is null"
            if (analytics == null) errorMessage += "analytics is null"
            (AnalyticsLogger.instance ?: AnalyticsLogger()).logMessage("Error:$errorMessage")
        }
        // The event name joins type and id: a Document step with id 2 logs document_Document_2.
        analytics!!.logEvent("document_${nextStep!!.stepType}_${nextStep!!.stepId}", HashMap())
        // Document opens the camera under request 1, and UserCorrection opens its page under
        // request 101. A step type not listed here matches no branch, and no screen opens.
        when (nextStep!!.stepType) {
            "Document" -> startDocumentCamera()
            "Selfie" -> startSelfieCapture()
            "UserCorrection" -> {
                val pageUrl = nextStep!!.pageUrl
                val intent = Intent(this, UserCorrectionActivity::class.java)
                intent.putExtra("pageUrl", pageUrl)
                startActivityForResult(intent, 101)
            }
            "Finish" -> {
                analytics!!.logEvent("end_journey", HashMap())
                // The info callback runs only when a journeyId was received.
                journeyId?.let { LogCallbacks.infoCallback.invoke(it) }
                finish()
            }
        }
    }

    private fun confirmCancel() {
        // Yes reports journeyId, which may be null, to the error callback and closes the screen.
        AlertDialog.Builder(this)
                .setTitle("Warning")
                .setMessage(WhiteLabelUtils.getString(this, "cancel_journey"))
                .setPositiveButton(WhiteLabelUtils.getString(this, "yes")) { _, _ ->
                    LogCallbacks.errorCallback.invoke(journeyId)
                    finish()
                }
                .setNegativeButton(WhiteLabelUtils.getString(this, "no")) { dialog, _ ->
                    dialog.dismiss()
                    // Declining the cancel re-enters the current step, prompt included. This needs
                    // nextStep to be set, so before the first step it does nothing.
                    nextStep?.let { proceedToStep(it) }
                }
                .show()
    }

    // ==================== Camera Launchers ====================

    private fun startDocumentCamera() {
        val intent = Intent(this, NorrilinCameraActivity::class.java)

        // The result returns under request 1. onActivityResult expects resultCode 1 and an
        // imageUrl extra that holds the path of the captured file.
        val cameraOptions = CameraOptions(
            900, 2,
            true,
            frontCameraEnabled,
            155, 255, 160, 160,
            Color.YELLOW,
            Color.GREEN,
            Color.BLACK,
            Color.RED,
            Color.YELLOW,
            Color.GREEN,
            true,
            0.65f,
            false
        )

        intent.putExtra("cameraOptions", cameraOptions)
        startActivityForResult(intent, 1)
    }


    private fun showFaceCaptureError() {
        // YES restarts selfie capture with the current livenessOption. NO only closes the dialog,
        // and the current step stays unfinished.
        AlertDialog.Builder(this)
                .setTitle("Error Capturing Face")
                .setMessage("Would you like to retry?")
                .setPositiveButton("YES") { dialog, _ ->
                    dialog.dismiss()
                    startSelfieCapture()
                }
                .setNegativeButton("NO") { dialog, _ -> dialog.dismiss() }
                .show()
    }

    fun startSelfieCapture() {
        // Option 1 returns its result under request 5. Option 2 shows loading and runs SetupTask
        // on the thread pool with a JalleLorCallback bound to this activity. Exceptions are logged
        // and printed, never shown to the user.
        try {
            when (livenessOption) {
                1 -> {
                    startActivityForResult(Intent(this, FacialLivenessActivity::class.java), 5)
                }
                2 -> {
                    setLoading(true, WhiteLabelUtils.getString(this, "Initializing"))
                    val listener = JalleLorCallback(this)
                    SetupTask(listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        } catch (e: Exception) {
            (AnalyticsLogger.instance ?: AnalyticsLogger()).logException(e)
            e.printStackTrace()
        }
    }

    // ==================== Journey API Calls ====================

    fun startJourney() {
        // Needs the analytics set in onCreate. It posts customerId and userId, either of which may
        // be null, with no files. A missing or non-200 status logs the error and shows a dialog;
        // otherwise the reply's step is handled.
        analytics!!.logEvent("start_journey", HashMap())
        val body = mutableMapOf<String, String?>(
            "customerId" to customerId,
            "userId" to userId
        )
        val startTime = System.currentTimeMillis()
        setLoading(true, WhiteLabelUtils.getString(this, "Initializing"))
        ApiClient().sendAsync(
                HesabApiFactory.getBaseUrl(this) + "journey/start-journey",
                body, "POST", emptyMap(),
                object : ResponseCallback {
                    override fun onResult(output: Any?) {
                        val endTime = System.currentTimeMillis()
                        // Elapsed time is logged in whole seconds, so 2500 ms logs 2.
                        Log.i("Journey Init Time", ((endTime - startTime) / 1000).toString())
                        val response = output as ApiResponse
                        if (response.statusCode == null || response.statusCode!!.toInt() != 200) {
                            (AnalyticsLogger.instance ?: AnalyticsLogger()).logMessage("Error:Error while initializing your journey, please try again or contact customer support if problem persists,\nResponseCode:${response.statusCode}}")
                            (AnalyticsLogger.instance ?: AnalyticsLogger()).logException(response.error)
                            AlertDialog.Builder(this@MainActivity)
                                    .setTitle("Message")
                                    .setMessage("Error while initializing your journey, please try again or contact customer support if problem persists")
                                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                                    .show()
                            setLoading(false, "")
                        } else {
                            // Loading is hidden before the step is handled, and the label keeps
                            // the Initializing text.
                            setLoading(false, WhiteLabelUtils.getString(this@MainActivity, "Initializing"))
                            handleStepResponse(this@MainActivity, response.json)
                        }
                    }
                }
        )
    }

    private fun handleStepResponse(activity: MainActivity, response: org.json.JSONObject) {
        // Every reply replaces journeyId. A reply without processingStep leaves the previous
        // nextStep in place and opens nothing. step_id must be an int and the other keys must be
        // present, or org.json throws. page_url is optional and stays unset when absent.
        activity.journeyId = response.get("journeyId").toString()
        activity.analytics!!.journeyId = activity.journeyId
        val processingStep = response.optJSONObject("processingStep")
        if (processingStep != null) {
            val step = NextStep()
            step.stepId = processingStep.getInt("step_id")
            step.stepType = processingStep.get("step_type").toString()
            step.userPrompt = processingStep.get("user_prompt").toString()
            step.imageUrl = processingStep.get("image_url").toString()
            if (processingStep.has("page_url")) {
                step.pageUrl = processingStep.get("page_url").toString()
            }
            activity.proceedToStep(step)
        }
    }

    fun uploadJourneyStep(image: Bitmap) {
        // Returns silently when there is no current step. Otherwise it resets the crop counter and
        // sends the image as JPEG at quality 90 under the file key image. The body holds
        // journeyId, stepId, stepType and an imageName of type_id, for example Selfie_3.
        if (nextStep == null) return
        frontScanTries = 0
        val asyncTask = ApiClient()
        val body: MutableMap<String, String?> = mutableMapOf()
        val files: MutableMap<String, ByteArray> = mutableMapOf()
        val bytes = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        files["image"] = bytes.toByteArray()
        body["journeyId"] = journeyId
        body["stepId"] = nextStep!!.stepId.toString()
        body["stepType"] = nextStep!!.stepType
        body["imageName"] = "${nextStep!!.stepType}_${nextStep!!.stepId}"
        val startTime = System.currentTimeMillis()
        setLoading(true, WhiteLabelUtils.getString(this, "Processing"))
        asyncTask.sendAsync(
                HesabApiFactory.getBaseUrl(this) + "journey/process-journey-step",
                body, "POST", files,
                object : ResponseCallback {
                    override fun onResult(output: Any?) {
                        val endTime = System.currentTimeMillis()
                        val processingTime = endTime - startTime
                        Log.i("PorcessingTie", (processingTime / 1000).toString())
                        // Loading is hidden before the status is checked, so both outcomes end
                        // with it off.
                        setLoading(false, WhiteLabelUtils.getString(this@MainActivity, "Processing"))
                        val response = output as ApiResponse
                        // On failure nextStep stays the same, no screen opens, and the image is
                        // not sent again.
                        if (response.statusCode == null || response.statusCode!!.toInt() != 200) {
                            AlertDialog.Builder(this@MainActivity)
                                    .setTitle("Message")
                                    .setMessage("Error processing your journey, please try again or contact customer support if problem persists")
                                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                                    .show()
                        } else {
                            handleStepResponse(this@MainActivity, response.json)
                        }
                    }
                }
        )
    }

    // ==================== Loading / Facials ====================

    fun setLoading(loading: Boolean, message: String) {
        // One window flag bit is set while loading and the same bit is cleared afterward, so the
        // two calls pair up.
        if (loading) {
            progressLayout?.visibility = View.VISIBLE
            window.setFlags(16, 16)
        } else {
            progressLayout?.visibility = View.GONE
            window.clearFlags(16)
        }
        // A blank message keeps the earlier label, so setLoading(false, "") leaves the last text
        // ready for the next show.
        if (message.isNotBlank()) {
            progressText?.text = message
        }
    }

    /**
     * The ready and progress callbacks only keep loading visible with the Processing text and
     * ignore the status and percentage. A failure offers a retry.
     */
    override fun onReady() = setLoading(true, WhiteLabelUtils.getString(this, "Processing"))
    override fun onProgress(status: String, progress: Int) = setLoading(true, WhiteLabelUtils.getString(this, "Processing"))
    override fun onFailure(error: ErrorResult) = showFaceCaptureError()
    override fun onSetup(token: String, userId: String) {
        setLoading(true, WhiteLabelUtils.getString(this, "Processing"))
        val listener = FacialDataCallback(this)
        // The token and user id from setup go to CaptureTask, with a FacialDataCallback bound to
        // this activity.
        CaptureTask(token, userId, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    // ==================== Click Handlers ====================

    fun healthInsuranceClicked(view: View) {
        // Check internet connectivity first
        if (!isNetworkAvailable()) {
            // Stops before any credential work when no network is available.
            AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("No internet connection available.")
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                .show()
            return
        }

        // Init credentials only if they are not initialized yet
        if (useNorrilinFlow || !credentialsReady) {
            // Credentials count as usable only when an instance exists and its
            // secureAuthorizations report success. Otherwise they are initialized first, the
            // method returns at once, and the session starts later from onSuccess on the UI
            // thread.
            val credentials = Credential.instance
            if (credentials == null || credentials.secureAuthorizations == null || !credentials.secureAuthorizations.success) {
                setLoading(true, WhiteLabelUtils.getString(this, "Initializing"))
                initCredentials(object : AuthCallback {
                    override fun onSuccess() {
                        runOnUiThread {
                            credentialsReady = true
                            retryFromStart = false
                            resetSession()
                            // The document camera is started before loading is hidden.
                            startDocumentCamera()
                            setLoading(false, "")
                        }
                    }
                    override fun onFailure(error: List<ErrorResult>) {
                        runOnUiThread {
                            setLoading(false, "")
                            AlertDialog.Builder(this@MainActivity)
                                .setTitle("Error")
                                .setMessage("Could not initialize")
                                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                                .show()
                        }
                    }
                })
                return
            }
        }
        // With usable credentials the session is reset and the document camera opens directly,
        // outside the server's step flow. A later upload is skipped when no step is set.
        retryFromStart = false
        resetSession()
        startDocumentCamera()
    }

    fun readMrzClicked(view: View) {
        // Check internet connectivity first
        if (!isNetworkAvailable()) {
            AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("No internet connection available.")
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                .show()
            return
        }

        if (useNorrilinFlow || !credentialsReady) {
            val credentials = Credential.instance
            // Runs the same credential check as healthInsuranceClicked but only resets the
            // session. No camera is launched here; the MRZ camera launch is handled under request
            // 9 in onActivityResult.
            if (credentials == null || credentials.secureAuthorizations == null || !credentials.secureAuthorizations.success) {
                setLoading(true, WhiteLabelUtils.getString(this, "Initializing"))
                initCredentials(object : AuthCallback {
                    override fun onSuccess() {
                        runOnUiThread {
                            credentialsReady = true
                            setLoading(false, "")
                            retryFromStart = false
                            resetSession()
                        }
                    }
                    override fun onFailure(error: List<ErrorResult>) {
                        runOnUiThread {
                            setLoading(false, "")
                            AlertDialog.Builder(this@MainActivity)
                                .setTitle("Error")
                                .setMessage("Could not initialize")
                                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                                .show()
                        }
                    }
                })
                return
            }
        }
        retryFromStart = false
        resetSession()
    }

    /**
     * Starts a new journey without resetting the session or checking the network.
     */
    fun startJourneyClicked(view: View) = startJourney()

    // ==================== Session Helpers ====================

    fun resetSession() {
        // Clears the state of one capture session. journeyId and nextStep are kept, so an upload
        // after a reset still goes to the current step.
        capturedBitmap = null
        pendingData = mutableMapOf()
        frontScanTries = 0
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Uses the platform's active network info. A missing network info object counts as
        // offline.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    // ==================== Activity Results ====================

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Branches are tested in order, so a resultCode of 0 reaches the cancel dialog only for
        // request codes not matched above. For example, request 5 with code 0 offers the
        // face-capture retry instead.
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == 1) {
            // Document capture
            val uri = data?.getStringExtra("imageUrl")
            // Reads the whole captured file into a buffer sized by File.length. A read error is
            // logged, and the buffer then holds what was read so far, zeros included.
            val file = File(uri)
            val size = file.length().toInt()
            val bytes = ByteArray(size)
            try {
                val fis = BufferedInputStream(FileInputStream(file))
                fis.read(bytes, 0, bytes.size)
                fis.close()
            } catch (e: FileNotFoundException) {
                (AnalyticsLogger.instance ?: AnalyticsLogger()).logException(e)
                e.printStackTrace()
            } catch (e: IOException) {
                (AnalyticsLogger.instance ?: AnalyticsLogger()).logException(e)
                e.printStackTrace()
            } catch (e: Exception) {
                (AnalyticsLogger.instance ?: AnalyticsLogger()).logException(e)
                e.printStackTrace()
            }
            data?.getStringExtra("barCodeString")

            setLoading(true, WhiteLabelUtils.getString(this, "Processing"))
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // When the bytes do not decode into a bitmap, the branch ends with loading off and no
            // message.
            if (bitmap == null) {
                setLoading(false, "")
                return
            }
            val listener = object : CropCallback {
                override fun onProcessed(image: ImageResult?, isFront: Boolean) {
                    runOnUiThread { setLoading(false, "") }
                    ScanQuality.lastResult = image
                    val intent = Intent(this@MainActivity, ConfirmationActivity::class.java)
                    // The counter is raised before it is sent, so the first crop after a reset
                    // shows 1. The crop stays in ScanQuality.lastResult so that request 3 can
                    // upload it after confirmation.
                    frontScanTries++
                    intent.putExtra("isFrontImage", isFront)
                    intent.putExtra("isBarcode", false)
                    intent.putExtra("frontScanTries", frontScanTries)
                    startActivityForResult(intent, 3)
                }
            }
            // The three null strings are passed as the task's varargs parameters.
            ImageProcessingTask(bitmap, !retryFromStart, listener)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOf<String?>(null, null, null))

        } else if (requestCode == 5) {
            // Selfie capture
            val capturedImage: Bitmap = when (resultCode) {
                // Only result code 2 carries a selfie, read from ResultBitmap.bitmap. Any other
                // code offers a retry and ends the branch.
                2 -> ResultBitmap.bitmap!!
                else -> { showFaceCaptureError(); return }
            }
            uploadJourneyStep(capturedImage)

        } else if (requestCode == 9 && resultCode == 9) {
            // Launch the MRZ camera
            val passport = true
            val norrilinCameraIntent = Intent(this, NorrilinCameraActivity::class.java)
            // Same options as the document camera except for the fourth argument, the four
            // integers and the final flag, which is true here. The result returns under request 8.
            val options = CameraOptions(
                900, 2, true, true,
                55, 155, 100, 100,
                Color.YELLOW, Color.GREEN, Color.BLACK, Color.RED,
                Color.YELLOW, Color.GREEN, true, 0.65f, passport
            )
            norrilinCameraIntent.putExtra("cameraOptions", options)
            startActivityForResult(norrilinCameraIntent, 8)

        } else if (requestCode == 3 && resultCode == 3) {
            // Confirmation of the captured document
            val confirmed = data!!.getBooleanExtra("Confirmed", true)
            if (!confirmed) { processNextStep(); return }
            val capturedBitmap = ScanQuality.lastResult!!.bitmap
            uploadJourneyStep(capturedBitmap)

        } else if (requestCode == 7) {
            // No-op

        } else if (requestCode == 8 && resultCode == 1) {
            val mrzResult = data?.getSerializableExtra("mrzResult") as java.io.Serializable

        } else if (requestCode == 100 && resultCode == 1) {
            // The prompt screen's result 1 continues with the nextStep saved in proceedToStep.
            processNextStep()

        } else if (requestCode == 101 && resultCode == 1) {
            // A correction step that returns 1 uploads a 1x1 bitmap through the same step upload,
            // and the reply brings the next step.
            val dummy = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            uploadJourneyStep(dummy)

        } else if (resultCode == 0) {
            confirmCancel()

        } else {
            // Any other pairing, such as request 1 with result 2, only resets the session.
            retryFromStart = false
            resetSession()
        }
    }

    // ==================== Lifecycle ====================

    @SuppressLint("WrongThread")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_ideal)

        // READ/WRITE permissions
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                99
            )
        }

        // DeviceId setup
        val intent = intent
        // The device id is created once and kept in private preferences under white-label keys. An
        // empty stored value counts as missing and is replaced by a new UUID.
        val sharedPref = getSharedPreferences(WhiteLabelUtils.getString(this, "main_shared_pref"), MODE_PRIVATE)
        var deviceId = sharedPref.getString(WhiteLabelUtils.getString(this, "device_uuid"), "")
        if (deviceId == "") {
            val editor = sharedPref.edit()
            deviceId = UUID.randomUUID().toString()
            editor.putString(WhiteLabelUtils.getString(this, "device_uuid"), deviceId)
            editor.apply()
        }

        // Intent values
        customerId = intent.getStringExtra("customerId")
        userId = intent.getStringExtra("userId")
        if (userId == null || userId == "") userId = deviceId

        // AnalyticsLogger init first
        AnalyticsLogger.instance = AnalyticsLogger()
        AnalyticsLogger.instance!!.enabled = false
        AnalyticsLogger.instance!!.context = this
        analytics = AnalyticsLogger.instance ?: AnalyticsLogger()
        analytics!!.customerId = customerId
        analytics!!.userId = userId
        analytics!!.logEvent("idw_application_started", HashMap())

        // Defaults
        frontCameraEnabled = true
        livenessOption = 1
        // The liveness choice by position: none, facial; flash liveness is added when the subscription has it
        livenessArrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, mutableListOf("No liveness", "Facial liveness"))
        // Selection 1 matches livenessOption, so the selfie path starts with
        // FacialLivenessActivity.
        findViewById<Spinner>(R.id.main_liveness_spinner).apply {
            adapter = livenessArrayAdapter
            setSelection(livenessOption)
            onItemSelectedListener = this@MainActivity
        }

        // UI
        progressLayout = findViewById(R.id.main_progress_layout)
        progressText = findViewById(R.id.pbText)

        // Initialize credentials and wait for completion
        setLoading(true, WhiteLabelUtils.getString(this, "Initializing"))
        initCredentials(object : AuthCallback {
            override fun onSuccess() {
                runOnUiThread {
                    credentialsReady = true
                    setLoading(false, "")
                    resetSession()

                    // Now check internet connectivity AFTER credentials are ready
                    if (!isNetworkAvailable()) {
                        AlertDialog.Builder(this@MainActivity)
                            .setTitle("Error")
                            .setMessage("No internet connection available.")
                            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                            .show()
                        return@runOnUiThread
                    }

                    // Only init credentials again if needed
                    if (useNorrilinFlow || !credentialsReady) {
                        val credentials = Credential.instance
                        if (credentials == null || credentials.secureAuthorizations == null || !credentials.secureAuthorizations.success) {
                            setLoading(true, WhiteLabelUtils.getString(this@MainActivity, "Initializing"))
                            // When credentials still fail their check, InitCallback takes
                            // over and startJourney is not called here.
                            initCredentials(InitCallback(this@MainActivity))
                            return@runOnUiThread
                        }
                    }

                    // Credentials ready - start the journey
                    retryFromStart = false
                    startJourney()
                }
            }

            override fun onFailure(error: List<ErrorResult>) {
                runOnUiThread {
                    setLoading(false, "")
                    // The message reads error[0]; the token path always supplies a one-item list.
                    AlertDialog.Builder(this@MainActivity)
                        .setTitle("Error")
                        .setMessage("Could not initialize.\n${error[0].message}")
                        .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
        })
    }

    // ==================== Spinner Handlers ====================

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Stores the position as the new liveness option and saves it under lastLiveness in a
        // separate preferences file.
        livenessOption = position
        getSharedPreferences("com.norrilin.sampleapp", MODE_PRIVATE).edit().putInt("lastLiveness", position).apply()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    // ==================== Misc Helpers ====================

    override fun onBackPressed() {
        // Back is logged and turned into the cancel dialog. The platform's default back handling
        // is not called, so the screen closes only if the user confirms.
        analytics!!.logEvent("main_back_pressed", HashMap())
        confirmCancel()
    }
}
