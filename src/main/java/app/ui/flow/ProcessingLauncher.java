/*
 * Function0 run on the background thread started by FacialDataCallback. It only hops back to the
 * UI thread by posting a ProcessingUiRunnable, passing itself so that runnable can reach the
 * activity. It returns Unit as a Kotlin lambda must.
 */
package app.ui.flow;

import com.jaltezo.sdk.MainActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProcessingLauncher extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public ProcessingLauncher(MainActivity mainActivity) {
        // super(0) declares the lambda's arity as zero arguments.
        super(0);
        this.activity = mainActivity;
    }

    @Override // Function0
    public Unit invoke() {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        this.activity.runOnUiThread(new ProcessingUiRunnable(this));
        return Unit.INSTANCE;
    }
}
