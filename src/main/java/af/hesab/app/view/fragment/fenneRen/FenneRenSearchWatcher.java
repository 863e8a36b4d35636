package af.hesab.app.view.fragment.fenneRen;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the stores of the category by the typed text (no adapter until they arrive).
 */
public final class FenneRenSearchWatcher implements TextWatcher {
    public final FenneRenFragment fragment;

    public FenneRenSearchWatcher(FenneRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.resourceHelper != null) fragment.resourceHelper.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
