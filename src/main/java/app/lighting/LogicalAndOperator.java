/*
 * Formula operator giving 1 only when both values equal exactly 1; 2 and 1 give 0.
 */
package app.lighting;

public final class LogicalAndOperator implements FormulaEngine.BinaryOperation {
    public static final LogicalAndOperator instance = new LogicalAndOperator();

	@Override
	public final double apply(final double val1, final char operator, final double val2) {
		return 1 == val1 && 1 == val2 ? 1 : 0;
	}

}
