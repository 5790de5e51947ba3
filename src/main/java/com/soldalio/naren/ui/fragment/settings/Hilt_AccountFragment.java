/*
 * Abstract base for AccountFragment that connects it to Hilt injection and times each step; inject
 * casts this to AccountFragment, so only that class can extend it. Attaching wraps the host
 * context once, builds a FragmentComponentManager lazily under a lock, then has the component,
 * cast to AccountFragment_GeneratedInjector, inject the fragment a single time. getContext hands
 * out the same wrapper, while inflaters and the ViewModel factory go through Hilt. Every method
 * either records elapsed milliseconds with Metrics.record or gives its start time and a method
 * label to LogFormatter.reportElapsed.
 */
package com.soldalio.naren.ui.fragment.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.soldalio.naren.ui.fragment.common.CommonFragment;

import app.util.text.LogFormatter;

import dagger.hilt.internal.Preconditions;
import app.util.perf.Metrics;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AccountFragment extends CommonFragment implements GeneratedComponentManager<Object> {
  /**
   * Component-wrapped host context; created once by initializeComponentContext, reused afterwards,
   * and compared against the new activity in onAttach(Activity).
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
   * published completely.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Serialises creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Once true, inject does nothing.
   */
  public boolean injected = false;

  public Hilt_AccountFragment() {
    super();
    long start = System.currentTimeMillis();
    LogFormatter.reportElapsed(start, "com.soldalio.naren.ui.fragment.settings.Hilt_AccountFragment.<init>");
  }

  @Override
  public final Object generatedComponent() {
    
        // start covers the whole call, start2 only locating or creating the manager.
        long start = System.currentTimeMillis();
        long start2 = System.currentTimeMillis();
      // Double-checked locking: the outer test avoids the lock once a manager exists, and the
      // inner test keeps a thread that waited on the lock from creating a second manager.
      if (componentManager == null) {
      synchronized (componentManagerLock) {
        try {
        if (componentManager == null) {
        	long start3 = System.currentTimeMillis();
          FragmentComponentManager created = new FragmentComponentManager(this);
          // Only construction time, in milliseconds, is recorded, before the manager is published.
          Metrics.record("com.soldalio.naren.ui.fragment.settings.Hilt_AccountFragment.createComponentManager", System.currentTimeMillis() - start3);
          componentManager = created;
        }
        } catch (Throwable e) {
          // the elapsed time is reported even when creating the manager fails
          LogFormatter.reportElapsed(start2, "com.soldalio.naren.ui.fragment.settings.Hilt_AccountFragment.componentManager");
          // Rethrown as is, so the Metrics.record below is skipped and a failure reaches only
          // LogFormatter.
          throw e;
        }
      }
      }
      
        FragmentComponentManager cm = componentManager;
        Metrics.record("com.soldalio.naren.ui.fragment.settings.Hilt_AccountFragment.componentManager", System.currentTimeMillis() - start2);
      
        // The manager returns the component object that inject casts to
        // AccountFragment_GeneratedInjector.
        Object r = cm.generatedComponent();
        LogFormatter.reportElapsed(start, "com.soldalio.naren.ui.fragment.settings.Hilt_AccountFragment.generatedComponent");
        return r;
          
  }

  public final void initializeComponentContext() {
  	long start = System.currentTimeMillis();
    // Wraps a single time; later calls keep the first wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    LogFormatter.reportElapsed(start, "com.soldalio.naren.ui.fragment.settings.Hilt_AccountFragment.initializeComponentContext");
  }

  @Override
  public Context getContext() {
  long start = System.currentTimeMillis();
    // Until attach the base context is null, so null is returned and no wrapper is created.
    if (super.getContext() == null) {
      	LogFormatter.reportElapsed(start, "com.soldalio.naren.ui.fragment.settings.Hilt_AccountFragment.getContext");
      return null;
    }
    // Callers receive the component wrapper instead of the raw host context.
    initializeComponentContext();
    	LogFormatter.reportElapsed(start, "com.soldalio.naren.ui.fragment.settings.Hilt_AccountFragment.getContext");
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  long start = System.currentTimeMillis();
        LayoutInflater i1 = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps the inflater from super anew, so views inflated through it can reach
        // the fragment component.
        LayoutInflater i2 = LayoutInflater.from(FragmentComponentManager.createContextWrapper(i1, this));
        LogFormatter.reportElapsed(start, "com.soldalio.naren.ui.fragment.settings.Hilt_AccountFragment.onGetLayoutInflater");
        return i2;
  }

  @Override
  public void onAttach(Activity activity) {
    long now = System.currentTimeMillis();
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Because the wrapper is never rebuilt, an existing one must come from this same activity;
    // otherwise checkState fails with this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
    Metrics.record("com.soldalio.naren.ui.fragment.settings.Hilt_AccountFragment.onAttach", System.currentTimeMillis() - now);
  }

  /**
   * super.onAttach(context) may call the onAttach(Activity) overload, so the two steps below can
   * run twice; each does its work only once.
   */
  @Override
  public void onAttach(Context context) {
  long now = System.currentTimeMillis();
    super.onAttach(context);
    initializeComponentContext();
    inject();
    Metrics.record("com.soldalio.naren.ui.fragment.settings.Hilt_AccountFragment.onAttach", System.currentTimeMillis() - now);
  }

  /**
   * Fills the fragment's dependencies from the component, on the first call only.
   */
  public void inject() {
  long start = System.currentTimeMillis();
    if (!injected) {
      // Set before injecting, so if injection throws, a later attach does not try again.
      injected = true;
      ((AccountFragment_GeneratedInjector) generatedComponent()).injectAccountFragment(((AccountFragment) this));
    }
    LogFormatter.reportElapsed(start, "com.soldalio.naren.ui.fragment.settings.Hilt_AccountFragment.inject");
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  long start = System.currentTimeMillis();
      // Hilt's fragment factory wraps the default factory from super and delegates to it.
      ViewModelProvider.Factory r=dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      LogFormatter.reportElapsed(start, "com.soldalio.naren.ui.fragment.settings.Hilt_AccountFragment.getDefaultViewModelProviderFactory");
      return r;  
  }
}
