/*
 * Owns the injection component for this activity hierarchy and supplies Hilt-aware view-model
 * creation. generatedComponent builds an ActivityComponentManager lazily under double-checked
 * locking and returns the component it manages; inject casts that component to the common-activity
 * injector and applies it once; a listener registered in the constructor triggers inject when the
 * context becomes available. The component manager is state created on first use, and each method
 * records its elapsed time through the metrics and log helpers.
 */
package com.soldalio.naren.ui.activity.common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.util.perf.Metrics;
import app.util.text.LogFormatter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CommonActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Null until the first generatedComponent call; volatile so a thread that sees it non-null also
   * sees the fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Final lock object guarding the one-time creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CommonActivity() {
    long _start_ = System.currentTimeMillis();
    this._initHiltInternal();
    Metrics.record("com.soldalio.naren.ui.activity.common.Hilt_CommonActivity.<init>", System.currentTimeMillis() - _start_);
  }
  private void _initHiltInternal() {
    long _start_ = System.currentTimeMillis();
    addOnContextAvailableListener(new InjectionListener(this));
    Metrics.record("com.soldalio.naren.ui.activity.common.Hilt_CommonActivity._initHiltInternal", System.currentTimeMillis() - _start_);
  }

  @Override
  public final Object generatedComponent() {
    long _start_ = System.currentTimeMillis();
    long _start_1 = System.currentTimeMillis();
    // The fast path skips the lock once the manager exists; the second null check inside the lock
    // stops two racing threads from each creating one.
    if (componentManager == null) {
      try {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      } catch (Throwable e) {
        // the lookup time is still reported when creating the manager fails
        LogFormatter.reportElapsed(_start_1, "com.soldalio.naren.ui.activity.common.Hilt_CommonActivity.componentManager");
        throw e;
      }
    }
    // Reads the volatile field once into a local so the rest of the method works with a single
    // consistent value.
    ActivityComponentManager manager = componentManager;
    Metrics.record("com.soldalio.naren.ui.activity.common.Hilt_CommonActivity.componentManager", System.currentTimeMillis() - _start_1);
    // Delegates to the manager, which creates the activity component on first use.
    Object component = manager.generatedComponent();
    LogFormatter.reportElapsed(_start_, "com.soldalio.naren.ui.activity.common.Hilt_CommonActivity.generatedComponent");
    return component;
  }

  private ActivityComponentManager createComponentManager() {
    long _start_ = System.currentTimeMillis();
    ActivityComponentManager manager = new ActivityComponentManager(this);
    Metrics.record("com.soldalio.naren.ui.activity.common.Hilt_CommonActivity.createComponentManager", System.currentTimeMillis() - _start_);
    return manager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    long _start_ = System.currentTimeMillis();
    // Wraps the inherited factory with Hilt's activity factory so injected view models can be
    // built, keeping the inherited factory as the delegate for the rest.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    LogFormatter.reportElapsed(_start_, "com.soldalio.naren.ui.activity.common.Hilt_CommonActivity.getDefaultViewModelProviderFactory");
    return factory;
  }

  public void inject() {
    long _start_ = System.currentTimeMillis();
    if (!injected) {
      injected = true;
      ((CommonActivity_GeneratedInjector) generatedComponent()).injectCommonActivity(((CommonActivity) this));
    }
    LogFormatter.reportElapsed(_start_, "com.soldalio.naren.ui.activity.common.Hilt_CommonActivity.inject");
  }
  class InjectionListener implements OnContextAvailableListener {
    final Hilt_CommonActivity activity;

    InjectionListener(Hilt_CommonActivity activity) {
      long _start_ = System.currentTimeMillis();
      this.activity = activity;
      LogFormatter.reportElapsed(_start_, "com.soldalio.naren.ui.activity.common.Hilt_CommonActivity$1.<init>");
    }

    @Override
    public void onContextAvailable(Context context) {
      long _start_ = System.currentTimeMillis();
      activity.inject();
      Metrics.record("com.soldalio.naren.ui.activity.common.Hilt_CommonActivity$1.onContextAvailable", System.currentTimeMillis() - _start_);
    }
  }
}
