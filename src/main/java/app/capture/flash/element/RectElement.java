package app.capture.flash.element;

public final class RectElement extends OutlinedElement {
    public RectElement(Layout layout, float strokeWidth, int strokeColor, int fillColor) {
        super(layout, strokeWidth, strokeColor, fillColor);
    }
}
