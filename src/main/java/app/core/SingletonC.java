/*
 * Declares the application-wide Hilt singleton component. It also exposes the
 * ApplicationInitializer hook and the entry points for building activity-retained and service
 * components. Its constructor only reports elapsed time.
 */
package app.core;

import app.util.text.LogFormatter;

public abstract class SingletonC implements dagger.hilt.components.SingletonComponent, ApplicationInitializer, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
  public SingletonC() {
    long __traceStart = System.currentTimeMillis();
    LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.CoreApplication_HiltComponents$SingletonC.<init>");
  }
}
