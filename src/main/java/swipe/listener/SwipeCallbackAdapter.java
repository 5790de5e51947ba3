/*
 * Gives each of the eight SwipeListener callbacks an empty body, so a subclass overrides only the
 * swipe events it needs and the rest stay no-ops; no state is kept and no call order is assumed.
 */
package swipe.listener;

import com.billy.android.swipe.SmartSwipeWrapper;

import com.billy.android.swipe.SwipeConsumer;

/**
 * Concrete rather than abstract, so an instance can also serve where a listener is required but no
 * reaction is wanted.
 */
public class SwipeCallbackAdapter implements SwipeListener {
    @Override
    public void onSwipeOpened(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget, int i, boolean b, float v) {

    }

    @Override
    public void onSwipeStart(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget) {

    }

    @Override
    public void onSwipeClosed(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget, int i) {

    }

    @Override
    public void onSwipeEnd(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget) {

    }

    @Override
    public void onSwipeProgress(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget, int i, int j, float v) {

    }

    @Override
    public void onSwipeStateChanged(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget, int i) {

    }

    @Override
    public void onSwipeFling(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget, int i, float v, float w, float x) {

    }

    @Override
    public void onSwipeMove(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeTarget, int i) {

    }
}
