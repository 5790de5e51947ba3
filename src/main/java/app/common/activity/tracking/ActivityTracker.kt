package app.common.activity.tracking

import android.app.Activity
import timber.log.Timber

/**
 * Screen log of the activities: CommonActivity reports each screen when it starts and when it pauses.
 * The last started screen is kept, so the log can say which screen a pause ends.
 */
object ActivityTracker {
    private var currentScreen: String? = null
    private var startedAt = 0L

    @JvmStatic
    fun logOnStart(activity: Activity) {
        currentScreen = activity.javaClass.name
        startedAt = System.currentTimeMillis()
        Timber.tag("ActivityTracker").i("screen start: %s", currentScreen)
    }

    @JvmStatic
    fun logOnPause(activity: Activity) {
        val screen = activity.javaClass.name
        // Gives -1 when the paused screen is not the last one started. startedAt is never cleared,
        // so a second pause measures from the same start.
        val stayed = if (screen == currentScreen) System.currentTimeMillis() - startedAt else -1L
        Timber.tag("ActivityTracker").i("screen pause: %s (%d ms)", screen, stayed)
    }
}
