// Stand-in for q.rorbin.badgeview.QBadgeView of the BadgeView library (q.rorbin:badgeview, a
// jcenter library no registry reached here serves): a view laid over its target that draws a
// round badge with the count ("99+" above 99 unless exact, a dot for -1, nothing for 0).
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private int colorBackground = 0xFFE84E40;
    private int colorBadgeText = Color.WHITE;
    private float badgeTextSize;
    private int badgeNumber;
    private boolean exact;
    private boolean showShadow = true;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;

    public QBadgeView(Context context) {
        super(context);
        badgeTextSize = dp(11);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (!(targetView.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("targetView must have a parent");
        }
        ViewGroup parent = (ViewGroup) targetView.getParent();
        int index = parent.indexOfChild(targetView);
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        parent.removeView(targetView);
        FrameLayout container = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                QBadgeView.this.forceLayout(); // the badge takes the target's size, which may have changed
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        parent.addView(container, index, params);
        container.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this);
        target = targetView;
        return this;
    }

    /** Laid over its target: as large as the target, and nothing while the target is gone. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean shown = target != null && target.getVisibility() != GONE;
        setMeasuredDimension(shown ? target.getMeasuredWidth() : 0, shown ? target.getMeasuredHeight() : 0);
    }

    private String badgeText() {
        if (badgeNumber < 0) {
            return "";
        }
        return !exact && badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        textPaint.setTextSize(badgeTextSize);
        textPaint.setColor(colorBadgeText);
        backgroundPaint.setColor(colorBackground);
        if (showShadow) {
            backgroundPaint.setShadowLayer(dp(1), dp(1), dp(1), 0x33000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
        String text = badgeText();
        float height = text.isEmpty() ? dp(10) : badgeTextSize + dp(6);
        float width = Math.max(height, textPaint.measureText(text) + dp(8));
        float left;
        float top;
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        left = horizontal == Gravity.LEFT ? 0 : horizontal == Gravity.RIGHT ? getWidth() - width : (getWidth() - width) / 2;
        top = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? getHeight() - height : (getHeight() - height) / 2;
        RectF rect = new RectF(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, height / 2, height / 2, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, rect.centerX() - textPaint.measureText(text) / 2, baseline, textPaint);
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        exact = isExact;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        colorBackground = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        colorBadgeText = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        badgeTextSize = isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        if (gravity != (Gravity.START | Gravity.TOP) && gravity != (Gravity.END | Gravity.TOP)
                && gravity != (Gravity.START | Gravity.BOTTOM) && gravity != (Gravity.END | Gravity.BOTTOM)
                && gravity != Gravity.CENTER && gravity != (Gravity.CENTER | Gravity.TOP)
                && gravity != (Gravity.CENTER | Gravity.BOTTOM) && gravity != (Gravity.CENTER | Gravity.START)
                && gravity != (Gravity.CENTER | Gravity.END)) {
            throw new IllegalStateException("only support Gravity.START | Gravity.TOP , Gravity.END | Gravity.TOP , Gravity.START | Gravity.BOTTOM , Gravity.END | Gravity.BOTTOM , Gravity.CENTER , Gravity.CENTER | Gravity.TOP , Gravity.CENTER | Gravity.BOTTOM ,Gravity.CENTER | Gravity.START , Gravity.CENTER | Gravity.END");
        }
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate argument is ignored here, and the badge just clears at once. The library,
        // when asked to animate, first plays a dismiss animation and then clears the badge.
        setBadgeNumber(0);
    }
}
