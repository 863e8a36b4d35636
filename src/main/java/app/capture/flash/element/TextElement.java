package app.capture.flash.element;

public final class TextElement extends ShapeElement {
    public final String text;
    public final float textSize;
    public final int color;

    public TextElement(Layout layout, String text, float textSize, int color) {
        super(layout);
        this.text = text;
        this.textSize = textSize;
        this.color = color;
    }
}
