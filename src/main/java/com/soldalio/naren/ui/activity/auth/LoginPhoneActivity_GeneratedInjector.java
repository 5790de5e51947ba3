/*
 * Contract a generated component implements to inject a LoginPhoneActivity's fields.
 */
package com.soldalio.naren.ui.activity.auth;

public interface LoginPhoneActivity_GeneratedInjector {
  void injectLoginPhoneActivity(LoginPhoneActivity loginPhoneActivity);
}
