/*
 * Shows a web page in an AgentWeb view inside a title-bar screen, taking the address and optional
 * title from the intent that openUrl builds. initContentView inflates the binding and reads the
 * extras into dataUrl and dataTitle. initView then builds the AgentWeb inside
 * binding.webViewContainer and loads url. The page's own title replaces the title bar text only
 * when no title came in. Lifecycle callbacks and key events are forwarded to AgentWeb, and every
 * method records its elapsed time through Metrics.
 */
package com.soldalio.naren.ui.activity.common

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.util.log.Logger
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import app.util.trace.TraceEvent
import timber.log.Timber
import app.util.perf.Metrics
import com.soldalio.naren.R
import app.core.AppConstants
import com.soldalio.naren.databinding.ActivityCommonWebViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class CommonWebViewActivity : Hilt_CommonWebViewActivity() {

    /**
     * Set in initContentView, and createWebView reads webViewContainer from it, so that step must
     * run first.
     */
    lateinit var binding: ActivityCommonWebViewBinding

    /**
     * Built in createWebView and read by the lifecycle and key overrides; as a lateinit it throws
     * UninitializedPropertyAccessException if they run before the web view exists.
     */
    private lateinit var mAgentWeb: AgentWeb

    private var dataUrl: String? = null
    private var dataTitle: String? = null
    /**
     * This falls back to the app domain's home page when no EXTRA_URL was passed, so the page never loads
     * a null address.
     */
    private val url: String
        get() {
            val startTime = System.currentTimeMillis()
            return (dataUrl ?: "https://" + AppConstants.INSTANCE.appDomain()).also { Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.getUrl", System.currentTimeMillis() - startTime) }
        }

    override fun initContentView(savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        // initFromIntent must fill dataUrl before createWebView calls go(url); otherwise the
        // fallback address loads instead.
        binding = ActivityCommonWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFromIntent()
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.initContentView", System.currentTimeMillis() - startTime)
    }

    private fun initFromIntent() {
        val startTime = System.currentTimeMillis()
        Logger.enter("CommonWebViewActivity", "\u21e2 initFromIntent[]", "109")
        val logStart = System.currentTimeMillis()
        dataUrl = intent.getStringExtra(EXTRA_URL)
        dataTitle = intent.getStringExtra(EXTRA_TITLE)
        Timber.v("dataTitle=$dataTitle, dataUrl=$dataUrl")
        Logger.exit("CommonWebViewActivity", "initFromIntent", System.currentTimeMillis() - logStart, "void")
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.initFromIntent", System.currentTimeMillis() - startTime)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        super.initView(savedInstanceState)
        createWebView()
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.initView", System.currentTimeMillis() - startTime)
    }

    private fun createWebView() {
        val startTime = System.currentTimeMillis()
        Logger.enter("CommonWebViewActivity", "\u21e2 createWebView[]", "109")
        val logStart = System.currentTimeMillis()
        // The chain attaches the WebView so it fills the container (-1 is MATCH_PARENT), shows an
        // accent-colored progress indicator and installs mWebChromeClient for title updates. It
        // then starts loading url, and go() reads the url getter once, at this moment.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webViewContainer, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ContextCompat.getColor(this, R.color.accent), 3)
            .setWebChromeClient(mWebChromeClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)// 打开其他应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
            .createAgentWeb()
            .ready()
            .go(url)

        mAgentWeb.webCreator.webParentLayout
            .setBackgroundColor(ContextCompat.getColor(this, R.color.background))
        Logger.exit("CommonWebViewActivity", "createWebView", System.currentTimeMillis() - logStart, "void")
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.createWebView", System.currentTimeMillis() - startTime)
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap) {
            val startTime = System.currentTimeMillis()
            Timber.v("onPageStarted")
            Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity\$mWebViewClient\$1.onPageStarted", System.currentTimeMillis() - startTime)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val startTime = System.currentTimeMillis()
            return super.shouldOverrideUrlLoading(view, request).also { Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity\$mWebViewClient\$1.shouldOverrideUrlLoading", System.currentTimeMillis() - startTime) }
        }
    }

    /**
     * Receives the page title from mWebChromeClient and uses it only when the title bar text is
     * blank. Example: openUrl(activity, url, null) leaves dataTitle null and getTitleBarTitleText
     * returns "", so a page titled "Help" becomes the activity title; if "FAQ" was passed in, the
     * page title is ignored.
     */
    private fun onReceivedWebViewTitle(titleBarTitleText: CharSequence, newTitle: String) {
        val startTime = System.currentTimeMillis()
        // 如果现在不是传递进来的标题, 页面自带的标题
        if (titleBarTitleText.toString() == "") {
            setTitle(newTitle)
        }
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.onReceivedWebViewTitle", System.currentTimeMillis() - startTime)
    }

    /**
     * Passed to AgentWeb in createWebView. Each time the page reports a title, it forwards that
     * title, together with the current title bar text, to onReceivedWebViewTitle.
     */
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            val startTime = System.currentTimeMillis()
            super.onReceivedTitle(view, title)
            onReceivedWebViewTitle(getTitleBarTitleText(), title)
            Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity\$mWebChromeClient\$1.onReceivedTitle", System.currentTimeMillis() - startTime)
        }
    }

    /**
     * Returns the passed-in title or an empty string, never null, and onReceivedWebViewTitle
     * treats the empty result as no title given.
     */
    override fun getTitleBarTitleText(): String {
        val startTime = System.currentTimeMillis()
        return (dataTitle ?: "").also { Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.getTitleBarTitleText", System.currentTimeMillis() - startTime) }
    }

    override fun isWithTitleBar(): Boolean {
        val startTime = System.currentTimeMillis()
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.isWithTitleBar", System.currentTimeMillis() - startTime)
        return true
    }

    /**
     * The trace event is sent before super runs, so it is recorded even if super throws; the
     * logged duration covers only the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val startTime = System.currentTimeMillis()
        val args = TraceEvent("CommonWebViewActivity", "onActivityResult")
        args.putInt("requestCode", requestCode)
        args.putInt("resultCode", resultCode)
        args.put("data", data)
        args.send()
        val logStart = System.currentTimeMillis()
        super.onActivityResult(requestCode, resultCode, data)
        Logger.exit("CommonWebViewActivity", "onActivityResult", System.currentTimeMillis() - logStart, "void")
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.onActivityResult", System.currentTimeMillis() - startTime)
    }

    /**
     * AgentWeb's web lifecycle is paused before super.onPause and resumed before super.onResume,
     * so the WebView follows the activity's visibility.
     */
    override fun onPause() {
        val startTime = System.currentTimeMillis()
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.onPause", System.currentTimeMillis() - startTime)
    }

    override fun onResume() {
        val startTime = System.currentTimeMillis()
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.onResume", System.currentTimeMillis() - startTime)
    }

    /**
     * Here the order is reversed: super.onDestroy runs first, and AgentWeb tears the web view down
     * afterwards.
     */
    override fun onDestroy() {
        val startTime = System.currentTimeMillis()
        super.onDestroy()
        mAgentWeb.webLifeCycle.onDestroy()
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.onDestroy", System.currentTimeMillis() - startTime)
    }

    /**
     * A key AgentWeb handles, such as a back press it uses to go back in the page history, returns
     * true and skips the activity's default handling. The screen therefore closes only once
     * AgentWeb declines the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val startTime = System.currentTimeMillis()
        return if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }.also { Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.onKeyDown", System.currentTimeMillis() - startTime) }
    }

    /**
     * Reports the address through the url getter, so the map holds the fallback domain address
     * when no EXTRA_URL was passed; dataTitle is not included.
     */
    override fun eventData(): Map<String, Any?> {
        val startTime = System.currentTimeMillis()
        return mapOf("url" to url).also { Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity.eventData", System.currentTimeMillis() - startTime) }
    }

    /**
     * The extra keys are private, so within this code openUrl is the way to build an intent whose
     * extras initFromIntent can read.
     */
    companion object {
        private const val EXTRA_URL: String = "EXTRA_URL"
        private const val EXTRA_TITLE: String = "EXTRA_TITLE"

        /**
         * Starts the activity without asking for a result. A null title is stored as a null extra,
         * which getTitleBarTitleText later turns into "", so the page's own title is used.
         */
        fun openUrl(activity: Activity, url: String, title: String?) {
            val startTime = System.currentTimeMillis()
            val intent = Intent(activity, CommonWebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            activity.startActivity(intent)
            Metrics.record("com.soldalio.naren.ui.activity.common.CommonWebViewActivity\$Companion.openUrl", System.currentTimeMillis() - startTime)
        }
    }
}
