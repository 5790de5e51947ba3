/*
 * Hooks member injection into MainActivity's creation. The constructor registers a
 * context-available listener, and when the activity's context becomes available that listener
 * calls inject(), which runs the component's injectMainActivity once. Each step times itself and
 * reports the duration to Metrics or LogFormatter.
 */
package com.soldalio.naren;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.perf.Metrics;
import app.util.text.LogFormatter;

import com.soldalio.naren.ui.activity.common.CommonFragmentActivity;

/**
 * Base for MainActivity. The cast in inject() assumes this object is a MainActivity,
 * so only that class should extend it.
 */
public abstract class Hilt_MainActivity extends CommonFragmentActivity {
  public boolean injected = false;

  public Hilt_MainActivity() {
    long _start_ = System.currentTimeMillis();
    this._initHiltInternal();
    Metrics.record("com.soldalio.naren.Hilt_MainActivity.<init>", System.currentTimeMillis() - _start_);
  }
  private void _initHiltInternal() {
    long _start_ = System.currentTimeMillis();
    // Registering in the constructor puts the listener in place before the activity's onCreate
    // dispatches context availability.
    addOnContextAvailableListener(new InjectionListener(this));
    Metrics.record("com.soldalio.naren.Hilt_MainActivity._initHiltInternal", System.currentTimeMillis() - _start_);
  }

  @Override
  public void inject() {
    long _start_ = System.currentTimeMillis();
    // The flag makes any second call a no-op, so the fields are injected only once even if
    // inject() is called again.
    if (!injected) {
      injected = true;
      ((app.RootActivityInjector) generatedComponent()).injectMainActivity(((MainActivity) this));
    }
    LogFormatter.reportElapsed(_start_, "com.soldalio.naren.Hilt_MainActivity.inject");
  }
  class InjectionListener implements OnContextAvailableListener {
    final Hilt_MainActivity activity;

    InjectionListener(Hilt_MainActivity activity) {
      long _start_ = System.currentTimeMillis();
      this.activity = activity;
      LogFormatter.reportElapsed(_start_, "com.soldalio.naren.Hilt_MainActivity$1.<init>");
    }

    @Override
    public void onContextAvailable(Context context) {
      long _start_ = System.currentTimeMillis();
      activity.inject();
      Metrics.record("com.soldalio.naren.Hilt_MainActivity$1.onContextAvailable", System.currentTimeMillis() - _start_);
    }
  }
}
