/*
 * Wires member injection into AvatarUploadPickerActivity's startup. The constructor registers an
 * InjectionListener, the activity calls it once a Context is available, and the listener calls
 * inject(). inject() passes this object to the component's
 * AvatarUploadPickerActivity_GeneratedInjector. The injected flag is the only state these calls
 * share. Every method times its own body with System.currentTimeMillis and reports the
 * milliseconds under its qualified name.
 */
package com.soldalio.naren.ui.activity.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.perf.Metrics;
import app.util.text.LogFormatter;

import com.soldalio.naren.ui.activity.common.ScreenCommonActivity;

/**
 * Base for AvatarUploadPickerActivity. The cast in inject() assumes this object is a AvatarUploadPickerActivity,
 * so only that class should extend it.
 */
public abstract class Hilt_AvatarUploadPickerActivity extends ScreenCommonActivity {
  /**
   * Set before the injector runs, so a repeat call does nothing and an injector that throws is not
   * retried.
   */
  public boolean injected = false;

  public Hilt_AvatarUploadPickerActivity() {
    long _start_ = System.currentTimeMillis();
    this._initHiltInternal();
    Metrics.record("com.soldalio.naren.ui.activity.profile.Hilt_AvatarUploadPickerActivity.<init>", System.currentTimeMillis() - _start_);
  }
  private void _initHiltInternal() {
    long _start_ = System.currentTimeMillis();
    // Registered from the constructor so the listener already exists when the activity dispatches
    // context-available callbacks during onCreate.
    addOnContextAvailableListener(new InjectionListener(this));
    Metrics.record("com.soldalio.naren.ui.activity.profile.Hilt_AvatarUploadPickerActivity._initHiltInternal", System.currentTimeMillis() - _start_);
  }

  @Override
  public void inject() {
    long _start_ = System.currentTimeMillis();
    if (!injected) {
      injected = true;
      ((AvatarUploadPickerActivity_GeneratedInjector) generatedComponent()).injectAvatarUploadPickerActivity(((AvatarUploadPickerActivity) this));
    }
    LogFormatter.reportElapsed(_start_, "com.soldalio.naren.ui.activity.profile.Hilt_AvatarUploadPickerActivity.inject");
  }
  class InjectionListener implements OnContextAvailableListener {
    final Hilt_AvatarUploadPickerActivity activity;

    InjectionListener(Hilt_AvatarUploadPickerActivity activity) {
      long _start_ = System.currentTimeMillis();
      this.activity = activity;
      LogFormatter.reportElapsed(_start_, "com.soldalio.naren.ui.activity.profile.Hilt_AvatarUploadPickerActivity$1.<init>");
    }

    @Override
    public void onContextAvailable(Context context) {
      long _start_ = System.currentTimeMillis();
      activity.inject();
      Metrics.record("com.soldalio.naren.ui.activity.profile.Hilt_AvatarUploadPickerActivity$1.onContextAvailable", System.currentTimeMillis() - _start_);
    }
  }
}
