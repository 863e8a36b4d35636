package app.capture.flash;

/**
 * One flash of the pattern: its colour code ('0' black, '1' white, 'r', 'g', 'b', 'm', 'y', 'c').
 */
public class FlashState {
    public final char code;

    public FlashState(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "FlashState(" + code + ")";
    }
}
