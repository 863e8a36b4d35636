package app.viewmodel;

/**
 * Makes a new notification data source, built on the application context.
 */
public final class NotificationViewModelFactory implements n.s.b.a {
    public final NotificationsViewModel viewModel;

    public NotificationViewModelFactory(NotificationsViewModel notificationsViewModel) {
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final Object invoke() {
        i.q.b viewModel = this.viewModel;
        return new NotificationDataSource(viewModel.getApplication());
    }
}
