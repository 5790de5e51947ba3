/*
 * Contract for injecting a CommonFragmentActivity's fields from a generated component.
 */
package com.soldalio.naren.ui.activity.common;

public interface CommonFragmentActivity_GeneratedInjector {
  void injectCommonFragmentActivity(CommonFragmentActivity commonFragmentActivity);
}
