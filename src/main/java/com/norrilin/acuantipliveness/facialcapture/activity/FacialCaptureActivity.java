package com.norrilin.acuantipliveness.facialcapture.activity;

import af.hesab.app.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallelor.sdk.JalleLor;
import com.jallelor.sdk.JalleLorException;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * Activity that can be called to get facial capture.
 *
 */

public final class FacialCaptureActivity extends AppCompatActivity implements JalleLor.b {

  /**
   * Token passed in by the caller and returned with the result.
   */
  public String token;

  public String userId;

  public LinearLayout progressLayout;
  /**
   * Progressbar to show the capture progress.
   */
  public ProgressBar progressBar;

  /**
   * Text shown together with the capture progress.
   */
  public TextView progressText;

  @Override
  public void k(double progress, String message) {
    // The cast truncates to whole percent, so 0.425 shows 42 and 0.999 shows 99.
    int percent = (int) (progress * 100);
    progressLayout.setVisibility(View.VISIBLE);
    // Show jalleLor progress and message.
    progressText.setText(message);
    progressBar.setProgress(percent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clear the registered listener.
    synchronized (JalleLor.b_3) {
      JalleLor.b_3.delegate = null;
    }
  }

  @Override
  public void a(String message) {
    // Call success incase of success.
    Intent data = new Intent();
    data.putExtra("userId", userId);
    data.putExtra("token", this.token);
    // Callers tell outcomes apart only by result code. 10000 carries userId and token, failure and
    // exception both give -22 with no extras, and cancellation gives -24.
    setResult(10000, data);
    finish();
  }

  @Override
  public void f(String reason, String message) {
    // Report the failure to the caller.
    Intent data = new Intent();
    // Reason and message are dropped, so this result is the same as the exception path.
    setResult(-22, data);
    finish();
  }

  @Override
  public void h() {
    // Report the cancellation to the caller.
    Intent data = new Intent();
    setResult(-24, data);
    finish();
  }

  @Override
  public void i(JalleLorException exception) {
    // Report the error to the caller.
    Intent intent = new Intent();
    setResult(-22, intent);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_facial_capture);
    View findViewById = findViewById(R.id.progress_layout);
    progressLayout = (LinearLayout) findViewById;

    findViewById = findViewById(R.id.progressBar);
    progressBar = (ProgressBar) findViewById;

    findViewById = findViewById(R.id.pbText);
    progressText = (TextView) findViewById;

    String url = getIntent().getStringExtra("ipUrl");
    userId = getIntent().getStringExtra("userId");
    token = getIntent().getStringExtra("token");

    // Defaults to false when the caller omits the extra.
    boolean name = getIntent().getBooleanExtra("ipScreenshots",false);
    // Register Delegate and then call start method to trigger facial capture UI.
    JalleLor.c options = new JalleLor.c();
    options.a_4.a_4 = JalleLor.a.CLASSIC;
    options.a_4.g = "";
    options.a_4.j = name;
    JalleLor.b(this);
    // Without an "ipUrl" extra, capture never starts and this activity sets no result. A missing
    // "token" extra makes requireNonNull throw.
    if(url != null)
      JalleLor.a(this,url, Objects.requireNonNull(token),options);
  }

}
