package af.hesab.app.view.fragment.transactionHistory;

import af.hesab.app.R;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.adapter.PayBillsPagerAdapter;
import app.databinding.TransactionsFragBinding;
import app.transaction.history.HistoryBackClickListener;
import app.transaction.history.HistoryInfoClickListener;
import app.transaction.history.TransactionTabSelectedListener;

/**
 * Hosts the transaction history pages in a ViewPager2 that the tab layout switches between.
 */
public class TransactionsHistoryFragment extends HesabBaseFragment {
    // Binds variables from XML to class.
    public TransactionsFragBinding binding;
    // Holds transactions history list pager.
    public ViewPager2 pager;
    // Holds the adapter the pager is using.
    public PayBillsPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (TransactionsFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transactions_history, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Sets the fragment title.
        binding.tvTransFragTitle.setText(getResources().getString(R.string.transactions));

        // Sets up-button and info button.
        binding.tbPaymentFragsHeaderToolbar.setNavigationOnClickListener(new HistoryBackClickListener(this));
        binding.btnPaymentFragInfo.setOnClickListener(new HistoryInfoClickListener(this));

        // Sets pager adapter.
        pager = binding.vpTransactionHistory;
        pagerAdapter = new PayBillsPagerAdapter(requireActivity());

        // Sets the adapter to the ViewPager2.
        pager.setAdapter(pagerAdapter);
        // Swiping is turned off, so the page changes only when the code sets it, not by a user
        // gesture.
        pager.setUserInputEnabled(false);

        // Registers the tab selection listener once.
        TabLayout tabLayout = binding.tlTransactionsTab;
        TransactionTabSelectedListener tabListener = new TransactionTabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(tabListener);
    }
}
