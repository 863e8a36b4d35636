package app.capture.flash;

/**
 * One flash of the pattern: its colour code ('0' black, '1' white, 'r', 'g', 'b', 'm', 'y', 'c').
 */
public class FlashState {
    public final char code;
    /** Shapes drawn over the preview during this flash. */
    public final java.util.List<app.capture.flash.element.ShapeElement> shapes = new java.util.ArrayList<>();

    public FlashState(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "FlashState(" + code + ")";
    }
}
