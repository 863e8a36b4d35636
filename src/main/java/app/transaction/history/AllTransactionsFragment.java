/*
 * Shows the paged transaction history in a list with pull-to-refresh, and starts two server
 * actions from it: paying a transaction after matching its source account, and toggling its
 * favourite flag. onViewCreated connects the adapter to the view model's transactionPages stream
 * and to load-state updates. The swipe gesture, the footer retry button and the state observer
 * then drive the adapter and the spinner. primaryRequester encrypts request bodies and
 * secondaryRequester supplies the encrypted payload; both are created lazily on first use. Every
 * Rx subscription is held in disposables, which is cleared with the view and disposed with the
 * fragment.
 */
package app.transaction.history;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.Transaction;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.HesabBaseFragment;
import app.adapter.ClickListenerAdapter;
import app.adapter.TransactionAdapter;
import app.callbacks.TransactionActionListener;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.databinding.VendorsListBinding;
import app.network2.HesabApiFactory;
import app.util.AppUtils;
import app.viewmodel.TransactionsViewModel;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AllTransactionsFragment extends HesabBaseFragment implements TransactionActionListener {
    public static final int DEFAULT_POSITION = 0;
    public TransactionAdapter adapter;
    /**
     * Holds the page stream and the account-lookup subscriptions. clear() in onDestroyView leaves
     * it reusable for the next view, while dispose() in onDestroy ends it for good.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public HesabEncryptor primaryRequester;
    public SwipeRefreshLayout swipeRefresh;
    public TransactionsViewModel viewModel;
    public PreferenceStore secondaryRequester;
    public RecyclerView recyclerView;
    public VendorsListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_all_transactions into VendorsListBinding; onViewCreated later reads
        // its refreshLayout and recyclerView.
        this.binding = (VendorsListBinding) VendorsListBinding.inflateInternal(inflater, R.layout.fragment_all_transactions, container, false, null);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }

    /**
     * Finds the accounts whose id equals the transaction's source account id and opens a payment
     * dialog for each match. It returns silently when the activity's account list is absent or not
     * yet loaded, so a tap before accounts load does nothing. Filtering runs on the computation
     * scheduler and results come back on the main thread. There AccountSelectedConsumer shows the
     * dialog and HistoryErrorConsumer shows any error; no match means no dialog.
     */
    public final void resolveTransactionAccount(Transaction transaction) {
        // The host must be MainActivity; any other activity makes this cast throw
        // ClassCastException.
        LiveData liveData = ((MainActivity) this.requireActivity()).viewModel.accountList;
        if (liveData == null || liveData.getValue() == null) {
            return;
        }
        io.reactivex.rxjava3.disposables.Disposable disposable = io.reactivex.rxjava3.core.Observable.fromIterable(((AccountList) liveData.getValue()).getAccounts()).filter(new TransactionAccountPredicate(transaction)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AccountSelectedConsumer(this, transaction), new HistoryErrorConsumer(this), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
        this.disposables.add(disposable);
    }

    @Override
    public void onTransactionClick(Transaction transaction) {
        this.resolveTransactionAccount(transaction);
    }

    /**
     * Flips a transaction's favourite flag on the server, then locally. The body is built by hand
     * with the id inserted unquoted and the negated current flag. For example, id 42 that is not
     * yet a favourite gives {"txn_id":42,"is_favorite":true}.
     */
    @Override
    public void onTransactionAction(Transaction transaction, int position) {
        this.showProgressDialog();
        if (this.primaryRequester == null) {
            this.primaryRequester = new HesabEncryptor(this.requireContext());
        }
        if (this.secondaryRequester == null) {
            this.secondaryRequester = new PreferenceStore(this.requireContext());
        }
        String stringBuilder = "{\"txn_id\":" + transaction.getId() + ",\"is_favorite\":" +
                !transaction.isFavorite() +
                "}";
        String data = stringBuilder;
        Log.i("FragAllTrans", "onFavoriteClicked: Data => " + data);
        HesabApiFactory.getInstance().createApi(this.requireContext()).setFavorite(this.secondaryRequester.getEncryptedPayload(), this.primaryRequester.encrypt(data)).enqueue(new retrofit2.Callback<HesabResponseBody>() {

            @Override
            public void onResponse(retrofit2.Call<HesabResponseBody> call, retrofit2.Response<HesabResponseBody> response) {
                // handleResponseWithNavigation is given a ToggleFavoriteCallback, whose onDismiss
                // reruns this method with the same transaction and position.
                handleResponseWithNavigation(response, primaryRequester, new ToggleFavoriteCallback(AllTransactionsFragment.this, transaction, position), binding.getRoot());
                if (response.body() != null && response.body().isSucceed()) {
                    // The local flag changes only after the body reports success, so the toast
                    // reads the new value: a transaction that was not a favourite shows the
                    // added-to-favourites message.
                    transaction.setIsFavorite(!transaction.isFavorite());
                    adapter.refresh();
                    AppUtils.showToastTop(requireContext(), transaction.isFavorite() ? requireContext().getString(R.string.transaction_added_to_favorites) : requireContext().getString(R.string.transaction_removed_from_favorites), 0);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HesabResponseBody> call, Throwable e) {
                handleNetworkError(e);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.swipeRefresh = this.binding.refreshLayout;
        this.swipeRefresh.setColorSchemeColors(requireContext().getResources().getColor(R.color.colorPrimary));
        this.swipeRefresh.setOnRefreshListener(new HistoryRefreshListener(this));
        this.adapter = new TransactionAdapter(this);
        this.recyclerView = this.binding.recyclerView;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // The footer's button calls adapter.retry(), which repeats only a failed load; the swipe
        // listener calls refresh(), which reloads from the start.
        this.recyclerView.setAdapter(this.adapter.withLoadStateFooter(new ClickListenerAdapter(new RefreshButtonClickListener(this))));
        // Scoping the view model to this fragment keeps it, and its paging stream, across view
        // recreation but not past fragment destruction.
        this.viewModel = new androidx.lifecycle.ViewModelProvider(this).get(TransactionsViewModel.class);
        // Collected so onDestroyView() disposes this subscription.
        this.disposables.add(this.viewModel.transactionPages.subscribe(new TransactionsDataObserver(this)));
        // Load states drive the swipe spinner and the empty-history toast.
        this.adapter.addLoadStateListener(new TransactionHistoryStateObserver(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.disposables.clear();
    }

}
