package app.capture.flash.element;

public final class OvalElement extends OutlinedElement {
    public OvalElement(Layout layout, float strokeWidth, int strokeColor, int fillColor) {
        super(layout, strokeWidth, strokeColor, fillColor);
    }
}
