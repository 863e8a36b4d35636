/*
 * Receives the result of the transfer call that TransferConfirmListener enqueues. Retrofit calls
 * onResponse for any HTTP status, including error codes. Such a response is logged and handed to
 * handleResponseQuietly with the encryptor and motion layout. A transport failure goes to
 * handleNetworkError instead.
 */
package app.transfer.listeners;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.transfer.TransferFragment;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferResponseCallback implements Callback<HesabResponseBody> {
  public final TransferFragment fragment;

  public TransferResponseCallback(TransferFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
    Log.i("FragTransfer", "NEW:" + response.toString());
    TransferFragment fragment = this.fragment;
    fragment.handleResponseQuietly(response, fragment.encryptor, fragment.binding.motionLayout);
  }

  @Override public void onFailure(Call<HesabResponseBody> call, Throwable t) {
    fragment.handleNetworkError(t);
  }
}
