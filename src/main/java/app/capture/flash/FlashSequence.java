package app.capture.flash;

/** The claim's flash pattern, one colour code per flash, told to a listener flash by flash. */
public final class FlashSequence {
    public static final String TAG = FlashSequence.class.getSimpleName();

    public interface FlashListener {
        void onFlash(int i, FlashState flash, int flashCount);
    }

    public final FlashState[] flashes;
    public final FlashListener listener;

    public FlashSequence(String pattern, FlashListener listener) {
        this.flashes = new FlashState[pattern.length()];
        for (int i = 0; i < flashes.length; i++) flashes[i] = new FlashState(pattern.charAt(i));
        this.listener = listener;
    }

    public int getCount() {
        return flashes.length;
    }
}
