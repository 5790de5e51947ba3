/*
 * Declares the hook that fills AboutFragment's dependencies from its component.
 */
package com.soldalio.naren.ui.fragment.settings;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
