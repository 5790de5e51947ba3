// Stand-in for com.billy.android.swipe.SmartSwipeWrapper of the SmartSwipe library (JitPack only;
// no registry reached here serves it). The tree's renamed copy of the library's SwipeListener
// (swipe/listener) names it only as a parameter type, so it is the wrapper layout and no more.
package com.billy.android.swipe;

import android.content.Context;
import android.widget.FrameLayout;

public class SmartSwipeWrapper extends FrameLayout {
    public SmartSwipeWrapper(Context context) {
        super(context);
    }
}
