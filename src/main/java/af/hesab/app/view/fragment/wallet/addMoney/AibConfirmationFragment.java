/*
 * Shows a WebView page that submits itself at once as a hidden POST form built from the AIBData
 * argument. The form sends PaReq, TermUrl and MD to the data's URL, so the confirmation page opens
 * inside the app. AibConfirmationWebViewClient handles what the WebView loads afterwards, and
 * AibConfirmClickListener handles the toolbar navigation button.
 */
package af.hesab.app.view.fragment.wallet.addMoney;

import af.hesab.app.R;
import af.hesab.app.model.AIBData;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.WebViewBinding;
import app.view.wallet.addmoney.actions.AibConfirmationWebViewClient;
import app.view.wallet.addmoney.actions.AibConfirmationFragmentArgs;
import app.view.wallet.addmoney.actions.AibConfirmClickListener;

public class AibConfirmationFragment extends Fragment {
    public WebViewBinding binding;
    public String paymentUrl;
    public AIBData aibData;
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (WebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_aib_confirmation, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = binding.webView;
        // Without arguments nothing is loaded, but the toolbar listener below is still set.
        if (getArguments() != null) {
            aibData = AibConfirmationFragmentArgs.fromBundle(getArguments()).getAibData();
            // Page that posts the payment data to the given URL as soon as it loads.
            String html="<html>" +
                            "                    <body onload=\"document.getElementById('aib').submit();\">" +
                                "                        <div>Please wait</div>" +
                                "                        <form id=\"aib\" action=\""+ escapeHtml(aibData.getUrl())+"\" method=\"post\" enctype=\"application\\x-www-form-urlencoded\">" +
                                    "                            <input type=\"hidden\" name=\"PaReq\" value=\""+escapeHtml(aibData.getPareq())+"\" />" +
                                    "                            <input type=\"hidden\" name=\"TermUrl\" value=\""+escapeHtml(aibData.getTermUrl())+"\"/>" +
                                    "                            <input type=\"hidden\" name=\"MD\" value=\""+escapeHtml(aibData.getMd())+"\" />" +
                            "                    </body>" +
                    "      </html>";
            if (webView != null) {
                webView.loadData(html, "text/html", "UTF-8");
                // The form is submitted only by the body onload script, so without JavaScript the
                // page would stay at "Please wait".
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new AibConfirmationWebViewClient(this));
            }
        }

        binding.toolbar.setNavigationOnClickListener(new AibConfirmClickListener(this));

    }

    // Escapes a value for use inside an HTML attribute; null becomes "null".
    private static String escapeHtml(String value) {
        // htmlEncode escapes quotes, ampersands and angle brackets, so a value containing a double
        // quote stays inside its value attribute.
        return TextUtils.htmlEncode(String.valueOf(value));
    }
}
