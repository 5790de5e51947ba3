package app.common

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.soldalio.naren.R
import com.tapadoo.alerter.Alert
import java.lang.ref.WeakReference

object CommonMessage {

    fun showTopCardSuccess(
        activity: Activity,
        title: String? = null,
        body: String? = null
    ) {
        // Title and body default to null, so a success card can be shown with only one of them.
        showTopCard(
            activity,
            title = title,
            body = body,
            backgroundColorRes = R.color.alertMessageBackgroundSuccess
        )
    }

    fun showTopCardWarning(
        activity: Activity,
        title: String?,
        body: String?
    ) {
        showTopCard(
            activity,
            title = title,
            body = body,
            backgroundColorRes = R.color.alertMessageBackgroundWarning
        )
    }

    /**
     * Replaces any alert already on the decor view with a new one, then shows it on the main
     * thread.
     */
    fun showTopCard(
        activity: Activity,
        title: String?,
        body: String?,
        @ColorRes backgroundColorRes: Int?
    ) {
        d.e0.a.f(null).apply {
            // clear previous alert
            (activity.window?.decorView as? ViewGroup)?.run {
                // There is already an alert being shown - remove it
                for (i in 0..childCount) {
                    val childAtIndex = getChildAt(i)
                    val oldAlert: Alert? = if (childAtIndex is Alert) {
                        childAtIndex as Alert?
                    } else {
                        null
                    }
                    oldAlert?.run {
                        // Only alerts still attached to a window are faded out; the end action
                        // gets the old alert.
                        if (windowToken != null) {
                            ViewCompat.animate(this).alpha(0f)
                                .withEndAction(d.e0.a.e_2(this))
                        }
                    }

                }

            }
            a = activity.window?.let {
                // Keeps the decor view behind a WeakReference so it does not hold the activity
                // alive.
                d.e0.a.f.b = WeakReference(it.decorView as ViewGroup)
                Alert(it.decorView.context, R.layout.alerter_alert_default_layout)
            }

            // A null title or body leaves that field of the alert unset.
            title?.run {
                a?.setTitle(title)
            }
            body?.run {
                a?.setText(body)
            }

            // A null colour resource keeps the layout's own background; the colour is read from
            // the application context of the stored decor view.
            backgroundColorRes?.run {
                d.e0.a.f.b
                    ?.get()?.run {
                        a?.setAlertBackgroundColor(ContextCompat.getColor(context.applicationContext, backgroundColorRes))
                    }
            }
            // If the decor view is gone, nothing is posted and the alert is never shown.
            d.e0.a.f.b?.get()?.let {
                Handler(Looper.getMainLooper()).post(
                    d.e0.a.g(
                        it,
                        this
                    )
                )
            }
        }
    }


}
