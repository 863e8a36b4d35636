/*
 * Shared holder for app-wide data loaded elsewhere. The account list, configuration, AIB data and
 * profile each sit in their own MutableLiveData, which start with no value until other code sets
 * them. As an AndroidViewModel, it keeps these values across configuration changes of its owner.
 */
package app.viewmodel;

import af.hesab.app.model.AIBData;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.model.Profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class AppDataViewModel extends AndroidViewModel {
    public MutableLiveData<AccountList> accountList = new MutableLiveData<>();
    public MutableLiveData<HesabConfig> config = new MutableLiveData<>();
    public MutableLiveData<AIBData> aibData = new MutableLiveData<>();
    public MutableLiveData<Profile> profile = new MutableLiveData<>();

    public AppDataViewModel(Application application) {
        super(application);
    }
}
