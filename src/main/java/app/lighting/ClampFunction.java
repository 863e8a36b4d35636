/*
 * Formula function that clamps its first argument between the second and third; for clamp(5, 0, 3)
 * it returns 3.
 */
package app.lighting;

public final class ClampFunction implements FormulaEngine.Function {
    public static final ClampFunction instance = new ClampFunction();

	@Override
	public final double call(final String name, final FormulaEngine.Arguments args) {
		final double val = args.next();
		final double imin = args.next();
		final double imax = args.next();
		
		final double min = Math.min(imax, val); 
		final double max = Math.max(imin, min);
		
		return max;
	}

}
