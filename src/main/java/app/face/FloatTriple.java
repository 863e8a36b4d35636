/*
 * Defines a constructor that takes three Float arguments and has an empty body.
 */
package app.face;

public class FloatTriple {
    public FloatTriple(Float first, Float second, Float third) {
    }
}
