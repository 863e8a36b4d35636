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
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norrilin.acuantcamera.camera.NorrilinCameraActivity
import lib.journey.core.FacialInitListener
import lib.journey.core.FacialResultListener
import lib.journey.core.FacialSetupListener
import lib.journey.core.JourneyCallbacks
import lib.journey.core.JourneyInitCallback
import lib.journey.core.model.LocalizedStrings
import lib.journey.core.model.NextStep
import lib.journey.core.network.Analytics
import lib.journey.core.network.ApiCallback
import lib.journey.core.network.ApiRequest
import lib.journey.core.network.ServerResponse
import lib.journey.core.tasks.CropImageListener
import lib.journey.core.tasks.CropImageTask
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
 * Drives a server-led journey: start-journey returns a first step, each step is captured and
 * uploaded, and each upload's response carries the next step until "Finish". Request codes used
 * with startActivityForResult: 1 document camera, 3 confirmation, 5 selfie, 8 MRZ camera, 100 user
 * prompt, 101 user correction.
 */
class MainActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener, d.a.f.b {
    private var livenessOption: Int = 0
    private var userId: String? = null
    private var customerId: String? = null
    private var journeyId: String? = null
    private var capturedBitmap: Bitmap? = null
    private var analytics: Analytics? = null
    private var pendingData: MutableMap<String, ByteArray> = mutableMapOf()
    private var nextStep: NextStep? = null
    /**
     * Counts crops since the last upload. It rises once per crop in onCropped, is sent to the
     * confirmation screen, and goes back to 0 in uploadJourneyStep and resetSession.
     */
    private var frontScanTries: Int = 0

    private var progressLayout: LinearLayout? = null
    private var progressText: TextView? = null

    private var frontCameraEnabled: Boolean = true
    private var retryFromStart: Boolean = false
    private var credentialsReady: Boolean = false
    /**
     * Constant true, so the token-based init path always runs and the "!credentialsReady" checks
     * below never decide anything.
     */
    private val useNorrilinFlow = true

    private lateinit var livenessArrayAdapter: ArrayAdapter<String>


    companion object {
        const val defaultCode = 0
    }

    // ==================== Credentials ====================

