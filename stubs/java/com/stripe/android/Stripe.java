// Stand-in for com.stripe.android.Stripe (payments-core 16.10.2; libs/unpack.sh drops the served class):
// the client that confirms a card payment with Stripe's servers, which can't be reached here. Card billing
// is not rebuilt: confirmPayment hands the confirmation back to the fragment's onActivityResult, as the
// real client does after its own screen, and onPaymentResult answers the PaymentIntent unpaid
// ("requires_payment_method"). Only tests may set paid, to have it answer "succeeded".
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.parsers.PaymentIntentJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class Stripe {
    public static final int PAYMENT_REQUEST_CODE = 50000;
    /** Whether Stripe took the money: false here; only tests set it. */
    public static boolean paid;

    public Stripe(Context context, String publishableKey) {
    }

    public final void confirmPayment(Fragment fragment, ConfirmPaymentIntentParams params) {
        Intent data = new Intent().putExtra("client_secret", params.getClientSecret());
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data));
    }

    public final boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<? super PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) return false;
        String secret = data.getStringExtra("client_secret");
        try {
            JSONObject intent = new JSONObject().put("object", "payment_intent").put("client_secret", secret)
                    .put("id", secret.substring(0, secret.indexOf("_secret_"))).put("livemode", false)
                    .put("status", paid ? "succeeded" : "requires_payment_method");
            callback.onSuccess(new PaymentIntentResult(new PaymentIntentJsonParser().parse(intent), 0, null));
        } catch (JSONException e) {
            callback.onError(e);
        }
        return true;
    }
}
