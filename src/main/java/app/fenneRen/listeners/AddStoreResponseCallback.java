/*
 * Finishes an add-store request, and the progress dialog is closed first whatever the outcome. A
 * successful body shows its message and leaves the screen, and a failed body shows its message as
 * an error. A transport failure is logged and passed to the fragment's network error handler.
 */
package app.fenneRen.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.fenneRen.AddStoreFragment;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

public class AddStoreResponseCallback implements Callback<HesabResponseBody> {
    public final AddStoreFragment fragment;

    public AddStoreResponseCallback(AddStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        AddStoreFragment fragment = this.fragment;
        fragment.hideProgressDialog();
        HesabResponseBody body = response.body();
        // Retrofit gives a null body for non-2xx replies, so in that case only the dialog is
        // closed and no message is shown.
        if (body != null && body.isSuccess()) {
            Log.d("AddStoreFragment", "RspClient:" + body.toString());
            AppUtils.showToastBottom(fragment.requireActivity(), body.getMessage(), 1);
            Navigation.findNavController(fragment.binding.getRoot()).navigateUp();
            AppUtils.hideKeyboard(fragment.binding.getRoot());
        } else if (body != null) {
            AppUtils.showErrorToastBottom(fragment.requireActivity(), body.getMessage(), 1);

        }
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        AddStoreFragment fragment = this.fragment;
        fragment.hideProgressDialog();
        Log.d("AddStoreFragment", "Rsp_Error1:" + call.toString());
        Log.d("AddStoreFragment", "Rsp_Error2:" + t.toString());
        fragment.handleNetworkError(t);
    }
}
