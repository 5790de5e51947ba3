// Stand-in for com.qmuiteam.qmui.layout.QMUILinearLayout of Tencent's QMUI Android library
// (com.qmuiteam:qmui, not served by any registry reached here): a LinearLayout with a rounded
// background, an optional border and an elevation shadow, drawn by a GradientDrawable and the
// view outline. Only the members the app calls.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * Keeps one GradientDrawable as the background, so the colour, border and radius setters all
 * change that one drawable.
 */
public class QMUILinearLayout extends LinearLayout {
    private final GradientDrawable shape = new GradientDrawable();
    private int borderWidth;
    private int borderColor = Color.TRANSPARENT;
    private int radius;
    private int shadowColor = Color.BLACK;

    public QMUILinearLayout(Context context) {
        this(context, null);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs is only passed on. QMUI reads radius, border and shadow from XML attributes, which
     * this stub ignores.
     */
    public QMUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shape.setColor(Color.TRANSPARENT);
        setBackground(shape);
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
    }

    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
        setBackground(shape);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        shape.setStroke(borderWidth, borderColor);
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        shape.setStroke(borderWidth, borderColor);
        invalidate();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        shape.setCornerRadius(radius);
        setClipToOutline(radius > 0);
        invalidate();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        setOutlineAmbientShadowColor(shadowColor);
        setOutlineSpotShadowColor(shadowColor);
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        setRadius(radius);
        int alpha = Math.round(Color.alpha(shadowColor) * shadowAlpha);
        int color = Color.argb(alpha, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor));
        setOutlineAmbientShadowColor(color);
        setOutlineSpotShadowColor(color);
        setElevation(shadowElevation);
    }
}
