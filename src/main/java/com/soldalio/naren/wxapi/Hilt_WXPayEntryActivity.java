/*
 * Injects WXPayEntryActivity from a component created on first use. The constructor registers a
 * context-available listener, which androidx dispatches during ComponentActivity.onCreate, so
 * injected fields are set once super.onCreate has run. The construction and the inject call are
 * each timed into Metrics under fixed keys.
 */
package com.soldalio.naren.wxapi;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util.perf.Metrics;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for WXPayEntryActivity: owns the activity's component manager and injects the activity once
 * a context is available. Only WXPayEntryActivity should extend it.
 */
public abstract class Hilt_WXPayEntryActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_WXPayEntryActivity() {
    long _start_ = System.currentTimeMillis();
    addOnContextAvailableListener(new InjectionListener(this));
    Metrics.record("com.soldalio.naren.wxapi.Hilt_WXPayEntryActivity.<init>", System.currentTimeMillis() - _start_);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked with a volatile field and the lock, so two threads asking at once still share
    // one ActivityComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's default factory so ViewModels can be created through the component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    long _start_ = System.currentTimeMillis();
    // The flag makes any later call a no-op. It is set before injecting, so an injection that
    // throws is not tried again.
    if (!injected) {
      injected = true;
      ((app.extra.ExtraActivityInjector) generatedComponent()).injectWXPayEntryActivity(((WXPayEntryActivity) this));
    }
    Metrics.record("com.soldalio.naren.wxapi.Hilt_WXPayEntryActivity.inject", System.currentTimeMillis() - _start_);
  }

  static class InjectionListener implements OnContextAvailableListener {
    final Hilt_WXPayEntryActivity activity;

    InjectionListener(Hilt_WXPayEntryActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
      // Runs on each context-available event, and inject's flag keeps this to one injection.
      activity.inject();
    }
  }
}
