/*
 * Shows a form for opening one account at a bank taken from the navigation arguments, and receives
 * the server's answer as a Retrofit callback. onCreateView inflates the layout into binding, and
 * onViewCreated must run after it: it reads the bank, caches the form views, sets the title, shows
 * the bank and attaches a submit listener that holds this fragment. Replies come back through
 * onResponse or onFailure, which close the progress dialog and then log or report the outcome.
 */
package af.hesab.app.view.fragment.wallet;

import af.hesab.app.R;
import af.hesab.app.model.AvailableAccounts;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.databinding.CreateAccountBaseBinding;
import app.common.util.HesabEncryptor;
import app.util.AppUtils;
import app.view.listener.wallet.ConnectMPaisaFragmentArgs;
import app.view.listener.wallet.CreateSingleAccountSubmitListener;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class CreateSingleAccountFragment extends HesabBaseFragment implements Callback<HesabResponseBody> {

    /**
     * Public so that code holding this fragment, such as the submit listener, can read the form;
     * they are null until onViewCreated fills them from binding.
     */
    public TextInputEditText nameInput, numberInput, ibanInput, branchInput, amountInput;
    public RadioGroup accountTypeGroup;
    public Button submitButton;
    public Resources resources;
    public AvailableAccounts.Bank bank;
    /**
     * Read in onResponse to decrypt a succeeded body, so it must be set before such a response
     * arrives.
     */
    public HesabEncryptor dataEncryptor;
    public CreateAccountBaseBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = (CreateAccountBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_single_account, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        resources = requireContext().getResources();

        // fromBundle reads the bank from getArguments(), so the fragment has to be opened with
        // those arguments.
        ConnectMPaisaFragmentArgs args = ConnectMPaisaFragmentArgs.fromBundle(getArguments());
        bank = args.getAccount();

        nameInput = binding.accountNumberInput;
        numberInput = binding.accountNameInput;
        ibanInput = binding.fatherNameInput;
        branchInput = binding.tazkeraNumberInput;
        amountInput = binding.dateOfBirthInput;
        submitButton = binding.submitButton;
        accountTypeGroup = binding.genderGroup;

        binding.headerBinding.actionbarTitle.setText(resources.getString(R.string.create_account));
        binding.accountsBinding.setBank(bank);

        // The listener gets this fragment rather than the views, so it reads the public fields
        // above when the button is clicked.
        submitButton.setOnClickListener(new CreateSingleAccountSubmitListener(this));
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        // The dialog is closed before the body is checked, so it is dismissed on every outcome,
        // including one that is not logged.
        hideProgressDialog();
        // Retrofit leaves body() null for non-2xx replies. So a body means a 2xx reply, judged by
        // isSucceed(). Otherwise errorBody() is logged, and a reply with neither is ignored.
        if (response.body() != null) {
            if (response.body().isSucceed()) {
                Log.i("FragCreateAccount", "onResponse: Succeeded. " + dataEncryptor.decrypt(response.body().getData()));
            } else {
                Log.i("FragCreateAccount", "onResponse: Didn't Succeeded. " + response.body().toString());
            }
        } else if (response.errorBody() != null) {
            Log.i("FragCreateAccount", "onResponse: Error Body ->  " + AppUtils.getErrorString(response.errorBody()));
        }
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        hideProgressDialog();
        Log.w("FragCreateAccount", "onFailure: Failed. ", t);
        // Transport failures, such as no connection, come here instead of onResponse and are
        // passed to the base fragment's handler after logging.
        handleNetworkError(t);
    }

}
