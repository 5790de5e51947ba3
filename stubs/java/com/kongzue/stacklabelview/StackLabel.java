// Stand-in for com.kongzue.stacklabelview.StackLabel of Kongzue's StackLabel library
// (jcenter/JitPack only; no registry reached here serves it): lays out one small label per string,
// left to right, wrapping into rows. Each label is a LinearLayout R.id.box_label holding a TextView
// R.id.txt_label, as in the library. The style fields carry the library's names and are public for
// the tree's renamed copy of its click listener (app.label.LabelClickListener).
package com.kongzue.stacklabelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldalio.naren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * setLabels builds each label's views, and onMeasure and onLayout then place them in rows.
 * onLayout repeats the row breaks from onMeasure against the width it is given.
 */
public class StackLabel extends ViewGroup {
    public int textColor = Color.DKGRAY;
    public int textSize;
    public int labelBackground = 0;
    /**
     * selectMode, the select colours and the select limits are never acted on in this stub, and no
     * label gets a click listener. In the library a tap toggles a label's selection.
     */
    public boolean selectMode = false;
    public int selectBackground = 0;
    public int selectTextColor = Color.BLACK;
    public int maxSelectNum = 0;
    public int minSelectNum = 0;
    public List<View> items = new ArrayList<>();
    public List<Integer> selectIndexList = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private final int itemMargin;
    private final int paddingVertical;
    private final int paddingHorizontal;

    public StackLabel(Context context) {
        this(context, null);
    }

    public StackLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs only reaches the super constructor. The library reads its label style from XML
     * attributes; here every style value is a fixed default or a public field set in code.
     */
    public StackLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        itemMargin = dp(4);
        paddingVertical = dp(3);
        paddingHorizontal = dp(8);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public List<String> getLabels() {
        return labels;
    }

    public StackLabel setLabels(List<String> labels) {
        this.labels = labels == null ? new ArrayList<>() : labels;
        removeAllViews();
        items.clear();
        for (String label : this.labels) {
            LinearLayout box = new LinearLayout(getContext());
            box.setId(R.id.box_label);
            box.setGravity(Gravity.CENTER);
            if (labelBackground != 0) {
                box.setBackgroundResource(labelBackground);
            } else {
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(0xFFEFEFEF);
                shape.setCornerRadius(dp(4));
                box.setBackground(shape);
            }
            box.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            TextView text = new TextView(getContext());
            text.setId(R.id.txt_label);
            text.setText(label);
            text.setTextColor(textColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            box.addView(text);
            items.add(box);
            addView(box);
        }
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (!unbounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + itemMargin;
                rowHeight = 0;
            }
            x += w + itemMargin;
            usedWidth = Math.max(usedWidth, x - itemMargin);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = unbounded ? usedWidth : resolveSize(usedWidth, widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + itemMargin;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + itemMargin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
