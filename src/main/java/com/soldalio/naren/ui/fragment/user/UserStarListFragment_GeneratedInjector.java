/*
 * Declares the method a component implements to inject UserStarListFragment's members.
 */
package com.soldalio.naren.ui.fragment.user;

public interface UserStarListFragment_GeneratedInjector {
  void injectUserStarListFragment(
      UserStarListFragment userStarListFragment);
}
