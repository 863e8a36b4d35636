package app.ui.listeners;

import af.hesab.app.model.BillOrganizationAccounts;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.DonateFragment;

import t.a0;
import t.d_2;
import t.f_2;

/**
 * Both outcomes carry the same OrgBank into their handlers, so each acts on the bank this request
 * was made for.
 */
public class DonateBankCallback implements f_2<HesabResponseBody> {

  public final BillOrganizationAccounts.OrgBank bank;
  public final DonateFragment fragment;

  public DonateBankCallback(DonateFragment fragment, BillOrganizationAccounts.OrgBank bank) {
    this.fragment = fragment;
    this.bank = bank;
  }

  @Override
  public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
    // Responses go through fragment.handleResponse with requestHelper; failures go through
    // handleUnknownError.
    BillOrganizationAccounts.OrgBank orgBank = bank;
    fragment.handleResponse(response,
      fragment.requestHelper,
      new DonateBankResponseHandler(this, orgBank));
  }

  @Override
  public void g(d_2<HesabResponseBody> call, Throwable error) {
    BillOrganizationAccounts.OrgBank orgBank = bank;
    fragment.handleUnknownError(error,
      new DonateBankErrorHandler(this, orgBank));
  }
}
