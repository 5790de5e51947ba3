/*
 * Fills LocationActivity's injected members once the activity has a Context. An InjectionListener
 * added in the constructor waits for that moment and then calls inject(). inject() obtains the
 * component and passes this object to LocationActivity_GeneratedInjector, guarded by the injected
 * flag. Each step times itself; Metrics.record receives the computed difference, while
 * LogFormatter.reportElapsed receives the start time.
 */
package com.soldalio.naren.ui.activity.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.perf.Metrics;
import app.util.text.LogFormatter;

import com.soldalio.naren.ui.activity.common.ScreenCommonActivity;

/**
 * Base for LocationActivity. The cast in inject() assumes this object is a LocationActivity,
 * so only that class should extend it.
 */
public abstract class Hilt_LocationActivity extends ScreenCommonActivity {
  /**
   * Flips before the injector call, so injection happens at most once and is not retried after an
   * exception.
   */
  public boolean injected = false;

  public Hilt_LocationActivity() {
    long _start_ = System.currentTimeMillis();
    this._initHiltInternal();
    Metrics.record("com.soldalio.naren.ui.activity.profile.Hilt_LocationActivity.<init>", System.currentTimeMillis() - _start_);
  }
  private void _initHiltInternal() {
    long _start_ = System.currentTimeMillis();
    // Registering here in the constructor puts the listener in place before onCreate dispatches
    // context availability.
    addOnContextAvailableListener(new InjectionListener(this));
    Metrics.record("com.soldalio.naren.ui.activity.profile.Hilt_LocationActivity._initHiltInternal", System.currentTimeMillis() - _start_);
  }

  @Override
  public void inject() {
    long _start_ = System.currentTimeMillis();
    if (!injected) {
      injected = true;
      ((LocationActivity_GeneratedInjector) generatedComponent()).injectLocationActivity(((LocationActivity) this));
    }
    LogFormatter.reportElapsed(_start_, "com.soldalio.naren.ui.activity.profile.Hilt_LocationActivity.inject");
  }
  class InjectionListener implements OnContextAvailableListener {
    final Hilt_LocationActivity activity;

    InjectionListener(Hilt_LocationActivity activity) {
      long _start_ = System.currentTimeMillis();
      this.activity = activity;
      LogFormatter.reportElapsed(_start_, "com.soldalio.naren.ui.activity.profile.Hilt_LocationActivity$1.<init>");
    }

    @Override
    public void onContextAvailable(Context context) {
      long _start_ = System.currentTimeMillis();
      activity.inject();
      Metrics.record("com.soldalio.naren.ui.activity.profile.Hilt_LocationActivity$1.onContextAvailable", System.currentTimeMillis() - _start_);
    }
  }
}
