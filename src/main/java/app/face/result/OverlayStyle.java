package app.face.result;

/**
 * Colours of the face-capture brackets by status, and whether an oval follows the face instead.
 */
public class OverlayStyle {
    public int goodColor;
    public int neutralColor;
    public int badColor;
    public boolean ovalEnabled;
}
