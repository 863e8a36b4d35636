/*
 * Keeps typed handles to a response sheet's title text, message text and action button. The
 * abstract constructor only stores what ResponseSheetBindingImpl2 passes in, and no data is bound
 * here, so callers set the texts and the click behaviour directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ResponseSheetBinding3 extends ViewDataBinding {
    public static final int ZERO = 0;
    @NonNull
    public final MaterialButton btnResponseSheetAction;
    @NonNull
    public final MaterialTextView tvResponseSheetMessage;
    @NonNull
    public final MaterialTextView tvResponseSheetTitle;

    /**
     * ResponseSheetBindingImpl2 passes slots 3, 2 and 1 in this order: button, message, then
     * title.
     */
    public ResponseSheetBinding3(Object _bindingComponent,
                                    View _root, int _localFieldCount, MaterialButton btnResponseSheetAction,
                                    MaterialTextView tvResponseSheetMessage,
                                    MaterialTextView tvResponseSheetTitle) {
        // Called before the fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResponseSheetAction = btnResponseSheetAction;
        this.tvResponseSheetMessage = tvResponseSheetMessage;
        this.tvResponseSheetTitle = tvResponseSheetTitle;
    }

}
