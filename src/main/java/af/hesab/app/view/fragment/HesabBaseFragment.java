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
import support.common.text.util.MathUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import i.h.b.e;
import i.q.f0;
import i.v.r_2;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import t.a0;

public class HesabBaseFragment extends Fragment {

    private static final String TAG = "FragmentBase";
    public LoadingSheet progressDialog;
    public f0<AccountList> accountListLiveData;

    public l.b.a.c.a disposables = new l.b.a.c.a();
    public f0<Account> selectedAccount = new f0<>();


    /**
     * Returns "" on every failure path, so callers cannot tell a failure from successful data that
     * decrypts to "". If the body and response.c are both null and the status does not start with
     * "5", nothing is shown.
     */
    public String parseResponse(a0<HesabResponseBody> response, HesabEncryptor encryptor) {
        String data = "";
        hideProgressDialog();
        HesabResponseBody hesabResponseBody = response.b;
        // Any status whose decimal text starts with "5" is a server failure. For example 503
        // becomes "503" and matches, but so would 5 or 5000.
        if (String.valueOf(response.a.e_3).startsWith("5")) {
            // 523 and 503 get the maintenance info sheet instead of an error sheet.
            if (response.a.e_3 == 523 || response.a.e_3 == 503) {
                showInfoDialog(u0().getResources().getString(R.string.service_under_maintenance), response.a.e_3);
            } else {
                showErrorDialog(
                        u0().getResources().getString(R.string.server_error_occurred),
                        response.a.e_3);
            }
        } else if (hesabResponseBody != null) {
            // Data is decrypted only when isSuccess() is true and the status code is exactly 10.
            // Code 16 is reported as in progress rather than as an error.
            if (!hesabResponseBody.isSuccess() || hesabResponseBody.getStatusCode() != 10) {
                if (hesabResponseBody.getStatusCode() == 16) {
                    showInfoDialog(hesabResponseBody.getMessage(), hesabResponseBody.getStatusCode());
                } else {
                    hesabResponseBody.shouldLogout();
                    int statusCode = hesabResponseBody.getStatusCode();

                    showErrorDialog(hesabResponseBody.getMessage(), statusCode);
                }
            } else {
                data = encryptor.decrypt(hesabResponseBody.getData());
                MathUtil.logData("onResponse: Data --> ", data, TAG);
            }
        } else if (response.c != null) {
            showErrorDialog(
                    u0().getResources().getString(R.string.server_error),
                    0);
        }
        return data;
    }

