package app.capture.flash.element;

/** A shape drawn over the preview during one flash; its layout is in fractions of the view's size. */
public abstract class ShapeElement {
    public static final class Layout {
        public final float left, top, width, height, rotation;

        public Layout(float left, float top, float width, float height, float rotation) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        }
    }

    public final Layout layout;

    protected ShapeElement(Layout layout) {
        this.layout = layout;
    }
}
