package app.dialogs;

import af.hesab.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.ResponseSheetBinding3;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SuccessSheet extends d.i.a.c.i.e {
    public String title;
    public String message;
    /**
     * Holds the timer subscription so it can be cleared in V.
     */
    public l.b.a.c.a timerDisposables = new l.b.a.c.a();
    public ResponseSheetBinding3 binding;

    public SuccessSheet(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
        J0(0, R.style.Theme_HesabPay_Sheets);
    }

    @Override
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ResponseSheetBinding3) ViewDataBinding.g(inflater, R.layout.dialog_success, container, false, null);
        return binding.d_5;
    }

    @Override
    public void V() {
        super.V();
        // Clearing here stops SuccessCallback from firing after V.
        if (!timerDisposables.b_3) timerDisposables.e();
    }

    @Override
    public void k0(View view, Bundle savedInstanceState) {
        binding.tvSuccessTitle.setText(this.title);
        binding.tvSuccessMessage.setText(this.message);
        binding.btnSuccessClose.setOnClickListener(new DialogDismissClickListener(this));
        // one-shot timer firing after 3 seconds
        TimeUnit unit = TimeUnit.SECONDS;
        l.b.a.b.i_2 scheduler = l.b.a.g.a.a_4;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Math.max(3L, 0L) is always 3. A delay below zero would be raised to 0.
        timerDisposables.c(new l.b.a.f.e.c.l_2(Math.max(3L, 0L), unit, scheduler)
                .g(l.b.a.g.a.b_3)
                .c(l.b.a.a.a.b.a())
                .d(new SuccessCallback(this), l.b.a.f.b.a.d_5, l.b.a.f.b.a.b));
    }

}
