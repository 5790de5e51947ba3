/*
 * Lets a caller receive the app's MainActivity through its single injection method.
 */
package app;

import com.soldalio.naren.MainActivity;

public interface RootActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
