// Stand-in for Tapadoo's Alerter alert view (com.tapadoo.alerter.Alert; com.tapadoo.android:alerter),
// which the registry does not serve: a coloured card with a title and a text, shown at the top of
// the activity's window.
package com.tapadoo.alerter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alert extends FrameLayout {
    private final TextView title;
    private final TextView text;

    public Alert(Context context) {
        super(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(32, 48, 32, 32);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        body.addView(title);
        body.addView(text);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(CharSequence value) {
        title.setText(value);
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getText() {
        return text;
    }

    public void setAlertBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
