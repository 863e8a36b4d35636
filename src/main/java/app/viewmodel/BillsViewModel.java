package app.viewmodel;

import af.hesab.app.model.BillCategories;
import af.hesab.app.model.BillOrganizations;

import android.app.Application;

import i.q.f0;

public class BillsViewModel extends i.q.b {
    public f0<BillCategories> billCategories = new f0<>();
    public f0<BillOrganizations> billOrganizations = new f0<>();

    public BillsViewModel(Application application) {
        super(application);
    }
}
