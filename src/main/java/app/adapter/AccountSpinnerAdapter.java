/*
 * Supplies the rows for a spinner of accounts. getView inflates an item_wallet_selector row, or
 * reuses a recycled one, and keeps its two child views in a holder stored as the view's tag. It
 * then fills the row with the bank name and account number on two lines, plus the account logo.
 * Drop-down rows are left to ArrayAdapter, so only the closed spinner uses this custom row.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.Account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Locale;

public class AccountSpinnerAdapter extends ArrayAdapter<Account> {
    /**
     * This is the same list passed to the superclass, and getView reads rows from it by position.
     */
    public List<Account> accounts;
    public LayoutInflater inflater;

    public static class AccountSpinnerViewHolder {
        public SimpleDraweeView logo;
        public TextView name;
    }

    public AccountSpinnerAdapter(Context context, int i, List<Account> list) {
        super(context, i, list);
        this.accounts = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return super.getDropDownView(i, view, viewGroup);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AccountSpinnerViewHolder accountSpinnerViewHolder;
        Account account = this.accounts.get(i);
        // A null view means there is no row to recycle. Only then are the findViewById lookups
        // done; later calls read the cached holder back from the tag.
        if (view == null) {
            accountSpinnerViewHolder = new AccountSpinnerViewHolder();
            view = this.inflater.inflate(R.layout.item_wallet_selector, viewGroup, false);
            accountSpinnerViewHolder.name = (TextView) view.findViewById(R.id.tvWalletSelectorItemName);
            accountSpinnerViewHolder.logo = (SimpleDraweeView) view.findViewById(R.id.ivWalletSelectorItemLogo);
            view.setTag(accountSpinnerViewHolder);
        } else {
            accountSpinnerViewHolder = (AccountSpinnerViewHolder) view.getTag();
        }
        // "%n" inserts the platform line separator, so bank "X" with account "123" shows "X" on
        // one line above "123".
        accountSpinnerViewHolder.name.setText(
                String.format(
                        Locale.getDefault(), "%s%n%s", new Object[]{account.getBankName(), account.getAccountNo()}
                )
        );
        accountSpinnerViewHolder.logo.setImageURI(account.getLogo());
        return view;
    }
}
