/*
 * Formula function h(p) that passes its single argument to getPrimaryNormalized, giving a 0–1
 * percentile or -1.
 */
package app.lighting;

public final class PrimaryLookupFunction implements FormulaEngine.Function {
    public final LuxCalculator calculator;

	public PrimaryLookupFunction(final LuxCalculator calculator) {
		super();
		this.calculator = calculator;
	}

	@Override
	public final double call(final String name, final FormulaEngine.Arguments args) {
		final double val = args.next();
		return calculator.getPrimaryNormalized(val);
	}

}
