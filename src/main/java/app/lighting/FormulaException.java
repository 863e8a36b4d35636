/*
 * Checked wrapper that keeps only the message of the exception it wraps.
 */
package app.lighting;

public class FormulaException extends Exception {

	public FormulaException(final Exception cause) {
		super(cause.getMessage());
	}

}
