package app.common.util.helper;

/**
 * Joins a message and a value into one string.
 */
public class MathUtil {

    public static String concat(String text, Object value) {
        return text + value;
    }
}
