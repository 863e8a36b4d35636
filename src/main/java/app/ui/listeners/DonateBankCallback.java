/*
 * Retrofit callback for a donation bank request that keeps the chosen bank. Both outcomes hand off
 * to handlers on the fragment, each given a follow-up callback built from this object and the same
 * bank.
 */
package app.ui.listeners;

import af.hesab.app.model.BillOrganizationAccounts;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.DonateFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DonateBankCallback implements Callback<HesabResponseBody> {

  public final BillOrganizationAccounts.OrgBank bank;
  public final DonateFragment fragment;

  public DonateBankCallback(DonateFragment fragment, BillOrganizationAccounts.OrgBank bank) {
    this.fragment = fragment;
    this.bank = bank;
  }

  @Override
  public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
    BillOrganizationAccounts.OrgBank orgBank = bank;
    // Retrofit calls onResponse for any HTTP reply, including error status codes, so
    // handleResponse receives the raw response together with the fragment's requestHelper.
    fragment.handleResponse(response,
      fragment.requestHelper,
      new DonateBankCallback2(this, orgBank));
  }

  @Override
  public void onFailure(Call<HesabResponseBody> call, Throwable error) {
    BillOrganizationAccounts.OrgBank orgBank = bank;
    // onFailure covers errors where no usable response arrived, such as network or conversion
    // failures.
    fragment.handleUnknownError(error,
      new DonateBankCallback22(this, orgBank));
  }
}
