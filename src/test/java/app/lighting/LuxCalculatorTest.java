package app.lighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.capture.ExposureMetering;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuxCalculatorTest {
	final ExposureMetering metering = new ExposureMetering();
	final LuxCalculator calculator = new LuxCalculator(new ExposureMath(), metering);

	double eval(String formula) throws FormulaException {
		return calculator.evaluate(calculator.buildFormulaEngine(), ExposureMath.parse(formula));
	}

	@Test
	public void formulasUseOperatorsPrecedenceAndVariables() throws FormulaException {
		assertEquals(1, eval("1 + 2 * 3 > 6 & 2 >= 2 & -2^2 < -3"), 0);
		assertEquals(0, eval("2 & 1 | 3 <= 2"), 0); // only exactly 1 is true
		assertEquals(3, eval("clamp(5, 0, 3)"), 0);
		// no lux sample yet: c = -1, exposure time t = 0.01, h(p) = -1 without data
		assertEquals(1, eval("c < 0 & t <= 0.01 & h(0.5) < 0"), 0);
	}

	@Test
	public void formulaErrorsBecomeFormulaException() {
		for( String bad : new String[] { "1 +", "vo * 2", "clamp(1, 2)", "2 $ 3" } ) {
			try {
				eval(bad);
				fail(bad);
			} catch( FormulaException expected ) {
			}
		}
	}

	@Test
	public void luxOutsideRangeOrAfterLongExposureIsDropped() throws FormulaException {
		metering.lux = 500.0;
		calculator.calculateLux();
		assertEquals(500, calculator.getLuxAverage(), 0);
		metering.lux = 0.5;
		calculator.calculateLux();
		metering.lux = 200000.0;
		calculator.calculateLux();
		metering.lux = 1000.0;
		calculator.exposureTime = 11;
		calculator.calculateLux();
		assertEquals(500, calculator.getLuxAverage(), 0);
	}
}
