/*
 * Computes a lux reading from a configurable formula and keeps rolling averages of lux and of an h
 * sample stream. Each formula engine is built with comparison, logical and clamp helpers plus h
 * and ho histogram lookups that call back into this object. Before each run, evaluate pushes the
 * current fields and averages into the engine as variables. calculateLux evaluates the lux formula
 * and feeds in-range results into luxAverager, whose average later formulas see as c. getStats
 * exposes the same values, plus flags and optional camera metadata, as a name-to-number map.
 */
package app.lighting;

import com.jallelor.sdk.logging.IPLog;

import java.util.HashMap;
import java.util.Map;

import camera.api.ExifData;
import app.camera.core.util.CameraThreads;
import app.capture.ExposureMetering;
import app.verify.core.util.RollingAverage;

public class LuxCalculator {

    public static final String TAG = "\uD83D\uDD6F " + LuxCalculator.class.getSimpleName();

    /**
     * Never null: the constructor substitutes a default ExposureMath when given null.
     */
    public final ExposureMath settings;

    /**
     * Lux results accepted by calculateLux; its average is the formula variable c, and -1 while
     * empty.
     */
    public final RollingAverage luxAverager = new RollingAverage(0.4);
    /**
     * Fed by addHSample; its average is variable s, and while it is null h() returns -1.
     */
    public final RollingAverage hAverager = new RollingAverage(0.4);

    /**
     * Its lux field is read under the sensor's own lock in getBrightness, so it must be non-null
     * there.
     */
    public ExposureMetering sensor;
    /**
     * Curve read by h(); getSecondaryNormalized falls back to it when secondaryCurve is null.
     */
    public Histogram primaryCurve;
    public Histogram secondaryCurve;

    public FormulaEngine lightEngine;
    public FormulaEngine calibEngine;
    public FormulaEngine hsEngine;
    public FormulaEngine luxEngine;
    public FormulaEngine curveEngine;
    public FormulaEngine stepEngine;
    public FormulaEngine ratioEngine;
    public FormulaEngine lumaEngine;

    /**
     * When set, getMedian (variable so) returns it instead of the h average, and it lets ho()
     * answer even with no h samples.
     */
    public Double medianOverride = null;
    /**
     * Formula variable t; calculateLux discards results while it is above 10.
     */
    public double exposureTime = 0.01;
    public double brightness = 0;
    public double exposureBias = 0;
    /** Brightness level, lux reading and exposure value when the Camera1 analyzer locked the exposure. */
    public double lockedTarget, lockedLevel;
    public Double lockedReading;
    public double aValue = 0;
    public double hValue = 0;
    public double aperture = 1.8;
    public double iso = 100;
    public double focalLength = 0;
    public double eValue = 0;
    /**
     * Nullable; when null, evaluate removes vo from the engine instead of setting it.
     */
    public Double voValue;
    public ExifData exifData = null;

    public double vValue = 0;
    /**
     * Read through the synchronized isReady and isLocked; getStats reports ready, locked and tb as
     * tc, tf and tb.
     */
    public boolean ready = false;
    public boolean locked = false;
    public boolean tb = false;

    /**
     * Reported by getStats as sd, su, sl and p.
     */
    public double sdValue = 0;
    public boolean suFlag = false;
    public boolean slFlag = false;
    public double elapsed = 0;

    public LuxCalculator(final ExposureMath settings, final ExposureMetering sensor) {
        super();
        this.sensor = sensor;
        this.settings = settings == null ? new ExposureMath() : settings;
        // Each engine is built separately, so setting the expression and position for one formula
        // never disturbs another.
        lumaEngine = buildFormulaEngine();
        hsEngine = buildFormulaEngine();
        calibEngine = buildFormulaEngine();
        curveEngine = buildFormulaEngine();
        lightEngine = buildFormulaEngine();
        ratioEngine = buildFormulaEngine();
        stepEngine = buildFormulaEngine();

        luxEngine = buildFormulaEngine();
    }

    /**
     * <p>Get light sensor reading.</p>
     *
     * @return the sensor's last reading, or 1 if not known.
     */
    public final double getBrightness() {
        final double result;
        final ExposureMetering sensor = this.sensor;
        final Double z;
        // Reads lux under the sensor's lock; a missing reading falls back to 1, so z is 1 until
        // the sensor reports.
        synchronized (sensor) {
            z = sensor.lux;
        }
        result = z == null ? 1 : z;

        return result;
    }

