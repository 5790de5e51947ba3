/*
 * Base activity that gives subclasses main-thread dispatch and RxJava subscriptions tied to the
 * activity lifecycle. autoSubscribe delegates to autoSubscribeByThat, which adds error-level log
 * lines on subscribe and dispose and then binds the stream to the lazily created scope provider.
 */
package com.soldalio.naren.ui.activity.common

import androidx.appcompat.app.AppCompatActivity
import app.common.ThreadManager.Companion as ThreadManager
import app.extension.runMain
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber as nlog

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Lazy, so the lifecycle is read on first subscription; AutoDispose ends each stream at the
     * event matching its start, e.g. subscribe in onResume, dispose in onPause.
     */
    internal val scopeProvider by lazy { AndroidLifecycleScopeProvider.from(lifecycle) }

    /**
     * The lambda is wrapped in a Runnable and passed to ThreadManager together with this activity.
     */
    open fun runMain(runnable: () -> Unit) = ThreadManager.runOnMain(this, Runnable {
        runnable.invoke()
    })

    fun <T : Any> autoSubscribe(observable: Observable<T>, onNext: Consumer<T>): Disposable {
        return autoSubscribeByThat(this, observable, onNext)
    }

    /**
     * Subscribes [onNext] to [observable], bound to this activity's lifecycle scope,
     * logging subscription and disposal tagged with [that].
     */
    fun <T : Any> autoSubscribeByThat(that: Any, observable: Observable<T>, onNext: Consumer<T>): Disposable {
        val wrapObservable = observable
            .doOnSubscribe { nlog.e("$that -> {Subscribed} => [$observable] ") }
            .doOnDispose {
                nlog.e("$that -> {Disposed} => [$observable] ")
            }
        // autoDispose sits after the logging operators, so a lifecycle disposal also produces the
        // Disposed log line.
        return wrapObservable
                    .autoDispose(scopeProvider)
                .subscribe(onNext)
    }


    open fun runMainAfter(delaySeconds: Double, runnable: () -> Unit) {
        // The two-argument call resolves to the imported extension, not the one-argument member
        // above.
        runMain(delaySeconds, runnable)
    }
}
