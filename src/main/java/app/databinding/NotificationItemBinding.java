/*
 * Holds the four views of a notification row, its root plus title, body and date texts, together
 * with the notification currently bound to it. setNotification is the single entry point for data:
 * NotificationItemBindingImpl stores the value, marks itself dirty and later writes the title,
 * body and date into the text views. The constructor only keeps the views that the subclass maps.
 */
package app.databinding;

import af.hesab.app.model.Notifications;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class NotificationItemBinding extends ViewDataBinding {
    public static final int ZERO = 0;
    /**
     * Last value given to setNotification. It may be null, in which case the row's texts are bound
     * as null.
     */
    public Notifications.HesabNotification notification;
    @NonNull
    public final MaterialTextView bodyText;
    @NonNull
    public final MaterialTextView dateText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialTextView titleText;
    /**
     * NotificationItemBindingImpl passes slots 0, 3, 2 and 1 in this order, so dateText is slot 3
     * and titleText is slot 1.
     */
    public NotificationItemBinding(Object _bindingComponent,
                                      View _root, int _localFieldCount, ConstraintLayout rootLayout,
                                      MaterialTextView dateText, MaterialTextView bodyText,
                                      MaterialTextView titleText) {
        // Must run before the fields are set, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    /**
     * Implementations store the value and schedule a rebind, so the texts change on the next
     * binding pass rather than immediately.
     */
    public abstract void setNotification(
            @Nullable Notifications.HesabNotification notification);
}
