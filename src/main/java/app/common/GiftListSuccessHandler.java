/*
 * Success half of a gift-list fetch. invoke logs the response at debug level and clears the
 * AppManager's fetchGiftListLoading flag. It then treats the reply as a NetworkDataArrayResponse
 * and passes its data list to onSuccess. The flag is cleared before the result is checked, so it
 * is reset even when onSuccess is not called.
 */
package app.common;

import com.soldalio.naren.model.GiftModel;
import com.soldalio.naren.network.NetworkDataArrayResponse;

import app.network.NetworkResponse;
import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class GiftListSuccessHandler
extends Lambda implements Function1 {
  public final AppManager appManager;
  /**
   * Called without a null check, unlike the error handler's callback, so it must be non-null
   * whenever a result arrives.
   */
  public final Function1 onSuccess;

  @Override
  public Unit invoke(Object p1) {
    long w = System.currentTimeMillis();
    NetworkResponse networkResponse = (NetworkResponse) p1;
    long l = System.currentTimeMillis();
    Intrinsics.checkNotNullParameter(networkResponse, "it");
    Object[] args = {networkResponse};
    timber.log.Timber.Tree logTree = timber.log.Timber.Forest;
    logTree.d("Success! -> %s", args);
    AppManager appManager = this.appManager;
    long accessStart = System.currentTimeMillis();
    appManager.fetchGiftListLoading = false;
    // The value from reportAndGetValue is cast to NetworkDataArrayResponse, and only a non-null
    // result goes on to onSuccess.
    NetworkDataArrayResponse response = (NetworkDataArrayResponse) LogFormatter.reportAndGetValue(accessStart,
        "com.soldalio.naren.common.AppManager.access$setFetchGiftListLoading$p", networkResponse);
    // When the result is null, onSuccess is not called, though the loading flag is already false.
    if (response != null) {
      List data = response.getData();
      logTree.d(LogFormatter.concatStringList("data: ", data));
      // The list is passed on as returned by getData.
      this.onSuccess.invoke(data);
    }
    LogFormatter.reportElapsed(l, "com.soldalio.naren.common.AppManager$fetchGiftList$1.invoke");
    Unit result = Unit.INSTANCE;
    LogFormatter.reportElapsed(w, "com.soldalio.naren.common.AppManager$fetchGiftList$1.invoke");
    return result;
  }

  public GiftListSuccessHandler(AppManager appManager, Function1 l2) {
    super(1);
    long l = System.currentTimeMillis();
    this.appManager = appManager;
    this.onSuccess = l2;
    LogFormatter.reportElapsed(l, "com.soldalio.naren.common.AppManager$fetchGiftList$1.<init>");
  }
}
