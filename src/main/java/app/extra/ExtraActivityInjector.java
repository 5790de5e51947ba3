/*
 * Declares member injection for the WeChat pay entry activity.
 */
package app.extra;

import com.soldalio.naren.wxapi.WXPayEntryActivity;

public interface ExtraActivityInjector {
  void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity);
}
