/*
 * Provides Dagger Hilt injection for a CommonFragment subclass. On attach it wraps the host
 * context once, creates a single FragmentComponentManager through double-checked locking, and then
 * injects the concrete TopUpDiamondsFragment via that manager's component. Context, layout
 * inflater and default view model factory are all handed out in Hilt-wrapped form bound to this
 * fragment. Each setup step checks whether it is already done, so repeated calls cost nothing
 * further. Most methods time themselves and report elapsed milliseconds under a qualified name.
 */
package com.soldalio.naren.ui.fragment.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldalio.naren.ui.fragment.common.CommonFragment;

import dagger.hilt.internal.Preconditions;
import app.util.perf.Metrics;
import app.util.text.LogFormatter;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TopUpDiamondsFragment extends CommonFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Fragment-bound wrapper of the host context; it is assigned once and not reset afterwards.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so a manager written under the lock is visible to lock-free readers.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes inject() run the injector at most once for this instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    final long timeMethodStart = System.currentTimeMillis();
    // timeStart measures only getting the manager, while timeMethodStart also includes the
    // component lookup.
    long timeStart = System.currentTimeMillis();
    // Double-checked creation of the component manager.
    if (componentManager == null) {
      try {
        synchronized (componentManagerLock) {
          // The check is repeated under the lock in case another thread finished creating the
          // manager in the meantime.
          if (componentManager == null) {
            final long timeCountStart = System.currentTimeMillis();
            FragmentComponentManager created = new FragmentComponentManager(this);
            Metrics.record(
                "com.soldalio.naren.ui.fragment.account.Hilt_TopUpDiamondsFragment.createComponentManager",
                System.currentTimeMillis() - timeCountStart);
            componentManager = created;
          }
        }
      } catch (Throwable e) {
        // Reports elapsed time for the failed attempt before rethrowing the same throwable.
        LogFormatter.reportElapsed(timeStart, "com.soldalio.naren.ui.fragment.account.Hilt_TopUpDiamondsFragment.componentManager");
        throw e;
      }
    }
    FragmentComponentManager manager = componentManager;
    Metrics.record("com.soldalio.naren.ui.fragment.account.Hilt_TopUpDiamondsFragment.componentManager", System.currentTimeMillis() - timeStart);
    Object component = manager.generatedComponent();
    LogFormatter.reportElapsed(timeMethodStart, "com.soldalio.naren.ui.fragment.account.Hilt_TopUpDiamondsFragment.generatedComponent");
    return component;
  }

  public final void initializeComponentContext() {
    final long timeMethodStart = System.currentTimeMillis();
    // The first call builds the wrapper from super.getContext(); later calls keep it.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext =
          FragmentComponentManager.createContextWrapper(context, this);
    }
    LogFormatter.reportElapsed(timeMethodStart, "com.soldalio.naren.ui.fragment.account.Hilt_TopUpDiamondsFragment.initializeComponentContext");
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final long timeMethodStart = System.currentTimeMillis();
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns an inflater whose context is wrapped with this fragment.
    LayoutInflater wrappedInflater = LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
    LogFormatter.reportElapsed(timeMethodStart, "com.soldalio.naren.ui.fragment.account.Hilt_TopUpDiamondsFragment.onGetLayoutInflater");
    return wrappedInflater;
  }

  public Hilt_TopUpDiamondsFragment() {
    super();
    final long timeMethodStart = System.currentTimeMillis();
    LogFormatter.reportElapsed(timeMethodStart, "com.soldalio.naren.ui.fragment.account.Hilt_TopUpDiamondsFragment.<init>");
  }

  @Override
  public Context getContext() {
    final long timeMethodStart = System.currentTimeMillis();
    ContextWrapper wrapper;
    // Returns null before attach; otherwise it ensures the wrapper exists and returns it.
    if (super.getContext() == null) {
      wrapper = null;
    } else {
      initializeComponentContext();
      wrapper = componentContext;
    }
    LogFormatter.reportElapsed(timeMethodStart, "com.soldalio.naren.ui.fragment.account.Hilt_TopUpDiamondsFragment.getContext");
    return wrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    final long timeMethodStart = System.currentTimeMillis();
    ViewModelProvider.Factory factory =
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    LogFormatter.reportElapsed(timeMethodStart, "com.soldalio.naren.ui.fragment.account.Hilt_TopUpDiamondsFragment.getDefaultViewModelProviderFactory");
    return factory;
  }

  public void inject() {
    final long timeMethodStart = System.currentTimeMillis();
    if (!injected) {
      injected = true;
      ((TopUpDiamondsFragment_GeneratedInjector) this.generatedComponent())
          .injectTopUpDiamondsFragment((TopUpDiamondsFragment) this);
    }
    LogFormatter.reportElapsed(timeMethodStart, "com.soldalio.naren.ui.fragment.account.Hilt_TopUpDiamondsFragment.inject");
  }

  @Override
  public void onAttach(Activity activity) {
    final long timeMethodStart = System.currentTimeMillis();
    super.onAttach(activity);
    // Passes when no wrapper exists yet or the existing one resolves to this same activity;
    // otherwise it throws with the given message.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
    Metrics.record("com.soldalio.naren.ui.fragment.account.Hilt_TopUpDiamondsFragment.onAttach", System.currentTimeMillis() - timeMethodStart);
  }

  @Override
  public void onAttach(Context context) {
    final long timeMethodStart = System.currentTimeMillis();
    // If the superclass forwards to onAttach(Activity), setup has already happened and the
    // following two calls return at once.
    super.onAttach(context);
    initializeComponentContext();
    inject();
    Metrics.record("com.soldalio.naren.ui.fragment.account.Hilt_TopUpDiamondsFragment.onAttach", System.currentTimeMillis() - timeMethodStart);
  }
}
