/*
 * Shows a form for linking an account by account number, PIN, password and login id, with a
 * dropdown choosing individual or enterprise. onViewCreated copies the binding's views into
 * fields, fills the dropdown and gives the item and submit listeners the fragment. No request is
 * built in this file; the fragment serves as the Retrofit callback for one. On success it
 * navigates to the wallets screen, and on a server rejection, HTTP error or transport failure it
 * shows an error dialog without a retry.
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
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.ConnectAccountBaseBinding;
import app.common.util.HesabEncryptor;
import app.ui.listeners.ConnectToWalletsDirections;
import app.view.listener.wallet.ConnectMPaisaFragmentArgs;
import app.view.listener.wallet.ConnectMPaisaItemClickListener;
import app.view.listener.wallet.ConnectMPaisaSubmitListener;
import app.util.AppUtils;

import androidx.navigation.Navigation;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ConnectMPaisaFragment extends HesabBaseFragment implements Callback<HesabResponseBody> {

    public ConnectAccountBaseBinding binding;
    public Resources resources;
    public AvailableAccounts.Bank bank;
    /**
     * Filled from the binding in onViewCreated, so they are null before the view exists.
     */
    public TextInputEditText inputFour, inputThree, inputTwo, inputOne;
    /**
     * Names are positional: layoutOne holds the password layout and layoutTwo the login-id layout.
     */
    public TextInputLayout layoutOne, layoutTwo;
    public MaterialAutoCompleteTextView typeDropdown;
    /**
     * Starts at 2 before any dropdown choice; it is not changed in this file.
     */
    public int selectedType = 2;
    public Button submitButton;
    public HesabEncryptor apiHelper;


    public ConnectMPaisaFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ConnectAccountBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_connect_single_account, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        // Hidden first, so every branch below runs without the progress dialog showing.
        hideProgressDialog();
        if (response.body() != null) {
            if (response.body().isSucceed()) {
                // On success only the decrypted data is logged; nothing from it is stored before
                // navigating away.
                Log.i("FragCSA", "onResponse: Succeeded. " + apiHelper.decrypt(response.body().getData()));
                Navigation.findNavController(binding.getRoot())
                        .navigate(ConnectToWalletsDirections.toWallets());
            } else {
                Log.i("FragCSA", "onResponse: Didn't Succeeded. " + response.body().toString());
                // The server's own status code is passed to the dialog, while an error body below
                // is shown with 0.
                showErrorDialog(response.body().getMessage(), response.body().getStatusCode());
            }
        } else {
            // With both body and error body null, nothing is shown after the progress dialog
            // closes.
            if (response.errorBody() != null) {
                Log.i("FragCSA", "onResponse: Error Body ->  " + AppUtils.getErrorString(response.errorBody()));
                showErrorDialog(AppUtils.getErrorString(response.errorBody()), 0);
            }
        }
    }

    /**
     * The progress dialog is hidden, the error is logged and shown to the user in the error
     * dialog.
     */
    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        hideProgressDialog();
        Log.w("FragCSA", "onFailure: Failed. ", t);
        handleNetworkError(t);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        resources = requireContext().getResources();

        // fromBundle is given getArguments() with no null check, so the screen expects arguments
        // holding the bank.
        bank = ConnectMPaisaFragmentArgs.fromBundle(getArguments()).getAccount();

        typeDropdown = binding.accountTypeView;
        layoutOne = binding.passwordLayout;
        layoutTwo = binding.loginIdLayout;
        inputOne = binding.accountNumberEditText;
        inputTwo = binding.pinEditText;
        inputThree = binding.passwordEditText;
        inputFour = binding.loginIdEditText;
        submitButton = binding.connectButton;

        binding.headerBinding.actionbarTitle.setText(resources.getString(R.string.connect_account));
        binding.accountsBinding.setBank(bank);

        // Each entry uses the item_dropdown layout for its row.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(), R.layout.item_dropdown);

        // Individual sits at position 0 and enterprise at position 1; the item listener receives
        // positions in this order.
        adapter.addAll(
                new String[]{
                        resources.getString(R.string.individual),
                        resources.getString(R.string.enterprise)
                }
        );

        typeDropdown.setAdapter(adapter);
        // Both listeners receive the fragment, so they can read the input fields and selectedType
        // kept above.
        typeDropdown.setOnItemClickListener(new ConnectMPaisaItemClickListener(ConnectMPaisaFragment.this));
        submitButton.setOnClickListener(new ConnectMPaisaSubmitListener(ConnectMPaisaFragment.this));
    }
}
