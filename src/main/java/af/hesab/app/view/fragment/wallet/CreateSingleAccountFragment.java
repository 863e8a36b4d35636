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

import t.a0;
import t.d_2;
import t.f_2;

/**
 * Create-account form for the bank passed in the fragment arguments; f and g receive the submit
 * outcome and only log it.
 */
public class CreateSingleAccountFragment extends HesabBaseFragment implements f_2<HesabResponseBody> {

    public TextInputEditText nameInput, numberInput, ibanInput, branchInput, amountInput;
    public RadioGroup accountTypeGroup;
    public Button submitButton;
    public Resources resources;
    public AvailableAccounts.Bank bank;
    public HesabEncryptor dataEncryptor;
    public CreateAccountBaseBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = (CreateAccountBaseBinding) ViewDataBinding.g(inflater, R.layout.fragment_create_single_account, container, false, null);
        return binding.d_5;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Reads the binding set in onCreateView, so it must run after that has inflated the
        // layout.
        resources = u0().getResources();

        // The arguments must carry the account; the form header is bound to it below.
        ConnectMPaisaFragmentArgs args = ConnectMPaisaFragmentArgs.fromBundle(getArguments());
        bank = args.getAccount();

        nameInput = binding.createAccountName;
        numberInput = binding.createAccountNumber;
        ibanInput = binding.createAccountIban;
        branchInput = binding.createAccountBranch;
        amountInput = binding.createAccountAmount;
        submitButton = binding.createAccountSubmit;
        accountTypeGroup = binding.createAccountType;

        binding.toolbar.title.setText(resources.getString(R.string.create_account));
        binding.bank.setBank(bank);

        submitButton.setOnClickListener(new CreateSingleAccountSubmitListener(this));
    }

    @Override
    public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
        // Runs first so the progress dialog closes on every outcome, even when nothing is logged.
        hideProgressDialog();
        // A non-null body takes priority. The error body is logged only when the body is null, and
        // nothing is logged if both are null.
        if (response.b != null) {
            if (response.b.isSucceed()) {
                Log.i("FragCreateAccount", "onResponse: Succeeded. " + dataEncryptor.decrypt(response.b.getData()));
            } else {
                Log.i("FragCreateAccount", "onResponse: Didn't Succeeded. " + response.b.toString());
            }
        } else if (response.c != null) {
            Log.i("FragCreateAccount", "onResponse: Error Body ->  " + AppUtils.getErrorString(response.c));
        }
    }

    @Override
    public void g(d_2<HesabResponseBody> call, Throwable t) {
        // Failures also close the progress dialog before the throwable is logged.
        hideProgressDialog();
        Log.w("FragCreateAccount", "onFailure: Failed. ", t);
    }

}
