package app.viewmodel;

import af.hesab.app.model.AvailableAccounts;

import android.app.Application;

import i.q.f0;

import java.util.List;

/**
 * Holds the list of available accounts for the screens that share it.
 */
public class AvailableAccountsViewModel extends i.q.b {
    public f0<List<AvailableAccounts>> availableAccounts = new f0<>();

    public AvailableAccountsViewModel(Application application) {
        super(application);
    }
}
