package app.core;

import app.util.text.LogFormatter;

/**
 * The component that lives through configuration changes and sits between the singleton and
 * activity components. The constructor only records timing.
 */
public abstract class ActivityRetainedC implements m.a.a.b.a, m.a.a.c.c.a.a_2, m.a.a.c.c.c.c_2, m.a.b.a {
  public ActivityRetainedC() {
    long __traceStart = System.currentTimeMillis();
    LogFormatter.reportElapsed(__traceStart,
        "com.soldalio.naren.core.CoreApplication_HiltComponents$ActivityRetainedC.<init>");
  }
}
