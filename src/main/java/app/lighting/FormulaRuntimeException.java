/*
 * Unchecked formula error carrying a message; LuxCalculator.evaluate converts it to
 * FormulaException.
 */
package app.lighting;

public class FormulaRuntimeException extends RuntimeException {

	public FormulaRuntimeException(final String message) {
		super(message);
	}

}
