package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.BaseMainFragmentBinding;

/**
 * Home screen. Each service has both a card and a button, and each is wired to its own stateless
 * shared listener instance.
 */
public class HomeFragment extends HesabBaseFragment {

    public static final int DEFAULT_STATE = 0;
    public BaseMainFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept so onViewCreated can reach the views; d_5 is returned as the
        // fragment's root view.
        BaseMainFragmentBinding aBinding = (BaseMainFragmentBinding) ViewDataBinding.g(inflater, R.layout.fragment_home, container, false, null);
        binding = aBinding;
        return aBinding.d_5;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // binding must already be set by onCreateView. Cards and buttons use separate classes,
        // e.g. MainToAirtimeButtonClick for the card and MainToAirtimeClick for the button.
        binding.airtimeCard.setOnClickListener(MainToAirtimeButtonClick.INSTANCE);
        binding.billsCard.setOnClickListener(MainToBillsButtonClick.INSTANCE);
        binding.fenneRenCard.setOnClickListener(FenneRenClickListener.INSTANCE);
        binding.transferCard.setOnClickListener(TransferClickListener.INSTANCE);
        binding.donateCard.setOnClickListener(MainToDonateClickListener.INSTANCE);
        binding.walletCard.setOnClickListener(MainToWalletClickListener.INSTANCE);
        binding.airtimeButton.setOnClickListener(MainToAirtimeClick.INSTANCE);
        binding.billsButton.setOnClickListener(MainToBillsClick.INSTANCE);
        binding.fenneRenButton.setOnClickListener(FenneRenClickListener2.INSTANCE);
        binding.transferButton.setOnClickListener(MainToTransferClick.INSTANCE);
        binding.donateButton.setOnClickListener(MainToDonateClickListener2.INSTANCE);
        binding.walletButton.setOnClickListener(MainToWalletClick.INSTANCE);
    }

}