    public final void calculateLux() throws FormulaException {
        final String luxEq = ExposureMath.parse(settings.luxFormula);
        // Because evaluate sets c to the current average, the lux formula can use earlier results
        // when computing the new sample.
        final double lux = evaluate(luxEngine, luxEq);
        // Out-of-range results, or an exposure time above 10 s, never reach the average. For example, a
        // lux of 0.5 or 200000 is dropped.
        if (lux < 1 || lux > 100000 || exposureTime > 10) {
            // out of range
            IPLog.v(TAG, "C.Lux error: the values were out of range!");
        } else {
            IPLog.v(TAG, "C.Lux calculated: " + lux);
            luxAverager.add(lux);
        }
    }

    public final double getPrimaryNormalized(final double p) {
        double result;
        final Double h = hAverager.average;
        // Both an h average and a primary curve must exist; otherwise -1 signals that no data is
        // available.
        if (h == null) {
            result = -1;
        } else {
            final Histogram c = primaryCurve;
            if (c == null) {
                result = -1;
            } else {
                // Maps a 0–255 percentile to 0–1; for example, a percentile of 51 gives 0.2.
                result = c.percentile(p) / 255.0;
            }
        }
        return result;
    }

    public final double evaluate(final FormulaEngine engine, final String equation) throws FormulaException {
        try {
            // Every variable is set again on each call, so the engine always sees the latest
            // fields; c, s and so are -1 while their averages are empty.
            engine.setVariable("a", aValue);
            engine.setVariable("c", getLuxAverage());
            engine.setVariable("e", eValue);
            engine.setVariable("i", iso);
            engine.setVariable("n", aperture);
            engine.setVariable("s", getHAverage());
            engine.setVariable("so", getMedian());
            engine.setVariable("t", exposureTime);
            engine.setVariable("v", vValue);
            // vo goes through the helper, so a null value removes it instead of leaving a value
            // from an earlier call.
            setVariable(engine, "vo", voValue);
            engine.setVariable("z", getBrightness());
            engine.expression = equation;
            // Position is reset for this run, and the whole string is evaluated, from index 0 to
            // its last character.
            engine.position = 0;
            return engine.evaluate(0, equation.length() - 1);
        } catch (final FormulaRuntimeException e) {
            // Runtime formula errors become the checked FormulaException, which keeps only the
            // message.
            throw new FormulaException(e);
        }
    }

    public synchronized void addHSample(final Double h) {
        // A null sample clears the averager completely, so s becomes -1 and h() returns -1 until
        // new samples arrive.
        if (h != null) {
            hAverager.add(h);
        } else {
            final RollingAverage hAverager = this.hAverager;
            hAverager.average = null;
            hAverager.lastValue = null;
            hAverager.lastAverage = null;
        }
    }

    public final FormulaEngine buildFormulaEngine() {
        FormulaEngine result = new FormulaEngine();
        // Registers clamp, the comparisons (where £ means >= and € means <=), & and | on exact 1
        // values, and h/ho lookups bound to this calculator.
        result.addFunction("clamp", ClampFunction.instance, false);
        result.addOperator(new FormulaEngine.Operator('>', 10, 10, 66, false, GreaterThanOperator.instance));
        result.addOperator(new FormulaEngine.Operator('<', 10, 10, 66, false, LessThanOperator.instance));
        result.addOperator(new FormulaEngine.Operator('&', 5, 5, 66, false, LogicalAndOperator.instance));
        result.addOperator(new FormulaEngine.Operator('|', 5, 5, 66, false, LogicalOrOperator.instance));
        result.addOperator(new FormulaEngine.Operator('£', 10, 10, 66, false, GreaterOrEqualOperator.instance));
        result.addOperator(new FormulaEngine.Operator('€', 10, 10, 66, false, LessOrEqualOperator.instance));
        result.addFunction("h", new PrimaryLookupFunction(LuxCalculator.this), false);
        result.addFunction("ho", new SecondaryLookupFunction(LuxCalculator.this), false);
        // A and F are set only when the engine is built, so later changes to focalLength are not seen
        // by the engine.
        result.setConstant("A", DebugFormatter.currentValue());
        result.setVariable("F", focalLength);
        return result;
    }

