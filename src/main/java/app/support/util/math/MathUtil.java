package app.support.util.math;

public final class MathUtil {

	public static String concat(String first, String second) {
		return first + second;
	}

	/**
	 * Samples for n pulse pairs of at most high + low samples each, plus a tail.
	 */
	public static int totalLength(long high, long low, int n, int tail) {
		return (int) ((high + low) * n + tail);
	}

	/**
	 * One sample of a sine of the given amplitude around mid.
	 */
	public static int sineSample(double phase, int amplitude, int mid) {
		return (int) Math.round(Math.sin(phase) * amplitude + mid);
	}
}