    /**
     * Like parseResponse, but it offers a retry through listener and acts on shouldLogout().
     */
    public String handleResponse(a0<HesabResponseBody> response, HesabEncryptor encryptor, DismissListener listener) {
        String data = "";
        hideProgressDialog();
        HesabResponseBody hesabResponseBody = response.b;
        String responseErrorHandler = "";
        try {
            // response.c is read only when the body is null. An IOException here leaves the
            // message as "", which the 400 branch then passes on.
            if (response.c != null && hesabResponseBody == null) {
                responseErrorHandler = response.c.h();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (String.valueOf(response.a.e_3).startsWith("5")) {
            if (response.a.e_3 == 523 || response.a.e_3 == 503) {
                showInfoDialog(u0().getResources().getString(R.string.service_under_maintenance), response.a.e_3);
            } else {
                showErrorDialog(
                        u0().getResources().getString(R.string.server_error_occurred),
                        response.a.e_3);
            }
        } else if (hesabResponseBody != null) {
            if (!hesabResponseBody.isSuccess() || hesabResponseBody.getStatusCode() != 10) {
                if (hesabResponseBody.getStatusCode() == 16) {
                    showInfoDialog(hesabResponseBody.getMessage(), hesabResponseBody.getStatusCode());
                } else {
                    // On logout no error sheet is shown. The toast is shown, the graph is reset to
                    // nav_graph, and "" is returned at once.
                    if (hesabResponseBody.shouldLogout()) {
                        AppUtils.showToastTop(u0(), u0().getString(R.string.you_logged_out), Toast.LENGTH_SHORT);
                        e.v(t0(),
                                        R.id.nav_host_fragment_container)
                                .i(R.navigation.nav_graph, null);
                        return "";
                    }
                    showErrorDialogWithRetry(hesabResponseBody.getMessage(), hesabResponseBody.getStatusCode(), listener);
                }
            } else {
                data = encryptor.decrypt(hesabResponseBody.getData());
                MathUtil.logData("onResponse: Data --> ", data, TAG);
            }
        } else if (response.c != null) {
            // Only a 400 carries a readable message from response.c. Other statuses fall back to
            // the generic server error with code 0 and no retry.
            if (response.a.e_3 == 400) {
                responseErrorHandler = extractErrorMessage(responseErrorHandler);

                showErrorDialogWithRetry(
                        responseErrorHandler,
                        response.a.e_3,
                        listener);
            } else {
                showErrorDialog(
                        u0().getResources().getString(R.string.server_error),
                        0);
            }
        }
        return data;
    }

    /**
     * Unlike handleResponse, code 16 shows a toast and goes to mainFragment instead of a sheet.
     * Every non-"5" failure with response.c set offers a retry and keeps the real status.
     */
    public String handleResponseWithNavigation(a0<HesabResponseBody> response, HesabEncryptor encryptor, DismissListener retry, View view) {
        String data = "";
        hideProgressDialog();
        HesabResponseBody hesabResponseBody = response.b;
        String responseErrorHandler = "";
        try {
            if (response.c != null && hesabResponseBody == null) {
                responseErrorHandler = response.c.h();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (String.valueOf(response.a.e_3).startsWith("5")) {
            if (response.a.e_3 == 523 || response.a.e_3 == 503) {
                showInfoDialog(u0().getResources().getString(R.string.service_under_maintenance), response.a.e_3);
            } else {
                showErrorDialog(
                        u0().getResources().getString(R.string.server_error_occurred),
                        response.a.e_3);
            }
        } else if (hesabResponseBody != null) {
            Log.i(TAG, "checkResponse: " + hesabResponseBody.toString());
            if (!hesabResponseBody.isSuccess() || hesabResponseBody.getStatusCode() != 10) {
                if (hesabResponseBody.getStatusCode() == 16) {
                    AppUtils.showToastTop(u0(), hesabResponseBody.getMessage(), Toast.LENGTH_LONG);
                    r_2 navOptions = new r_2(
                            false,
                            R.id.mainFragment,
                            true,
                            -1,
                            -1,
                            -1,
                            -1);
                    e.w(view)
                            .d(R.id.mainFragment, null, navOptions);
                } else {
                    if (hesabResponseBody.shouldLogout()) {
                        AppUtils.showToastTop(u0(), u0().getString(R.string.you_logged_out), Toast.LENGTH_SHORT);
                        e.v(t0(),
                                        R.id.nav_host_fragment_container)
                                .i(R.navigation.nav_graph, null);
                        return "";
                    }
                    showErrorDialogWithRetry(hesabResponseBody.getMessage(), hesabResponseBody.getStatusCode(), retry);
                }
            } else {
                data = encryptor.decrypt(hesabResponseBody.getData());
                MathUtil.logData("onResponse: Data --> ", data, TAG);
            }
        } else if (response.c != null) {
            if (response.a.e_3 == 400) {
                responseErrorHandler = extractErrorMessage(responseErrorHandler);
            } else {
                responseErrorHandler = u0().getResources().getString(R.string.server_error);
            }
            showErrorDialogWithRetry(
                    responseErrorHandler,
                    response.a.e_3,
                    retry);
        }
        return data;
    }

    /**
     * Never offers a retry, and the result of shouldLogout() is not acted on. Failures from
     * response.c are shown with code 0.
     */
    public String handleResponseQuietly(a0<HesabResponseBody> response, HesabEncryptor encryptor, View view) {
        String data = "";
        hideProgressDialog();
        String responseErrorHandler = "";
        HesabResponseBody hesabResponseBody = response.b;
        try {
            if (response.c != null && hesabResponseBody == null) {
                responseErrorHandler = response.c.h();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (String.valueOf(response.a.e_3).startsWith("5")) {
            if (response.a.e_3 == 523 || response.a.e_3 == 503) {
                showInfoDialog(u0().getResources().getString(R.string.service_under_maintenance), response.a.e_3);
            } else {
                showErrorDialog(
                        u0().getResources().getString(R.string.server_error_occurred),
                        response.a.e_3);
            }
        } else if (hesabResponseBody != null) {
            if (!hesabResponseBody.isSuccess() || hesabResponseBody.getStatusCode() != 10) {
                if (hesabResponseBody.getStatusCode() == 16) {
                    AppUtils.showToastTop(u0(), hesabResponseBody.getMessage(), Toast.LENGTH_LONG);
                    r_2 navOptions = new r_2(
                            false,
                            R.id.mainFragment,
                            true,
                            -1,
                            -1,
                            -1,
                            -1);
                    e.w(view)
                            .d(R.id.mainFragment, null, navOptions);
                } else {
                    hesabResponseBody.shouldLogout();
                    showErrorDialog(hesabResponseBody.getMessage(), hesabResponseBody.getStatusCode());
                }
            } else {
                data = encryptor.decrypt(hesabResponseBody.getData());
                MathUtil.logData("onResponse: Data --> ", data, TAG);
            }
        } else if (response.c != null) {
            if (response.a.e_3 == 400) {
                responseErrorHandler = extractErrorMessage(responseErrorHandler);
            } else {
                responseErrorHandler = u0().getResources().getString(R.string.server_error);
            }
            showErrorDialog(
                    responseErrorHandler,
                    0);
        }
        return data;
    }

    public LiveData<AccountList> getAccountListLiveData() {
        return ((MainActivity) t0()).viewModel.accountList;
    }

    /**
     * Returns "" when status_code is not 12, when no listed field is found, or when parsing fails.
     */
    public String extractErrorMessage(String inputString) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            s.b.c jsonObject = new s.b.c(inputString);
            if (jsonObject.d("status_code") == 12) {
                s.b.c errorsObject = jsonObject.f("message");
                // The order of UriUtils.getSensitiveFields() matters. Only the first field that is
                // present and not equal to s.b.c.b is used, because of the break below.
                for (int i = 0; i < UriUtils.getSensitiveFields().length; i++) {
                    boolean isSensitive = errorsObject.a_4.containsKey(UriUtils.getSensitiveFields()[i]) && !s.b.c.b.equals(errorsObject.l(UriUtils.getSensitiveFields()[i]));
                    if (!isSensitive)
                        continue;
                    s.b.a errorsToken = errorsObject.e(UriUtils.getSensitiveFields()[i]);
                    // Each entry is followed by "\n", so two entries give "first\nsecond\n" with a
                    // trailing newline.
                    for (int j = 0; j < errorsToken.e(); j++) {
                        stringBuilder
                                .append(errorsToken.d(j))
                                .append("\n");
                    }
                    break;
                }
            }
        } catch (s.b.b e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            // Dismiss only while the dialog is added, not hidden and its view is on screen
            if (progressDialog.H() && !progressDialog.k2_2 && progressDialog.q2_2 != null
                    && progressDialog.q2_2.getWindowToken() != null
                    && progressDialog.q2_2.getVisibility() == View.VISIBLE) {
                progressDialog.M0(true);
                progressDialog.G0(true, false);
            }
        }
    }

    /**
     * Observers are tied to F(), so they stop together with it rather than with the fragment
     * object.
     */
    public void observeAccounts(MaterialAutoCompleteTextView autoCompleteTextView) {
        accountListLiveData = ((MainActivity) t0()).viewModel.accountList;
        accountListLiveData.f(F(), new AccountListObserver(this, autoCompleteTextView));
    }

    /**
     * A null list leaves the selector untouched.
     */
    public void setupAccountSelector(MaterialAutoCompleteTextView originSelector, List<Account> accounts) {
        if (accounts != null) {
            AccountSpinnerAdapter accountSpinnerAdapter =
                    new AccountSpinnerAdapter(u0(),
                            R.layout.item_wallet_selector,
                            accounts);
            originSelector.setAdapter(accountSpinnerAdapter);
            // If several accounts have getDefaultAccount() == 1, the last one sets the hint and
            // selectedAccount. If none does, both stay unchanged.
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).getDefaultAccount() == 1) {
                    originSelector.setHint(accountSpinnerAdapter.getItem(i).toString());
                    selectedAccount.l(accounts.get(i));
                }
            }
            originSelector.setOnItemClickListener(new AccountItemClickListener(this, accounts));
        }
    }

    /**
     * Any exception while showing the sheet falls back to a bottom toast with the same message, so
     * the error is never dropped silently.
     */
    public void showErrorDialog(String message, int errorCode) {
        try {
            new FailureSheet(
                    u0().getResources().getString(R.string.error_occurred),
                    message,
                    errorCode)
                    .L0(o(), j2);
        } catch (Exception e) {
            AppUtils.showErrorToastBottom(u0(), message, Toast.LENGTH_LONG);
        }
    }

    public void showErrorDialogWithRetry(String message, int errorCode, DismissListener listener) {
        try {
            new FailureSheet(
                    u0().getResources().getString(R.string.error_occurred),
                    message,
                    errorCode,
                    listener)
                    .L0(o(), j2);
        } catch (Exception e) {
            AppUtils.showErrorToastBottom(u0(), message, Toast.LENGTH_LONG);
        }
    }

    /**
     * One LoadingSheet is reused across calls. It is shown only while the activity is not
     * finishing and progressDialog.H() is false, so repeated calls do not stack sheets.
     */
    public void showProgressDialog() {
        if (progressDialog == null)
            progressDialog = new LoadingSheet();
        if (!t0().isFinishing() && !progressDialog.H()) {
            progressDialog.L0(o(), progressDialog.j2);
        }
    }


    public void showInfoDialog(String message, int statusCode) {
        // Only status 16 gets the in-progress title. Every other code, including 503 and 523, gets
        // the success title.
        String title = statusCode == 16 ? u0().getResources().getString(R.string.in_progress) : u0().getResources().getString(R.string.successfully_done);
        try {
            new SuccessSheet(
                    title,
                    message)
                    .L0(o(), j2);
        } catch (Exception e) {
            AppUtils.showToastTop(u0(), message, Toast.LENGTH_LONG);
        }
    }

    public void updateAccountBalance(Account account) {
        Log.i(TAG, "updateAccountBalance: Account: " + account);
        // Set before the thread starts, so AccountBalanceUpdater has live data even if
        // observeAccounts was never called.
        if (accountListLiveData == null)
            accountListLiveData = ((MainActivity) t0()).viewModel.accountList;
        new Thread(new AccountBalanceUpdater(this, account)).start();
    }

    public BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an "account" extra, such as the connectivity action, are ignored.
            if (intent.getSerializableExtra("account") != null) {
                Serializable accountSerializableExtra = intent.getSerializableExtra("account");
                updateAccountBalance((Account) accountSerializableExtra);
            }
        }
    };

    @Override
    public void V() {
        super.V();
        if (!disposables.b_3) {
            disposables.e();
        }
    }

    @Override
    public void d0() {
        super.d0();
        try {
            // Registration happens in g0(). If it never ran, unregistering throws, which is logged
            // here instead of crashing.
            u0().unregisterReceiver(accountReceiver);
        } catch (Exception e) {
            Log.w(TAG, "onDestroy: Notification Not Registered, Unregistering Failed!");
        }
    }

    @Override
    public void g0() {
        super.g0();
        // Both the connectivity action and TRANS_COMPLETED reach the same receiver.
        IntentFilter accountUpdate = new IntentFilter ("android.net.conn.CONNECTIVITY_CHANGE");
        accountUpdate.addAction("af.hesab.app.TRANS_COMPLETED");
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver.
        ContextCompat.registerReceiver(u0(), accountReceiver, accountUpdate, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    public void handleNetworkError(Throwable throwable) {
        hideProgressDialog();
        // An IOException is reported as a timeout and anything else as a network error, both with
        // code 0 and no retry.
        showErrorDialog(throwable instanceof IOException ? z().getString(R.string.timeout_error_occurred) : z().getString(R.string.network_error_try_again), 0);
    }

    public void handleUnknownError(Throwable throwable, DismissListener retry) {
        hideProgressDialog();
        // An IOException gets no retry. Other throwables offer a retry under code 1001.
        if (throwable instanceof IOException) {
            showErrorDialog(
                    z().getString(R.string.timeout_error_occurred),
                    0);
        } else {
            showErrorDialogWithRetry(u0().getResources().getString(R.string.unknown_error_occurred),
                    1001,
                    retry);
            throwable.printStackTrace();
        }
    }
}
