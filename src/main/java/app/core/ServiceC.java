/*
 * Declares the service-level Hilt component, which combines ServiceComponent with the app's
 * service injector. Its constructor only records elapsed time.
 */
package app.core;

import app.service.ServiceInjector;
import app.util.text.LogFormatter;

public abstract class ServiceC implements dagger.hilt.android.components.ServiceComponent, ServiceInjector, dagger.hilt.internal.GeneratedComponent {
  public ServiceC() {
    long __traceStart = System.currentTimeMillis();
    LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.CoreApplication_HiltComponents$ServiceC.<init>");
  }
}
