/*
 * Declares the call a component uses to fill UpdateQQActivity's injected members.
 */
package com.soldalio.naren.ui.activity.profile;

public interface UpdateQQActivity_GeneratedInjector {
  void injectUpdateQQActivity(UpdateQQActivity updateQQActivity);
}
