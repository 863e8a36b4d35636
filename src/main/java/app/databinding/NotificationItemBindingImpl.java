/*
 * Binds a notification row: setNotification stores a model and requests a rebind, and
 * executeBindings later copies the title, body and date into three text views. The dirty-flag word
 * uses bit 1 for a new notification and bit 2 for a full invalidation, and reads and writes of it
 * happen under synchronized (this). The constructor maps four slots, clears each view's tag,
 * stores itself on the root and calls invalidateAll, so the first pass always writes the texts.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.model.Notifications;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public class NotificationItemBindingImpl extends NotificationItemBinding {
    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll sets it
     * to 2.
     */
    public long mDirtyFlags = -1;

    public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Both tables are null, so mapBindings fills all four slots without includes or an id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. Slot 3 becomes dateText, slot 2 bodyText and slot 1 titleText.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        // Clears the plain tag on every bound view once mapping is done. The keyed tag stored on
        // root below is kept separately.
        this.rootLayout.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.bodyText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Called last, so the flag is 2 and the first executeBindings writes all three texts, even
        // before any notification is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any pending notification bit is replaced. Bit 2 still falls
            // inside the mask 3 that executeBindings checks.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the lock that setNotification and executeBindings also hold.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The field is stored before the bit is set under the lock, so a executeBindings() that observes the bit
     * also sees the new value.
     */
    @Override
    public void setNotification(@Nullable Notifications.HesabNotification notification) {
        this.notification = notification;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Reports property id 3 to change listeners before scheduling the rebind.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under one lock. A setNotification that lands
            // after this point sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is read after the flags were taken, so a value stored just before its bit was
        // set is seen here.
        Notifications.HesabNotification hesabNotification = this.notification;
        // Mask 3 covers bit 1 (notification set) and bit 2 (invalidateAll). For example, flags 2
        // after construction give 2, and flags 1 after a set give 1; both lead to the texts being
        // written.
        long changedFlags = dirtyFlags & 3;
        String title = null;
        String body = null;
        String date = null;
        // When the flags are set but the notification is null, the three strings stay null, and
        // the views are given null text rather than skipped.
        if (!(changedFlags == 0 || hesabNotification == null)) {
            title = hesabNotification.getTitle();
            body = hesabNotification.getBody();
            date = hesabNotification.getDate();
        }
        // With no relevant bit, the views keep their current text. Otherwise they are written in
        // the order date, body, title.
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.bodyText, body);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
