package com.soldalio.naren.model

/** The subject of an app event sent to the API. */
enum class AppEventType {
    /**
     * Constant names are case-sensitive; valueOf needs the exact lowercase spelling.
     */
    app, user, explore, message
}
