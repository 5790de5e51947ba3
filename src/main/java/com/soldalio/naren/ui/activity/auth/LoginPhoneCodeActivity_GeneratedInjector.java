/*
 * Generated components implement this to fill a LoginPhoneCodeActivity's injected fields.
 */
package com.soldalio.naren.ui.activity.auth;

public interface LoginPhoneCodeActivity_GeneratedInjector {
  void injectLoginPhoneCodeActivity(LoginPhoneCodeActivity loginPhoneCodeActivity);
}
