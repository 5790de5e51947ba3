/*
 * Handles bottom-navigation taps by switching which NavHostFragment is attached, with each menu
 * item id mapped to a fragment tag in fragmentIds. Selection state is shared with the caller
 * through holders. selectedTagHolder keeps the current tag, startFlag records whether the start
 * destination is showing, and selectedNavController publishes the chosen fragment's NavController
 * to observers. Choosing a non-start item pops back to the start destination first, then attaches
 * the chosen fragment and detaches all others in one transaction. That transaction is added to the
 * back stack under the start destination's name, so Back returns to it.
 */
package app.util.extension

import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import com.soldalio.naren.R

class NavigationItemListener(
    private val fragmentManager: androidx.fragment.app.FragmentManager,
    private val fragmentIds: android.util.SparseArray<String>,
    private val selectedTagHolder: kotlin.jvm.internal.Ref.ObjectRef<String>,
    private val startDestination: String,
    private val startFlag: kotlin.jvm.internal.Ref.BooleanRef,
    private val selectedNavController: androidx.lifecycle.MutableLiveData<androidx.navigation.NavController>) :
    com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener {
  override fun onNavigationItemSelected(menuItem: android.view.MenuItem): Boolean {
    // Don't do anything if the state is state has already been saved.
    if (fragmentManager.isStateSaved) return false

    val newlySelectedItemTag = fragmentIds.get(menuItem.itemId)
    if (selectedTagHolder.element != newlySelectedItemTag) {
      // Pop everything above the first fragment (the "fixed start destination")
      fragmentManager.popBackStack(startDestination, FragmentManager.POP_BACK_STACK_INCLUSIVE)
      val selectedFragment = fragmentManager.findFragmentByTag(
          newlySelectedItemTag) as androidx.navigation.fragment.NavHostFragment
      // On fragment changed
      if (startDestination != newlySelectedItemTag) {
        val transaction = fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.nav_default_enter_anim,
                R.anim.nav_default_exit_anim,
                R.anim.nav_default_pop_enter_anim,
                R.anim.nav_default_pop_exit_anim)
            .attach(selectedFragment)
            .setPrimaryNavigationFragment(selectedFragment)

        // Detach all other Fragments
        fragmentIds.forEach { _, fragmentTagIter ->
          if (fragmentTagIter != newlySelectedItemTag) {

            // Every tag in fragmentIds must already have a fragment in the manager, or the !!
            // throws.
            transaction.detach(fragmentManager.findFragmentByTag(fragmentTagIter)!!)
          }
        }

        // Naming the entry startDestination lets the next selection's inclusive pop remove it.
        transaction.addToBackStack(startDestination)
        transaction.setReorderingAllowed(true)
        transaction.commit()
      }
      selectedTagHolder.element = newlySelectedItemTag
      // Track whether the start destination is the selected one
      startFlag.element = newlySelectedItemTag == startDestination
      // Observers of this LiveData switch to the selected tab's NavController.
      selectedNavController.value = selectedFragment.navController
      return true
    }
    // Returning false for a repeated tap on the current item leaves the view's selection as it is.
    return false
  }
}
