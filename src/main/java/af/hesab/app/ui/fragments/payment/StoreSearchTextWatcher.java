package af.hesab.app.ui.fragments.payment;

import af.hesab.app.view.fragment.fenneRen.FenneRenCategoryFragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the store categories by the typed text (no adapter until they arrive).
 */
public final class StoreSearchTextWatcher implements TextWatcher {
    public final FenneRenCategoryFragment fragment;

    public StoreSearchTextWatcher(FenneRenCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.adapter != null) fragment.adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
