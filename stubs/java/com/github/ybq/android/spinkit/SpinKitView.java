// Stand-in for com.github.ybq.android.spinkit.SpinKitView of the Android-SpinKit library
// (com.github.ybq:Android-SpinKit, not served by any registry reached here): an indeterminate
// progress spinner.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleSmall);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The library's SpinKit style and colour attributes are not read; this shows the
        // platform's small indeterminate spinner instead of a SpinKit animation.
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