    private fun initCredentials(callback: d.a.b.c.e) {
        try {
            val norrilinCallback = object : d.a.b.c.e {
                override fun b(error: List<d.a.b.d.e>) {
                    callback.b(error)
                }

                override fun a() {
                    // An empty or null subscription skips the MRZ button and the facial init task,
                    // and reports success straight away.
                    val subscription: String? = d.a.b.d.c.i.d
                    if (subscription != null && subscription.isNotEmpty()) {
                        // Show the MRZ camera button
                        if (d.a.b.d.c.i.g.a) {
                            val mrzCameraButton = findViewById<Button>(R.id.main_mrz_camera)
                            mrzCameraButton.visibility = View.VISIBLE
                        }

                        val listener = FacialInitListener(this@MainActivity, callback)
                        // The outer callback goes to the facial init listener here, so success in
                        // this branch is reported through that listener, not by a call in this
                        // method.
                        d.a.f.c.b.b(listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    } else {
                        callback.a()
                    }
                }
            }

            // Never taken while useNorrilinFlow is true. This branch initializes without a token and
            // passes one extra item in the list.
            if (!useNorrilinFlow) {
                Toast.makeText(this, "Using Credential Init", Toast.LENGTH_SHORT).show()
                d.a.b.c.c.b.a("norrilin.config.xml", this, listOf<d.a.b.c.d_2>(d.a.e.c.a(), d.a.a.f.a()), norrilinCallback, null)
                return
            }

            // Load the credentials from the asset file if they are not loaded yet
            try {
                // The config asset is parsed only when nothing is loaded yet. A parse failure is
                // only printed, and the token request below still runs.
                if (d.a.b.d.c.i == null) {
                    val inputStream = assets.open("norrilin.config.xml")
                    d.a.b.c.c.b.b(inputStream, null)
                    inputStream.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Fetch a token, then initialize with it
            GetTokenTask(d.a.b.d.c.i, object : TokenListener {
                override fun onToken(token: String) {
                    // Init runs only after a token arrives. A token failure reaches the same error
                    // path as an init failure, with the code in the message.
                    d.a.b.c.c.b.a("norrilin.config.xml", this@MainActivity, listOf<d.a.b.c.d_2>(d.a.e.c.a()), norrilinCallback, token)
                }

                override fun onError(code: Int) {
                    norrilinCallback.b(listOf(d.a.b.d.e(code, "Error in getToken service.\nCode: $code")))
                }
            }).execute()
        } catch (e: d.a.b.a.a) {
            (Analytics.instance ?: Analytics()).logException(e)
            Log.e("Norrilin Error", e.toString())
            // Clears the overlay that callers showed before calling this, so the screen is not
            // left blocked.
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
        nextStep = step
        val userPrompt = step.userPrompt
        val imageUrl = step.imageUrl
        // An empty prompt goes straight to the step. Otherwise the prompt screen runs, and only
        // resultCode 1 on request 100 moves on.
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
        val stepToProcess = nextStep
        if (stepToProcess != null && analytics != null) {
            // Step id and type are copied onto analytics before logEvent, so the event and later
            // events carry this step.
            analytics!!.stepId = stepToProcess.stepId
            analytics!!.stepType = stepToProcess.stepType
        } else {
            var errorMessage = ""
            if (stepToProcess == null) errorMessage += "nextStepToProcess is null"
            if (analytics == null) errorMessage += "analytics is null"
            (Analytics.instance ?: Analytics()).logError("Error:$errorMessage")
        }
        analytics!!.logEvent("document_${nextStep!!.stepType}_${nextStep!!.stepId}", HashMap())
        // An unknown stepType matches no branch, so nothing is launched and the screen stays where
        // it is.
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
                // The completion callback fires only when a journeyId was received. finish() runs
                // either way.
                journeyId?.let { JourneyCallbacks.completionCallback.invoke(it) }
                finish()
            }
        }
    }

    private fun confirmCancel() {
        AlertDialog.Builder(this)
                .setTitle("Warning")
                .setMessage(LocalizedStrings.getString(this, "cancel_journey"))
                .setPositiveButton(LocalizedStrings.getString(this, "yes")) { _, _ ->
                    JourneyCallbacks.cancelCallback.invoke(journeyId)
                    finish()
                }
                .setNegativeButton(LocalizedStrings.getString(this, "no")) { dialog, _ ->
                    dialog.dismiss()
                    // Declining the cancel re-enters the current step, prompt included. This needs
                    // nextStep to be set.
                    proceedToStep(nextStep!!)
                }
                .show()
    }

    // ==================== Camera Launchers ====================

    private fun startDocumentCamera() {
        val intent = Intent(this, NorrilinCameraActivity::class.java)

        val cameraOptions = d.a.a.d.d_2(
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
        // The result arrives in onActivityResult as request 1, and is handled only when resultCode
        // is 1.
        startActivityForResult(intent, 1)
    }


    private fun showFaceCaptureError() {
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

    private fun startSelfieCapture() {
        try {
            // Only 1 and 2 launch anything. Any other value, including spinner position 0, does
            // nothing. onCreate sets 1.
            when (livenessOption) {
                1 -> {
                    startActivityForResult(Intent(this, FacialLivenessActivity::class.java), 5)
                }
                2 -> {
                    setLoading(true, LocalizedStrings.getString(this, "Initializing"))
                    val listener = FacialSetupListener(this)
                    d.a.f.c.b.f_2(listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        } catch (e: Exception) {
            (Analytics.instance ?: Analytics()).logException(e)
            e.printStackTrace()
        }
    }

    // ==================== Journey API Calls ====================

    private fun startJourney() {
        analytics!!.logEvent("start_journey", HashMap())
        val body = mutableMapOf<String, String?>(
            "customerId" to customerId,
            "userId" to userId
        )
        val startTime = System.currentTimeMillis()
        setLoading(true, LocalizedStrings.getString(this, "Initializing"))
        ApiRequest().send(
                "https://api.verify-service.example/journey/start-journey",
                body, "POST", emptyMap(),
                object : ApiCallback {
                    override fun onResponse(output: Any) {
                        val endTime = System.currentTimeMillis()
                        // Logs whole seconds because of integer division: 1999 ms logs "1".
                        Log.i("Journey Init Time", ((endTime - startTime) / 1000).toString())
                        val response = output as ServerResponse
                        // A null code and any code other than 200 are both treated as failure. The
                        // overlay is cleared, and the journey is not started.
                        if (response.responseCode == null || response.responseCode!!.toInt() != 200) {
                            (Analytics.instance ?: Analytics()).logError("Error:Error while initializing your journey, please try again or contact customer support if problem persists,\nResponseCode:${response.responseCode}}")
                            (Analytics.instance ?: Analytics()).logException(response.exception)
                            AlertDialog.Builder(this@MainActivity)
                                    .setTitle("Message")
                                    .setMessage("Error while initializing your journey, please try again or contact customer support if problem persists")
                                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                                    .show()
                            setLoading(false, "")
                        } else {
                            // The text is non-blank, so the label is still set even though the
                            // overlay is hidden.
                            setLoading(false, LocalizedStrings.getString(this@MainActivity, "Initializing"))
                            handleStepResponse(this@MainActivity, response.body as s.b.c)
                        }
                    }
                }
        )
    }

    private fun handleStepResponse(activity: MainActivity, response: s.b.c) {
        // The journeyId is refreshed from every step response and copied to analytics.
        activity.journeyId = response.a("journeyId").toString()
        activity.analytics!!.journeyId = activity.journeyId
        val processingStep = response.q("processingStep")
        // Without a processingStep nothing further happens, and the screen stays idle.
        if (processingStep != null) {
            val step = NextStep()
            step.stepId = processingStep.d("step_id")
            step.stepType = processingStep.a("step_type").toString()
            step.userPrompt = processingStep.a("user_prompt").toString()
            step.imageUrl = processingStep.a("image_url").toString()
            // page_url is optional and read only when present. Steps without it keep pageUrl at
            // its default.
            if (processingStep.a_4.containsKey("page_url")) {
                step.pageUrl = processingStep.a("page_url").toString()
            }
            activity.proceedToStep(step)
        }
    }

    private fun uploadJourneyStep(image: Bitmap) {
        // A new upload starts the crop-attempt count over.
        frontScanTries = 0
        val asyncTask = ApiRequest()
        val body: MutableMap<String, String?> = mutableMapOf()
        val files: MutableMap<String, ByteArray> = mutableMapOf()
        val bytes = ByteArrayOutputStream()
        // The image is sent as JPEG at quality 90 under the "image" part. imageName is
        // "<stepType>_<stepId>", for example "Document_3".
        image.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        files["image"] = bytes.toByteArray()
        body["journeyId"] = journeyId
        body["stepId"] = nextStep!!.stepId.toString()
        body["stepType"] = nextStep!!.stepType
        body["imageName"] = "${nextStep!!.stepType}_${nextStep!!.stepId}"
        val startTime = System.currentTimeMillis()
        setLoading(true, LocalizedStrings.getString(this, "Processing"))
        asyncTask.send(
                "https://api.verify-service.example/journey/process-journey-step",
                body, "POST", files,
                object : ApiCallback {
                    override fun onResponse(output: Any) {
                        val endTime = System.currentTimeMillis()
                        val processingTime = endTime - startTime
                        Log.i("PorcessingTie", (processingTime / 1000).toString())
                        setLoading(false, LocalizedStrings.getString(this@MainActivity, "Processing"))
                        val response = output as ServerResponse
                        // On failure the current step stays, and no retry is started here.
                        if (response.responseCode == null || response.responseCode!!.toInt() != 200) {
                            AlertDialog.Builder(this@MainActivity)
                                    .setTitle("Message")
                                    .setMessage("Error processing your journey, please try again or contact customer support if problem persists")
                                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                                    .show()
                        } else {
                            handleStepResponse(this@MainActivity, response.body as s.b.c)
                        }
                    }
                }
        )
    }

    // ==================== Loading / Facials ====================

    private fun setLoading(loading: Boolean, message: String) {
        if (loading) {
            progressLayout?.visibility = View.VISIBLE
            // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, so the window ignores touches
            // while loading and accepts them again once the flag is cleared.
            window.setFlags(16, 16)
        } else {
            progressLayout?.visibility = View.GONE
            window.clearFlags(16)
        }
        // A blank message keeps the previous label text.
        if (message.isNotBlank()) {
            progressText?.text = message
        }
    }

    override fun d() = setLoading(true, LocalizedStrings.getString(this, "Processing"))
    override fun p(status: String, progress: Int) = setLoading(true, LocalizedStrings.getString(this, "Processing"))
    override fun b(error: d.a.b.d.e) = showFaceCaptureError()
    /**
     * The facial flow hands over a userId and token, which go straight into the result task.
     * Capture errors go to the retry dialog.
     */
    override fun c(userId: String, token: String) {
        setLoading(true, LocalizedStrings.getString(this, "Processing"))
        val listener = FacialResultListener(this)
        d.a.f.c.b.d_2(token, userId, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    // ==================== Click Handlers ====================

    fun healthInsuranceClicked(view: View) {
        // Check internet connectivity first
        if (!isNetworkAvailable()) {
            AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("No internet connection available.")
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                .show()
            return
        }

        // Init credentials only if they are not initialized yet
        if (useNorrilinFlow || !credentialsReady) {
            val credentials = d.a.b.d.c.i
            if (credentials == null || credentials.c_4 == null || !credentials.c_4.a()) {
                setLoading(true, LocalizedStrings.getString(this, "Initializing"))
                initCredentials(object : d.a.b.c.e {
                    override fun a() {
                        runOnUiThread {
                            credentialsReady = true
                            retryFromStart = false
                            resetSession()
                            // The camera launch happens inside the success callback, only after
                            // credentials are ready.
                            startDocumentCamera()
                            setLoading(false, "")
                        }
                    }
                    override fun b(error: List<d.a.b.d.e>) {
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

        // Same checks as healthInsuranceClicked, but no camera is launched afterwards; only the
        // session is reset.
        if (useNorrilinFlow || !credentialsReady) {
            val credentials = d.a.b.d.c.i
            if (credentials == null || credentials.c_4 == null || !credentials.c_4.a()) {
                setLoading(true, LocalizedStrings.getString(this, "Initializing"))
                initCredentials(object : d.a.b.c.e {
                    override fun a() {
                        runOnUiThread {
                            credentialsReady = true
                            setLoading(false, "")
                            retryFromStart = false
                            resetSession()
                        }
                    }
                    override fun b(error: List<d.a.b.d.e>) {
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

    fun startJourneyClicked(view: View) = startJourney()

    // ==================== Session Helpers ====================

    private fun resetSession() {
        // Clears capture state so a new run never reuses a previous image or tries count.
        capturedBitmap = null
        pendingData = mutableMapOf()
        frontScanTries = 0
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    // ==================== Activity Results ====================

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For the document camera, resultCode 1 carries the saved image path in "imageUrl".
        if (requestCode == 1 && resultCode == 1) {
            // Document capture
            val uri = data?.getStringExtra("imageUrl")
            val file = File(uri)
            val size = file.length().toInt()
            val bytes = ByteArray(size)
            // Read errors are only logged. Decoding then continues with whatever bytes were
            // filled.
            try {
                val fis = BufferedInputStream(FileInputStream(file))
                fis.read(bytes, 0, bytes.size)
                fis.close()
            } catch (e: FileNotFoundException) {
                (Analytics.instance ?: Analytics()).logException(e)
                e.printStackTrace()
            } catch (e: IOException) {
                (Analytics.instance ?: Analytics()).logException(e)
                e.printStackTrace()
            } catch (e: Exception) {
                (Analytics.instance ?: Analytics()).logException(e)
                e.printStackTrace()
            }
            data?.getStringExtra("barCodeString")

            setLoading(true, LocalizedStrings.getString(this, "Processing"))
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val listener = object : CropImageListener {
                override fun onCropped(image: d.a.b.d.f_2?, isFront: Boolean) {
                    runOnUiThread { setLoading(false, "") }
                    // The cropped image is stored before the confirmation screen opens. The
                    // request-3 branch reads it back from there for upload.
                    d.a.a.b.a = image
                    val intent = Intent(this@MainActivity, ConfirmationActivity::class.java)
                    frontScanTries++
                    intent.putExtra("isFrontImage", isFront)
                    intent.putExtra("isBarcode", false)
                    intent.putExtra("frontScanTries", frontScanTries)
                    startActivityForResult(intent, 3)
                }
            }
            // The second argument is the inverse of retryFromStart.
            CropImageTask(bitmap, !retryFromStart, listener)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOf<String?>(null, null, null))

        } else if (requestCode == 5) {
            // Selfie capture
            val capturedImage: Bitmap = when (resultCode) {
                // Only resultCode 2 carries a selfie. Every other result, including cancel, offers
                // a retry and skips the cancel branch below.
                2 -> d.a.d.b.a.a!!
                else -> { showFaceCaptureError(); return }
            }
            uploadJourneyStep(capturedImage)

        } else if (requestCode == 9 && resultCode == 9) {
            // Launch the MRZ camera
            val passport = true
            val norrilinCameraIntent = Intent(this, NorrilinCameraActivity::class.java)
            val options = d.a.a.d.d_2(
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
            val capturedBitmap = d.a.a.b.a!!.a
            uploadJourneyStep(capturedBitmap)

        } else if (requestCode == 7) {
            // No-op

        } else if (requestCode == 8 && resultCode == 1) {
            val mrzResult = data?.getSerializableExtra("mrzResult") as d.a.a.a.e

        } else if (requestCode == 100 && resultCode == 1) {
            processNextStep()

        } else if (requestCode == 101 && resultCode == 1) {
            // uploadJourneyStep needs a bitmap. A 1x1 ARGB image meets that for the correction
            // step, which captures no image.
            val dummy = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            uploadJourneyStep(dummy)

        } else if (resultCode == 0) {
            confirmCancel()

        } else {
            // Any other result resets the session without launching anything.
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
        val sharedPref = getSharedPreferences(LocalizedStrings.getString(this, "main_shared_pref"), MODE_PRIVATE)
        var deviceId = sharedPref.getString(LocalizedStrings.getString(this, "device_uuid"), "")
        // The device id is created once and kept in private preferences. Later launches reuse it.
        if (deviceId == "") {
            val editor = sharedPref.edit()
            deviceId = UUID.randomUUID().toString()
            editor.putString(LocalizedStrings.getString(this, "device_uuid"), deviceId)
            editor.apply()
        }

        // Intent values
        customerId = intent.getStringExtra("customerId")
        userId = intent.getStringExtra("userId")
        // A missing or empty userId from the intent falls back to the device id.
        if (userId == null || userId == "") userId = deviceId

        // Analytics init first
        Analytics.instance = Analytics()
        Analytics.instance!!.enabled = false
        Analytics.instance!!.context = this
        analytics = Analytics.instance ?: Analytics()
        analytics!!.customerId = customerId
        analytics!!.userId = userId
        analytics!!.logEvent("idw_application_started", HashMap())

        // Defaults
        frontCameraEnabled = true
        livenessOption = 1

        // UI
        progressLayout = findViewById(R.id.main_progress_layout)
        progressText = findViewById(R.id.pbText)

        // Initialize credentials and wait for completion
        setLoading(true, LocalizedStrings.getString(this, "Initializing"))
        initCredentials(object : d.a.b.c.e {
            override fun a() {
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
                        val credentials = d.a.b.d.c.i
                        if (credentials == null || credentials.c_4 == null || !credentials.c_4.a()) {
                            setLoading(true, LocalizedStrings.getString(this@MainActivity, "Initializing"))
                            // When credentials still fail their check, JourneyInitCallback takes
                            // over and startJourney is not called here.
                            initCredentials(JourneyInitCallback(this@MainActivity))
                            return@runOnUiThread
                        }
                    }

                    // Credentials ready - start the journey
                    retryFromStart = false
                    startJourney()
                }
            }

            override fun b(error: List<d.a.b.d.e>) {
                runOnUiThread {
                    setLoading(false, "")
                    AlertDialog.Builder(this@MainActivity)
                        .setTitle("Error")
                        .setMessage("Could not initialize.\n${error[0].b}")
                        .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
        })
    }

    // ==================== Spinner Handlers ====================

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        livenessOption = position
        // The spinner position becomes the liveness option directly and is saved under
        // "lastLiveness".
        getSharedPreferences("com.norrilin.sampleapp", MODE_PRIVATE).edit().putInt("lastLiveness", position).apply()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    // ==================== Misc Helpers ====================

    override fun onBackPressed() {
        analytics!!.logEvent("main_back_pressed", HashMap())
        // Back does not call super. The activity finishes only when the cancel dialog is
        // confirmed.
        confirmCancel()
    }
}
