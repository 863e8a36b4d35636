/*
 * Retrofit callback for the QR assignment request that reports the outcome on its fragment. A
 * succeeded body shows the server message as a toast and navigates up from the main nav host. A
 * failed body or an error body opens an error dialog with retry. A transport failure goes to the
 * fragment's unknown-error handler. Each error path builds its own retry callback carrying this
 * handler and retryKey, so a retry can reach the same fragment and key.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.AssignQRFragment;

import app.util.AppUtils;

import androidx.navigation.Navigation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignQrResponseHandler implements Callback<HesabResponseBody> {

    public final AssignQRFragment fragment;
    public final String retryKey;

    public AssignQrResponseHandler(AssignQRFragment fragment, String retryKey) {
        this.fragment = fragment;
        this.retryKey = retryKey;
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        fragment.handleUnknownError(t, new AssignQRAccountCallback2(this, retryKey));
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        // The progress dialog is hidden before any branch is taken; onFailure does not hide it
        // here.
        fragment.hideProgressDialog();
        HesabResponseBody responseBody = response.body();
        if (responseBody != null) {
            if (responseBody.isSucceed()) {
                AppUtils.showToastTop(fragment.requireContext(), response.body().getMessage(), 1);
                Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment_container).navigateUp();
            } else {
                // A body that arrived but did not succeed passes the HTTP status code along with
                // the server message.
                fragment.showErrorDialogWithRetry(response.body().getMessage(), response.code(), new AssignQRAccountCallback(this, retryKey));
            }
        } else {
            // If neither a body nor an error body is present, hiding the progress dialog is the
            // only effect.
            ResponseBody errorResponse = response.errorBody();
            if (errorResponse != null) {
                fragment.showErrorDialogWithRetry(AppUtils.getErrorString(errorResponse), response.code(), new AssignQRAccountCallback3(this, retryKey));
            }
        }
    }
}
