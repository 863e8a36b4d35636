package app.capture.flash.element;

/** A shape with an outline and a fill. */
public abstract class OutlinedElement extends ShapeElement {
    public final float strokeWidth;
    public final int strokeColor;
    public final int fillColor;

    protected OutlinedElement(Layout layout, float strokeWidth, int strokeColor, int fillColor) {
        super(layout);
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
    }
}
