/*
 * Declares the hook that fills AccountFragment's dependencies from its component.
 */
package com.soldalio.naren.ui.fragment.settings;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
