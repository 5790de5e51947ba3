/*
 * A Kotlin Function1 callback that takes the application, logs the verbose Timber message
 * "appDidBecomeActiveSignal", asks TrtcManager for a user and, if there is one, passes it to
 * TrtcManager.loginUser. With no user it only logs. Elapsed milliseconds for the user lookup and
 * for the whole call are reported through LogFormatter.
 */
package app.common;

import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.model.UserModel;

import app.util.text.LogFormatter;

public final class AppActiveHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<CoreApplication, kotlin.Unit> {
   /**
    * The manager that is queried for the user and then handed back to loginUser. It is set once,
    * in the constructor.
    */
   public final TrtcManager trtcManager;

   @Override
   public kotlin.Unit invoke(CoreApplication application) {
      long startTime = System.currentTimeMillis();
      long invokeStartTime = System.currentTimeMillis();
      Object[] args = new Object[0];
      timber.log.Timber.v("appDidBecomeActiveSignal", args);
      TrtcManager trtcManager = this.trtcManager;
      long accessStartTime = System.currentTimeMillis();
      UserModel user = trtcManager.getAuthUserIncludeIntended();
      LogFormatter.reportElapsed(accessStartTime, "com.soldalio.naren.common.TRTCManager.access$getAuthUserIncludeIntended$p");
      // A null result means there is no user to log in, so the call just returns Unit.
      if (user != null) {
         TrtcManager.loginUser(this.trtcManager, user, false, false, null, 14);
      }

      LogFormatter.reportElapsed(invokeStartTime, "com.soldalio.naren.common.TRTCManager$setup$2.invoke");
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.TRTCManager$setup$2.invoke");
      return unit;
   }

   public AppActiveHandler(TrtcManager trtcManager) {
      // The 1 passed to Lambda is the function's arity, matching Function1.
      super(1);
      long startTime = System.currentTimeMillis();
      this.trtcManager = trtcManager;
      LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.TRTCManager$setup$2.<init>");
   }
}
