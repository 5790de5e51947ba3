package com.soldalio.naren.model

/** The category of an app event sent to the API. */
enum class AppEventCategory {
    /**
     * Each constant's ordinal follows declaration order; reordering changes the ordinals.
     */
    view, stay, trigger, action, pay
}
