package swipe.listener;

import com.billy.android.swipe.SmartSwipeWrapper;

import lib.swipe.core.base.SwipeTarget;

/**
 * Callbacks for swipe events on a SmartSwipeWrapper and its SwipeTarget. Implementers that need
 * only a few of the eight events can extend SwipeCallbackAdapter instead.
 */
public interface SwipeListener {
    void onSwipeOpened(SmartSwipeWrapper smartSwipeWrapper, SwipeTarget swipeTarget, int i, boolean b, float v);

    void onSwipeStart(SmartSwipeWrapper smartSwipeWrapper, SwipeTarget swipeTarget);

    void onSwipeClosed(SmartSwipeWrapper smartSwipeWrapper, SwipeTarget swipeTarget, int i);

    void onSwipeEnd(SmartSwipeWrapper smartSwipeWrapper, SwipeTarget swipeTarget);

    void onSwipeProgress(SmartSwipeWrapper smartSwipeWrapper, SwipeTarget swipeTarget, int i, int j, float v);

    void onSwipeStateChanged(SmartSwipeWrapper smartSwipeWrapper, SwipeTarget swipeTarget, int i);

    void onSwipeFling(SmartSwipeWrapper smartSwipeWrapper, SwipeTarget swipeTarget, int i, float v, float w, float x);

    void onSwipeMove(SmartSwipeWrapper smartSwipeWrapper, SwipeTarget swipeTarget, int i);
}
