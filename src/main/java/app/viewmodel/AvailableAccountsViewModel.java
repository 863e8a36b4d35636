/*
 * Keeps the list of available accounts in a MutableLiveData so it survives configuration changes.
 * It holds no value until another component posts one.
 */
package app.viewmodel;

import af.hesab.app.model.AvailableAccounts;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class AvailableAccountsViewModel extends AndroidViewModel {
    public MutableLiveData<List<AvailableAccounts>> availableAccounts = new MutableLiveData<>();

    public AvailableAccountsViewModel(Application application) {
        super(application);
    }
}
