/*
 * Declares the injection hook that a Hilt component exposes for the update activity.
 */
package com.soldalio.naren.ui.activity.update;

public interface AutoUpdateActivity_GeneratedInjector {
  void injectAutoUpdateActivity(AutoUpdateActivity autoUpdateActivity);
}
