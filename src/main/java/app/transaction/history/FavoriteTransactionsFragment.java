/*
 * Shows the user's favorite transactions as a paged, pull-to-refresh list and handles taps on
 * them. onViewCreated wires the adapter, the swipe layout and a view model set to favoritesOnly;
 * its transactionPages stream feeds FavoriteDataConsumer, while FavoriteStateObserver drives the
 * spinner. Tapping a row finds the transaction's source account among the accounts held by
 * MainActivity's view model and starts the payment flow through AccountSelectedConsumer2,
 * AccountSaveListener and FavoriteCallback. The row action toggles the favorite flag on the
 * server. The encryptor and preference store are created lazily and shared with those helpers, and
 * the Rx subscriptions go into one CompositeDisposable.
 */
package app.transaction.history;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.Transaction;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ClickListenerAdapter;
import app.adapter.TransactionAdapter;
import app.callbacks.TransactionActionListener;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.databinding.TransactionsListBindingBase;
import app.util.AppUtils;
import app.viewmodel.TransactionsViewModel;
import app.network2.HesabApiFactory;

public class FavoriteTransactionsFragment extends HesabBaseFragment
        implements TransactionActionListener {

    public static final int DEFAULT_INDEX = 0;
    public TransactionAdapter adapter;
    public RecyclerView transactionsList;
    public SwipeRefreshLayout swipeRefresh;
    public TransactionsViewModel viewModel;
    public TransactionsListBindingBase binding;
    /**
     * Holds the page and account subscriptions. onDestroyView uses clear rather than dispose so
     * the container stays usable when the view is recreated; once onDestroy disposes it, RxJava
     * disposes anything added later straight away.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables16 = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * Null until onTransactionAction or AccountSelectedConsumer2 first creates it;
     * AccountSaveListener reads it afterwards.
     */
    public PreferenceStore urlFactory;
    /**
     * Null until first needed, like urlFactory; AccountSaveListener and FavoriteCallback read it
     * after AccountSelectedConsumer2 has set it.
     */
    public HesabEncryptor requestBodyFactory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // The binding is kept on the fragment because later callbacks and listeners read
        // binding.getRoot() and binding fields.
        binding = (TransactionsListBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_transactions,
                container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Ends the current subscriptions before the view is torn down, so consumers stop touching
        // the adapter and views of a dead layout.
        disposables16.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables16.isDisposed()) {
            disposables16.dispose();
        }
    }

    /**
     * Streams the cached accounts on the computation scheduler and keeps those whose id equals the
     * transaction's from-account id. Each match is handled on the main thread by
     * AccountSelectedConsumer2, and errors go to FavoriteErrorConsumer. If no account matches,
     * nothing happens. If two accounts share that id, one payment dialog opens for each.
     */
    public final void loadSourceAccount(Transaction transaction) {
        // The cast requires the fragment to be hosted by MainActivity; any other host throws
        // ClassCastException.
        LiveData accountList = ((MainActivity) requireActivity()).viewModel.accountList;
        // Before the accounts have loaded, either the LiveData or its value can be null, and the
        // tap is then ignored.
        if (accountList != null && accountList.getValue() != null) {
            io.reactivex.rxjava3.disposables.Disposable subscription = io.reactivex.rxjava3.core.Observable.fromIterable(((AccountList) accountList.getValue()).getAccounts()).filter(new FromAccountPredicate(transaction))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AccountSelectedConsumer2(this, transaction), new FavoriteErrorConsumer(this), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
            // Tracked so that leaving the view stops a pending account lookup.
            disposables16.add(subscription);
        }
    }

    @Override
    public void onTransactionClick(Transaction transaction) {
        loadSourceAccount(transaction);
    }

    /**
     * Asks the server for the opposite of the current favorite flag. The local transaction is
     * flipped only after a successful reply; then the list reloads and a toast names the new
     * state.
     */
    @Override
    public void onTransactionAction(Transaction transaction, int position) {
        showProgressDialog();
        if (requestBodyFactory == null) {
            requestBodyFactory = new HesabEncryptor(requireContext());
        }
        if (urlFactory == null) {
            urlFactory = new PreferenceStore(requireContext());
        }
        // For id 42 on a current favorite this builds {"txn_id":42,"is_favorite":false}. The JSON
        // is concatenated by hand before encryption.
        String strData = "{" +
                "\"txn_id\":" + transaction.getId() + "," +
                "\"is_favorite\":" + (!transaction.isFavorite()) +
                "}";
        Log.d("FragFavTrans", "onFavoriteClicked: Data => " + strData);
        HesabApiFactory.getInstance()
                .createApi(requireContext())
                .updateFavorite(urlFactory.getEncryptedPayload(), requestBodyFactory.encrypt(strData))
                .enqueue(new retrofit2.Callback<HesabResponseBody>() {
                    @Override
                    public void onResponse(retrofit2.Call<HesabResponseBody> call, retrofit2.Response<HesabResponseBody> response) {
                        // Favorite Change Hits here
                        handleResponseQuietly(response, requestBodyFactory,
                                binding.getRoot());
                        // Retrofit gives a null body for non-2xx replies, so only a 2xx reply
                        // whose body reports success changes anything.
                        if (response.body() != null && response.body().isSucceed()) {
                                // Flipped before the toast so the message matches the new state:
                                // after an unfavorite, isFavorite() is false and the removed
                                // message is shown.
                                transaction.setIsFavorite(!transaction.isFavorite());
                                adapter.refresh();
                                AppUtils.showToastTop(requireContext(), transaction.isFavorite() ?
                                        requireContext().getString(R.string.transaction_added_to_favorites) :
                                        requireContext().getString(R.string.transaction_removed_from_favorites), Toast.LENGTH_SHORT);
                            }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<HesabResponseBody> call, Throwable e) {
                        // On failure the local flag stays as it was, so the list and the server
                        // still agree.
                        handleNetworkError(e);
                    }
                });
    }

    @Override
    public void onViewCreated(View view,
                   Bundle savedInstanceState) {
        // Relies on binding having been set in onCreateView.
        swipeRefresh = binding.transactionsRefreshLayout;
        swipeRefresh.setColorSchemeColors(requireContext().getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(new FavoriteRefreshListener(this));
        // The fragment is the adapter's TransactionActionListener, so row taps come back to
        // onTransactionClick and onTransactionAction.
        adapter = new TransactionAdapter(this);
        transactionsList = binding.rvTransactionsRecycler;
        // requires an attached context
        requireContext();
        transactionsList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,
                false));
        // The adapter is wrapped with a load-state footer built from ClickListenerAdapter and
        // RetryClickListener, so failed page loads can be retried from the list.
        transactionsList.setAdapter(adapter.withLoadStateFooter(new ClickListenerAdapter(new RetryClickListener(this))));
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(TransactionsViewModel.class);
        viewModel.favoritesOnly = true;
        // This subscription is cleared with the others in onDestroyView, and a new view subscribes
        // again here.
        disposables16.add(
                viewModel.transactionPages.subscribe(new FavoriteDataConsumer(this)));
        // From here on, every load-state change updates the swipe spinner through
        // FavoriteStateObserver.
        adapter.addLoadStateListener(new FavoriteStateObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen so favorites changed elsewhere appear. The null
        // check skips the refresh when no adapter has been built.
        if (adapter != null) {
            adapter.refresh();
        }
    }
}
