/*
 * Hosts five navigation graphs behind a bottom navigation bar, requests permissions, sets up
 * notifications and refreshes the location on every resume. Badge counts flow from the
 * appGlobalState.currentUserBadge subscription in initEvent into populate. populate shows or hides
 * the badges on tab_4 and tab_5 through setBadgeForTabItem, then calls doAutoSelectChat.
 * bottomNavigation is assigned only in initNavView, and setBadgeForTabItem reads it, so a badge
 * update before that throws on the uninitialized lateinit property.
 */
package com.soldalio.naren

import android.os.Bundle
import androidx.annotation.IdRes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldalio.naren.model.UserBadgeModel
import com.soldalio.naren.util.extension.setupWithNavController
import androidx.core.content.ContextCompat
import app.common.AlertManager
import app.common.LocationManager
import app.common.NotificationManager
import app.common.PermissionHelper
import app.foundation.AppGlobalState
import javax.inject.Inject

class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var appGlobalState: AppGlobalState

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var notificationManager: NotificationManager

    lateinit var bottomNavigation: BottomNavigationView

    /**
     * True exactly when the last badge model had a positive chats_count.
     */
    var isAutoSelectChat: Boolean = false

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        initNavView()
    }

    fun initNavView() {
        val activity = this
        // The !! makes a layout without nav_view fail here with a null pointer error.
        bottomNavigation = findViewById<BottomNavigationView>(R.id.nav_view)!!
        // Clearing the tint list draws the tab icons in their own colours instead of a single
        // tint.
        bottomNavigation.itemIconTintList = null

        val tabNavigationIds = listOf(
                R.navigation.tab_1,
                R.navigation.tab_2,
                R.navigation.tab_3,
                R.navigation.tab_4,
                R.navigation.tab_5
        )

        bottomNavigation.setupWithNavController(
                navGraphIds = tabNavigationIds,
                fragmentManager = activity.supportFragmentManager,
                containerId = R.id.nav_host_container,
                intent = activity.intent
        )
    }

    /**
     * super is never called, so the activity closes only after the user confirms.
     */
    override fun onBackPressed() {
        AlertManager.showConfirm("确认关闭App？") {
                    finish()
                }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        runMainAfter(
                1.0,
        ) {
        }

        // The location is refreshed on every resume, not just the first.
        locationManager.updateLocation()
    }

    /* -------------------------------------------------- */
    /* Init Data */
    /* -------------------------------------------------- */

    override fun initData(savedInstanceState: Bundle?) {
        PermissionHelper.requestAllPermission(this)
        notificationManager.setupIfNeed()
    }

    override fun initEvent() {
        // Null emissions are skipped, so the tab badges keep whatever they last showed.
        autoSubscribe(appGlobalState.currentUserBadge) { it: UserBadgeModel? ->
            if (it != null) {
                timber.log.Timber.d("currentUserBadge changed: $it")
                populate(it)
            }
        }
    }


    /* -------------------------------------------------- */
    /* populate */
    /* -------------------------------------------------- */

    private fun populate(badge: UserBadgeModel) {
        // The flag is reset first so it reflects only this badge model.
        isAutoSelectChat = false

        // For example, chats_count 3 shows 3 on tab_4 and sets the flag, while 0 or a negative
        // count hides that badge.
        if (badge.chats_count > 0) {
            setBadgeForTabItem(R.id.tab_4, badge.chats_count)
            isAutoSelectChat = true
        } else {
            setBadgeForTabItem(R.id.tab_4, null)
        }

        if (badge.notifications_count > 0) {
            setBadgeForTabItem(R.id.tab_5, badge.notifications_count)
        } else {
            setBadgeForTabItem(R.id.tab_5, null)
        }

        // This runs after both tabs have been updated.
        doAutoSelectChat()
    }

    /* -------------------------------------------------- */
    /* Actions */
    /* -------------------------------------------------- */

    private fun doAutoSelectChat() {
        val selectedIndex = 0

        val isFirstTabBadgeEmpty = false

        // Logs the flag together with a fixed index of 0 and a fixed false value.
        timber.log.Timber.v("doAutoSelectChat, isAutoSelectChat=$isAutoSelectChat, isFirstTabBadgeEmpty=$isFirstTabBadgeEmpty, selectedIndex=${selectedIndex}")
    }

    fun setBadgeForTabItem(@IdRes menuItemId: Int, number: Int?) {
        val bottomNavigationView = bottomNavigation
        // getOrCreateBadge returns the existing badge for the item, so repeated calls restyle the
        // same badge.
        val badge = bottomNavigationView.getOrCreateBadge(menuItemId)

        // fix position
        badge.horizontalOffset = (resources.displayMetrics.density * 2).toInt()
        // The two offsets are 2 and 4 density units in pixels; at density 3.0 that gives 6 px
        // across and 12 px down.
        badge.verticalOffset = (resources.displayMetrics.density * 4).toInt()

        // custom style
        badge.backgroundColor = ContextCompat.getColor(this, R.color.mainRed)

        // visibility
        if (number != null && number > 0) {
            badge.isVisible = true
            badge.number = number
        } else {
            // Clearing the number stops a later show from briefly displaying a stale count.
            badge.isVisible = false
            badge.clearNumber()
        }
    }
}
