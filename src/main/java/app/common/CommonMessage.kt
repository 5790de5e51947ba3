package app.common

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.soldalio.naren.R
import com.tapadoo.alerter.Alerter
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
        val alerter = Alerter.create(activity)
        // A null title or body leaves that field of the alert unset; a null colour resource keeps
        // the alert's own background.
        title?.run {
            alerter.setTitle(title)
        }
        body?.run {
            alerter.setText(body)
        }
        backgroundColorRes?.run {
            alerter.setBackgroundColorRes(backgroundColorRes)
        }
        // Shown on the main thread.
        Handler(Looper.getMainLooper()).post { alerter.show() }
    }



    /** The card forms other callers use. */
    fun showSuccess(activity: Activity, title: String?) = showTopCardSuccess(activity, title, null)

    fun showError(activity: Activity, title: String?, body: String?) = showTopCardWarning(activity, title, body)

    /** A warning the user confirms or dismisses (no action of its own). */
    fun showTwoButtonDialog(activity: Activity, title: String?, body: String?) {
        AlertManager.showTwoChoices(title ?: "", body ?: "", "确定", null, "取消", null, null)
    }
}
