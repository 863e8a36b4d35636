package app.verify.core.util;

/**
 * Exponential moving average: each sample moves the average by alpha of its distance. All three
 * values are null until the first sample.
 */
public class RollingAverage {
	public final double alpha;
	public Double average;
	public Double lastValue;
	public Double lastAverage;

	public RollingAverage(double alpha) {
		this.alpha = alpha;
	}

	public synchronized void add(double value) {
		lastAverage = average;
		lastValue = value;
		average = average == null ? value : average + alpha * (value - average);
	}
}
