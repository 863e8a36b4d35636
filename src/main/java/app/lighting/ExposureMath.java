package app.lighting;

/**
 * The claim's lighting formulas, as the server sends them.
 */
public class ExposureMath {
	public String luxFormula = "z";

	/** Formula text to engine text: ">=" becomes '£' and "<=" becomes '€'. */
	public static String parse(String formula) {
		return formula.replace(">=", "£").replace("<=", "€");
	}
}
