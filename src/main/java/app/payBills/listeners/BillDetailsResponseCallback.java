/*
 * Handles the reply to the tax bill lookup started by TaxesGetBillDetailsClickListener. On success
 * it decrypts the payload, stores the parsed Bill on the fragment and shows the payment views with
 * the amount bounds set; otherwise it shows an error dialog. TaxesPaymentConfirmListener later
 * reads the stored fragment.bill, so a successful lookup has to come before paying.
 */
package app.payBills.listeners;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import af.hesab.app.R;
import af.hesab.app.model.Bill;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.fragment.payBills.PayTaxesFragment;

import android.util.Log;
import android.view.View;

import app.util.AppUtils;
import com.google.gson.Gson;

import java.util.Locale;

public class BillDetailsResponseCallback implements Callback<HesabResponseBody> {

    private final PayTaxesFragment fragment;

    public BillDetailsResponseCallback(PayTaxesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        // The progress dialog is hidden first on every path, including a non-success body or a
        // missing error body.
        fragment.hideProgressDialog();
        HesabResponseBody res;
        if ((res = response.body()) != null) {
            if (res.isSuccess()) {
                Log.i("FragTaxes", "onResponse: " + response.body());
                Gson jsonParser = new Gson();
                // The data field is encrypted, so it is decrypted with the fragment's cryptoHelper
                // before Gson maps it onto Bill.
                String json = fragment.cryptoHelper.decrypt(res.getData());
                fragment.bill = jsonParser.fromJson(json, Bill.class);
                Bill mBill = fragment.bill;
                fragment.binding.groupPaymentViews.setVisibility(View.VISIBLE);
                fragment.binding.tvTaxPaymentBillName.setText(mBill.getCustomerName());
                fragment.binding.tvTaxPaymentBillAmount.setText(String.format(Locale.getDefault(), fragment.resources.getString(R.string._AFN), mBill.getAmount()));
                // Math.round on the float amount gives an int, so a bill of 1234.6 fills the field
                // as 1235 while the label above keeps the formatted value.
                fragment.binding.tieTaxPaymentBillAmount.setText(String.valueOf(Math.round(mBill.getAmount())));
                CurrencyEditText amountInput = fragment.binding.tieTaxPaymentBillAmount;
                float amount = mBill.getAmount();
                // The input's bounds run from 1.0 to the bill amount, which is read from the bill
                // rather than from the rounded text.
                amountInput.minimumAmount = 1.0F;
                amountInput.maxAmount = amount;
                if (mBill.getDescription() != null)
                    fragment.binding.tvTaxPaymentBillDescription.setText(mBill.getDescription());
            } else {
                fragment.showErrorDialog(res.getMessage(), res.getStatusCode());
                Log.i("FragTaxes", "onResponse: Didn't Succeed. " + res.toString());
            }
        } else {
            // With no body and no error body, nothing is shown beyond hiding the progress dialog.
            if (response.errorBody() != null) {
                Log.i("FragTaxes", "onResponse: Error Body." + response.errorBody());
                Log.i("FragTaxes", "onResponse: Error Body." + AppUtils.getErrorString(response.errorBody()));
                fragment.showErrorDialog(fragment.requireContext().getResources().getString(R.string.server_error), 0);
            }
        }
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        fragment.hideProgressDialog();
        Log.w("FragTaxes", "onResponse: Response Failure.", t);
        Log.w("FragTaxes", "onResponse: Response Failure." + call.request().url());
        fragment.handleNetworkError(t);
    }

}
