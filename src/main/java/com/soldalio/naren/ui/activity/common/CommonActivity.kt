/*
 * A base activity that runs a fixed setup sequence in onCreate and leaves each step open to
 * subclasses through overridable hooks with default answers. The steps are the secure window flag,
 * ImmersionBar, content view, an optional title bar, then initView and initData. The lifecycle
 * overrides log each transition; onResume and onPause also start and stop the injected
 * application's tracker, passing eventData(). Animations are applied after startActivityForResult
 * and finish. Every method times itself and reports the elapsed milliseconds to Metrics.record
 * under its fully qualified name.
 */
package com.soldalio.naren.ui.activity.common
import app.util.trace.TraceEvent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.common.activity.tracking.ActivityTracker
import com.hjq.bar.TitleBar
import com.soldalio.naren.R
import com.soldalio.naren.core.CoreApplication
import app.common.JsonManager
import app.util.log.Logger
import app.extension.runAfter
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnKeyboardListener
import com.hjq.bar.OnTitleBarListener
import timber.log.Timber
import javax.inject.Inject

abstract class CommonActivity : Hilt_CommonActivity() {

    /**
     * Stays null until initTitleBar runs, which happens only when isWithTitleBar() returns true;
     * setTitle does nothing while it is null.
     */
    var mTitleBar: TitleBar? = null

    /**
     * Filled by Hilt through the generated base class and read only in onResume and onPause, which
     * come after onCreate has completed injection.
     */
    @Inject lateinit var coreApplication: CoreApplication

    init {
        // Times the instance initializer and records it under the "<init>" key, like every other
        // method here.
        val clinitStart = System.currentTimeMillis()
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.<init>", System.currentTimeMillis() - clinitStart)
    }

    /**
     * The flag picks the animation pair: true gives right_in/right_out, false gives
     * left_in/left_out. overridePendingTransition only affects the transition begun by the start
     * or finish call just before it, which is why both callers invoke this afterwards.
     */
    open fun overrideTransition(isForResult: Boolean) {
        val methodStart = System.currentTimeMillis()
        val enterRes = if (isForResult) R.anim.right_in_activity else R.anim.left_in_activity
        val exitRes = if (isForResult) R.anim.right_out_activity else R.anim.left_out_activity
        overridePendingTransition(enterRes, exitRes)
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.overrideTransition", System.currentTimeMillis() - methodStart)
    }

    /**
     * Used only when isUsingActivityLayout() is true. If isWithTitleBar() is also true, the layout
     * must contain R.id.titleBar, because initTitleBar asserts non-null on it.
     */
    open fun getActivityLayoutId(): Int {
        val clinitStart = System.currentTimeMillis()
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.getActivityLayoutId", System.currentTimeMillis() - clinitStart)
        return R.layout.activity_common
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val methodStart = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the framework and Hilt injection are ready before any hook
        // executes.
        onCreateSetup(savedInstanceState)
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.onCreate", System.currentTimeMillis() - methodStart)
    }

    open fun initContentView(savedInstanceState: Bundle?) {
        val methodStart = System.currentTimeMillis()
        if (isUsingActivityLayout()) {
            setContentView(getActivityLayoutId())
        }
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.initContentView", System.currentTimeMillis() - methodStart)
    }

    /**
     * The order matters: window flags and ImmersionBar are set before the content view, and the
     * content view must exist before initTitleBar looks up its view. A subclass overriding this
     * without calling super skips every step.
     */
    open fun onCreateSetup(savedInstanceState: Bundle?) {
        val methodStart = System.currentTimeMillis()
        initSetSecure()
        initImmersionBar()
        initContentView(savedInstanceState)
        // Off by default; a subclass turns it on by returning true from isWithTitleBar.
        if (isWithTitleBar()) {
            initTitleBar(savedInstanceState)
        }
        initView(savedInstanceState)
        initData(savedInstanceState)
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.onCreateSetup", System.currentTimeMillis() - methodStart)
    }

    open fun initSetSecure() {
        val methodStart = System.currentTimeMillis()
        //设置安全模式，防止录屏
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.initSetSecure", System.currentTimeMillis() - methodStart)
    }

