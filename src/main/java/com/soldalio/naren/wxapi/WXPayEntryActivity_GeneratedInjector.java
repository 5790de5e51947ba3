package com.soldalio.naren.wxapi;

/**
 * Implemented by the component returned from generatedComponent(), which inject() casts to this
 * type.
 */
public interface WXPayEntryActivity_GeneratedInjector {
  void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity);
}
