/*
 * Declares eight swipe callbacks, each given the SmartSwipeWrapper and SwipeConsumer involved,
 * most also given event values as bare ints, booleans or floats.
 */
package swipe.listener;

import com.billy.android.swipe.SmartSwipeWrapper;

import com.billy.android.swipe.SwipeConsumer;

/**
 * Implementers must supply all eight methods; SwipeCallbackAdapter offers empty ones to extend
 * instead.
 */
public interface SwipeListener {
    void onSwipeOpened(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget, int i, boolean b, float v);

    /**
     * Start and end carry no values beyond the wrapper and consumer.
     */
    void onSwipeStart(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget);

    void onSwipeClosed(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget, int i);

    void onSwipeEnd(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget);

    void onSwipeProgress(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget, int i, int j, float v);

    void onSwipeStateChanged(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget, int i);

    void onSwipeFling(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget, int i, float v, float w, float x);

    void onSwipeMove(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget, int i);
}
