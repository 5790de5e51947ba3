/*
 * Declares the view-model Hilt component, which exposes the entry point HiltViewModelFactory uses
 * to obtain view-model factories. Its constructor only records elapsed time.
 */
package app.core;

import app.util.text.LogFormatter;

public abstract class ViewModelC implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
  public ViewModelC() {
    long __traceStart = System.currentTimeMillis();
    LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.CoreApplication_HiltComponents$ViewModelC.<init>");
  }
}
