/*
 * Fetches white-label values for the customer named in the launching intent and applies them to
 * the welcome screen before the user continues. The GET reply is copied key by key into
 * WhiteLabelStrings.strings, and WhiteLabelUtils then reads it back for the texts and colours. The
 * progress layout stays visible until that callback has run. The start button then forwards this
 * intent's extras to MainActivity, while going back reports through LogCallbacks.errorCallback
 * instead.
 */
package com.jaltezo.sdk

import af.hesab.app.R
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import app.codec.WhiteLabelStrings
import app.codec.WhiteLabelUtils
import app.network.ApiClient
import app.network.ResponseCallback
import app.network.ApiResponse
import app.network2.HesabApiFactory
import app.ui.flow.LogCallbacks
import org.json.JSONObject

class WhiteLabelingActivity : AppCompatActivity() {

    /**
     * Leaving with back calls LogCallbacks.errorCallback with null before finishing, so the
     * listener hears of an exit without a journey.
     */
    override fun onBackPressed() {
        LogCallbacks.errorCallback.invoke(null)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_white_labeling)
        var api = ApiClient()
        // The customerId extra is joined into the query by string concatenation, so a missing
        // extra appends the text null.
        api.sendAsync(HesabApiFactory.getBaseUrl(this) + "journey/white-label?customerId=" + intent.extras?.get("customerId"), null,
            "GET",null,
            object : ResponseCallback {
                override fun onResult(response: Any?) {
                    var resp: ApiResponse = response as ApiResponse
                    var jsonObject: JSONObject? = resp?.json
                    if (jsonObject != null) {
                        // Each top-level key is stored as its value's toString, so numbers and
                        // nested objects become strings. A repeated key overwrites the earlier
                        // entry, and keys absent from this reply keep their old values.
                        val keys = jsonObject.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            WhiteLabelStrings.strings.put(key as String, jsonObject.get(key).toString())
                        }
                        // The logo URL is delivered among the white-label values
                        WhiteLabelStrings.currentLanguage =
                            WhiteLabelStrings.strings.get("app_main_logo_url")
                    }

                    // Views are filled whether or not a JSON body arrived, using whatever
                    // WhiteLabelUtils returns for these keys at this point.
                    var header = findViewById<TextView>(R.id.header)
                    header.text = WhiteLabelUtils.getString(WhiteLabelingActivity@ this@WhiteLabelingActivity, "welcome_header")
                    var details = findViewById<TextView>(R.id.details)
                    details.text = WhiteLabelUtils.getString(WhiteLabelingActivity@ this@WhiteLabelingActivity, "welcome_details")
                    var startButton = findViewById<Button>(R.id.startJourney)
                    startButton.text = WhiteLabelUtils.getString(WhiteLabelingActivity@ this@WhiteLabelingActivity, "start_button_text")
                    val startButtonDrawable = GradientDrawable()
                    startButtonDrawable.setColor(
                        WhiteLabelUtils.getAccentColor(
                            WhiteLabelingActivity@
                            this@WhiteLabelingActivity
                        )
                    )
                    // Converts 20 dp to pixels for this screen, so at density 2.0 the corners get
                    // a 40 px radius.
                    startButtonDrawable.cornerRadius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f, resources.displayMetrics
                    )
                    findViewById<Button>(R.id.startJourney).background = startButtonDrawable
                    var textColor = WhiteLabelUtils.getTextColor(this@WhiteLabelingActivity)
                    // A value of -1 leaves the button's text colour as the layout sets it.
                    if(textColor!=-1)
                        findViewById<Button>(R.id.startJourney).setTextColor(textColor)
                    // Any exception from the Glide call is printed and ignored, so the views below
                    // are still revealed.
                    try {
                        Glide.with(this@WhiteLabelingActivity)
                            .load(WhiteLabelStrings.currentLanguage)
                            .fitCenter()
                            .placeholder(R.color.white)
                            .error(R.drawable.new_logo_tran)
                            .into(findViewById<ImageView>(R.id.logo))
                    } catch (ex: java.lang.Exception) {
                        System.out.print(ex.toString())
                        System.out.print("Finished activity before loading")
                    }
                    // The content is shown only once the reply has been handled, which keeps
                    // half-filled views hidden.
                    findViewById<LinearLayout>(R.id.progressLayout).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.container).visibility = View.VISIBLE
                }
            })
    }

    fun onStartJourney(view: View) {
        // putExtras(intent) copies every extra of this activity's intent, customerId included,
        // into the MainActivity intent.
        startActivity(Intent(this, MainActivity::class.java).putExtras(intent))
    }
}