    /**
     * An empty hook, called last in onCreateSetup, so overrides can rely on views from initView
     * already being set up.
     */
    open fun initData(savedInstanceState: Bundle?) {
        val methodStart = System.currentTimeMillis()
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.initData", System.currentTimeMillis() - methodStart)
    }

    open fun initView(savedInstanceState: Bundle?) {
        val methodStart = System.currentTimeMillis()
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.initView", System.currentTimeMillis() - methodStart)
    }

    /**
     * Called from onResume, so an override runs on every return to the foreground, not once per
     * creation.
     */
    open fun initEvent() {
        val methodStart = System.currentTimeMillis()
        Logger.logEnter("CommonActivity", "\u21e2 initEvent[]", "109")
        val bodyStart = System.currentTimeMillis()
        Timber.e("initEvent: $this")
        Logger.logExit("CommonActivity", "initEvent", System.currentTimeMillis() - bodyStart, "void")
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.initEvent", System.currentTimeMillis() - methodStart)
    }

    /**
     * 初始化沉浸式
     */
    open fun initImmersionBar() {
        val methodStart = System.currentTimeMillis()
        // The builder settings below only take effect when init() is called, so every
        // configuration call must come before it.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.keyboardEnable(true)
        val keyboardListener = object : OnKeyboardListener {

            init {
                val methodStart = System.currentTimeMillis()
                app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity\$initImmersionBar\$1.<init>", System.currentTimeMillis() - methodStart)
            }

            // Forwards to onKeyboardChanged, so subclasses react to the soft keyboard by
            // overriding that method rather than installing their own listener.
            override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
                val methodStart = System.currentTimeMillis()
                onKeyboardChanged(isPopup, keyboardHeight)
                app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity\$initImmersionBar\$1.onKeyboardChange", System.currentTimeMillis() - methodStart)
            }
        }
        // an already registered keyboard listener is kept
        immersionBar.setOnKeyboardListener(keyboardListener)
        // The dark-font choice comes from isStatusBarDarkFont(), which defaults to true; the 0.2f
        // is passed through to ImmersionBar unchanged.
        immersionBar.statusBarDarkFont(isStatusBarDarkFont(), 0.2f)
        immersionBar.init()

        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.initImmersionBar", System.currentTimeMillis() - methodStart)
    }

    open fun isStatusBarDarkFont(): Boolean {
        val methodStart = System.currentTimeMillis()
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.isStatusBarDarkFont", System.currentTimeMillis() - methodStart)
        return true
    }

    /**
     * The default only logs. For example, isPopup true with height 840 produces ⇢
     * onKeyboardChanged[isPopup="true", keyboardHeight="840"].
     */
    open fun onKeyboardChanged(isPopup: Boolean, keyboardHeight: Int) {
        val methodStart = System.currentTimeMillis()
        val builder = StringBuilder("\u21e2 onKeyboardChanged[")
        builder.append(String.format("%s=\"%s\"", "isPopup", isPopup))
        if (0 + 1 != 0) {
            builder.append(", ")
        }
        builder.append(String.format("%s=\"%s\"", "keyboardHeight", keyboardHeight))
        builder.append("]")
        Logger.logEnter("CommonActivity", builder.toString(), "109")
        val bodyStart = System.currentTimeMillis()
        Logger.logExit("CommonActivity", "onKeyboardChanged", System.currentTimeMillis() - bodyStart, "void")
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.onKeyboardChanged", System.currentTimeMillis() - methodStart)
    }

    /**
     * 是否使用ActivityLayout布局
     */
    open fun isUsingActivityLayout(): Boolean {
        // Returning false skips setContentView. The subclass must then set its own view before
        // initTitleBar or initView look up views.
        val methodStart = System.currentTimeMillis()
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.isUsingActivityLayout", System.currentTimeMillis() - methodStart)
        return true
    }

    /**
     * 初始化标题栏
     */
    open fun initTitleBar(savedInstanceState: Bundle?) {
        val methodStart = System.currentTimeMillis()
        val traceEvent = TraceEvent("CommonActivity", "initTitleBar")
        traceEvent.b("activity", this)
        traceEvent.b("savedInstanceState", savedInstanceState)
        traceEvent.d()
        val bodyStart = System.currentTimeMillis()
        // The !! throws a NullPointerException if the current layout has no view with id titleBar.
        // The field is assigned before configTitleBar so that setTitle can already reach the bar.
        val titleBar: TitleBar = findViewById(R.id.titleBar)!!
        mTitleBar = titleBar
        configTitleBar(titleBar)
        // Passes the measured status bar height so ImmersionBar can offset the title bar below the
        // status bar in immersive mode.
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), titleBar)
        Logger.logExit("CommonActivity", "initTitleBar", System.currentTimeMillis() - bodyStart, "void")
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.initTitleBar", System.currentTimeMillis() - methodStart)
    }

    open fun configTitleBar(titleBar: TitleBar) {
        val methodStart = System.currentTimeMillis()
        isShowBackButton()
        // The title is applied only when the hook returns non-null; with the default null the bar
        // keeps whatever its layout defines.
        getTitleBarTitleText()?.let { setTitle(it) }
        setTitleBarListener(titleBar)
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.configTitleBar", System.currentTimeMillis() - methodStart)
    }

    open fun getTitleBarTitleText(): String? {
        val methodStart = System.currentTimeMillis()
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.getTitleBarTitleText", System.currentTimeMillis() - methodStart)
        return null
    }

    /**
     * This is an overload taking String?, separate from the framework's setTitle(CharSequence).
     * Calls made before initTitleBar, or on screens without a title bar, are silently ignored.
     */
    open fun setTitle(title: String?) {
        val methodStart = System.currentTimeMillis()
        val traceEvent = TraceEvent("CommonActivity", "setTitle")
        traceEvent.b("title", title)
        traceEvent.d()
        val bodyStart = System.currentTimeMillis()
        mTitleBar?.let { it.setTitle(title) }
        Logger.logExit("CommonActivity", "setTitle", System.currentTimeMillis() - bodyStart, "void")
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.setTitle", System.currentTimeMillis() - methodStart)
    }

    protected open fun isShowBackButton(): Boolean {
        val methodStart = System.currentTimeMillis()
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.isShowBackButton", System.currentTimeMillis() - methodStart)
        return false
    }

    open fun isWithTitleBar(): Boolean {
        val methodStart = System.currentTimeMillis()
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.isWithTitleBar", System.currentTimeMillis() - methodStart)
        return false
    }

    /**
     * 设置标题栏点击事件
     */
    open fun setTitleBarListener(titleBar: TitleBar) {
        val methodStart = System.currentTimeMillis()
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {

            init {
                val methodStart = System.currentTimeMillis()
                app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity\$setTitleBarListener\$1.<init>", System.currentTimeMillis() - methodStart)
            }

            // Calling finish() goes through the override below, so the back arrow closes the
            // screen with the left-in/left-out animation.
            override fun onLeftClick(v: View) {
                val methodStart = System.currentTimeMillis()
                finish()
                app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity\$setTitleBarListener\$1.onLeftClick", System.currentTimeMillis() - methodStart)
            }

            // The title and right-button clicks only record timing; subclasses override
            // setTitleBarListener to handle them.
            override fun onTitleClick(v: View) {
                val methodStart = System.currentTimeMillis()
                app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity\$setTitleBarListener\$1.onTitleClick", System.currentTimeMillis() - methodStart)
            }

            override fun onRightClick(v: View) {
                val methodStart = System.currentTimeMillis()
                app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity\$setTitleBarListener\$1.onRightClick", System.currentTimeMillis() - methodStart)
            }
        })
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.setTitleBarListener", System.currentTimeMillis() - methodStart)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        val methodStart = System.currentTimeMillis()
        // In the Android Activity class, plain startActivity calls also route through this
        // three-argument method with request code -1. Forward navigation therefore gets the
        // right-in/right-out pair as well.
        super.startActivityForResult(intent, requestCode, options)
        overrideTransition(true)
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.startActivityForResult", System.currentTimeMillis() - methodStart)
    }

    override fun finish() {
        val methodStart = System.currentTimeMillis()
        // super.finish must come first so the pending transition applies to this closing activity.
        super.finish()
        overrideTransition(false)
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.finish", System.currentTimeMillis() - methodStart)
    }

    override fun onStart() {
        val methodStart = System.currentTimeMillis()
        Logger.logEnter("CommonActivity", "\u21e2 onStart[]", "109")
        val bodyStart = System.currentTimeMillis()
        super.onStart()
        Timber.d("onStart: $this")
        Logger.logExit("CommonActivity", "onStart", System.currentTimeMillis() - bodyStart, "void")
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.onStart", System.currentTimeMillis() - methodStart)
    }

    override fun onResume() {
        val methodStart = System.currentTimeMillis()
        Logger.logEnter("CommonActivity", "\u21e2 onResume[]", "109")
        val bodyStart = System.currentTimeMillis()
        super.onResume()
        Timber.d("onResume: $this")

        // Tracking starts here with a fresh eventData() map and is stopped in onPause with another
        // fresh map. Values that depend on screen state can therefore differ between the two
        // calls.
        val mTracker = coreApplication.getTracker()
        mTracker.startLoggingLifecycle(this, eventData())
        ActivityTracker.logOnStart(this)

        // Runs after tracking has started, on every resume.
        initEvent()
        Logger.logExit("CommonActivity", "onResume", System.currentTimeMillis() - bodyStart, "void")
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.onResume", System.currentTimeMillis() - methodStart)
    }

    override fun onPause() {
        val methodStart = System.currentTimeMillis()
        Logger.logEnter("CommonActivity", "\u21e2 onPause[]", "109")
        val bodyStart = System.currentTimeMillis()
        super.onPause()
        Timber.d("onPause: $this")

        val mTracker = coreApplication.getTracker()
        mTracker.stopLoggingLifecycle(this, eventData())
        ActivityTracker.logOnPause(this)

        Logger.logExit("CommonActivity", "onPause", System.currentTimeMillis() - bodyStart, "void")
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.onPause", System.currentTimeMillis() - methodStart)
    }

    override fun onStop() {
        val methodStart = System.currentTimeMillis()
        Logger.logEnter("CommonActivity", "\u21e2 onStop[]", "109")
        val bodyStart = System.currentTimeMillis()
        super.onStop()
        Timber.d("onStop: $this")
        Logger.logExit("CommonActivity", "onStop", System.currentTimeMillis() - bodyStart, "void")
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.onStop", System.currentTimeMillis() - methodStart)
    }

    /**
     * Returns a new empty map on each call; subclasses override it to attach screen-specific
     * fields to the tracker's lifecycle events.
     */
    open fun eventData(): Map<String, Any?> {
        val methodStart = System.currentTimeMillis()
        val trackingData = hashMapOf<String, Any?>()
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.eventData", System.currentTimeMillis() - methodStart)
        return trackingData
    }

    override fun onDestroy() {
        val methodStart = System.currentTimeMillis()
        Logger.logEnter("CommonActivity", "\u21e2 onDestroy[]", "109")
        val bodyStart = System.currentTimeMillis()
        super.onDestroy()
        Timber.d("onDestroy: $this")
        Logger.logExit("CommonActivity", "onDestroy", System.currentTimeMillis() - bodyStart, "void")
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonActivity.onDestroy", System.currentTimeMillis() - methodStart)
    }

    /** Runs [runnable] after [delaySeconds] through an Rx timer (app.extension.runAfter), on the main thread. */
    open fun runAsyncAfter(delaySeconds: Double, runnable: () -> Unit) {
        // The delay is in seconds as a Double, so 0.5 waits half a second. The method is open so a
        // subclass can change the scheduling.
        runAfter(delaySeconds, runnable)
    }

    inline fun <reified T : Activity> startActivity() {
        // The reified type lets callers write startActivity<SomeActivity>() to build an explicit
        // intent. The call still passes through startActivityForResult, so the forward animation
        // applies.
        startActivity(Intent(this, T::class.java))
    }

    /** Opens [fragmentClass] in a CommonFragmentActivity with [data] as its JSON fragment data. */
    fun startFragment(fragmentClass: Class<*>, data: Any) {
        // The fragment class travels as its name string under
        // CommonFragmentActivity.ARG_FRAGMENT_CLASS, so the receiver must be able to resolve that
        // name.
        val intent = Intent(this, CommonFragmentActivity::class.java)
        intent.putExtra(CommonFragmentActivity.ARG_FRAGMENT_CLASS, fragmentClass.name)
        @Suppress("UNCHECKED_CAST")
        intent.putExtra("EXTRA_FRAGMENT_DATA", JsonManager.moshi.adapter(data.javaClass as Class<Any>).toJson(data))
        startActivity(intent)
    }
}
