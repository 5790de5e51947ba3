/*
 * Provides Hilt field injection for the chat remarks fragment, a CommonFragment, and reports how
 * long each step takes. Both onAttach overloads first build a single cached context wrapper and
 * then call inject. inject asks generatedComponent for the component held by a
 * FragmentComponentManager that is created once under a lock. getContext exposes the cached
 * wrapper, onGetLayoutInflater wraps each inflater it returns, and the default ViewModel factory
 * passes through Hilt.
 */
package com.soldalio.naren.ui.fragment.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.soldalio.naren.ui.fragment.common.CommonFragment;

import dagger.hilt.internal.Preconditions;
import app.util.perf.Metrics;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChatRemarksFragment extends CommonFragment implements

    GeneratedComponentManager<Object> {

  /**
   * Volatile, so the unlocked null check in generatedComponent never sees a half-constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Used only to serialise creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting; a repeated attach, or both onAttach overloads in one attach, leads
   * to a single injection.
   */
  public boolean injected = false;

  // The component manager is created lazily with double-checked locking.
  @Override
  public final Object generatedComponent() {
    long startTime = System.currentTimeMillis();
    long managerStartTime = System.currentTimeMillis();
    if (componentManager == null) {
      try {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            long createStartTime = System.currentTimeMillis();
            FragmentComponentManager created = new FragmentComponentManager(this);
            Metrics.record("com.soldalio.naren.ui.fragment.chat.Hilt_ChatRemarksFragment.createComponentManager", System.currentTimeMillis() - createStartTime);
            componentManager = created;
          }
        }
      } catch (Throwable e) {
        // Only the failure path reports through LogFormatter here; the error is then rethrown as
        // is.
        app.util.text.LogFormatter.reportElapsed(managerStartTime, "com.soldalio.naren.ui.fragment.chat.Hilt_ChatRemarksFragment.componentManager");
        throw e;
      }
    }
    // The field is read once, so a single instance serves both this method's call and its timing.
    FragmentComponentManager manager = componentManager;
    Metrics.record("com.soldalio.naren.ui.fragment.chat.Hilt_ChatRemarksFragment.componentManager", System.currentTimeMillis() - managerStartTime);
    Object val = manager.generatedComponent();
    app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.Hilt_ChatRemarksFragment.generatedComponent");
    return val;
  }

  /**
   * Kept across detach and reattach; the check in onAttach(Activity) relies on its activity
   * staying fixed.
   */
  public ContextWrapper componentContext;

  public final void initializeComponentContext() {
    long startTime = System.currentTimeMillis();
    if (componentContext == null) {
      // Uses super.getContext() to reach the host context directly, because the overridden
      // getContext calls back into this method.
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
    }
    app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.Hilt_ChatRemarksFragment.initializeComponentContext");
  }

  @Override
  public Context getContext() {
    long startTime = System.currentTimeMillis();
    Context val;
    // Returns null before attach or after detach; once attached, it always returns the same cached
    // wrapper object.
    if (super.getContext() == null) {
      val = null;
    } else {
      initializeComponentContext();
      val = componentContext;
    }
    app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.Hilt_ChatRemarksFragment.getContext");
    return val;
  }

  // Inflates with a context wrapper bound to this fragment.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    long startTime = System.currentTimeMillis();
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    LayoutInflater val = LayoutInflater.from((FragmentComponentManager.createContextWrapper(layoutInflater, this)));
    app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.Hilt_ChatRemarksFragment.onGetLayoutInflater");
    return val;
  }

  @Override
  public void onAttach(Activity activity) {
    long startTime = System.currentTimeMillis();
    super.onAttach(activity);
    // A first attach passes because no wrapper exists yet; a second attach with a different
    // activity fails, and checkState throws IllegalStateException.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
    Metrics.record("com.soldalio.naren.ui.fragment.chat.Hilt_ChatRemarksFragment.onAttach", System.currentTimeMillis() - startTime);
  }

  @Override
  public void onAttach(Context context) {
    long startTime = System.currentTimeMillis();
    // Has no activity check, unlike the Activity overload, and goes straight to building the
    // wrapper and injecting.
    super.onAttach(context);
    initializeComponentContext();
    inject();
    Metrics.record("com.soldalio.naren.ui.fragment.chat.Hilt_ChatRemarksFragment.onAttach", System.currentTimeMillis() - startTime);
  }

  /**
   * Requires this to be a ChatRemarksFragment and the component to implement
   * ChatRemarksFragment_GeneratedInjector, or a cast throws ClassCastException.
   */
  public void inject() {
    long startTime = System.currentTimeMillis();
    if (!injected) {
      injected = true;
      ((ChatRemarksFragment_GeneratedInjector) generatedComponent()).injectChatRemarksFragment((ChatRemarksFragment) this);
    }
    app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.Hilt_ChatRemarksFragment.inject");
  }

  public Hilt_ChatRemarksFragment() {
    super();
    // Starts timing after super(), so the reported span leaves out the superclass constructor and
    // is near zero.
    long startTime = System.currentTimeMillis();
    app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.Hilt_ChatRemarksFragment.<init>");
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    long startTime = System.currentTimeMillis();
    ViewModelProvider.Factory val = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.Hilt_ChatRemarksFragment.getDefaultViewModelProviderFactory");
    return val;
  }
}
