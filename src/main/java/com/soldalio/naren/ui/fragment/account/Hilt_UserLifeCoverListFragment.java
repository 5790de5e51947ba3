/*
 * Wires dependency injection into the life cover list fragment's lifecycle: attaching builds a
 * context wrapper bound to this fragment and then, only once, casts the lazily created component
 * to the matching injector and injects this object. getContext and onGetLayoutInflater return
 * wrapped contexts, and the view model factory is routed through the library's fragment factory.
 * Most methods report their elapsed time under a fixed label.
 */
package com.soldalio.naren.ui.fragment.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util.text.LogFormatter;

import com.soldalio.naren.ui.fragment.common.CommonRecyclerFragment;

import dagger.hilt.internal.Preconditions;
import app.util.perf.Metrics;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_UserLifeCoverListFragment extends CommonRecyclerFragment implements GeneratedComponentManager {
  /**
   * Built once by initializeComponentContext and never reset here; onAttach(Activity) checks any
   * later attach against it.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile, so a manager built under the lock is seen fully constructed by threads that read it
   * without locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    long startTime = System.currentTimeMillis();
    long componentManagerStart = System.currentTimeMillis();
    try {
      // Double-checked: the outer test avoids the lock once the manager exists, and the inner test
      // keeps two racing threads from both building one.
      if (componentManager == null) {
        try {
          synchronized (componentManagerLock) {
            if (componentManager == null) {

              long newComponentManagerStart = System.currentTimeMillis();

              FragmentComponentManager manager = new FragmentComponentManager(this);

              Metrics.recordDuration("com.soldalio.naren.ui.fragment.account.Hilt_UserLifeCoverListFragment.createComponentManager", System.currentTimeMillis() - newComponentManagerStart);
              componentManager = manager;
            }
          }
        } catch (Throwable e) {
          // Report the time spent before the failure, then rethrow it
          LogFormatter.reportElapsed(componentManagerStart, "com.soldalio.naren.ui.fragment.account.Hilt_UserLifeCoverListFragment.componentManager");
          throw e;
        }
      }

      Metrics.recordDuration("com.soldalio.naren.ui.fragment.account.Hilt_UserLifeCoverListFragment.componentManager", System.currentTimeMillis() - componentManagerStart);

      Object obj = componentManager.generatedComponent();
      LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.account.Hilt_UserLifeCoverListFragment.generatedComponent");
      return obj;
    } catch (Throwable e) {
      // Checked exceptions, including any thrown by the component lookup, escape unchanged without
      // a throws clause.
      throw sneakyRethrow(e);
    }
  }

  public final void initializeComponentContext() {
    long startTime = System.currentTimeMillis();

    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
    }
    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.account.Hilt_UserLifeCoverListFragment.initializeComponentContext");

  }

  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    long startTime = System.currentTimeMillis();

    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the context of the parent's inflater so that views inflated from it see this fragment;
    // each call makes a new wrapper.
    result = LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));

    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.account.Hilt_UserLifeCoverListFragment.onGetLayoutInflater");

    return result;
  }

  @Override
  public void onAttach(Activity activity) {
    long startTime = System.currentTimeMillis();
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Runs before initializeComponentContext, so it only compares a wrapper left by an earlier
    // attach; a different activity fails the check, and a first attach always passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();

    Metrics.recordDuration("com.soldalio.naren.ui.fragment.account.Hilt_UserLifeCoverListFragment.onAttach", System.currentTimeMillis() - startTime);
  }

  @Override
  public void onAttach(Context context) {
    long startTime = System.currentTimeMillis();
    super.onAttach(context);
    // No activity comparison in this overload; the injected flag keeps a second attach path from
    // injecting again.
    initializeComponentContext();
    inject();

    Metrics.recordDuration("com.soldalio.naren.ui.fragment.account.Hilt_UserLifeCoverListFragment.onAttach", System.currentTimeMillis() - startTime);
  }

  public Hilt_UserLifeCoverListFragment() {
    super();
    
    long startTime = System.currentTimeMillis();

    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.account.Hilt_UserLifeCoverListFragment.<init>");
  }

  @Override
  public Context getContext() {
    long startTime = System.currentTimeMillis();

    Context obj;
    // Yields null while detached even if a wrapper was made earlier; once attached, the wrapper is
    // created on demand.
    if (super.getContext() == null) {
      obj = null;
    } else {
      initializeComponentContext();
      obj = componentContext;
    }

    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.account.Hilt_UserLifeCoverListFragment.getContext");

    return obj;
  }

  public void inject() {
    long startTime = System.currentTimeMillis();

    // The casts require the component to implement the injector and this object to be a
    // UserLifeCoverListFragment, or they throw ClassCastException. The flag is set before
    // injecting, so a failed injection is not retried.
    if (!injected) {
      injected = true;
      ((UserLifeCoverListFragment_GeneratedInjector) generatedComponent()).injectUserLifeCoverListFragment((UserLifeCoverListFragment) this);
    }
    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.account.Hilt_UserLifeCoverListFragment.inject");

  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
    // T is inferred as RuntimeException at the call site, so nothing must be declared. It never
    // returns, and callers write throw in front only to end the flow.
    throw (T) t;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    long startTime = System.currentTimeMillis();

    // The library factory is given this fragment and the superclass default, and what it returns
    // replaces that default.
    ViewModelProvider.Factory obj = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());

    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.account.Hilt_UserLifeCoverListFragment.getDefaultViewModelProviderFactory");
    return obj;
  }
}
