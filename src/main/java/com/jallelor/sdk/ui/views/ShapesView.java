package com.jallelor.sdk.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.capture.flash.FlashState;
import sdk.internal.core.model.flash.shapes.ImageModel;
import sdk.internal.core.model.flash.shapes.OvalModel;
import sdk.internal.core.model.flash.shapes.PolygonModel;
import sdk.internal.core.model.flash.shapes.RectModel;
import sdk.internal.core.model.flash.shapes.ShapeModel;
import sdk.internal.core.model.flash.shapes.TextModel;
import app.proof.overlay.ImageOverlay;
import app.proof.overlay.OvalShape;
import app.proof.overlay.PolygonShape;
import app.proof.overlay.RectShape;
import app.proof.overlay.ScaledShape;
import app.proof.overlay.TextShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Draws the shapes of one FlashState, scaled to the view size.
 */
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
        // Shapes are scaled to the width and height at call time and are not rebuilt when the view
        // is later resized.
        ArrayList arrayList = new ArrayList();
        for (ShapeModel shapeModel : Collections.unmodifiableList(flashState.shapes)) {
            int width = getWidth();
            int height = getHeight();
            ScaledShape scaledShape = null;
            if (shapeModel instanceof RectModel) {
                scaledShape = new RectShape((RectModel) shapeModel, width, height);
            } else if (shapeModel instanceof OvalModel) {
                scaledShape = new OvalShape((OvalModel) shapeModel, width, height);
            } else if (shapeModel instanceof PolygonModel) {
                scaledShape = new PolygonShape((PolygonModel) shapeModel, width, height);
            } else if (shapeModel instanceof ImageModel) {
                scaledShape = new ImageOverlay((ImageModel) shapeModel, width, height);
            } else if (shapeModel instanceof TextModel) {
                scaledShape = new TextShape((TextModel) shapeModel, width, height);
            }
            arrayList.add(scaledShape);
        }
        // The list is built apart and then swapped in whole, so onDraw never iterates a
        // half-filled list.
        this.shapes = arrayList;
        // postInvalidate lets setShapes be called from threads other than the UI thread.
        postInvalidate();
    }
}
