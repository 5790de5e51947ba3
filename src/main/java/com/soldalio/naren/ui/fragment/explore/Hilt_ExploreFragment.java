/*
 * Base class that connects the explore fragment to Hilt and passes the time of each step to the
 * app's Metrics and LogFormatter helpers. When the fragment attaches, it first builds a context
 * wrapper tied to this fragment. It then injects once, by asking a lazily built
 * FragmentComponentManager for its component and casting that component to
 * ExploreFragment_GeneratedInjector. getContext, the layout inflater and the default view model
 * factory are also routed through Hilt, so code reached from this fragment resolves against its
 * component.
 */
package com.soldalio.naren.ui.fragment.explore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldalio.naren.ui.fragment.common.CommonRecyclerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import app.util.perf.Metrics;
import app.util.text.LogFormatter;

public abstract class Hilt_ExploreFragment extends CommonRecyclerFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so a thread that sees a non-null value in the unlocked check in generatedComponent
   * also sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injection starts, so any later onAttach, including both overloads running for one
   * attach, injects at most once per instance.
   */
  public boolean injected = false;

  public Hilt_ExploreFragment() {
    super();
    long startTime = System.currentTimeMillis();
    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.explore.Hilt_ExploreFragment.<init>");
  }

  @Override
  public Context getContext() {
    long startTime = System.currentTimeMillis();
    ContextWrapper result;
    // Before attach there is no host context, so this returns null instead of building a wrapper
    // around nothing.
    if (super.getContext() == null) {
      result = null;
    } else {
      initializeComponentContext();
      result = componentContext;
    }
    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.explore.Hilt_ExploreFragment.getContext");
    return result;
  }

  /**
   * Built once and then kept for the fragment's life; a later attach to another activity would
   * still see the first wrapper, which is why onAttach(Activity) checks it.
   */
  public ContextWrapper componentContext;

  public final void initializeComponentContext() {
    long startTime = System.currentTimeMillis();
    // Lazy and idempotent: only the first call with a null field wraps the current host context,
    // and later calls leave it unchanged.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
    }
    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.explore.Hilt_ExploreFragment.initializeComponentContext");
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    long startTime = System.currentTimeMillis();
    LayoutInflater it = super.onGetLayoutInflater(savedInstanceState);
    // Unlike componentContext, this wraps a fresh context on every call, so each inflater built
    // for this fragment can reach its component.
    LayoutInflater wrappedInflater = LayoutInflater.from(FragmentComponentManager.createContextWrapper(it, this));
    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.explore.Hilt_ExploreFragment.onGetLayoutInflater");
    return wrappedInflater;
  }

  @Override
  public void onAttach(Activity activity) {
    long startTime = System.currentTimeMillis();
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A null wrapper means this is the first attach; otherwise the wrapper's activity must be the
    // one now attaching, or checkState fails.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    // The context wrapper is set up before inject so that it already exists when the component is
    // looked up.
    initializeComponentContext();
    inject();
    Metrics.record("com.soldalio.naren.ui.fragment.explore.Hilt_ExploreFragment.onAttach", (System.currentTimeMillis() - startTime));
  }

  @Override
  public void onAttach(Context context) {
    long startTime = System.currentTimeMillis();
    super.onAttach(context);
    initializeComponentContext();
    inject();
    Metrics.record("com.soldalio.naren.ui.fragment.explore.Hilt_ExploreFragment.onAttach", (System.currentTimeMillis() - startTime));
  }

  public void inject() {
    long startTime = System.currentTimeMillis();
    if (!injected) {
      injected = true;
      ((ExploreFragment_GeneratedInjector) generatedComponent()).injectExploreFragment((ExploreFragment) this);
    }
    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.explore.Hilt_ExploreFragment.inject");
  }

  @Override
  public final Object generatedComponent() {
    long startTime = System.currentTimeMillis();
    long startTime1 = System.currentTimeMillis();
    // Double-checked locking: the unlocked read skips the lock once a manager exists, and the
    // re-check under the lock stops two threads from each creating one.
    if (componentManager == null) {
      // the elapsed time is only reported this way when creating the manager fails
      try {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            long startTime2 = System.currentTimeMillis();
            FragmentComponentManager manager = new FragmentComponentManager(this);
            Metrics.record("com.soldalio.naren.ui.fragment.explore.Hilt_ExploreFragment.createComponentManager", (System.currentTimeMillis() - startTime2));
            componentManager = manager;
          }
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTime1, "com.soldalio.naren.ui.fragment.explore.Hilt_ExploreFragment.componentManager");
        throw e;
      }
    }
    // startTime1 spans only the manager lookup and creation, while startTime also includes getting
    // the component below.
    Metrics.record("com.soldalio.naren.ui.fragment.explore.Hilt_ExploreFragment.componentManager", (System.currentTimeMillis() - startTime1));
    Object result = componentManager.generatedComponent();
    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.explore.Hilt_ExploreFragment.generatedComponent");
    return result;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    long startTime = System.currentTimeMillis();
    // Hilt builds its factory on top of the superclass factory passed here, so view models keep
    // being served through this fragment's component.
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.explore.Hilt_ExploreFragment.getDefaultViewModelProviderFactory");
    return factory;
  }
}
