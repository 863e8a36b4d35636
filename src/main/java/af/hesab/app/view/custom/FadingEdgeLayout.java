/*
 * Frame layout that fades its children out toward any chosen edge. The edges come from an XML bit
 * mask and the fade lengths from pixel sizes, defaulting to 80dp; each edge has its own DST_IN
 * Paint and Rect. dirtyFlags marks edges whose rect and gradient must be rebuilt: the constructor,
 * onSizeChanged and setPadding set bits, and dispatchDraw clears each bit as it recomputes that
 * edge. Drawing renders the children into an offscreen layer, then paints each enabled edge's
 * gradient over it, so the content's alpha falls to zero toward that edge.
 */
package af.hesab.app.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.FrameLayout;

import app.support.StyleAttrIds;

public class FadingEdgeLayout extends FrameLayout {

    /**
     * Bit values for the fade-edge mask; an attribute value can combine them, so 5 means top and
     * left.
     */
    private static final int FADING_EDGE_NONE = 0x0;
    private static final int FADING_EDGE_TOP = 0x1;
    private static final int FADING_EDGE_BOTTOM = 0x2;
    private static final int FADING_EDGE_LEFT = 0x4;
    private static final int FADING_EDGE_RIGHT = 0x8;

    /**
     * Under DST_IN only the alpha of these colors matters, so FADE_IN runs from transparent to
     * opaque and FADE_OUT runs the reverse.
     */
    public static final int[] FADE_IN_COLORS = { 0, 0xff000000 };
    public static final int[] FADE_OUT_COLORS = { 0xff000000, 0 };

    public boolean fadeTop;
    public boolean fadeBottom;
    public boolean fadeLeft;
    public boolean fadeRight;

    public int topFadeLength;
    public int bottomFadeLength;
    public int leftFadeLength;
    public int rightFadeLength;

    public Paint topPaint;
    public Paint rightPaint;
    public Paint bottomPaint;
    public Paint leftPaint;

    public Rect topRect;
    public Rect rightRect;
    public Rect bottomRect;
    public Rect leftRect;

