package com.soldalio.naren.ui.activity.call

/** Where a call screen stands: calling out, being called, or talking. */
enum class CallingState {
    DIALING,
    INVITED,
    /**
     * Only CALLING counts talk time and can end the call by its limit.
     */
    CALLING
}
