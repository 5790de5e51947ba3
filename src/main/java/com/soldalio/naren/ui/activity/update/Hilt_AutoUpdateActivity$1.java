package com.soldalio.naren.ui.activity.update;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.text.LogFormatter;

/**
 * Registered by the Hilt_AutoUpdateActivity constructor; it performs the one-time injection when
 * the context becomes available.
 */
public class Hilt_AutoUpdateActivity$1 implements OnContextAvailableListener {
  public final Hilt_AutoUpdateActivity owner;

  @Override
  public void onContextAvailable(Context context) {
    long _elapsed = System.currentTimeMillis();
    Hilt_AutoUpdateActivity activity = owner;
    long injectStartMs = System.currentTimeMillis();
    // Injects the activity only once.
    if (!activity.injected) {
      // The flag is set before injecting, so a repeated callback never injects twice, even if this
      // injection throws.
      activity.injected = true;
      ((AutoUpdateActivity_GeneratedInjector) activity.generatedComponent()).injectAutoUpdateActivity((AutoUpdateActivity) activity);
    }
    LogFormatter.reportTwoElapsed(injectStartMs, "com.soldalio.naren.ui.activity.update.Hilt_AutoUpdateActivity.inject", _elapsed, "com.soldalio.naren.ui.activity.update.Hilt_AutoUpdateActivity$1.onContextAvailable");
  }

  public Hilt_AutoUpdateActivity$1(Hilt_AutoUpdateActivity activity) {
    long _elapsed = System.currentTimeMillis();
    this.owner = activity;
    LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.activity.update.Hilt_AutoUpdateActivity$1.<init>");
  }
}
