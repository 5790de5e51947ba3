/*
 * Injector the profile base casts its component to before injecting itself.
 */
package com.soldalio.naren.ui.fragment.account;

public interface UserProfileFragment_GeneratedInjector {
  void injectUserProfileFragment(UserProfileFragment userProfileFragment);
}
