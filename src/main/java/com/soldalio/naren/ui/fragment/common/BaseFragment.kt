/*
 * Gives fragments helpers that forward to the hosting CommonActivity: finishing after hiding the
 * keyboard, delayed runs on the main or a background thread, and lifecycle-bound subscriptions.
 * Each helper resolves the host through requireCommonActivity, so calls throw
 * IllegalStateException while detached or when hosted by another activity type.
 */
package com.soldalio.naren.ui.fragment.common

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.soldalio.naren.ui.activity.common.CommonActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

abstract class BaseFragment : Fragment() {

    fun finishActivity() {
        // Hide keyboard
        val view = activity?.currentFocus
        // The keyboard is hidden only if some view holds focus, since its window token is
        // required.
        if (view != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // The activity's own back handling decides what finishing means.
        requireCommonActivity()
                .onBackPressed()
    }

    /**
     * Requires the fragment to be attached to a CommonActivity
     */
    open fun runMainAfter(delaySeconds: Double, runnable: () -> Unit) {
        requireCommonActivity().runMainAfter(delaySeconds, runnable)
    }
    open fun runAsyncAfter(delaySeconds: Double, runnable: () -> Unit) {
        requireCommonActivity().runAsyncAfter(delaySeconds, runnable)
    }

    // region auto dispose
    fun <T : Any> autoSubscribe(observable: Observable<T>, onNext: Consumer<in T>): Disposable {
        // Passing this lets the activity tie the subscription to this fragment rather than itself.
        return requireCommonActivity().autoSubscribeByThat(this, observable, Consumer { onNext.accept(it) })
    }

    /**
     * The provider is created on first use, so the fragment's lifecycle is read then.
     */
    internal val scopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(lifecycle)
    }
    // endregion

    fun requireCommonActivity(): CommonActivity {
        val activity = activity
        if (activity is CommonActivity) {
            return activity
        } else {
            // The message names the actual host, which prints null when detached.
            throw IllegalStateException("CommonFragment $this not attached to a CommonActivity but [$activity].")
        }
    }

}
