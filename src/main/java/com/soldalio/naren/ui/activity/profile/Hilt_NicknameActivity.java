/*
 * Ties NicknameActivity's member injection to the moment its Context becomes available. The
 * constructor registers an InjectionListener; its callback invokes inject(). inject() hands this
 * object to NicknameActivity_GeneratedInjector from generatedComponent(), but only the first time.
 * Every method times its body with System.currentTimeMillis and reports the milliseconds under its
 * qualified name.
 */
package com.soldalio.naren.ui.activity.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.perf.Metrics;
import app.util.text.LogFormatter;

import com.soldalio.naren.ui.activity.common.ScreenCommonActivity;

/**
 * Base for NicknameActivity. The cast in inject() assumes this object is a NicknameActivity,
 * so only that class should extend it.
 */
public abstract class Hilt_NicknameActivity extends ScreenCommonActivity {
  /**
   * Set true before injecting, so later inject() calls only report timing, and a failed injection
   * is not attempted again.
   */
  public boolean injected = false;

  public Hilt_NicknameActivity() {
    long _start_ = System.currentTimeMillis();
    this._initHiltInternal();
    Metrics.record("com.soldalio.naren.ui.activity.profile.Hilt_NicknameActivity.<init>", System.currentTimeMillis() - _start_);
  }
  private void _initHiltInternal() {
    long _start_ = System.currentTimeMillis();
    // Must run in the constructor so the listener exists before onCreate fires context-available
    // callbacks.
    addOnContextAvailableListener(new InjectionListener(this));
    Metrics.record("com.soldalio.naren.ui.activity.profile.Hilt_NicknameActivity._initHiltInternal", System.currentTimeMillis() - _start_);
  }

  @Override
  public void inject() {
    long _start_ = System.currentTimeMillis();
    if (!injected) {
      injected = true;
      ((NicknameActivity_GeneratedInjector) generatedComponent()).injectNicknameActivity(((NicknameActivity) this));
    }
    LogFormatter.reportElapsed(_start_, "com.soldalio.naren.ui.activity.profile.Hilt_NicknameActivity.inject");
  }
  class InjectionListener implements OnContextAvailableListener {
    final Hilt_NicknameActivity activity;

    InjectionListener(Hilt_NicknameActivity activity) {
      long _start_ = System.currentTimeMillis();
      this.activity = activity;
      LogFormatter.reportElapsed(_start_, "com.soldalio.naren.ui.activity.profile.Hilt_NicknameActivity$1.<init>");
    }

    @Override
    public void onContextAvailable(Context context) {
      long _start_ = System.currentTimeMillis();
      activity.inject();
      Metrics.record("com.soldalio.naren.ui.activity.profile.Hilt_NicknameActivity$1.onContextAvailable", System.currentTimeMillis() - _start_);
    }
  }
}
