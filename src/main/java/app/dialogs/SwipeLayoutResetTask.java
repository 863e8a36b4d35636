/*
 * Resets the swipe layout's panels by layout.state. State 1 puts the front panel back at startX,
 * state 2 moves the back panel left by its own width, and state 3 does both. Any other state
 * changes nothing.
 */
package app.dialogs;

import af.hesab.app.view.custom.SwipeLayout;

/**
 * Internally used runnable to align the slider panels.
 */
public class SwipeLayoutResetTask implements Runnable {

    public final SwipeLayout layout;

    public SwipeLayoutResetTask(SwipeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        switch (layout.state) {
            case 1: {
                layout.frontView.setX(layout.startX);
                break;
            }

            case 2: {
                layout.backView.setX(-(layout.backView.getWidth()));
                break;
            }
            case 3: {
                layout.frontView.setX(layout.startX);
                layout.backView.setX(-(layout.backView.getWidth()));
                break;
            }
        }
    }

}
