package sdk.common.support.helpers;

import com.jallelor.sdk.JalleLorException;

import java.util.Map;

import app.lighting.DebugFormatter;
import app.proof.state.ProofState;
import app.proof.state.StateHolder;

/** Small helpers shared by the capture tasks and the debug text. */
public final class Helpers {
    private Helpers() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Appends the formatted value and returns the whole text. */
    public static String appendAndBuild(Double value, StringBuilder builder) {
        return builder.append(DebugFormatter.format(value)).toString();
    }

    /** Appends the formatted value and the next label, and returns the next value. */
    public static Double appendAndGet(Double value, StringBuilder builder, String label, Map<String, Double> values, String key) {
        builder.append(DebugFormatter.formatShort(value)).append(label);
        return values.get(key);
    }

    /** Ends the claim with the error. */
    public static void reportError(JalleLorException exception, StateHolder states) {
        states.setState(new ProofState.Failed(exception));
    }
}
