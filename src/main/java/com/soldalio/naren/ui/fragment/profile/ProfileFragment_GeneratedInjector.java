/*
 * Declares the hook that Hilt_ProfileFragment.inject calls to fill a ProfileFragment.
 */
package com.soldalio.naren.ui.fragment.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
