/*
 * Resolves an Android data binding layout resource id to the generated binding object for an
 * already inflated view. A static table maps each of 71 layout resource ids to a small index from
 * 1 to 71. getDataBinder looks the id up, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding class with the given component.
 * Unknown layouts yield null, while a known layout with a null or different tag throws. The View[]
 * overload covers the two layouts whose bindings are built from several root views, and
 * collectDependencies adds the data binding library's own mapper so the runtime can consult it as
 * well.
 */
package af.hesab.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.common.util.helper.MathUtil;

import app.databinding.AddAibMoneyBinding;
import app.databinding.ConnectAccountBinding;
import app.databinding.BillVendorsBindingImpl;
import app.databinding.TransactionDetailsBindingImpl;
import app.databinding.BillCategoryItemBindingImpl;
import app.databinding.AddApsMoneyBindingImpl;
import app.databinding.PayBillsBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.BillOrganizationItemBinding2;
import app.databinding.ConfirmDialogBinding;
import app.databinding.AddFundsBinding;
import app.databinding.CreateAccountBinding;
import app.databinding.ConnectAccountsBindingImpl;
import app.databinding.PayOqaabBinding;
import app.databinding.PaymentFragBindingImpl;
import app.databinding.BillOrganizationPhoneBinding;
import app.databinding.ConfirmDialogBindingImpl;
import app.databinding.AddStripeMoneyBindingImpl;
import app.databinding.CustomerSupportBindingImpl;
import app.databinding.TransactionsFragBindingImpl;
import app.databinding.TransactionItemBindingImpl;
import app.databinding.ResponseSheetBindingImpl;
import app.databinding.BusinessFormBindingImpl;
import app.databinding.DonationPaymentBindingImpl;
import app.databinding.InternetBillPaymentBindingImpl;
import app.databinding.PhonePaymentBindingImpl;
import app.databinding.WalletItemBindingImpl;
import app.databinding.InfoDialogBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.EditProfileBindingImpl;
import app.databinding.BillsVendorsBindingImpl;
import app.databinding.AirtimeBindingImpl;
import app.databinding.CreditCardInputBindingImpl;
import app.databinding.LangChooserBindingImpl;
import app.databinding.TransactionsRefreshBinding;
import app.databinding.EmployeeFormBinding;
import app.databinding.StoreCategoryBinding;
import app.databinding.PayInternetBinding;
import app.databinding.WalletBinding;
import app.databinding.ResponseSheetBinding2;
import app.databinding.PaymentNumberBinding;
import app.databinding.TransactionsListBinding;
import app.databinding.TaxPaymentBinding;
import app.databinding.PaymentFragsHeaderBinding;
import app.databinding.SingleLinearBinding;
import app.databinding.PaymentFragBinding2;
import app.databinding.MainFragmentBinding;
import app.databinding.ProfileBinding;
import app.databinding.BankItemBinding;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.FragmentCashInBinding;
import app.databinding.FragmentSettingsBinding;
import app.databinding.FragmentScannerBinding;
import app.databinding.FenneRenCatItemBinding;
import app.databinding.FragmentAccountQrBinding;
import app.databinding.AccountReceiptBinding;
import app.databinding.PaymentFragsBinding;
import app.databinding.LoginBinding;
import app.databinding.ReferralBinding;
import app.databinding.ErrorRetryBinding;
import app.databinding.ResponseSheetBindingImpl2;
import app.databinding.ConnectAccountBindingImpl;
import app.databinding.MainFragmentBindingImpl;
import app.databinding.SettingsFragmentBindingImpl;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.SwipeCardBindingImpl;
import app.databinding.FragmentConnectAccountBinding;
import app.databinding.FragmentNotificationHistoryBinding;
import app.databinding.FragmentSettingsBinding2;
import app.databinding.ItemSubscriptionBinding;
import app.databinding.ConfirmationSheetBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract: the data binding runtime passes in a layout
 * id and inflated views and expects a binding or null. The class holds no instance state and every
 * lookup goes through the static LAYOUT_IDS table, so separate instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to internal indices (1..71)
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(71);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a key that was never put, and
    // getDataBinder treats 0 as an unknown layout. Each layout id must appear once, since a second
    // put for the same id would overwrite the earlier index. The capacity of 71 passed to the
    // constructor matches the number of entries, though a SparseIntArray still grows if more are
    // added.
    LAYOUT_IDS.put(R.layout.content_sheets_confirmation, 1);
    LAYOUT_IDS.put(R.layout.dialog_banks_payment_confirm, 2);
    LAYOUT_IDS.put(R.layout.dialog_change_pin, 3);
    LAYOUT_IDS.put(R.layout.dialog_failure, 4);
    LAYOUT_IDS.put(R.layout.dialog_info, 5);
    LAYOUT_IDS.put(R.layout.dialog_language_chooser, 6);
    LAYOUT_IDS.put(R.layout.dialog_loading, 7);
    LAYOUT_IDS.put(R.layout.dialog_options_chooser, 8);
    LAYOUT_IDS.put(R.layout.dialog_otp, 9);
    LAYOUT_IDS.put(R.layout.dialog_qr_code, 10);
    LAYOUT_IDS.put(R.layout.dialog_receipt, 11);
    LAYOUT_IDS.put(R.layout.dialog_success, 12);
    LAYOUT_IDS.put(R.layout.dialog_swipe_cards, 13);
    // The index values are what the switch cases in getDataBinder match on. Inserting a layout in
    // the middle of this list means shifting every later index and its case label together.
    // Alternatively, append it at the end with the next free number.
    LAYOUT_IDS.put(R.layout.fragment_add_aib_money, 14);
    LAYOUT_IDS.put(R.layout.fragment_add_aps_money, 15);
    LAYOUT_IDS.put(R.layout.fragment_add_money, 16);
    LAYOUT_IDS.put(R.layout.fragment_add_stripe_money, 17);
    LAYOUT_IDS.put(R.layout.fragment_add_strore, 18);
    LAYOUT_IDS.put(R.layout.fragment_aib_confirmation, 19);
    LAYOUT_IDS.put(R.layout.fragment_all_transactions, 20);
    LAYOUT_IDS.put(R.layout.fragment_assign_qr, 21);
    LAYOUT_IDS.put(R.layout.fragment_buy_airtime, 22);
    LAYOUT_IDS.put(R.layout.fragment_cashin, 23);
    LAYOUT_IDS.put(R.layout.fragment_connect_accounts, 24);
    LAYOUT_IDS.put(R.layout.fragment_connect_aps, 25);
    LAYOUT_IDS.put(R.layout.fragment_connect_azizi, 26);
    LAYOUT_IDS.put(R.layout.fragment_connect_single_account, 27);
    LAYOUT_IDS.put(R.layout.fragment_create_account, 28);
    LAYOUT_IDS.put(R.layout.fragment_create_single_account, 29);
    LAYOUT_IDS.put(R.layout.fragment_customer_support_settings, 30);
    LAYOUT_IDS.put(R.layout.fragment_donate, 31);
    LAYOUT_IDS.put(R.layout.fragment_edit_profile_settings, 32);
    LAYOUT_IDS.put(R.layout.fragment_employment_form, 33);
    LAYOUT_IDS.put(R.layout.fragment_favorite_transactions, 34);
    LAYOUT_IDS.put(R.layout.fragment_home, 35);
    LAYOUT_IDS.put(R.layout.fragment_language_settings, 36);
    LAYOUT_IDS.put(R.layout.fragment_login, 37);
    LAYOUT_IDS.put(R.layout.fragment_main, 38);
    LAYOUT_IDS.put(R.layout.fragment_notifications, 39);
    LAYOUT_IDS.put(R.layout.fragment_pay_bills, 40);
    LAYOUT_IDS.put(R.layout.fragment_pay_brishna_bills, 41);
    LAYOUT_IDS.put(R.layout.fragment_pay_oqaab_bill, 42);
    LAYOUT_IDS.put(R.layout.fragment_pay_single_store, 43);
    LAYOUT_IDS.put(R.layout.fragment_pay_single_tag_bill, 44);
    LAYOUT_IDS.put(R.layout.fragment_pay_store, 45);
    LAYOUT_IDS.put(R.layout.fragment_pay_store_category, 46);
    LAYOUT_IDS.put(R.layout.fragment_pay_taxes, 47);
    LAYOUT_IDS.put(R.layout.fragment_profile, 48);
    LAYOUT_IDS.put(R.layout.fragment_qr_scanner, 49);
    LAYOUT_IDS.put(R.layout.fragment_referral, 50);
    LAYOUT_IDS.put(R.layout.fragment_security_settings, 51);
    LAYOUT_IDS.put(R.layout.fragment_settings, 52);
    LAYOUT_IDS.put(R.layout.fragment_single_transaction, 53);
    LAYOUT_IDS.put(R.layout.fragment_splash, 54);
    LAYOUT_IDS.put(R.layout.fragment_tag_bills, 55);
    LAYOUT_IDS.put(R.layout.fragment_transactions_history, 56);
    LAYOUT_IDS.put(R.layout.fragment_transfer, 57);
    LAYOUT_IDS.put(R.layout.fragment_transfer_by_qr, 58);
    LAYOUT_IDS.put(R.layout.fragment_wallet, 59);
    // Index 60 is one of the two layouts built from an array of root views. Both getDataBinder methods key that
    // handling on this value, so renumbering it means updating both methods.
    LAYOUT_IDS.put(R.layout.include_header, 60);
    // Entries from 61 onward fall into the second dispatch group, since (61 - 1) / 50 is 1. Any
    // layout added here must get its case inside the group == 1 switch, not the first one.
    LAYOUT_IDS.put(R.layout.item_available_accounts, 61);
    LAYOUT_IDS.put(R.layout.item_donation_donatee, 62);
    LAYOUT_IDS.put(R.layout.item_load_state, 63);
    LAYOUT_IDS.put(R.layout.item_notification, 64);
    LAYOUT_IDS.put(R.layout.item_oqaab_subscriptions, 65);
    LAYOUT_IDS.put(R.layout.item_pay_bill_cat, 66);
    LAYOUT_IDS.put(R.layout.item_pay_bill_org, 67);
    LAYOUT_IDS.put(R.layout.item_pay_cat_store, 68);
    LAYOUT_IDS.put(R.layout.item_transactions, 69);
    LAYOUT_IDS.put(R.layout.item_wallet, 70);
    // 71 is the highest index, so only groups 0 and 1 exist. An index of 101 or more would need a
    // third group block in getDataBinder, or it would fall through to the final null without its
    // tag ever being checked.
    LAYOUT_IDS.put(R.layout.view_compact_credit_input, 71);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as 0, for example a layout belonging to another
    // module. It then skips straight to the null return at the end without the view's tag being
    // read.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Only a positive index means the layout belongs to this table; every value stored in the
    // static block lies between 1 and 71.
    if(localizedLayoutId > 0) {
      // The tag ties the inflated view to one particular layout. A view inflated from one layout
      // but passed with another layout's id is therefore rejected below rather than bound with the
      // wrong class.
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is a hard error, unlike an unknown layout id,
        // which just yields null.
        throw new RuntimeException("view must have a tag");
      }
      // Indices are dispatched in groups of 50
      int group = (localizedLayoutId - 1) / 50;
      // Worked values: index 1 gives 0 / 50 = 0, index 50 gives 49 / 50 = 0, index 51 gives 50 /
      // 50 = 1 and index 71 gives 70 / 50 = 1. Every index in group 0 has a case below that either
      // returns or throws. Control therefore never leaves this block to reach the group == 1
      // check.
      if(group == 0) {
        // The cases have no default and none falls through: each one returns the binding on a
        // matching tag or throws otherwise.
        switch(localizedLayoutId) {
          case  1: {
            // The constant is the receiver of equals, so a null-safe comparison is made. A tag
            // that is not a String, or a String for another layout or with a suffix other than _0,
            // never matches and leads to the throw after the if.
            if("layout/content_sheets_confirmation_0".equals(tag)) {
              // The binding class is chosen by index, not by name similarity. Several classes with
              // related names appear at different indices, so the pairing in each case must move
              // with its index when renumbering.
              return new ConfirmationSheetBinding(component, view);
            }
            // The message names the expected layout and passes the tag actually received to
            // MathUtil.concat, so a mismatch can be traced to the view that carried it.
            throw new IllegalArgumentException(MathUtil.concat("The tag for content_sheets_confirmation is invalid. Received: ", tag));
          }
          case  2: {
            if("layout/dialog_banks_payment_confirm_0".equals(tag)) {
              // Index 2 uses ConfirmDialogBinding, index 3 uses ConfirmDialogBindingImpl and index
              // 9 uses ConfirmDialogBinding2. These are three separate classes, each reached only
              // through its own tag.
              return new ConfirmDialogBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for dialog_banks_payment_confirm is invalid. Received: ", tag));
          }
          case  3: {
            if("layout/dialog_change_pin_0".equals(tag)) {
              return new ConfirmDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for dialog_change_pin is invalid. Received: ", tag));
          }
          case  4: {
            if("layout/dialog_failure_0".equals(tag)) {
              // Indices 4, 7 and 12 likewise go to three separate classes:
              // ResponseSheetBindingImpl, ResponseSheetBinding2 and ResponseSheetBindingImpl2.
              // Changing one of these cases does not affect the other two.
              return new ResponseSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for dialog_failure is invalid. Received: ", tag));
          }
          case  5: {
            if("layout/dialog_info_0".equals(tag)) {
              return new InfoDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for dialog_info is invalid. Received: ", tag));
          }
          case  6: {
            if("layout/dialog_language_chooser_0".equals(tag)) {
              return new LangChooserBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for dialog_language_chooser is invalid. Received: ", tag));
          }
          case  7: {
            if("layout/dialog_loading_0".equals(tag)) {
              return new ResponseSheetBinding2(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for dialog_loading is invalid. Received: ", tag));
          }
          case  8: {
            if("layout/dialog_options_chooser_0".equals(tag)) {
              return new SingleLinearBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for dialog_options_chooser is invalid. Received: ", tag));
          }
          case  9: {
            if("layout/dialog_otp_0".equals(tag)) {
              return new ConfirmDialogBinding2(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for dialog_otp is invalid. Received: ", tag));
          }
          case  10: {
            if("layout/dialog_qr_code_0".equals(tag)) {
              // The component is passed to each constructor exactly as received, whatever its
              // value; this method never inspects it.
              return new FragmentAccountQrBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for dialog_qr_code is invalid. Received: ", tag));
          }
          case  11: {
            if("layout/dialog_receipt_0".equals(tag)) {
              return new AccountReceiptBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for dialog_receipt is invalid. Received: ", tag));
          }
          case  12: {
            if("layout/dialog_success_0".equals(tag)) {
              return new ResponseSheetBindingImpl2(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for dialog_success is invalid. Received: ", tag));
          }
          case  13: {
            if("layout/dialog_swipe_cards_0".equals(tag)) {
              return new SwipeCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for dialog_swipe_cards is invalid. Received: ", tag));
          }
          case  14: {
            if("layout/fragment_add_aib_money_0".equals(tag)) {
              // From here through index 59 the fragment layouts follow the same pattern: one tag
              // check and one two-argument constructor taking the component and the single root
              // view.
              return new AddAibMoneyBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_add_aib_money is invalid. Received: ", tag));
          }
          case  15: {
            if("layout/fragment_add_aps_money_0".equals(tag)) {
              return new AddApsMoneyBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_add_aps_money is invalid. Received: ", tag));
          }
          case  16: {
            if("layout/fragment_add_money_0".equals(tag)) {
              return new AddFundsBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_add_money is invalid. Received: ", tag));
          }
          case  17: {
            if("layout/fragment_add_stripe_money_0".equals(tag)) {
              return new AddStripeMoneyBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_add_stripe_money is invalid. Received: ", tag));
          }
          case  18: {
            if("layout/fragment_add_strore_0".equals(tag)) {
              return new BusinessFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_add_strore is invalid. Received: ", tag));
          }
          case  19: {
            if("layout/fragment_aib_confirmation_0".equals(tag)) {
              return new WebViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_aib_confirmation is invalid. Received: ", tag));
          }
          case  20: {
            if("layout/fragment_all_transactions_0".equals(tag)) {
              // Indices 20 and 34 are bound with TransactionsRefreshBinding and
              // TransactionsListBinding respectively, so the two transaction list layouts never
              // share a binding class.
              return new TransactionsRefreshBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_all_transactions is invalid. Received: ", tag));
          }
          case  21: {
            if("layout/fragment_assign_qr_0".equals(tag)) {
              return new PaymentNumberBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_assign_qr is invalid. Received: ", tag));
          }
          case  22: {
            if("layout/fragment_buy_airtime_0".equals(tag)) {
              return new PaymentFragBinding2(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_buy_airtime is invalid. Received: ", tag));
          }
          case  23: {
            if("layout/fragment_cashin_0".equals(tag)) {
              return new FragmentCashInBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_cashin is invalid. Received: ", tag));
          }
          case  24: {
            if("layout/fragment_connect_accounts_0".equals(tag)) {
              return new PaymentFragsBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_connect_accounts is invalid. Received: ", tag));
          }
          case  25: {
            if("layout/fragment_connect_aps_0".equals(tag)) {
              return new ConnectAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_connect_aps is invalid. Received: ", tag));
          }
          case  26: {
            if("layout/fragment_connect_azizi_0".equals(tag)) {
              return new FragmentConnectAccountBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_connect_azizi is invalid. Received: ", tag));
          }
          case  27: {
            if("layout/fragment_connect_single_account_0".equals(tag)) {
              return new ConnectAccountBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_connect_single_account is invalid. Received: ", tag));
          }
          case  28: {
            if("layout/fragment_create_account_0".equals(tag)) {
              return new ConnectAccountsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_create_account is invalid. Received: ", tag));
          }
          case  29: {
            if("layout/fragment_create_single_account_0".equals(tag)) {
              return new CreateAccountBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_create_single_account is invalid. Received: ", tag));
          }
          case  30: {
            if("layout/fragment_customer_support_settings_0".equals(tag)) {
              return new CustomerSupportBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_customer_support_settings is invalid. Received: ", tag));
          }
          case  31: {
            if("layout/fragment_donate_0".equals(tag)) {
              return new DonationPaymentBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_donate is invalid. Received: ", tag));
          }
          case  32: {
            if("layout/fragment_edit_profile_settings_0".equals(tag)) {
              return new EditProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_edit_profile_settings is invalid. Received: ", tag));
          }
          case  33: {
            if("layout/fragment_employment_form_0".equals(tag)) {
              return new EmployeeFormBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_employment_form is invalid. Received: ", tag));
          }
          case  34: {
            if("layout/fragment_favorite_transactions_0".equals(tag)) {
              return new TransactionsListBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_favorite_transactions is invalid. Received: ", tag));
          }
          case  35: {
            if("layout/fragment_home_0".equals(tag)) {
              // fragment_home at 35 and fragment_main at 38 map to MainFragmentBinding and
              // MainFragmentBindingImpl respectively. The tag decides which one a view gets, so a
              // home view passed with the main layout id throws rather than being bound.
              return new MainFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_home is invalid. Received: ", tag));
          }
          case  36: {
            if("layout/fragment_language_settings_0".equals(tag)) {
              return new FragmentSettingsBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_language_settings is invalid. Received: ", tag));
          }
          case  37: {
            if("layout/fragment_login_0".equals(tag)) {
              return new LoginBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_login is invalid. Received: ", tag));
          }
          case  38: {
            if("layout/fragment_main_0".equals(tag)) {
              return new MainFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_main is invalid. Received: ", tag));
          }
          case  39: {
            if("layout/fragment_notifications_0".equals(tag)) {
              return new FragmentNotificationHistoryBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_notifications is invalid. Received: ", tag));
          }
          case  40: {
            if("layout/fragment_pay_bills_0".equals(tag)) {
              return new BillVendorsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_pay_bills is invalid. Received: ", tag));
          }
          case  41: {
            if("layout/fragment_pay_brishna_bills_0".equals(tag)) {
              return new PayBillsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_pay_brishna_bills is invalid. Received: ", tag));
          }
          case  42: {
            if("layout/fragment_pay_oqaab_bill_0".equals(tag)) {
              return new PayOqaabBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_pay_oqaab_bill is invalid. Received: ", tag));
          }
          case  43: {
            if("layout/fragment_pay_single_store_0".equals(tag)) {
              return new PaymentFragBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_pay_single_store is invalid. Received: ", tag));
          }
          case  44: {
            if("layout/fragment_pay_single_tag_bill_0".equals(tag)) {
              return new InternetBillPaymentBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_pay_single_tag_bill is invalid. Received: ", tag));
          }
          case  45: {
            if("layout/fragment_pay_store_0".equals(tag)) {
              return new BillsVendorsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_pay_store is invalid. Received: ", tag));
          }
          case  46: {
            if("layout/fragment_pay_store_category_0".equals(tag)) {
              return new StoreCategoryBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_pay_store_category is invalid. Received: ", tag));
          }
          case  47: {
            if("layout/fragment_pay_taxes_0".equals(tag)) {
              return new TaxPaymentBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_pay_taxes is invalid. Received: ", tag));
          }
          case  48: {
            if("layout/fragment_profile_0".equals(tag)) {
              return new ProfileBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_profile is invalid. Received: ", tag));
          }
          case  49: {
            if("layout/fragment_qr_scanner_0".equals(tag)) {
              return new FragmentScannerBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_qr_scanner is invalid. Received: ", tag));
          }
          case  50: {
            if("layout/fragment_referral_0".equals(tag)) {
              return new ReferralBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_referral is invalid. Received: ", tag));
          }
        }
      }
      // This block is reached only for indices 51 to 71, because group 0 always returns or throws.
      // Its switch has a case for each index the table defines in this range.
      if(group == 1) {
        switch(localizedLayoutId) {
          case  51: {
            if("layout/fragment_security_settings_0".equals(tag)) {
              return new SettingsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_security_settings is invalid. Received: ", tag));
          }
          case  52: {
            if("layout/fragment_settings_0".equals(tag)) {
              // fragment_settings at 52 uses FragmentSettingsBinding2, which is distinct from the
              // FragmentSettingsBinding used for the language settings layout at 36.
              return new FragmentSettingsBinding2(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_settings is invalid. Received: ", tag));
          }
          case  53: {
            if("layout/fragment_single_transaction_0".equals(tag)) {
              return new TransactionDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_single_transaction is invalid. Received: ", tag));
          }
          case  54: {
            if("layout/fragment_splash_0".equals(tag)) {
              return new SplashBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_splash is invalid. Received: ", tag));
          }
          case  55: {
            if("layout/fragment_tag_bills_0".equals(tag)) {
              return new PayInternetBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_tag_bills is invalid. Received: ", tag));
          }
          case  56: {
            if("layout/fragment_transactions_history_0".equals(tag)) {
              return new TransactionsFragBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_transactions_history is invalid. Received: ", tag));
          }
          case  57: {
            if("layout/fragment_transfer_0".equals(tag)) {
              return new PhonePaymentBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_transfer is invalid. Received: ", tag));
          }
          case  58: {
            if("layout/fragment_transfer_by_qr_0".equals(tag)) {
              return new AirtimeBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_transfer_by_qr is invalid. Received: ", tag));
          }
          case  59: {
            if("layout/fragment_wallet_0".equals(tag)) {
              return new WalletBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for fragment_wallet is invalid. Received: ", tag));
          }
          case  60: {
            if("layout/include_header_0".equals(tag)) {
              // The single view is wrapped in a one-element array because this binding is
              // constructed from an array of root views. The View[] getDataBinder passes the caller's full array to the
              // same constructor.
              return new PaymentFragsHeaderBinding(component, new View[]{view});
            }
            // Even for a layout that can have several roots, the single-view path demands the same
            // _0 tag on the one view it receives.
            throw new IllegalArgumentException(MathUtil.concat("The tag for include_header is invalid. Received: ", tag));
          }
          case  61: {
            if("layout/item_available_accounts_0".equals(tag)) {
              // The item_ layouts from 61 to 70 are each bound from their single root view, like
              // the fragment layouts above.
              return new BankItemBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for item_available_accounts is invalid. Received: ", tag));
          }
          case  62: {
            if("layout/item_donation_donatee_0".equals(tag)) {
              return new FenneRenCatItemBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for item_donation_donatee is invalid. Received: ", tag));
          }
          case  63: {
            if("layout/item_load_state_0".equals(tag)) {
              return new ErrorRetryBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for item_load_state is invalid. Received: ", tag));
          }
          case  64: {
            if("layout/item_notification_0".equals(tag)) {
              return new NotificationItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for item_notification is invalid. Received: ", tag));
          }
          case  65: {
            if("layout/item_oqaab_subscriptions_0".equals(tag)) {
              return new ItemSubscriptionBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for item_oqaab_subscriptions is invalid. Received: ", tag));
          }
          case  66: {
            if("layout/item_pay_bill_cat_0".equals(tag)) {
              return new BillCategoryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for item_pay_bill_cat is invalid. Received: ", tag));
          }
          case  67: {
            if("layout/item_pay_bill_org_0".equals(tag)) {
              return new BillOrganizationItemBinding2(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for item_pay_bill_org is invalid. Received: ", tag));
          }
          case  68: {
            if("layout/item_pay_cat_store_0".equals(tag)) {
              return new BillOrganizationPhoneBinding(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for item_pay_cat_store is invalid. Received: ", tag));
          }
          case  69: {
            if("layout/item_transactions_0".equals(tag)) {
              return new TransactionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for item_transactions is invalid. Received: ", tag));
          }
          case  70: {
            if("layout/item_wallet_0".equals(tag)) {
              return new WalletItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for item_wallet is invalid. Received: ", tag));
          }
          case  71: {
            if("layout/view_compact_credit_input_0".equals(tag)) {
              // Same one-element wrapping as for index 60; the View[] getDataBinder hands the full array to this
              // constructor instead.
              return new CreditCardInputBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException(MathUtil.concat("The tag for view_compact_credit_input is invalid. Received: ", tag));
          }
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout. This happens only when
    // the id is absent from LAYOUT_IDS, since every listed index returns or throws above.
    return null;
  }

  /**
   * Builds the binding for a layout inflated with several root views. Only indices 60 and 71 are
   * handled here. Every other listed layout returns null from this method even though the single-view getDataBinder accepts
   * it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check comes first so that views[0] below cannot fail on a null or empty array. Such
    // input returns null even for a known layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same table as the single-view method, so both overloads agree on the
    // numbering.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected. The other views in the array are handed to
      // the binding constructor without any tag check here.
      Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known id whose first view has no tag throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // These labels must stay equal to the table values for include_header and
        // view_compact_credit_input, and to the matching cases in the single-view getDataBinder.
        case  60: {
          // Same "_0" tag rule as in the single-view getDataBinder; a different tag throws rather than falling through to
          // null.
          if("layout/include_header_0".equals(tag)) {
            // All root views are passed on in the order the caller gave them. The single-view path
            // feeds this same constructor a one-element array.
            return new PaymentFragsHeaderBinding(component, views);
          }
          // Unlike an unknown layout id, a wrong tag on a known multi-root layout is an error and
          // never yields null.
          throw new IllegalArgumentException(MathUtil.concat("The tag for include_header is invalid. Received: ", tag));
        }
        case  71: {
          if("layout/view_compact_credit_input_0".equals(tag)) {
            // This mirrors index 60: the whole array goes to the constructor that the single-view
            // method reaches through its one-element wrapper.
            return new CreditCardInputBindingImpl(component, views);
          }
          // The error path and message text are the same as in the single-view method for index
          // 71, so the message alone does not show which overload rejected the view.
          throw new IllegalArgumentException(MathUtil.concat("The tag for view_compact_credit_input is invalid. Received: ", tag));
        }
      }
    }
    // This is reached for unknown layout ids and for any known id other than 60 and 71, since the
    // switch has no default.
    return null;
  }

  /**
   * The data binding runtime calls this to find further mappers to consult alongside this one. The
   * list returned here holds exactly one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library's baseAdapters mapper is created on each call, so each call
    // returns a fresh list with its own element.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is typed as DataBinderMapper, so the runtime can treat this mapper and its
    // dependency the same way.
    return result;
  }
}
