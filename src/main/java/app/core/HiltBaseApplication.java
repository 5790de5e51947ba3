/*
 * Base application that builds the Hilt singleton component on demand and injects the application
 * in onCreate. An ApplicationComponentManager produces the component, and its supplier builds
 * CoreSingletonComponent with an ApplicationContextModule bound to this application.
 * generatedComponent reaches the manager through componentManager(), which subclasses may
 * override. Each step passes a start time and a label to LogFormatter.
 */
package app.core;

import android.app.Application;

import app.util.text.LogFormatter;
import com.soldalio.naren.core.CoreApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseApplication
    extends Application
    implements GeneratedComponentManager<Object> {
  /**
   * The manager is created during field initialization, after Application's constructor but before
   * this class's constructor body. It calls the supplier when the component is first requested and
   * reuses the result afterwards.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        {
          long start = System.currentTimeMillis();
          LogFormatter.reportElapsed(start, "com.soldalio.naren.core.Hilt_CoreApplication$1.<init>");
        }

        @Override
        public Object get() {
          long start = System.currentTimeMillis();
          // The module gives the component this application as its application context.
          Object result = 
              CoreSingletonComponent.builder()
              .applicationContextModule(new ApplicationContextModule(HiltBaseApplication.this))
              .build();
          LogFormatter.reportElapsed(start, "com.soldalio.naren.core.Hilt_CoreApplication$1.get");
          return result;
        }
      });

  @Override
  public final Object generatedComponent() {
    long start = System.currentTimeMillis();
    Object result = componentManager().generatedComponent();
    LogFormatter.reportElapsed(start, "com.soldalio.naren.core.Hilt_CoreApplication.generatedComponent");
    return result;
  }

  protected ApplicationComponentManager componentManager() {
    long start = System.currentTimeMillis();
    ApplicationComponentManager result = componentManager;
    LogFormatter.reportElapsed(start, "com.soldalio.naren.core.Hilt_CoreApplication.componentManager");
    return result;
  }

  public HiltBaseApplication() {
    super();
    long start = System.currentTimeMillis();
    LogFormatter.reportElapsed(start, "com.soldalio.naren.core.Hilt_CoreApplication.<init>");
  }

  @Override
  public void onCreate() {
    long start = System.currentTimeMillis();
    // Inject the application's dependencies before the rest of onCreate runs.
    ((ApplicationInitializer) generatedComponent()).initialize((CoreApplication) this);
    // Injection happens before this call, so a subclass that calls super.onCreate first sees its
    // fields set once this method returns. The cast above throws ClassCastException for any
    // application that is not a CoreApplication.
    super.onCreate();
    LogFormatter.reportElapsed(start, "com.soldalio.naren.core.Hilt_CoreApplication.onCreate");
  }
}
