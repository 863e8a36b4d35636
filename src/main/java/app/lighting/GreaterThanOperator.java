/*
 * Formula operator giving 1 when the left value is strictly greater than the right, otherwise 0.
 */
package app.lighting;

public final class GreaterThanOperator implements FormulaEngine.BinaryOperation {
    public static final GreaterThanOperator instance = new GreaterThanOperator();

	@Override
	public final double apply(final double val1, final char operator, final double val2) {
		return val1 > val2 ? 1 : 0;
	}

}
