/*
 * Handles a choice in the options sheet by launching the SDK's WhiteLabelingActivity for the
 * current profile. Options 0 and 1 differ only in the customer id extra and the pair of callbacks
 * they install. The callbacks go into static fields of LogCallbacks, so each launch replaces the
 * pair set by the one before. Any other option starts nothing, and the sheet is dismissed in every
 * case.
 */
package app.dialogs;

import af.hesab.app.view.fragment.settings.EditProfileSettingsFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.flow.LogCallbacks;
import app.ui.settings.support.IgnoreStringFunction;
import app.ui.settings.support.NoOpStringFunction;
import app.ui.settings.support.ShowProfileErrorListener;
import app.ui.settings.support.ToastErrorListener;

import com.jaltezo.sdk.WhiteLabelingActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class KycLaunchClickListener implements View.OnClickListener {
    public final OptionsChooserSheet fragment;
    public final int option;

    public KycLaunchClickListener(OptionsChooserSheet fragment, int option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        OptionsChooserSheet fragment = this.fragment;
        int option = this.option;
        EditProfileSettingsFragment settingsFragment = fragment.listener.fragment;
        // The settings fragment comes from the sheet's listener; a null one throws here before any
        // option runs.
        Objects.requireNonNull(settingsFragment);
        if (option == 0) {
            Context context = settingsFragment.requireContext();
            // The userId extra is the profile's id converted to a string.
            String userId = String.valueOf(settingsFragment.profile.getId());
            ToastErrorListener completionCallback = new ToastErrorListener(settingsFragment);
            IgnoreStringFunction cancelCallback = IgnoreStringFunction.INSTANCE;
            // These Kotlin checks throw if the context or either callback is null, before anything
            // is stored or started.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(completionCallback, "completionCallback");
            Intrinsics.checkNotNullParameter(cancelCallback, "cancelCallback");
            // The completion callback goes into infoCallback and the cancel callback into
            // errorCallback.
            LogCallbacks.infoCallback = completionCallback;
            LogCallbacks.errorCallback = cancelCallback;
            Intent intent = new Intent(context, WhiteLabelingActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("customerId", "JALTEZO_CUSTOMER_ID_PLACEHOLDER_1");
            context.startActivity(intent);
        } else if (option == 1) {
            Context context = settingsFragment.requireContext();
            String userId = String.valueOf(settingsFragment.profile.getId());
            // Option 1 pairs ShowProfileErrorListener with NoOpStringFunction, where option 0 uses
            // ToastErrorListener with IgnoreStringFunction.
            ShowProfileErrorListener completionCallback = new ShowProfileErrorListener(settingsFragment);
            NoOpStringFunction cancelCallback = NoOpStringFunction.INSTANCE;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(completionCallback, "completionCallback");
            Intrinsics.checkNotNullParameter(cancelCallback, "cancelCallback");
            LogCallbacks.infoCallback = completionCallback;
            LogCallbacks.errorCallback = cancelCallback;
            Intent intent = new Intent(context, WhiteLabelingActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("customerId", "JALTEZO_CUSTOMER_ID_PLACEHOLDER_2");
            context.startActivity(intent);
        }
        // Runs for every option value, including ones that launch nothing.
        fragment.dismiss();
    }
}
