package app.lighting;

import org.json.JSONObject;

/**
 * The claim's lighting formulas, as the server sends them.
 */
public class ExposureMath {
	public String luxFormula = "z";
	public String exposureFormula = "0";
	public String darkFormula = "0";
	public String dimFormula = "0";
	public String brightFormula = "0";
	public String scoreFormula = "1";
	public String lockParams = "0";
	public String unlockParams = "0";

	public ExposureMath() {
	}

	/** The claim's "exposure" object: cl lux, ev exposure, tc too dark, tf too dim, tb torch blocked, sd score, sl lock, su unlock. */
	public ExposureMath(JSONObject exposure) {
		luxFormula = exposure.optString("cl", luxFormula);
		exposureFormula = exposure.optString("ev", exposureFormula);
		darkFormula = exposure.optString("tc", darkFormula);
		dimFormula = exposure.optString("tf", dimFormula);
		brightFormula = exposure.optString("tb", brightFormula);
		scoreFormula = exposure.optString("sd", scoreFormula);
		lockParams = exposure.optString("sl", lockParams);
		unlockParams = exposure.optString("su", unlockParams);
	}

	/** Formula text to engine text: ">=" becomes '£' and "<=" becomes '€'. */
	public static String parse(String formula) {
		return formula.replace(">=", "£").replace("<=", "€");
	}
}
