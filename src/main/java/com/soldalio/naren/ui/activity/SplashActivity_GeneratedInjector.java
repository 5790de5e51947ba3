/*
 * Contract a generated component fulfils to inject a SplashActivity's fields.
 */
package com.soldalio.naren.ui.activity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
