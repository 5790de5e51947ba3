/*
 * Supplies a Dagger Hilt component for the service and injects the service once, before the
 * platform's onCreate runs. generatedComponent lazily builds one ServiceComponentManager and
 * delegates to it, and onCreate calls it to reach the injector. Each step records its elapsed time
 * through Metrics, including a manager creation that fails.
 */
package com.soldalio.naren.service;

import android.app.Service;

import app.util.perf.Metrics;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CallService extends Service implements GeneratedComponentManager {
  /**
   * Volatile, so a manager published by one thread is seen fully built by threads that read it
   * outside the lock.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards onCreate so that injection runs at most once per instance.
   */
  public boolean injected = false;

  public Hilt_CallService() {
    super();
    final long start = System.currentTimeMillis();
    Metrics.recordDuration("com.soldalio.naren.service.Hilt_CallService.<init>", System.currentTimeMillis() - start);
  }

  @Override
  public final Object generatedComponent() {
    final long start = System.currentTimeMillis();
    final long componentManagerStart = System.currentTimeMillis();
    // Double-checked: the unlocked test skips the lock once the manager exists, and the second
    // test inside the lock stops two threads from both creating one.
    if (componentManager == null) {
      try {
        synchronized (componentLock) {
          if (componentManager == null) {
            final long __hilt_createManagerStart = System.currentTimeMillis();
            ServiceComponentManager created = new ServiceComponentManager(this);
            Metrics.recordDuration("com.soldalio.naren.service.Hilt_CallService.createComponentManager", System.currentTimeMillis() - __hilt_createManagerStart);
            // Assigned only after construction finishes, so readers never see a half-built
            // manager.
            componentManager = created;
          }
        }
      } catch (Throwable e) {
        // Still record the lookup time when creating the manager fails
        Metrics.recordDuration("com.soldalio.naren.service.Hilt_CallService.componentManager", System.currentTimeMillis() - componentManagerStart);
        throw e;
      }
    }
    Metrics.recordDuration("com.soldalio.naren.service.Hilt_CallService.componentManager", System.currentTimeMillis() - componentManagerStart);
    Object result = componentManager.generatedComponent();
    Metrics.recordDuration("com.soldalio.naren.service.Hilt_CallService.generatedComponent", System.currentTimeMillis() - start);
    return result;
  }

  /**
   * This onCreate method does the dependency injection for the Service, then delegates to
   * the super implementation.
   */
  @Override
  public void onCreate() {
    final long start = System.currentTimeMillis();
    final long injectStart = System.currentTimeMillis();
    if (!injected) {
      // Set before injecting, so a repeated onCreate skips injection even if the first attempt
      // threw.
      injected = true;
      ((app.service.ServiceInjector) generatedComponent()).injectCallService((CallService) this);
    }
    Metrics.recordDuration("com.soldalio.naren.service.Hilt_CallService.inject", System.currentTimeMillis() - injectStart);
    // Injection completes before super.onCreate, so injected fields are ready for any code that
    // runs after it.
    super.onCreate();
    Metrics.recordDuration("com.soldalio.naren.service.Hilt_CallService.onCreate", System.currentTimeMillis() - start);
  }
}
