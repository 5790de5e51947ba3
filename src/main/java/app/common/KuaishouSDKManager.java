package app.common;

import app.util.text.LogFormatter;

/**
 * Singleton created eagerly when the class is first loaded; the instance holds no state.
 */
public final class KuaishouSDKManager {
  public static final KuaishouSDKManager instance;

  public KuaishouSDKManager() {
    long l = System.currentTimeMillis();
    LogFormatter.reportElapsed(l, "com.soldalio.naren.common.KuaishouSDKManager.<init>");
  }
  
  static {
    long l = System.currentTimeMillis();
    KuaishouSDKManager kuaishouSDKManager = new KuaishouSDKManager();
    instance = kuaishouSDKManager;
    LogFormatter.reportElapsed(l, "com.soldalio.naren.common.KuaishouSDKManager.<clinit>");
  }
}
