/*
 * Watches page loads inside the AIB confirmation WebView. When a finished page's URL ends with
 * "aibResponse", it runs a script that turns the first pre element's text white and returns that
 * element's inner HTML. The script's result goes to AibWebResultCallback, which is built with this
 * client.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AibConfirmationFragment;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AibConfirmationWebViewClient extends WebViewClient {
    public final AibConfirmationFragment fragment;

    public AibConfirmationWebViewClient(AibConfirmationFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Log.i("AibConfirmFrag", "onPageFinished: URL --> " + url);
        // Pages with any other URL are only logged.
        if (url.endsWith("aibResponse")) {
            // evaluateJavascript delivers the script's return value to the callback asynchronously
            // on the UI thread, encoded as a JSON value.
            webView.evaluateJavascript("(function() { document.getElementsByTagName('pre')[0].style.color = 'white';" +
                            "var body = document.body.innerHTML;" +
                            "var cleanBody = document.getElementsByTagName('pre')[0].innerHTML;" +
                            "return cleanBody; })();",
                    new AibWebResultCallback(this));
        }
    }
}
