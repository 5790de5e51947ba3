/*
 * A function object that runs after a chat fetch completes, prepares the adapter's up-fetch module
 * once per fragment and reports timings to LogFormatter. The state it shares is the fragment's
 * isUpFetchAndLoadMoreReady flag: the first invoke sets it and configures the module, and later
 * invokes skip that and only report. The timings are reported under the fragment's method names
 * whichever branch runs.
 */
package com.soldalio.naren.ui.fragment.chat

import app.network.NetworkResponse
import app.util.text.LogFormatter

/**
 * Runs once a fetch response has arrived; the response argument is taken but never read, so this
 * only prepares the upward-fetch listener on the fragment.
 */
class InitUpFetchAction(private val fragment: ChatConversationFragment, response: NetworkResponse<*>) : () -> Unit {

    override fun invoke() {
        val startTime = System.currentTimeMillis()
        val innerStartTime = System.currentTimeMillis()
        val accessStartTime = System.currentTimeMillis()
        val initStartTime = System.currentTimeMillis()
        // the up-fetch listener is set up only once
        if (!fragment.isUpFetchAndLoadMoreReady) {
            fragment.isUpFetchAndLoadMoreReady = true
            val upFetchStartTime = System.currentTimeMillis()
            // Listener, threshold and enable flag are set together, inside the guard, so the
            // module is configured once per fragment however often fetches complete.
            fragment.mAdapter.upFetchModule.setOnUpFetchListener(UpFetchListener(fragment))
            fragment.mAdapter.upFetchModule.startUpFetchPosition = 5
            fragment.mAdapter.upFetchModule.isUpFetchEnable = true
            LogFormatter.reportElapsed(upFetchStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment.initUpFetch")
        }
        // reportThreeElapsed takes three start times, each with its label, and reports them in one
        // call.
        LogFormatter.reportThreeElapsed(initStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment.initUpFetchAndLoadMore",
            accessStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment.access\$initUpFetchAndLoadMore",
            innerStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchData\$1\$\$special\$\$inlined\$let\$lambda\$1.invoke")
        // invoke returns whatever reportElapsed returns, so that value has to be Unit to match the
        // function type.
        return LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchData\$1\$\$special\$\$inlined\$let\$lambda\$1.invoke")
    }
    init {
        val startTime = System.currentTimeMillis()
        // Construction is timed as well, although nothing runs between taking the start time and
        // reporting it.
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchData\$1\$\$special\$\$inlined\$let\$lambda\$1.<init>")
    }
}
