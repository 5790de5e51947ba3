// Stand-in for com.hjq.bar.OnTitleBarListener of getActivity's TitleBar library (JitPack only; no
// registry reached here serves it): the three click callbacks the app overrides.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
