package com.soldalio.naren.ui.fragment.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.common.JsonManager
import app.common.ToastManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.soldalio.naren.R
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import timber.log.Timber

/**
 * Base of the app's screens hosted as fragments (in CommonFragmentActivity, or as the main tabs).
 * The view comes from [inflateView] (by default [fragmentLayoutId]); the layout's own `titleBar`
 * gets the title, the back button and the right button; then initView and initData run once per
 * view, and initEvent on every resume (subscriptions made there end at pause, as in CommonActivity).
 */
abstract class CommonFragment : BaseFragment() {

    /** The intent of the hosting CommonFragmentActivity, handed over before the fragment is added. */
    private var hostIntent: Intent? = null

    /**
     * Set by initTitleBar and cleared in onDestroyView; while it is null, setTitle, title and
     * setTitleBarRightButton do nothing.
     */
    var mTitleBar: TitleBar? = null

    /**
     * Zero means no layout, and inflateView then returns an empty FrameLayout.
     */
    open val fragmentLayoutId: Int
        get() = 0

    /**
     * Takes effect only if called before onCreate; after that, initFromIntent does not run again.
     */
    fun setNewIntent(intent: Intent) {
        hostIntent = intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (hostIntent ?: activity?.intent)?.let { initFromIntent(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a CommonFragmentActivity; any other host throws ClassCastException
        // here.
        val activity = requireActivity() as CommonFragmentActivity
        // Layouts without a titleBar view skip initTitleBar, which leaves mTitleBar null.
        view.findViewById<TitleBar>(R.id.titleBar)?.let { initTitleBar(it) }
        initView(activity, view, savedInstanceState)
        initData(activity, view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        initEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mTitleBar = null
    }

    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (fragmentLayoutId == 0) {
            return FrameLayout(inflater.context)
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(fragmentLayoutId, container, false)
    }

    open fun initFromIntent(intent: Intent) {
    }

    open fun initView(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
    }

    open fun initData(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
    }

    open fun initEvent() {
    }

    // region title bar
    open fun getTitleBarTitleText(): String? {
        return null
    }

    open fun isShowBackButton(): Boolean {
        return true
    }

    open fun initTitleBar(titleBar: TitleBar) {
        mTitleBar = titleBar
        // The title bar sits under the status bar, which the host activity makes transparent.
        ImmersionBar.setTitleBar(this, titleBar)
        getTitleBarTitleText()?.let { titleBar.setTitle(it) }
        if (!isShowBackButton()) {
            titleBar.leftView.visibility = View.GONE
        }
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                // Checked again at click time, so the back action follows the current value of
                // isShowBackButton().
                if (isShowBackButton()) {
                    finishActivity()
                }
            }

            override fun onTitleClick(v: View) {
            }

            override fun onRightClick(v: View) {
                onTitleBarRightButtonClick()
            }
        })
    }

    fun setTitle(title: String) {
        mTitleBar?.setTitle(title)
    }

    /** The title bar's title; `title = x` is setTitle(x). */
    var title: String?
        @JvmName("getTitleText") get() = mTitleBar?.titleView?.text?.toString()
        /**
         * A null value leaves the current title unchanged.
         */
        @JvmName("setTitleText") set(value) {
            value?.let { setTitle(it) }
        }

    fun setTitleBarRightButton(@DrawableRes resId: Int) {
        mTitleBar?.setRightIcon(resId)
    }

    open fun onTitleBarRightButtonClick() {
    }
    // endregion

    /** Called by the host activity when the soft keyboard shows or hides. */
    open fun onKeyboardChanged(isPopup: Boolean, keyboardHeight: Int) {
    }

    /** True while the screen is showing: resumed and not hidden behind another tab. */
    fun isViewControllerAppear(): Boolean {
        return isResumed && !isHidden
    }

    /** Opens [fragmentClass] in a CommonFragmentActivity with [data] as its JSON fragment data. */
    fun startCommonActivityWithFragmentData(data: Any, fragmentClass: Class<*>) {
        val activity = requireCommonActivity()
        @Suppress("UNCHECKED_CAST")
        val json = JsonManager.moshi.adapter(data.javaClass as Class<Any>).toJson(data)
        val intent = Intent(activity, CommonFragmentActivity::class.java)
        intent.putExtra(CommonFragmentActivity.ARG_FRAGMENT_CLASS, fragmentClass.name)
        // The key is a plain string, and the reading side must use the same one.
        intent.putExtra("EXTRA_FRAGMENT_DATA", json)
        activity.startActivity(intent)
    }

    /** This many dp in pixels on the context's screen. */
    fun Int.dpToPixels(context: Context): Float = this * context.resources.displayMetrics.density

    fun showToast(text: String) {
        ToastManager.show(text)
    }

    // region log (Timber; with no message the fragment itself is logged)
    fun logd(message: String) = Timber.d(message)
    /**
     * The lambda is invoked before Timber is called, so it runs on every call whatever the log
     * level.
     */
    fun logd(message: () -> String) = Timber.d(message())
    fun logi(message: String = "$this") = Timber.i(message)
    fun logi(message: () -> String) = Timber.i(message())
    fun loga(message: String) = Timber.v(message)
    fun loge(message: String) = Timber.e(message)
    // endregion
}
