// Part of the MediaCodec encoder stand-in (see FrameEncoder).
package app.encode;

public final class EncoderException extends Exception {
    public EncoderException(String message) {
        super(message);
    }
}
