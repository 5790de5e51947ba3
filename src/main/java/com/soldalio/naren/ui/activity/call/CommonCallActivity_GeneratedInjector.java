/*
 * Lets a generated component inject the fields of a CommonCallActivity.
 */
package com.soldalio.naren.ui.activity.call;

public interface CommonCallActivity_GeneratedInjector {
  void injectCommonCallActivity(CommonCallActivity commonCallActivity);
}
