/*
 * Formula function ho(p) that passes its single argument to getSecondaryNormalized, giving a 0–1
 * percentile or -1.
 */
package app.lighting;

public final class SecondaryLookupFunction implements FormulaEngine.Function {
    public final LuxCalculator calculator;

	public SecondaryLookupFunction(final LuxCalculator calculator) {
		super();
		this.calculator = calculator;
	}

	@Override
	public final double call(final String name, final FormulaEngine.Arguments args) {
		final double val = args.next();
		return calculator.getSecondaryNormalized(val);
	}

}