    public final double getSecondaryNormalized(final double p) {
        double result;
        // medianOverride only decides whether a result is given; the value itself comes from the
        // curve percentile.
        Double m = medianOverride;
        if ( m == null ) {
            m = hAverager.average;
        }
        // With no secondary curve, ho() reads the primary curve, so ho(p) then equals h(p).
        Histogram h = secondaryCurve;
        if (h == null) {
            h = primaryCurve;
        }
        if (m == null || h == null ) {
            result = -1;
        } else {
            result = h.percentile(p) / 255.0;
        }
        return result;
    }

    private static void setVariable(final FormulaEngine engine, final String name, final Double value) {
        // The name passes the engine's own check before the variable map is changed.
        engine.checkVariableName(name);
        if ( value == null ) {
            engine.variables.remove(name);
        } else {
            engine.variables.put(name, value);
        }
    }

    public synchronized Map<String, Double> getStats() {
        // A fresh map on each call; keys reuse the formula variable names, booleans become 1 or 0,
        // hMedian and hoMedian are h(0.5) and ho(0.5), and vo is stored even when null.
        final Map<String, Double> result = new HashMap<String, Double>();
        result.put("F", focalLength);
        result.put("A", DebugFormatter.currentValue());
        result.put("a", aValue);
        result.put("c", getLuxAverage());
        result.put("e", eValue);
        result.put("hMedian", getPrimaryNormalized(0.5));
        result.put("hoMedian", getSecondaryNormalized(0.5));
        result.put("i", iso);
        result.put("n", aperture);
        result.put("s", getHAverage());
        result.put("so", getMedian());
        result.put("t", exposureTime);
        result.put("v", vValue);
        result.put("z", getBrightness());
        result.put("vo", voValue);
        result.put("tb", tb ? 1d : 0d);
        result.put("tc", ready ? 1d : 0d);
        result.put("tf", locked ? 1d : 0d);
        result.put("sd", sdValue);
        result.put("su", suFlag ? 1d : 0d);
        result.put("sl", slFlag ? 1d : 0d);
        result.put("p", elapsed);

        //
        // Optional camera metadata values, added only when present.
        //

        final ExifData exifData = this.exifData;
        // The local copy makes every entry below come from one ExifData object, even if the field
        // is replaced meanwhile.
        if (exifData != null) {
            Double value = exifData.subjectArea;
            if(value != null) {
                result.put("sa", value);
            }

            value = exifData.subjectDistance;
            if(value != null) {
                result.put("sb", value);
            }

            value = exifData.exposureBias;
            if(value != null) {
                result.put("eb", value);
            }

            value = exifData.meteringMode;
            if(value != null) {
                result.put("mm", value);
            }
            value = exifData.colorSpace;
            if(value != null) {
                result.put("cs", value);
            }

            value = exifData.sensingMethod;
            if(value != null) {
                result.put("sm", value);
            }

            value = exifData.componentsConfiguration;
            if(value != null) {
                result.put("cc", value);
            }

            value = exifData.saturation;
            if(value != null) {
                result.put("st", value);
            }

            value = exifData.contrast;
            if(value != null) {
                result.put("ct", value);
            }

            value = exifData.gainControl;
            if(value != null) {
                result.put("gc", value);
            }

            value = exifData.whiteBalance;
            if(value != null) {
                result.put("wb", value);
            }

            value = exifData.subjectDistanceRange;
            if(value != null) {
                result.put("dr", value);
            }

            value = exifData.maxApertureValue;
            if(value != null) {
                result.put("ma", value);
            }

            value = exifData.spatialFrequencyResponse;
            if(value != null) {
                result.put("sf", value);
            }
        }

        return result;
    }

    public final double getLuxAverage() {
        // Returns -1 while no lux sample has been averaged.
        return CameraThreads.orDefault(luxAverager.average, -1.0).doubleValue();
    }

    public final double getHAverage() {
        return CameraThreads.orDefault(hAverager.average, -1.0).doubleValue();
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public synchronized boolean isLocked() {
        return locked;
    }

    public final double getMedian() {
        // Uses the override first, otherwise the h average, which is -1 when empty.
        return CameraThreads.orDefault(medianOverride, getHAverage()).doubleValue();
    }

}
