package app.support.util.math;

/**
 * The audio helpers; concat comes from the common MathUtil.
 */
public final class MathUtil extends app.common.util.helper.MathUtil {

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
