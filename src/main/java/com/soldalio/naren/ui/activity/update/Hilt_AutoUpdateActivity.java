/*
 * Wires the update activity into Hilt. The constructor registers a listener, and once the activity
 * has a context that listener gets an injector from a lazily built component and injects the
 * activity. The component manager is created at most once under a lock, then shared through a
 * volatile field. Each step times itself and reports the elapsed milliseconds under a fully
 * qualified label.
 */
package com.soldalio.naren.ui.activity.update;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.util.text.LogFormatter;

import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType7Activity;

import app.util.perf.Metrics;

import ui.pager.PagerUtils;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AutoUpdateActivity extends UpdateType7Activity implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first generatedComponent call. It is volatile so a thread that reads it
   * as non-null without the lock also sees the fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true once by InjectionListener and never reset, so later context callbacks skip
   * injection.
   */
  public boolean injected = false;

  public Hilt_AutoUpdateActivity() {
    super();
    long _elapsed = System.currentTimeMillis();
    long startMs = System.currentTimeMillis();
    // Registered in the constructor so it is in place before the context arrives; injection waits
    // for that callback.
    addOnContextAvailableListener(new InjectionListener(this));
    Metrics.record("com.soldalio.naren.ui.activity.update.Hilt_AutoUpdateActivity._initHiltInternal", System.currentTimeMillis() - startMs);
    Metrics.record("com.soldalio.naren.ui.activity.update.Hilt_AutoUpdateActivity.<init>", System.currentTimeMillis() - _elapsed);
  }

  @Override
  public final Object generatedComponent() {
    long _elapsed = System.currentTimeMillis();
    long startMs = System.currentTimeMillis();
    // Double-checked creation of the component manager on first use.
    if (componentManager == null) {
      try {
        synchronized (componentManagerLock) {
          // Second check under the lock: a thread that waited here finds the manager another
          // thread built and does not make another.
          if (componentManager == null) {
            long createStartMs = System.currentTimeMillis();
            ActivityComponentManager created = new ActivityComponentManager(this);
            Metrics.record("com.soldalio.naren.ui.activity.update.Hilt_AutoUpdateActivity.createComponentManager", System.currentTimeMillis() - createStartMs);
            componentManager = created;
          }
        }
      } catch (Throwable e) {
        // On failure the elapsed time is still reported, then the same throwable is rethrown.
        LogFormatter.reportElapsed(startMs, "com.soldalio.naren.ui.activity.update.Hilt_AutoUpdateActivity.componentManager");
        throw e;
      }
    }
    ActivityComponentManager manager = componentManager;
    Metrics.record("com.soldalio.naren.ui.activity.update.Hilt_AutoUpdateActivity.componentManager", System.currentTimeMillis() - startMs);
    Object _result = manager.generatedComponent();
    LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.activity.update.Hilt_AutoUpdateActivity.generatedComponent");
    return _result;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    long _elapsed = System.currentTimeMillis();
    // The superclass factory goes to PagerUtils, and whatever it returns is the factory used for
    // this activity's view models.
    ViewModelProvider.Factory _result = PagerUtils.getActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.activity.update.Hilt_AutoUpdateActivity.getDefaultViewModelProviderFactory");
    return _result;
  }

  static class InjectionListener implements OnContextAvailableListener {
    public final Hilt_AutoUpdateActivity owner;

    @Override
    public void onContextAvailable(Context context) {
      long _elapsed = System.currentTimeMillis();
      Hilt_AutoUpdateActivity activity = owner;
      long injectStartMs = System.currentTimeMillis();
      // Injects the activity only once.
      if (!activity.injected) {
        // The flag is set before injecting, so a nested callback during injection does not inject
        // twice. The casts need the runtime object to be an AutoUpdateActivity and the component
        // to implement the injector, else ClassCastException.
        activity.injected = true;
        ((AutoUpdateActivity_GeneratedInjector) activity.generatedComponent()).injectAutoUpdateActivity((AutoUpdateActivity) activity);
      }
      LogFormatter.reportTwoElapsed(injectStartMs, "com.soldalio.naren.ui.activity.update.Hilt_AutoUpdateActivity.inject", _elapsed, "com.soldalio.naren.ui.activity.update.Hilt_AutoUpdateActivity$1.onContextAvailable");
    }

    InjectionListener(Hilt_AutoUpdateActivity activity) {
      long _elapsed = System.currentTimeMillis();
      this.owner = activity;
      LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.activity.update.Hilt_AutoUpdateActivity$1.<init>");
    }
  }
}
