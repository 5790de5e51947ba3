/*
 * Holds one shared instance, built when the class loads. Its init forwards an Android Context to
 * the SDK's holder singleton.
 */
package app.common;

import app.util.text.LogFormatter;

public final class KuaishouSDKManager {
  public static final KuaishouSDKManager instance;

  public KuaishouSDKManager() {
    long l = System.currentTimeMillis();
    LogFormatter.reportElapsed(l, "com.soldalio.naren.common.KuaishouSDKManager.<init>");
  }
  
  /** Starts the install-attribution SDK, which reports the activation and conversion events. */
  public final void init(android.content.Context context) {
    // Every call goes through the SDK holder's single INSTANCE, so all callers reach the same SDK
    // object.
    turbo.sdk.core.TurboSdk.SdkHolder.INSTANCE.sdk.init(context);
  }

  static {
    long l = System.currentTimeMillis();
    KuaishouSDKManager kuaishouSDKManager = new KuaishouSDKManager();
    instance = kuaishouSDKManager;
    LogFormatter.reportElapsed(l, "com.soldalio.naren.common.KuaishouSDKManager.<clinit>");
  }
}
