// Stand-in for com.billy.android.swipe.SwipeConsumer of the SmartSwipe library (JitPack only; no
// registry reached here serves it). The tree's renamed copy of the library's SwipeListener
// (swipe/listener) names it only as a parameter type.
package com.billy.android.swipe;

public abstract class SwipeConsumer {
}
