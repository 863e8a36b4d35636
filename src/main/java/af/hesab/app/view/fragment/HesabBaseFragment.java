/*
 * Turns Retrofit responses into decrypted payload strings or user-facing sheets, and also manages
 * a shared loading sheet, an account selector and an account-balance broadcast receiver. Each
 * response handler hides the loading sheet and then checks three things in order: any 5xx HTTP
 * status, then the HesabResponseBody (where success plus status code 10 decrypts the data), then
 * the error body. The handlers differ in whether they offer retry, navigate to mainFragment on
 * code 16, or reset the navigation graph on logout. The receiver is registered in onResume and
 * unregistered in onPause, and disposables are released in onDestroy.
 */
package af.hesab.app.view.fragment;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.AccountList;
import af.hesab.app.network.models.app.HesabResponseBody;
import app.adapter.AccountSpinnerAdapter;
import app.callbacks.DismissListener;
import app.common.util.HesabEncryptor;
import app.common.util.UriUtils;
import app.dialogs.FailureSheet;
import app.dialogs.LoadingSheet;
import app.dialogs.SuccessSheet;
import app.ui.listeners.AccountBalanceUpdater;
import app.ui.listeners.AccountItemClickListener;
import app.ui.listeners.AccountListObserver;
import app.util.AppUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class HesabBaseFragment extends Fragment {

    private static final String TAG = "FragmentBase";
    /**
     * Stays null until showProgressDialog first creates it. After that, the same instance is
     * reused, and every response and error handler dismisses it through hideProgressDialog.
     */
    public LoadingSheet progressDialog;
    /**
     * Stays null until observeAccounts or updateAccountBalance copies MainActivity's
     * viewModel.accountList into it. getAccountListLiveData does not set it.
     */
    public MutableLiveData<AccountList> accountListLiveData;

    /**
     * Disposed in onDestroy. A disposed CompositeDisposable disposes anything added to it
     * afterwards at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by setupAccountSelector through postValue, so observers receive the default account
     * later, on the main thread, not during the call.
     */
    public MutableLiveData<Account> selectedAccount = new MutableLiveData<>();


    /**
     * Returns "" on every failure path, so callers cannot tell a failure from successful data that
     * decrypts to "". If the body and response.errorBody() are both null and the status does not start with
     * "5", nothing is shown.
     */
    public String parseResponse(Response<HesabResponseBody> response, HesabEncryptor encryptor) {
        // Every failure branch returns this initial "". Only the success branch replaces it.
        String data = "";
        // Runs first so the loading sheet is gone before any error or info sheet is shown over it.
        hideProgressDialog();
        HesabResponseBody hesabResponseBody = response.body();
        // Checked before the body, so a 5xx response never decrypts even if it carries a body. For
        // example, 502 becomes "502", which starts with "5", so a server_error_occurred sheet with
        // code 502 is shown. 503 and 523 get the maintenance info sheet instead.
        if (String.valueOf(response.code()).startsWith("5")) {
            if (response.code() == 523 || response.code() == 503) {
                showInfoDialog(requireContext().getResources().getString(R.string.service_under_maintenance), response.code());
            } else {
                showErrorDialog(
                        requireContext().getResources().getString(R.string.server_error_occurred),
                        response.code());
            }
        } else if (hesabResponseBody != null) {
            // Success needs both conditions. For example, isSuccess() true with status code 11
            // still takes the failure path.
            if (!hesabResponseBody.isSuccess() || hesabResponseBody.getStatusCode() != 10) {
                if (hesabResponseBody.getStatusCode() == 16) {
                    showInfoDialog(hesabResponseBody.getMessage(), hesabResponseBody.getStatusCode());
                } else {
                    // The result is not used here, so no logout navigation happens in this
                    // handler. The error sheet is shown as for any other status.
                    hesabResponseBody.shouldLogout();
                    int statusCode = hesabResponseBody.getStatusCode();

                    showErrorDialog(hesabResponseBody.getMessage(), statusCode);
                }
            } else {
                // The encrypted payload is decrypted only when the body reports success with
                // status code 10.
                data = encryptor.decrypt(hesabResponseBody.getData());
                Log.i(TAG, "onResponse: Data received");
            }
        } else if (response.errorBody() != null) {
            showErrorDialog(
                    requireContext().getResources().getString(R.string.server_error),
                    0);
        }
        return data;
    }

    /**
     * Same checks as parseResponse, but failures offer a retry through listener, a 400 error body
     * is parsed for a message, and a logout status resets navigation.
     */
    public String handleResponse(Response<HesabResponseBody> response, HesabEncryptor encryptor, DismissListener listener) {
        String data = "";
        hideProgressDialog();
        HesabResponseBody hesabResponseBody = response.body();
        String responseErrorHandler = "";
        try {
            // response.errorBody() is read only when the body is null. An IOException here leaves the
            // message as "", which the 400 branch then replaces with the generic server error.
            if (response.errorBody() != null && hesabResponseBody == null) {
                responseErrorHandler = response.errorBody().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (String.valueOf(response.code()).startsWith("5")) {
            if (response.code() == 523 || response.code() == 503) {
                showInfoDialog(requireContext().getResources().getString(R.string.service_under_maintenance), response.code());
            } else {
                showErrorDialog(
                        requireContext().getResources().getString(R.string.server_error_occurred),
                        response.code());
            }
        } else if (hesabResponseBody != null) {
            if (!hesabResponseBody.isSuccess() || hesabResponseBody.getStatusCode() != 10) {
                if (hesabResponseBody.getStatusCode() == 16) {
                    showInfoDialog(hesabResponseBody.getMessage(), hesabResponseBody.getStatusCode());
                } else {
                    // On logout it shows a toast and replaces the graph with nav_graph, which
                    // restarts navigation at that graph's start destination. It then returns ""
                    // without showing an error sheet.
                    if (hesabResponseBody.shouldLogout()) {
                        AppUtils.showToastTop(requireContext(), requireContext().getString(R.string.you_logged_out), Toast.LENGTH_SHORT);
                        Navigation.findNavController(requireActivity(),
                                        R.id.nav_host_fragment_container)
                                .setGraph(R.navigation.nav_graph, null);
                        return "";
                    }
                    // The retry sheet keeps the server's own status code, for example 11, rather
                    // than 0.
                    showErrorDialogWithRetry(hesabResponseBody.getMessage(), hesabResponseBody.getStatusCode(), listener);
                }
            } else {
                data = encryptor.decrypt(hesabResponseBody.getData());
                Log.i(TAG, "onResponse: Data received");
            }
        } else if (response.errorBody() != null) {
            // Only a 400 carries a readable message from response.errorBody(). Other statuses fall back to
            // the generic server error with code 0 and no retry.
            if (response.code() == 400) {
                // For example, a 400 error body with status_code 12 turns into the joined field
                // messages. Anything else becomes the generic server_error text.
                responseErrorHandler = extractErrorMessage(responseErrorHandler);

                showErrorDialogWithRetry(
                        responseErrorHandler,
                        response.code(),
                        listener);
            } else {
                showErrorDialog(
                        requireContext().getResources().getString(R.string.server_error),
                        0);
            }
        }
        return data;
    }

    /**
     * Unlike handleResponse, code 16 shows a toast and goes to mainFragment instead of a sheet.
     * Every non-"5" failure with response.errorBody() set offers a retry and keeps the real status.
     */
    public String handleResponseWithNavigation(Response<HesabResponseBody> response, HesabEncryptor encryptor, DismissListener retry, View view) {
        String data = "";
        hideProgressDialog();
        HesabResponseBody hesabResponseBody = response.body();
        String responseErrorHandler = "";
        try {
            if (response.errorBody() != null && hesabResponseBody == null) {
                responseErrorHandler = response.errorBody().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (String.valueOf(response.code()).startsWith("5")) {
            if (response.code() == 523 || response.code() == 503) {
                showInfoDialog(requireContext().getResources().getString(R.string.service_under_maintenance), response.code());
            } else {
                showErrorDialog(
                        requireContext().getResources().getString(R.string.server_error_occurred),
                        response.code());
            }
        } else if (hesabResponseBody != null) {
            // Logs the whole body through its toString before the status is checked.
            Log.i(TAG, "checkResponse: " + hesabResponseBody.toString());
            if (!hesabResponseBody.isSuccess() || hesabResponseBody.getStatusCode() != 10) {
                if (hesabResponseBody.getStatusCode() == 16) {
                    AppUtils.showToastTop(requireContext(), hesabResponseBody.getMessage(), Toast.LENGTH_LONG);
                    // Pops the back stack down to and including mainFragment, then navigates to
                    // it, so one fresh mainFragment ends up on top.
                    NavOptions navOptions = new NavOptions.Builder()
                            .setPopUpTo(R.id.mainFragment, true)
                            .build();
                    // Resolves the NavController from the passed view, so the view must belong to
                    // a navigation host.
                    Navigation.findNavController(view)
                            .navigate(R.id.mainFragment, null, navOptions);
                } else {
                    if (hesabResponseBody.shouldLogout()) {
                        AppUtils.showToastTop(requireContext(), requireContext().getString(R.string.you_logged_out), Toast.LENGTH_SHORT);
                        Navigation.findNavController(requireActivity(),
                                        R.id.nav_host_fragment_container)
                                .setGraph(R.navigation.nav_graph, null);
                        return "";
                    }
                    showErrorDialogWithRetry(hesabResponseBody.getMessage(), hesabResponseBody.getStatusCode(), retry);
                }
            } else {
                data = encryptor.decrypt(hesabResponseBody.getData());
                Log.i(TAG, "onResponse: Data received");
            }
        } else if (response.errorBody() != null) {
            // Unlike handleResponse, statuses other than 400 also get a retry sheet, with the real
            // code. For example, a 404 with an error body shows server_error with code 404.
            if (response.code() == 400) {
                responseErrorHandler = extractErrorMessage(responseErrorHandler);
            } else {
                responseErrorHandler = requireContext().getResources().getString(R.string.server_error);
            }
            showErrorDialogWithRetry(
                    responseErrorHandler,
                    response.code(),
                    retry);
        }
        return data;
    }

    /**
     * Follows handleResponseWithNavigation, but no failure offers a retry and a logout status only
     * shows an error sheet.
     */
    public String handleResponseQuietly(Response<HesabResponseBody> response, HesabEncryptor encryptor, View view) {
        String data = "";
        hideProgressDialog();
        String responseErrorHandler = "";
        HesabResponseBody hesabResponseBody = response.body();
        try {
            if (response.errorBody() != null && hesabResponseBody == null) {
                responseErrorHandler = response.errorBody().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (String.valueOf(response.code()).startsWith("5")) {
            if (response.code() == 523 || response.code() == 503) {
                showInfoDialog(requireContext().getResources().getString(R.string.service_under_maintenance), response.code());
            } else {
                showErrorDialog(
                        requireContext().getResources().getString(R.string.server_error_occurred),
                        response.code());
            }
        } else if (hesabResponseBody != null) {
            if (!hesabResponseBody.isSuccess() || hesabResponseBody.getStatusCode() != 10) {
                if (hesabResponseBody.getStatusCode() == 16) {
                    AppUtils.showToastTop(requireContext(), hesabResponseBody.getMessage(), Toast.LENGTH_LONG);
                    NavOptions navOptions = new NavOptions.Builder()
                            .setPopUpTo(R.id.mainFragment, true)
                            .build();
                    Navigation.findNavController(view)
                            .navigate(R.id.mainFragment, null, navOptions);
                } else {
                    // The result is not used, so a logout status gets a plain error sheet here.
                    hesabResponseBody.shouldLogout();
                    showErrorDialog(hesabResponseBody.getMessage(), hesabResponseBody.getStatusCode());
                }
            } else {
                data = encryptor.decrypt(hesabResponseBody.getData());
                Log.i(TAG, "onResponse: Data received");
            }
        } else if (response.errorBody() != null) {
            if (response.code() == 400) {
                responseErrorHandler = extractErrorMessage(responseErrorHandler);
            } else {
                responseErrorHandler = requireContext().getResources().getString(R.string.server_error);
            }
            // The sheet reports code 0 for both 400 and other statuses, not the HTTP status.
            showErrorDialog(
                    responseErrorHandler,
                    0);
        }
        return data;
    }

    /**
     * Reads the activity's LiveData directly and leaves accountListLiveData unchanged. The host
     * activity must be MainActivity for the cast to succeed.
     */
    public LiveData<AccountList> getAccountListLiveData() {
        return ((MainActivity) requireActivity()).viewModel.accountList;
    }

    /**
     * Returns the generic server error when status_code is not 12, when no listed field is found, or when parsing fails.
     */
    public String extractErrorMessage(String inputString) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Example: {"status_code":12,"message":{"x":["a","b"]}}, where x is the first name in
            // UriUtils.getSensitiveFields() that is present, yields "a\nb\n". Each entry is
            // followed by a newline, including the last one.
            JSONObject jsonObject = new JSONObject(inputString);
            if (jsonObject.getInt("status_code") == 12) {
                JSONObject errorsObject = jsonObject.getJSONObject("message");
                // The order of UriUtils.getSensitiveFields() matters. Only the first field that is
                // present and not JSONObject.NULL is used, because of the break below.
                for (int i = 0; i < UriUtils.getSensitiveFields().length; i++) {
                    boolean isSensitive = errorsObject.has(UriUtils.getSensitiveFields()[i]) && !JSONObject.NULL.equals(errorsObject.opt(UriUtils.getSensitiveFields()[i]));
                    if (!isSensitive)
                        continue;
                    // If the field is not an array, getJSONArray throws before anything is
                    // appended. The catch below then leaves the builder empty, so the generic
                    // message is returned.
                    JSONArray errorsToken = errorsObject.getJSONArray(UriUtils.getSensitiveFields()[i]);
                    for (int j = 0; j < errorsToken.length(); j++) {
                        stringBuilder
                                .append(errorsToken.get(j))
                                .append("\n");
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Input "" fails in the JSONObject constructor and ends here as well, as does status_code
        // 12 with no matching field.
        if (stringBuilder.length() == 0)
            return requireContext().getResources().getString(R.string.server_error);
        return stringBuilder.toString();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            // Dismiss only while the dialog is added, not hidden and its view is on screen
            if (progressDialog.isAdded() && !progressDialog.isHidden() && progressDialog.getView() != null
                    && progressDialog.getView().getWindowToken() != null
                    && progressDialog.getView().getVisibility() == View.VISIBLE) {
                progressDialog.setCancelable(true);
                // dismissAllowingStateLoss does not throw when the fragment manager has already
                // saved its state, which a response arriving late can cause.
                progressDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Observers are tied to getViewLifecycleOwner(), so they stop together with it rather than with the fragment
     * object.
     */
    public void observeAccounts(MaterialAutoCompleteTextView autoCompleteTextView) {
        // Stores the LiveData in the field so updateAccountBalance and other code using this
        // fragment can reach the same instance. The observer receives this fragment and the text
        // view.
        accountListLiveData = ((MainActivity) requireActivity()).viewModel.accountList;
        accountListLiveData.observe(getViewLifecycleOwner(), new AccountListObserver(this, autoCompleteTextView));
    }

    public void setupAccountSelector(MaterialAutoCompleteTextView originSelector, List<Account> accounts) {
        // A null list leaves the selector untouched, with no adapter and no click listener.
        if (accounts != null) {
            AccountSpinnerAdapter accountSpinnerAdapter =
                    new AccountSpinnerAdapter(requireContext(),
                            R.layout.item_wallet_selector,
                            accounts);
            originSelector.setAdapter(accountSpinnerAdapter);
            // Every account with getDefaultAccount() == 1 is applied. With two defaults, the later
            // one sets the final hint, and because LiveData postValue coalesces pending values,
            // observers usually see only that last one.
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).getDefaultAccount() == 1) {
                    originSelector.setHint(accountSpinnerAdapter.getItem(i).toString());
                    selectedAccount.postValue(accounts.get(i));
                }
            }
            // Registered after the adapter is set. It receives the same accounts list, so click
            // positions map onto it.
            originSelector.setOnItemClickListener(new AccountItemClickListener(this, accounts));
        }
    }

    public void showErrorDialog(String message, int errorCode) {
        // Any exception from building or showing the sheet, such as showing after the state is
        // saved, falls back to a bottom toast with the same message.
        try {
            new FailureSheet(
                    requireContext().getResources().getString(R.string.error_occurred),
                    message,
                    errorCode)
                    .show(getParentFragmentManager(), getTag());
        } catch (Exception e) {
            AppUtils.showErrorToastBottom(requireContext(), message, Toast.LENGTH_LONG);
        }
    }

    public void showErrorDialogWithRetry(String message, int errorCode, DismissListener listener) {
        // Same fallback as showErrorDialog, but the toast carries no retry, so listener is never
        // invoked on that path.
        try {
            new FailureSheet(
                    requireContext().getResources().getString(R.string.error_occurred),
                    message,
                    errorCode,
                    listener)
                    .show(getParentFragmentManager(), getTag());
        } catch (Exception e) {
            AppUtils.showErrorToastBottom(requireContext(), message, Toast.LENGTH_LONG);
        }
    }

    /**
     * One LoadingSheet is reused across calls. It is shown only while the activity is not
     * finishing and progressDialog.isAdded() is false, so repeated calls do not stack sheets.
     */
    public void showProgressDialog() {
        // Created lazily and then kept, so hideProgressDialog and later calls all act on this
        // single instance.
        if (progressDialog == null)
            progressDialog = new LoadingSheet();
        // Calling show on an instance that is already added would throw, so the isAdded check also
        // guards that case.
        if (!requireActivity().isFinishing() && !progressDialog.isAdded()) {
            progressDialog.show(getParentFragmentManager(), progressDialog.getTag());
        }
    }


    public void showInfoDialog(String message, int statusCode) {
        // Only status 16 gets the in-progress title, and 503 and 523 get the error title. Every
        // other code gets the success title.
        String title = statusCode == 16 ? requireContext().getResources().getString(R.string.in_progress)
                : statusCode == 503 || statusCode == 523 ? requireContext().getResources().getString(R.string.error_occurred)
                : requireContext().getResources().getString(R.string.successfully_done);
        try {
            // SuccessSheet is used for every info message, including maintenance notices. A
            // failure to show it falls back to a toast at the top.
            new SuccessSheet(
                    title,
                    message)
                    .show(getParentFragmentManager(), getTag());
        } catch (Exception e) {
            AppUtils.showToastTop(requireContext(), message, Toast.LENGTH_LONG);
        }
    }

    public void updateAccountBalance(Account account) {
        Log.i(TAG, "updateAccountBalance: Account: " + account);
        // Fills the field before starting the worker, so AccountBalanceUpdater, which receives
        // this fragment, finds a non-null list.
        if (accountListLiveData == null)
            accountListLiveData = ((MainActivity) requireActivity()).viewModel.accountList;
        // Starts a new plain thread on each call and keeps no reference to it, so it is neither
        // joined nor cancelled.
        new Thread(new AccountBalanceUpdater(this, account)).start();
    }

    /**
     * Built once per fragment instance, so the same object is registered and unregistered on every
     * resume and pause.
     */
    public BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an "account" extra, such as the connectivity action also in the
            // filter, are ignored.
            if (intent.getSerializableExtra("account") != null) {
                Serializable accountSerializableExtra = intent.getSerializableExtra("account");
                updateAccountBalance((Account) accountSerializableExtra);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only once per fragment, since after dispose isDisposed() stays true.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Registration happens in onResume(). If it never ran, unregistering throws, which is logged
            // here instead of crashing.
            requireContext().unregisterReceiver(accountReceiver);
        } catch (Exception e) {
            Log.w(TAG, "onDestroy: Notification Not Registered, Unregistering Failed!");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens for both connectivity changes and the app's transaction-completed action. Only
        // extras carrying an account trigger a balance update.
        IntentFilter accountUpdate = new IntentFilter ("android.net.conn.CONNECTIVITY_CHANGE");
        accountUpdate.addAction("af.hesab.app.TRANS_COMPLETED");
        // API 33 introduced RECEIVER_NOT_EXPORTED, which limits delivery to broadcasts from this
        // app. Older versions use the permission-based overload instead.
        if (Build.VERSION.SDK_INT >= 33)
            requireContext().registerReceiver(accountReceiver, accountUpdate, Context.RECEIVER_NOT_EXPORTED);
        else
            // Below 33, only senders holding the app's signature permission reach it.
            requireContext().registerReceiver(accountReceiver, accountUpdate, "af.hesab.app.permission.TRANS_COMPLETED", null);
    }


    public void handleNetworkError(Throwable throwable) {
        hideProgressDialog();
        // Any IOException, timeouts included, shows the timeout message, and anything else shows
        // the network error. Both use code 0 with no retry.
        showErrorDialog(throwable instanceof IOException ? getResources().getString(R.string.timeout_error_occurred) : getResources().getString(R.string.network_error_try_again), 0);
    }

    public void handleUnknownError(Throwable throwable, DismissListener retry) {
        hideProgressDialog();
        // An IOException gets a timeout sheet without retry. Any other throwable gets a retry
        // sheet with code 1001 and has its stack trace printed.
        if (throwable instanceof IOException) {
            showErrorDialog(
                    getResources().getString(R.string.timeout_error_occurred),
                    0);
        } else {
            showErrorDialogWithRetry(requireContext().getResources().getString(R.string.unknown_error_occurred),
                    1001,
                    retry);
            throwable.printStackTrace();
        }
    }
}
