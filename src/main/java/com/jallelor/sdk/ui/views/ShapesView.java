/*
 * Turns the shape elements of a FlashState into drawable shapes scaled to this view's current
 * size, then paints them in list order, so later shapes cover earlier ones. Each element type has
 * its own wrapper class, which takes the element plus the width and height in pixels. Shapes are
 * scaled only when setShapes is called. Calling it before layout passes a width and height of 0,
 * and a later resize leaves the shapes at the old size.
 */
package com.jallelor.sdk.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.capture.flash.FlashState;
import app.capture.flash.element.ImageElement;
import app.capture.flash.element.OvalElement;
import app.capture.flash.element.PolygonElement;
import app.capture.flash.element.RectElement;
import app.capture.flash.element.ShapeElement;
import app.capture.flash.element.TextElement;
import app.proof.overlay.ImageOverlay;
import app.proof.overlay.OvalShape;
import app.proof.overlay.PolygonShape;
import app.proof.overlay.RectShape;
import app.proof.overlay.ScaledShape;
import app.proof.overlay.TextShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class ShapesView extends View {
    public ArrayList<ScaledShape> shapes = new ArrayList<>();

    public ShapesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Iterator<ScaledShape> it = this.shapes.iterator();
        while (it.hasNext()) {
            it.next().draw(canvas);
        }
    }

    public void setShapes(FlashState flashState) {
        ArrayList arrayList = new ArrayList();
        // Elements are only read, through a read-only wrapper of flashState.shapes.
        for (ShapeElement shapeElement : Collections.unmodifiableList(flashState.shapes)) {
            int width = getWidth();
            int height = getHeight();
            ScaledShape scaledShape = null;
            // The element's concrete class picks the matching wrapper.
            if (shapeElement instanceof RectElement) {
                scaledShape = new RectShape((RectElement) shapeElement, width, height);
            } else if (shapeElement instanceof OvalElement) {
                scaledShape = new OvalShape((OvalElement) shapeElement, width, height);
            } else if (shapeElement instanceof PolygonElement) {
                scaledShape = new PolygonShape((PolygonElement) shapeElement, width, height);
            } else if (shapeElement instanceof ImageElement) {
                scaledShape = new ImageOverlay((ImageElement) shapeElement, width, height);
            } else if (shapeElement instanceof TextElement) {
                scaledShape = new TextShape((TextElement) shapeElement, width, height);
            }
            arrayList.add(scaledShape);
        }
        // The list is replaced whole rather than filled in place; postInvalidate schedules the
        // redraw and may be called from any thread.
        this.shapes = arrayList;
        postInvalidate();
    }
}
