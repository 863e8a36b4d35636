package app.viewmodel;

import af.hesab.app.model.AIBData;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.model.Profile;

import android.app.Application;

import i.q.f0;

/**
 * Holds shared account, config, AIB and profile data, made with the view model.
 */
public class AppDataViewModel extends i.q.b {
    public f0<AccountList> accountList = new f0<>();
    public f0<HesabConfig> config = new f0<>();
    public f0<AIBData> aibData = new f0<>();
    public f0<Profile> profile = new f0<>();

    public AppDataViewModel(Application application) {
        super(application);
    }
}
