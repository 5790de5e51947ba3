package app.core;

import app.util.text.LogFormatter;

/**
 * The component scoped to view models. The constructor only records timing.
 */
public abstract class ViewModelC implements m.a.a.c.b.d_2.b, m.a.b.a {
  public ViewModelC() {
    long __traceStart = System.currentTimeMillis();
    LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.CoreApplication_HiltComponents$ViewModelC.<init>");
  }
}
