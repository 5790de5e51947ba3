package app.core;

import app.util.text.LogFormatter;

/**
 * The application-wide component. Through ApplicationInitializer it can run setup on the whole
 * application.
 */
public abstract class SingletonC implements ApplicationInitializer, m.a.a.c.c.c.a, m.a.a.c.c.g.a, m.a.b.a {
  public SingletonC() {
    long __traceStart = System.currentTimeMillis();
    LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.CoreApplication_HiltComponents$SingletonC.<init>");
  }
}
