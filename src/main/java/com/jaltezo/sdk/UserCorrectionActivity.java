/*
 * Shows the web page named by the "pageUrl" extra and finishes with result 1 once a loaded page's
 * URL contains "submitted", or with result 0 when the user backs out.
 */
package com.jaltezo.sdk;

import af.hesab.app.R;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class UserCorrectionActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_correction);
        // The layout must hold a WebView with id webView; onCreate uses it without a null check.
        View foundView = this.findViewById(R.id.webView);
        this.webView = (WebView)foundView;
        String pageUrl = this.getIntent().getStringExtra("pageUrl");
        WebView pageView = this.webView;
        pageView.setWebViewClient( new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // checkNotNull throws if the callback gets a null url. The match ignores case, so
                // "Submitted" in the URL also counts.
                Intrinsics.checkNotNull(url);
                // Finish with result 1 when the loaded URL matches "submitted"
                if (StringsKt.contains(url, "submitted", true)) {
                    UserCorrectionActivity.this.setResult(1);
                    UserCorrectionActivity.this.finish();
                }
                super.onPageFinished(view, url);
            }
        });
        // The client is installed before loadUrl, so the first page load is checked too.
        pageView = this.webView;
        pageView.loadUrl(pageUrl);
    }

    @Override
    public void onBackPressed() {
        this.setResult(0);
        super.onBackPressed();
    }
}
