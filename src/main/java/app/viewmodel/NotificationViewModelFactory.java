/*
 * Supplies the Pager with a new NotificationDataSource each time it asks, using the owning view
 * model's Application as context.
 */
package app.viewmodel;

public final class NotificationViewModelFactory implements kotlin.jvm.functions.Function0 {
    public final NotificationsViewModel viewModel;

    public NotificationViewModelFactory(NotificationsViewModel notificationsViewModel) {
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.AndroidViewModel viewModel = this.viewModel;
        return new NotificationDataSource(viewModel.getApplication());
    }
}
