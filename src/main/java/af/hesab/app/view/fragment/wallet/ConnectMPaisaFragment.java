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

import i.h.b.e;

import t.a0;
import t.d_2;
import t.f_2;

/**
 * Connects a single account for the bank from the arguments. The account type comes from a
 * dropdown.
 */
public class ConnectMPaisaFragment extends HesabBaseFragment implements f_2<HesabResponseBody> {

    public ConnectAccountBaseBinding binding;
    public Resources resources;
    public AvailableAccounts.Bank bank;
    public TextInputEditText inputFour, inputThree, inputTwo, inputOne;
    public TextInputLayout layoutOne, layoutTwo;
    public MaterialAutoCompleteTextView typeDropdown;
    /**
     * Starts at 2 before any dropdown selection is made.
     */
    public int selectedType = 2;
    public Button submitButton;
    public HesabEncryptor apiHelper;


    public ConnectMPaisaFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ConnectAccountBaseBinding) ViewDataBinding.g(inflater, R.layout.fragment_connect_single_account, container, false, null);
        return binding.d_5;
    }

    /**
     * On success the decrypted data is only logged before returning to the wallets screen. A
     * rejected response passes the server status code to the error dialog.
     */
    @Override
    public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
        hideProgressDialog();
        if (response.b != null) {
            if (response.b.isSucceed()) {
                Log.i("FragCSA", "onResponse: Succeeded. " + apiHelper.decrypt(response.b.getData()));
                e.w(binding.d_5)
                        .f(ConnectToWalletsDirections.actionToWallets());
            } else {
                Log.i("FragCSA", "onResponse: Didn't Succeeded. " + response.b.toString());
                showErrorDialog(response.b.getMessage(), response.b.getStatusCode());
            }
        } else {
            if (response.c != null) {
                Log.i("FragCSA", "onResponse: Error Body ->  " + AppUtils.getErrorString(response.c));
                showErrorDialog(AppUtils.getErrorString(response.c), 0);
            }
        }
    }

    /**
     * The progress dialog is hidden and the error is only logged, so the user sees no dialog and
     * gets no retry.
     */
    @Override
    public void g(d_2<HesabResponseBody> call, Throwable t) {
        hideProgressDialog();
        Log.w("FragCSA", "onFailure: Failed. ", t);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        resources = u0().getResources();

        bank = ConnectMPaisaFragmentArgs.fromBundle(e_3).getBank();

        // Views are kept in public fields so listener classes given the fragment can reach them.
        typeDropdown = binding.typeDropdown;
        layoutOne = binding.layoutOne;
        layoutTwo = binding.layoutTwo;
        inputOne = binding.inputOne;
        inputTwo = binding.inputTwo;
        inputThree = binding.inputThree;
        inputFour = binding.inputFour;
        submitButton = binding.submitButton;

        binding.header.title.setText(resources.getString(R.string.connect_account));
        binding.bankInfo.setBank(bank);

        // Items appear in the order added: individual first, then enterprise.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                u0(), R.layout.item_dropdown);

        adapter.addAll(
                new String[]{
                        resources.getString(R.string.individual),
                        resources.getString(R.string.enterprise)
                }
        );

        typeDropdown.setAdapter(adapter);
        typeDropdown.setOnItemClickListener(new ConnectMPaisaItemClickListener(ConnectMPaisaFragment.this));
        submitButton.setOnClickListener(new ConnectMPaisaSubmitListener(ConnectMPaisaFragment.this));
    }
}
