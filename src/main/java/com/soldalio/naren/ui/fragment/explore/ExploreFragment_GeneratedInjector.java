/*
 * Declares the hook that Hilt_ExploreFragment.inject calls on its component to fill an
 * ExploreFragment.
 */
package com.soldalio.naren.ui.fragment.explore;

public interface ExploreFragment_GeneratedInjector {
  void injectExploreFragment(ExploreFragment exploreFragment);
}
