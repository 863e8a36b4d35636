/*
 * Tracks the settled state of the fragment's MotionLayout. Only onTransitionCompleted has a body:
 * it logs the completed constraint set id and writes it into the fragment's currentState. Start,
 * progress and trigger events are ignored, so currentState keeps the last completed state while a
 * transition is still running.
 */
package app.payBills.listeners;

import af.hesab.app.view.fragment.payBills.PayOqaabBillFragment;

import android.util.Log;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class OqaabTransitionListener implements MotionLayout.TransitionListener {
    public final PayOqaabBillFragment fragment;
    public OqaabTransitionListener(PayOqaabBillFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {

        Log.i("OqaabFrag", "onTransitionCompleted: " + currentId);
        fragment.currentState = currentId;
    }
}
