/*
 * Callback interface with a single no-argument method, onDone.
 */
package app.scan;

public interface DoneListener {
     void onDone();
}
