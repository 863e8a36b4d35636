/*
 * Shows the user's notifications in a paged list with pull-to-refresh, a load-state footer with a
 * retry action, and a header. Pages come from the view model's notificationPages stream, which
 * NotificationsPagingObserver consumes. That subscription lives in disposables5 until onDestroy,
 * so it lasts as long as the fragment, not just its view.
 */
package af.hesab.app.view.fragment;

import af.hesab.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ClickListenerAdapter;
import app.adapter.NotificationAdapter;
import app.databinding.RecyclerRefreshBinding;
import app.ui.listeners.NotificationsHistoryClickListener;
import app.ui.listeners.NotificationsInfoClickListener;
import app.ui.listeners.NotificationsPagingObserver;
import app.ui.listeners.NotificationsRefreshListener;
import app.ui.listeners.NotificationsRetryClickListener;
import app.ui.listeners.NotificationsStateHandler;
import app.viewmodel.NotificationsViewModel;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class NotificationsFragment extends HesabBaseFragment {
    public RecyclerRefreshBinding binding;
    public NotificationsViewModel notificationsViewModel;
    public SwipeRefreshLayout swipeRefresh;
    public NotificationAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Held for the whole fragment and disposed only in onDestroy, not when the view is destroyed.
     */
    public CompositeDisposable disposables5 = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = RecyclerRefreshBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables5.isDisposed()) disposables5.dispose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The header toolbar's navigation icon uses NotificationsHistoryClickListener.
        binding.includeHeader.actionbarContainer.setNavigationOnClickListener(new NotificationsHistoryClickListener(this));
        binding.includeHeader.actionbarTitle.setText(getResources().getString(R.string.notifications));
        swipeRefresh = binding.swipeRefresh;
        swipeRefresh.setColorSchemeColors(requireContext().getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(new NotificationsRefreshListener(this));
        adapter = new NotificationAdapter();
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // The RecyclerView receives the adapter returned by withLoadStateFooter, not adapter itself. Load-state
        // handling is still registered on adapter below.
        recyclerView.setAdapter(adapter.withLoadStateFooter(new ClickListenerAdapter(new NotificationsRetryClickListener(this))));
        // Scoped to this fragment, so the view model and its page stream survive configuration
        // changes.
        notificationsViewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
        // Each onViewCreated adds one more subscription, and all of them stay until onDestroy.
        disposables5.add(notificationsViewModel.notificationPages.subscribe(new NotificationsPagingObserver(this)));
        // Added after the adapter is attached, so it observes the same loads that drive the
        // footer.
        adapter.addLoadStateListener(new NotificationsStateHandler(this));
        binding.includeHeader.actionbarBack.setOnClickListener(new NotificationsInfoClickListener(this));
    }
}
