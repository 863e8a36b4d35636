/*
 * Formula operator giving 1 when either value equals exactly 1; 0.5 and 2 give 0.
 */
package app.lighting;

public final class LogicalOrOperator implements FormulaEngine.BinaryOperation {
    public static final LogicalOrOperator instance = new LogicalOrOperator();

	@Override
	public final double apply(final double val1, final char operator, final double val2) {
		return 1 == val1 || 1 == val2 ? 1 : 0;
	}

}
