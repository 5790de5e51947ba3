/*
 * Wires field injection for the splash screen into activity startup: the constructor registers a
 * listener, and when the context becomes available the listener calls inject, which hands this
 * activity to the generated splash injector.
 */
package com.soldalio.naren.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.perf.Metrics;
import app.util.text.LogFormatter;

import com.soldalio.naren.ui.activity.common.CommonActivity;

public abstract class Hilt_SplashActivity extends CommonActivity {
  /**
   * Set before the injector call, so any later call to inject, including one after a failed
   * injection, skips the injector.
   */
  public boolean injected = false;

  public Hilt_SplashActivity() {
    long _start_ = System.currentTimeMillis();
    this._initHiltInternal();
    Metrics.record("com.soldalio.naren.ui.activity.Hilt_SplashActivity.<init>", System.currentTimeMillis() - _start_);
  }
  private void _initHiltInternal() {
    long _start_ = System.currentTimeMillis();
    addOnContextAvailableListener(new InjectionListener(this));
    Metrics.record("com.soldalio.naren.ui.activity.Hilt_SplashActivity._initHiltInternal", System.currentTimeMillis() - _start_);
  }

  @Override
  public void inject() {
    long _start_ = System.currentTimeMillis();
    // The component must implement SplashActivity_GeneratedInjector and this object must be a
    // SplashActivity, otherwise the casts below throw ClassCastException.
    if (!injected) {
      injected = true;
      ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity(((SplashActivity) this));
    }
    LogFormatter.reportElapsed(_start_, "com.soldalio.naren.ui.activity.Hilt_SplashActivity.inject");
  }
  class InjectionListener implements OnContextAvailableListener {
    final Hilt_SplashActivity activity;

    InjectionListener(Hilt_SplashActivity activity) {
      long _start_ = System.currentTimeMillis();
      this.activity = activity;
      LogFormatter.reportElapsed(_start_, "com.soldalio.naren.ui.activity.Hilt_SplashActivity$1.<init>");
    }

    @Override
    public void onContextAvailable(Context context) {
      long _start_ = System.currentTimeMillis();
      // Delegates to the activity's inject, whose flag makes repeat triggers harmless.
      activity.inject();
      Metrics.record("com.soldalio.naren.ui.activity.Hilt_SplashActivity$1.onContextAvailable", System.currentTimeMillis() - _start_);
    }
  }
}
