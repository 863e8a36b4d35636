/*
 * Bottom sheet that turns a map of options into a column of full-width buttons. onViewCreated
 * reads the map by integer key and adds one button per position. Each button's id and its
 * KycLaunchClickListener both carry that position.
 */
package app.dialogs;

import af.hesab.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.EmptyLayoutBindingBase;
import app.ui.settings.support.PickerHost;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

public class OptionsChooserSheet extends BottomSheetDialogFragment {

    /**
     * Keys are expected to run from 0 to size-1. The loop looks up keys 0, 1, and so on, up to the
     * map's size.
     */
    public HashMap<Integer, String> options;
    public PickerHost listener;
    public EmptyLayoutBindingBase binding;

    /**
     * Gives an empty map and a null listener, so no buttons are shown.
     */
    public OptionsChooserSheet() {
        this(new HashMap<>(), null);
    }

    public OptionsChooserSheet(HashMap<Integer, String> options, PickerHost listener) {
        this.options = options;
        this.listener = listener;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (EmptyLayoutBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_options_chooser, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.Theme_HesabPay_Sheets);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // For example, {1:"A", 2:"B"} has size 2, so the loop reads keys 0 and 1. Button 0 gets
        // null text, and "B" is never shown.
        for (int i = 0; i < options.size(); i++) {
            // The layout's root must be a LinearLayout, or this cast throws.
            LinearLayout parentView = (LinearLayout) view;
            String btnText = options.get(i);
            LayoutInflater layoutInflater = getLayoutInflater();
            // Inflated without a parent, so the layout params are set explicitly below.
            final MaterialButton item = (MaterialButton) layoutInflater.inflate(R.layout.item_options_selector, null, false);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the start and end margins are set, with no vertical spacing.
            p.setMargins(getResources().getDimensionPixelOffset(R.dimen.HesabItemMarginNormal),0, getResources().getDimensionPixelOffset(R.dimen.HesabItemMarginNormal),0);
            item.setText(btnText);
            item.setId(i);
            item.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            item.setTextColor(getResources().getColor(R.color.colorTextPrimary));
            item.setLayoutParams(p);
            item.setOnClickListener(new KycLaunchClickListener(this, i));
            parentView.addView(item);
        }
    }

}
