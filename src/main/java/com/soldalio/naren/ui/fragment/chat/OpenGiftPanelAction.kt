/*
 * A function object, run when the gift entry of the chat is triggered, that asks the fragment's
 * input bar to run its plus action for "gift" and records timings. The inner call's duration goes
 * to Metrics and the whole invoke goes to LogFormatter; init reports construction the same way.
 */
package com.soldalio.naren.ui.fragment.chat

import app.util.text.LogFormatter

/**
 * Opens the gift panel through the chat input's plus action when invoked.
 */
class OpenGiftPanelAction(private val fragment: ChatConversationFragment) : () -> Unit {

    override fun invoke() {
        val startTime = System.currentTimeMillis()
        val innerStartTime = System.currentTimeMillis()
        // Passing "gift" selects which plus action the input view runs.
        fragment.binding.chatInputBarView.doHandlePlusAction("gift")
        app.util.perf.Metrics.record("com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$initViews\$4\$1.invoke", System.currentTimeMillis() - innerStartTime)
        // invoke returns what reportElapsed returns, which has to be Unit to match the function
        // type.
        return LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$initViews\$4\$1.invoke")
    }
    init {
        val startTime = System.currentTimeMillis()
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$initViews\$4\$1.<init>")
    }
}
