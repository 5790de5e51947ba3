/*
 * Adapts a Kotlin lambda to Runnable; run just invokes it.
 */
package com.soldalio.naren.ui.activity.common

internal class RunAsyncAfterRunnable(private val runnable: () -> Unit) : Runnable {
    override fun run() = runnable.invoke()
}
