/*
 * Main home screen fragment. It inflates fragment_home through data binding and wires each of six
 * sections, airtime, bills, FenneRen, transfer, donate and wallet, to a click listener on both its
 * tile layout and its button.
 */
package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.BaseMainFragmentBinding;

public class HomeFragment extends HesabBaseFragment {

    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned in onCreateView and read in onViewCreated, so it is null until the view has been
     * created.
     */
    public BaseMainFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept so onViewCreated can reach the views; its root is returned as the
        // fragment's root view.
        BaseMainFragmentBinding aBinding = (BaseMainFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, container, false, null);
        // The view is inflated with attachToParent false. Returning the root lets the fragment
        // framework attach it.
        binding = aBinding;
        return aBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each listener is a static INSTANCE, created once and reused rather than allocated per
        // fragment.
        binding.llMainFragmentAirtime.setOnClickListener(MainToAirtimeButtonClick.INSTANCE);
        binding.llMainFragmentPayBills.setOnClickListener(MainToBillsButtonClick.INSTANCE);
        binding.llMainFragmentFenneRen.setOnClickListener(FenneRenClickListener.INSTANCE);
        binding.llMainFragmentTransfer.setOnClickListener(TransferClickListener.INSTANCE);
        binding.llMainFragmentDonate.setOnClickListener(MainToDonateClickListener.INSTANCE);
        binding.llMainFragmentWallet.setOnClickListener(MainToWalletClickListener.INSTANCE);
        // Buttons get their own listener classes, separate from the tile listeners above, even for
        // the same section.
        binding.btnMainFragmentAirtime.setOnClickListener(MainToAirtimeClick.INSTANCE);
        binding.btnMainFragmentPayBills.setOnClickListener(MainToBillsClick.INSTANCE);
        binding.btnMainFragmentFenneRen.setOnClickListener(FenneRenClickListener2.INSTANCE);
        binding.btnMainFragmentTransfer.setOnClickListener(MainToTransferClick.INSTANCE);
        binding.btnMainFragmentDonate.setOnClickListener(MainToDonateClickListener2.INSTANCE);
        binding.btnMainFragmentWallet.setOnClickListener(MainToWalletClick.INSTANCE);
    }

}
