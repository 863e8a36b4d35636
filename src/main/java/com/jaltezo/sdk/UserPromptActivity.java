/*
 * Displays a prompt text and an image, both taken from intent extras, with an OK button and a help
 * button. onCreate styles the OK button with the white-label accent colour, sets the labels,
 * attaches the shared or a new AnalyticsLogger to stepInfo, and hands the image URL to Glide. OK
 * finishes with result 1, back with result 0, and help opens the help page with the step, journey
 * and user ids from stepInfo. findCachedView memoises view lookups by id in viewCache.
 */
package com.jaltezo.sdk;

import af.hesab.app.R;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.codec.WhiteLabelUtils;
import app.network.AnalyticsLogger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UserPromptActivity extends AppCompatActivity {
    /**
     * Read from the "userPrompt" extra in onCreate and shown as is.
     */
    public String userPrompt;
    /**
     * Read from the "imageUrl" extra in onCreate and passed to Glide unchanged.
     */
    public String imageUrl;
    public AnalyticsLogger stepInfo;
    public HashMap viewCache;

    /**
     * Builds the help URL from stepInfo. A null stepInfo would append the text null for the step,
     * but the next checkNotNull throws before the URL is used, as it also does for a null
     * journeyId or userId.
     */
    public final void promptHelpClicked(View view) {
        AnalyticsLogger logger = this.stepInfo;
        StringBuilder ubuilder = (new StringBuilder()).append("https://www.help-portal.example?page=UserPrompt&stepId=").append(logger != null ? String.valueOf(logger.stepNumber) : null).append("&journeyId=");
        logger = this.stepInfo;
        Intrinsics.checkNotNull(logger);
        String param = logger.journeyId;
        Intrinsics.checkNotNull(param);
        ubuilder = ubuilder.append(param).append("&userId=");
        logger = this.stepInfo;
        Intrinsics.checkNotNull(logger);
        param = logger.userId;
        Intrinsics.checkNotNull(param);
        String url = ubuilder.append(param).toString();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        Bundle extras = new Bundle();
        extras.putBoolean("new_window", true);
        intent.putExtras(extras);
        this.startActivity(intent);
    }

    /**
     * Result code 1, the same code UserCorrectionActivity returns on submission.
     */
    public final void okButtonClicked(View view) {
        this.setResult(1);
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_prompt);
        Button okButton = (Button) this.findCachedView(R.id.ok_button);
        okButton.setText(WhiteLabelUtils.getString(this, "ok"));
        // Accent background with 20 dp corners, converted to pixels for the display's density.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(WhiteLabelUtils.getAccentColor(this));
        Resources resources = this.getResources();
        shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, resources.getDisplayMetrics()));
        Button okButtonView = (Button) this.findCachedView(R.id.ok_button);
        okButtonView.setBackground(shape);
        // The white-label text colour is applied only when it is not -1; otherwise the layout's
        // text colour stays.
        int textColor = WhiteLabelUtils.getTextColor(this);
        if (textColor != -1) {
            ((Button) this.findCachedView(R.id.ok_button)).setTextColor(textColor);
        }

        Button helpButton = (Button) this.findCachedView(R.id.helpButton);
        helpButton.setText(WhiteLabelUtils.getString(this, "help"));
        // Reuses AnalyticsLogger.instance when it is set, else a new logger, so stepInfo is
        // non-null by the time promptHelpClicked reads it.
        AnalyticsLogger logger = AnalyticsLogger.instance;
        if (logger == null) {
            logger = new AnalyticsLogger();
        } else {
            Intrinsics.checkNotNull(logger);
        }

        this.stepInfo = logger;
        this.userPrompt = this.getIntent().getStringExtra("userPrompt");
        this.imageUrl = this.getIntent().getStringExtra("imageUrl");
        TextView userPromptView = (TextView) this.findCachedView(R.id.user_prompt_text_view);
        userPromptView.setText(this.userPrompt);
        // Glide.with(this) ties the image request to this activity's lifecycle.
        RequestManager requestManager = Glide.with(this);
        String url = this.imageUrl;
        Objects.requireNonNull(requestManager);
        // Load the prompt image into image_view with a white drawable
        requestManager.load(url).placeholder(R.color.white).into((ImageView) this.findCachedView(R.id.image_view));
    }

    /**
     * Looks a view up once and caches it by id; a missing view is stored as null and is searched
     * for again on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onBackPressed() {
        // Result code 0 on back, distinct from the OK button's 1.
        this.setResult(0);
        super.onBackPressed();
    }
}
