/*
 * Sets up tabbed navigation. The first loop finds or creates each tab's NavHostFragment, attaches
 * the selected one and detaches the rest. The item, reselect and back-stack listeners then share
 * mutable state through Ref holders and the returned LiveData. Deep links are handled after the
 * item listener is installed, so a tab switch they cause by setting selectedItemId goes through
 * that listener. Each attach and detach is committed with commitNow, so it is applied before the
 * next step runs.
 */
package com.soldalio.naren.util.extension

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.extension.getFragmentTag
import app.extension.obtainNavHostFragment
import app.util.extension.BottomNavBackStackListener
import app.util.extension.NavigationItemListener
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives each tab of the bottom navigation its own NavHostFragment and back stack, one per graph
 * of [navGraphIds] (the menu item ids are the graphs' ids). Returns the selected tab's controller.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    // Ref holders rather than plain locals, so the same cell can be handed to
    // BottomNavBackStackListener and still be read after the loop.
    val firstFragmentGraphId = kotlin.jvm.internal.Ref.IntRef()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = getFragmentTag(index)
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        val graphId = navHostFragment.navController.graph.id
        // The first graph in navGraphIds is the home tab, whichever tab is currently selected.
        if (index == 0) {
            firstFragmentGraphId.element = graphId
        }
        graphIdToTagMap.put(graphId, fragmentTag)
        // Only the tab whose graph id equals the current selection is attached and published. If
        // none matches, the LiveData gets no value here.
        if (selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            // The home tab's host is also made the primary navigation fragment when it is the one
            // selected; any other selected tab is attached without that.
            attachNavHostFragment(fragmentManager, navHostFragment, index == 0)
        } else {
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    val selectedItemTag = kotlin.jvm.internal.Ref.ObjectRef<String>()
    // Null when no graph id equals the current selection.
    selectedItemTag.element = graphIdToTagMap.get(selectedItemId)
    val firstFragmentTag = graphIdToTagMap.get(firstFragmentGraphId.element)
    val isOnFirstFragment = kotlin.jvm.internal.Ref.BooleanRef()
    // Compared by tag, so selecting the tab of the first graph sets the flag.
    isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

    setOnNavigationItemSelectedListener(NavigationItemListener(fragmentManager, graphIdToTagMap, selectedItemTag,
        firstFragmentTag, isOnFirstFragment, selectedNavController))

    // A reselected tab goes back to the start of its own graph.
    setOnNavigationItemReselectedListener { item ->
        val selectedFragment = fragmentManager.findFragmentByTag(graphIdToTagMap.get(item.itemId)) as NavHostFragment
        val navController = selectedFragment.navController
        // Inclusive is false, so the start destination itself stays on the stack.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    // A deep link opens the tab whose graph handles it.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val navHostFragment = obtainNavHostFragment(fragmentManager, getFragmentTag(index), navGraphId, containerId)
        // Each graph tries the intent. If several handle it, the last one to do so ends up
        // selected.
        if (navHostFragment.navController.handleDeepLink(intent) && selectedItemId != navHostFragment.navController.graph.id) {
            selectedItemId = navHostFragment.navController.graph.id
        }
    }

    // Gets the same Ref holders as the item listener, so both read and update one shared view of
    // the home tab and the current-tab flag.
    fragmentManager.addOnBackStackChangedListener(BottomNavBackStackListener(this, isOnFirstFragment, fragmentManager,
        firstFragmentTag, firstFragmentGraphId, selectedNavController))
    return selectedNavController
}

/**
 * Detach keeps the fragment in the manager, so the reselect listener's findFragmentByTag still
 * finds it.
 */
private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
    fragmentManager.beginTransaction()
        .detach(navHostFragment)
        .commitNow()
}

private fun attachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment, isPrimaryNavFragment: Boolean) {
    fragmentManager.beginTransaction()
        .attach(navHostFragment)
        .apply {
            // Only the first graph's host is made primary.
            if (isPrimaryNavFragment) {
                setPrimaryNavigationFragment(navHostFragment)
            }
        }
        .commitNow()
}
