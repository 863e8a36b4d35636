package sdk.internal.core.ui.animation;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.jallelor.sdk.ui.views.ReticleView;

/** Zooms the reticle: the animated value is how far its corners move in from the view's bounds. */
public final class ReticleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ReticleView view;

    public ReticleAnimationListener(ReticleView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (view.bounds == null) return;
        final float inset = (Float) animation.getAnimatedValue();
        final RectF insetBounds = new RectF(view.bounds);
        insetBounds.inset(inset, inset);
        view.insetBounds = insetBounds;
        view.invalidate();
    }
}
