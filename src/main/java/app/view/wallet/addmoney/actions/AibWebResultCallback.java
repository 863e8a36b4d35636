/*
 * Handles the string a web view hands back on the AIB confirmation screen. It cleans that string
 * into a JSON object and stores its "data" entry as the parameter of the fragment's AIB data. It
 * then publishes that data through the main activity's view model and navigates back. The
 * fragment's paymentUrl field holds the text as each cleaning step changes it.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.MainActivity;
import af.hesab.app.model.AIBData;
import af.hesab.app.view.fragment.wallet.addMoney.AibConfirmationFragment;

import android.util.Log;
import android.webkit.ValueCallback;

public final class AibWebResultCallback implements ValueCallback {
    public final AibConfirmationWebViewClient holder;

    @Override
    public final void onReceiveValue(Object obj) {
        AibConfirmationWebViewClient aibConfirmationWebViewClient = this.holder;
        String str = (String) obj;
        // All backslashes are removed first, so escaped quotes such as \" become plain quotes
        // before parsing.
        aibConfirmationWebViewClient.fragment.paymentUrl = str.replace("\\", "");
        String str2 = "AibConfirmFrag";
        Log.i(str2, new StringBuilder("onProgressChanged: ").append(aibConfirmationWebViewClient.fragment.paymentUrl).toString());
        if (aibConfirmationWebViewClient.fragment.paymentUrl != null) {
            try {
                // Turn the returned value into a parseable JSON object
                String str3 = "\"";
                // Only the first quote is removed, and only when the text starts with one.
                if (aibConfirmationWebViewClient.fragment.paymentUrl.startsWith(str3)) {
                    AibConfirmationFragment aibConfirmationFragment = aibConfirmationWebViewClient.fragment;
                    aibConfirmationFragment.paymentUrl = aibConfirmationFragment.paymentUrl.replaceFirst(str3, "");
                }
                // A missing closing brace is appended, so text that starts with a quote followed
                // by {"data":5 ends as {"data":5} after this step and the one above.
                if (!aibConfirmationWebViewClient.fragment.paymentUrl.endsWith("}")) {
                    aibConfirmationWebViewClient.fragment.paymentUrl = aibConfirmationWebViewClient.fragment.paymentUrl + "}";
                }
                StringBuilder sb = new StringBuilder();
                sb.append("---> :");
                sb.append(aibConfirmationWebViewClient.fragment.paymentUrl);
                Log.i(str2, sb.toString());
                // Text that is not valid JSON, or has no "data" key, throws JSONException and is
                // caught below; the data is then not stored, nothing is published and no
                // navigation happens.
                String jSONObject = new org.json.JSONObject(aibConfirmationWebViewClient.fragment.paymentUrl).get("data").toString();
                aibConfirmationWebViewClient.fragment.aibData.setParam(jSONObject);
                MainActivity mainActivity = (MainActivity) aibConfirmationWebViewClient.fragment.getActivity();
                // Without an attached activity the data is not published, but the screen still
                // navigates up.
                if (mainActivity != null) {
                    AIBData aIBData = aibConfirmationWebViewClient.fragment.aibData;
                    // postValue hands the value to LiveData observers on the main thread, so it
                    // may be called from any thread.
                    mainActivity.viewModel.aibData.postValue(aIBData);
                }
                androidx.navigation.Navigation.findNavController(aibConfirmationWebViewClient.fragment.binding.getRoot()).navigateUp();
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public AibWebResultCallback(AibConfirmationWebViewClient aibConfirmationWebViewClient) {
        this.holder = aibConfirmationWebViewClient;
    }
}
