/*
 * Hosts a single fragment inside an activity, choosing its class from an intent extra that may
 * hold a Class, a fully qualified name or a bare class name. initView either re-attaches the
 * fragment that survived recreation or creates and adds a new one. When the fragment is a
 * CommonFragment it is kept in commonFragment, which then receives keyboard changes and supplies
 * the name from getFragmentName. Most methods read the clock on entry and record the elapsed
 * milliseconds in Metrics under their qualified name, and several also log entry and exit.
 */
package com.soldalio.naren.ui.activity.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.soldalio.naren.R
import com.soldalio.naren.ui.fragment.common.CommonFragment
import app.util.log.Logger
import java.io.Serializable

open class CommonFragmentActivity : Hilt_CommonFragmentActivity() {

    /**
     * Set only when the hosted fragment is a CommonFragment; for any other fragment type it stays
     * null, so getFragmentName returns null and keyboard events are dropped.
     */
    @JvmField var commonFragment: CommonFragment? = null

    init {
        val clinitStart = System.currentTimeMillis()
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonFragmentActivity.<init>", System.currentTimeMillis() - clinitStart)
    }

    override fun getActivityLayoutId(): Int {
        val clinitStart = System.currentTimeMillis()
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonFragmentActivity.getActivityLayoutId", System.currentTimeMillis() - clinitStart)
        return R.layout.activity_common_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        val methodStart = System.currentTimeMillis()
        val fragmentStart = System.currentTimeMillis()
        val fragmentClass = fragmentClassOf(intent.getSerializableExtra(ARG_FRAGMENT_CLASS))
        // Looks up an existing fragment only after recreation, because the fragment manager
        // re-attaches saved fragments and adding another would stack a second copy.
        val restored = savedInstanceState?.let { supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        // If saved state exists but the container is empty, control falls through and a new
        // fragment is created.
        if (restored != null) {
            // A restored fragment that is not a CommonFragment is left in place without being
            // tracked.
            if (restored is CommonFragment) {
                restored.setNewIntent(intent)
                commonFragment = restored
            }
        } else if (fragmentClass != null) {
            // newInstance needs a public no-argument constructor, and a resolved class that is not
            // a Fragment yields null, so nothing is added.
            val frag = fragmentClass.newInstance() as? Fragment
            if (frag != null) {
                if (frag is CommonFragment) {
                    // The fragment receives the intent before the commit schedules its lifecycle.
                    frag.setNewIntent(intent)
                    commonFragment = frag
                }
                // Passing true allows state loss, so the add still goes through after state has
                // been saved, without throwing.
                supportFragmentManager.commit(true) {
                    add(R.id.fragmentContainer, frag)
                }
            }
        }
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonFragmentActivity.initFragment", System.currentTimeMillis() - fragmentStart)
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonFragmentActivity.initView", System.currentTimeMillis() - methodStart)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val clinitStart = System.currentTimeMillis()
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonFragmentActivity.initData", System.currentTimeMillis() - clinitStart)
    }

    fun getFragmentName(): String? {
        val clinitStart = System.currentTimeMillis()
        val name = commonFragment?.javaClass?.simpleName
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonFragmentActivity.getFragmentName", System.currentTimeMillis() - clinitStart)
        return name
    }

    override fun onKeyboardChanged(isPopup: Boolean, keyboardHeight: Int) {
        val methodStart = System.currentTimeMillis()
        // For example, isPopup true and height 840 produce onKeyboardChanged[isPopup="true",
        // keyboardHeight="840"] after the arrow prefix.
        val builder = StringBuilder("\u21e2 onKeyboardChanged[")
        builder.append(String.format("%s=\"%s\"", "isPopup", isPopup))
        if (0 + 1 != 0) {
            builder.append(", ")
        }
        builder.append(String.format("%s=\"%s\"", "keyboardHeight", keyboardHeight))
        builder.append("]")
        Logger.logEnter("CommonFragmentActivity", builder.toString(), "109")
        val bodyStart = System.currentTimeMillis()
        // Forwards the change only to a tracked CommonFragment.
        commonFragment?.onKeyboardChanged(isPopup, keyboardHeight)
        Logger.logExit("CommonFragmentActivity", "onKeyboardChanged", System.currentTimeMillis() - bodyStart, "void")
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonFragmentActivity.onKeyboardChanged", System.currentTimeMillis() - methodStart)
    }

    override fun onResume() {
        val methodStart = System.currentTimeMillis()
        Logger.logEnter("CommonFragmentActivity", "\u21e2 onResume[]", "109")
        val bodyStart = System.currentTimeMillis()
        // The superclass call is timed separately from the whole method, so the logged and
        // recorded durations can differ.
        super.onResume()
        Logger.logExit("CommonFragmentActivity", "onResume", System.currentTimeMillis() - bodyStart, "void")
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonFragmentActivity.onResume", System.currentTimeMillis() - methodStart)
    }

    override fun onPause() {
        val methodStart = System.currentTimeMillis()
        Logger.logEnter("CommonFragmentActivity", "\u21e2 onPause[]", "109")
        val bodyStart = System.currentTimeMillis()
        super.onPause()
        Logger.logExit("CommonFragmentActivity", "onPause", System.currentTimeMillis() - bodyStart, "void")
        app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonFragmentActivity.onPause", System.currentTimeMillis() - methodStart)
    }

    companion object {
        /**
         * Intent extra key read by initView to choose the fragment class.
         */
        const val ARG_FRAGMENT_CLASS = "FRAGMENT_CLASS"

        /** Callers pass the fragment as a Class, its qualified name, or its simple name. */
        private fun fragmentClassOf(extra: Serializable?): Class<*>? {
            // A Class extra is returned as it is, without checking that it is a Fragment.
            if (extra is Class<*>) return extra
            // Any other non-String extra, or a missing one, yields null.
            val name = extra as? String ?: return null
            // The empty prefix tries the name as given first, so qualified names resolve directly;
            // each other prefix is appended to com.soldalio.naren.ui.fragment.
            val packages = listOf("", "account.", "chat.", "explore.", "profile.", "settings.", "user.", "common.")
            // The lazy sequence stops at the first class that loads, so "ChatFragment" tries the
            // bare name, then the account package, then the chat package and so on, and yields
            // null if none loads.
            return packages.asSequence().mapNotNull {
                val qualified = if (it.isEmpty()) name else "com.soldalio.naren.ui.fragment.$it$name"
                try { Class.forName(qualified) } catch (e: ClassNotFoundException) { null }
            }.firstOrNull()
        }

        init {
            val clinitStart = System.currentTimeMillis()
            app.util.perf.Metrics.record("com.soldalio.naren.ui.activity.common.CommonFragmentActivity.<clinit>", System.currentTimeMillis() - clinitStart)
        }
    }

}