    /**
     * Bits of edges whose rect and shader are stale; a set bit makes the next draw recompute that
     * edge.
     */
    public int dirtyFlags;

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final int defaultLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80.0f, metrics);

        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleAttrIds.tabAttrs, 0, 0);

            // TypedArray indices match the positions in StyleAttrIds.tabAttrs: index 0 is the edge
            // mask, and indices 4, 1, 2 and 3 give the top, bottom, left and right lengths.
            final int fadeEdges = typedArray.getInt(0, FADING_EDGE_NONE);
            fadeTop = ((fadeEdges & FADING_EDGE_TOP) == FADING_EDGE_TOP);
            fadeBottom = ((fadeEdges & FADING_EDGE_BOTTOM) == FADING_EDGE_BOTTOM);
            fadeLeft = ((fadeEdges & FADING_EDGE_LEFT) == FADING_EDGE_LEFT);
            fadeRight = ((fadeEdges & FADING_EDGE_RIGHT) == FADING_EDGE_RIGHT);

            topFadeLength = typedArray.getDimensionPixelSize(4, defaultLength);
            bottomFadeLength = typedArray.getDimensionPixelSize(1, defaultLength);
            leftFadeLength = typedArray.getDimensionPixelSize(2, defaultLength);
            rightFadeLength = typedArray.getDimensionPixelSize(3, defaultLength);

            // Only enabled edges with a positive length are marked for the first draw.
            if (fadeTop && topFadeLength > 0) {
                dirtyFlags |= FADING_EDGE_TOP;
            }
            if (fadeLeft && leftFadeLength > 0) {
                dirtyFlags |= FADING_EDGE_LEFT;
            }
            if (fadeBottom && bottomFadeLength > 0) {
                dirtyFlags |= FADING_EDGE_BOTTOM;
            }
            if (fadeRight && rightFadeLength > 0) {
                dirtyFlags |= FADING_EDGE_RIGHT;
            }

            typedArray.recycle();
        } else {
            // Without XML attributes every fade flag stays false, so dispatchDraw draws the
            // children unchanged.
            topFadeLength = bottomFadeLength = leftFadeLength = rightFadeLength = defaultLength;
        }

        // DST_IN keeps the pixels already drawn and multiplies their alpha by the paint's alpha,
        // so where the gradient is transparent the content is erased.
        final PorterDuffXfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topPaint.setXfermode(xferMode);
        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setXfermode(xferMode);
        leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftPaint.setXfermode(xferMode);
        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightPaint.setXfermode(xferMode);

        topRect = new Rect();
        leftRect = new Rect();
        bottomRect = new Rect();
        rightRect = new Rect();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        boolean needsFading = fadeTop || fadeBottom || fadeLeft || fadeRight;
        // With nothing to fade, or no size, the children are drawn plainly and the cost of an
        // offscreen layer is skipped.
        if (getVisibility() == GONE || width == 0 || height == 0 || !needsFading) {
            super.dispatchDraw(canvas);
            return;
        }

        if ((dirtyFlags & FADING_EDGE_TOP) == FADING_EDGE_TOP) {
            dirtyFlags &= ~FADING_EDGE_TOP;
            // Top and bottom fades run vertically, so their length is capped by the padded height.
            // For example, a height of 300 with 10 px top and bottom padding leaves 280, and an 80
            // px fade gives a rect from y 10 to 90, transparent at 10 and opaque at 90.
            final int topAvailableWidth = getHeight() - getPaddingTop() - getPaddingBottom();
            final int affectedTopFadingLength = Math.min(topFadeLength, topAvailableWidth);
            final int tLeft = getPaddingLeft();
            final int tTop = getPaddingTop();
            final int tRight = getWidth() - getPaddingRight();
            final int tBottom = tTop + affectedTopFadingLength;
            topRect.set(tLeft, tTop, tRight, tBottom);
            final LinearGradient topShader = new LinearGradient(tLeft, tTop, tLeft, tBottom, FADE_IN_COLORS, null, Shader.TileMode.CLAMP);
            topPaint.setShader(topShader);
        }

        if ((dirtyFlags & FADING_EDGE_LEFT) == FADING_EDGE_LEFT) {
            dirtyFlags &= ~FADING_EDGE_LEFT;
            int leftAvailableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int affectedLeftFadingLength = Math.min(leftFadeLength, leftAvailableWidth);
            int tLeft = getPaddingLeft();
            int tTop = getPaddingTop();
            int tRight = tLeft + affectedLeftFadingLength;
            int tBottom = getHeight() - getPaddingBottom();
            leftRect.set(tLeft, tTop, tRight, tBottom);
            LinearGradient topShader = new LinearGradient(tLeft, tTop, tRight, tTop, FADE_IN_COLORS, null, Shader.TileMode.CLAMP);
            leftPaint.setShader(topShader);
        }

        if ((dirtyFlags & FADING_EDGE_BOTTOM) == FADING_EDGE_BOTTOM) {
            dirtyFlags &= ~FADING_EDGE_BOTTOM;
            int bottomAvailableWidth = getHeight() - getPaddingTop() - getPaddingBottom();
            int affectedBottomFadingLength = Math.min(bottomFadeLength, bottomAvailableWidth);
            int tLeft = getPaddingLeft();
            // The bottom rect ends at the bottom padding: with the same numbers, tTop is 10 + 280
            // - 80 = 210 and tBottom is 290, running from opaque to transparent.
            int tTop = getPaddingTop() + bottomAvailableWidth - affectedBottomFadingLength;
            int tRight = getWidth() - getPaddingRight();
            int tBottom = tTop + affectedBottomFadingLength;
            bottomRect.set(tLeft, tTop, tRight, tBottom);
            LinearGradient topShader = new LinearGradient(tLeft, tTop, tLeft, tBottom, FADE_OUT_COLORS, null, Shader.TileMode.CLAMP);
            bottomPaint.setShader(topShader);
        }

        if ((dirtyFlags & FADING_EDGE_RIGHT) == FADING_EDGE_RIGHT) {
            dirtyFlags &= ~FADING_EDGE_RIGHT;
            int rightAvailableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int affectedRightFadingLength = Math.min(rightFadeLength, rightAvailableWidth);
            // The right rect sits flush against the right padding, the horizontal mirror of the
            // bottom case.
            int tLeft = getPaddingLeft() + rightAvailableWidth - affectedRightFadingLength;
            int tTop = getPaddingTop();
            int tRight = tLeft + affectedRightFadingLength;
            int tBottom = getHeight() - getPaddingBottom();
            rightRect.set(tLeft, tTop, tRight, tBottom);
            LinearGradient topShader = new LinearGradient(tLeft, tTop, tRight, tTop, FADE_OUT_COLORS, null, Shader.TileMode.CLAMP);
            rightPaint.setShader(topShader);
        }

        // saveLayer gives an offscreen buffer, so DST_IN affects only the children drawn into it
        // and not what lies behind this view; restoreToCount then composites the buffer back.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);

        // These guards repeat the constructor's checks, so a rect computed for a disabled or
        // zero-length edge is never painted.
        if (fadeTop && topFadeLength > 0) {
            canvas.drawRect(topRect, topPaint);
        }

        if (fadeBottom && bottomFadeLength > 0) {
            canvas.drawRect(bottomRect, bottomPaint);
        }

        if (fadeLeft && leftFadeLength > 0) {
            canvas.drawRect(leftRect, leftPaint);
        }

        if (fadeRight && rightFadeLength > 0) {
            canvas.drawRect(rightRect, rightPaint);
        }

        canvas.restoreToCount(layer);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // On first layout the old sizes are 0, so edges are marked here as well as in the
        // constructor.
        if (w != oldw) {
            dirtyFlags |= FADING_EDGE_LEFT;
            dirtyFlags |= FADING_EDGE_RIGHT;
        }
        if (h != oldh) {
            dirtyFlags |= FADING_EDGE_TOP;
            dirtyFlags |= FADING_EDGE_BOTTOM;
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Each side is compared before super.setPadding, while the getters still return the old
        // padding, and only the sides that change are marked stale.
        if (getPaddingLeft() != left) {
            dirtyFlags |= FADING_EDGE_LEFT;
        }
        if (getPaddingTop() != top) {
            dirtyFlags |= FADING_EDGE_TOP;
        }
        if (getPaddingRight() != right) {
            dirtyFlags |= FADING_EDGE_RIGHT;
        }
        if (getPaddingBottom() != bottom) {
            dirtyFlags |= FADING_EDGE_BOTTOM;
        }
        super.setPadding(left, top, right, bottom);
    }
}
