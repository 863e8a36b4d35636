package af.hesab.app.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.dialogs.SwipeLayoutResetTask;

/**
 * Row that slides its front view (the second child) aside to show the back view (the first child,
 * e.g. action buttons). Swiping the front to the right past half the back's width opens it;
 * close() slides it back.
 */
public class SwipeLayout extends FrameLayout {

    public interface OnSwipeListener {
        void onSwipe(int state, boolean open);
    }

    /** 1: front moved back, 2: back hidden, 3: both (closed). */
    public int state = 3;
    public View frontView;
    public View backView;
    public float startX;
    public OnSwipeListener onSwipeListener;

    private final int touchSlop;
    private float downX;
    private boolean dragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backView = getChildAt(0);
        frontView = getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (state == 3) {
            post(new SwipeLayoutResetTask(this));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float open = backView.getWidth();
        float dx = Math.max(0, Math.min(open, ev.getX() - downX + (state == 3 ? 0 : open)));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                frontView.setX(startX + dx);
                backView.setX(dx - open);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dx > open / 2) {
                    state = 0;
                    frontView.setX(startX + open);
                    backView.setX(0);
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipe(state, true);
                    }
                } else {
                    close();
                }
                return true;
            default:
                return true;
        }
    }

    public void close() {
        state = 3;
        post(new SwipeLayoutResetTask(this));
    }
}
