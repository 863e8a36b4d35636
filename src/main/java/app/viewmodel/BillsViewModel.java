/*
 * Holds bill categories and bill organizations in two independent MutableLiveData fields, both
 * empty until other code sets them, so screens sharing this view model observe the same values.
 */
package app.viewmodel;

import af.hesab.app.model.BillCategories;
import af.hesab.app.model.BillOrganizations;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BillsViewModel extends AndroidViewModel {
    public MutableLiveData<BillCategories> billCategories = new MutableLiveData<>();
    public MutableLiveData<BillOrganizations> billOrganizations = new MutableLiveData<>();

    public BillsViewModel(Application application) {
        super(application);
    }
}
