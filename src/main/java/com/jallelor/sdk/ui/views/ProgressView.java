/*
 * A progress bar that moves linearly to each new target, reusing one animator for every call.
 */
package com.jallelor.sdk.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

public class ProgressView extends ProgressBar {
    public ObjectAnimator animator;

    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The lone 0 is replaced in animateProgress; with a single value, the animator reads its
        // start from the bar's current progress.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(this, "progress", 0);
        this.animator = progressAnimator;
        // Starting this animator cancels any other ObjectAnimator running on the same target and
        // property.
        progressAnimator.setAutoCancel(true);
        this.animator.setInterpolator(new LinearInterpolator());
    }

    public void animateProgress(int progress, long duration) {
        this.animator.setIntValues(progress);
        this.animator.setDuration(duration);
        this.animator.start();
    }
}
