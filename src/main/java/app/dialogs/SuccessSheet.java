/*
 * Bottom sheet that shows a success title and message with a button that closes it. A one-shot
 * timer fires SuccessCallback on the main thread 3 seconds after the view is created. The timer is
 * held in a CompositeDisposable and disposed in onDestroy.
 */
package app.dialogs;

import af.hesab.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.ResponseSheetBinding3;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SuccessSheet extends BottomSheetDialogFragment {
    /**
     * title and message are not saved in instance state, so a sheet recreated through the no-arg
     * constructor shows empty text.
     */
    public String title;
    public String message;
    /**
     * Holds the timer subscription so it can be cleared in onDestroy.
     */
    public CompositeDisposable timerDisposables = new CompositeDisposable();
    public ResponseSheetBinding3 binding;

    public SuccessSheet() {
    }

    public SuccessSheet(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.Theme_HesabPay_Sheets);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ResponseSheetBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_success, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing here stops SuccessCallback from firing after onDestroy.
        if (!timerDisposables.isDisposed()) timerDisposables.dispose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.tvResponseSheetTitle.setText(this.title);
        binding.tvResponseSheetMessage.setText(this.message);
        binding.btnResponseSheetAction.setOnClickListener(new DialogDismissClickListener(this));
        // one-shot timer firing after 3 seconds
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        // Both checks always pass, because the two values are assigned just above.
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Math.max(3L, 0L) is 3. If onViewCreated runs again, a second timer is added to the same
        // container. Once disposed, the container disposes anything added to it right away.
        timerDisposables.add(Observable.timer(Math.max(3L, 0L), unit, scheduler)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessCallback(this)));
    }

}
