package com.soldalio.naren;

/**
 * Implemented by the component returned from generatedComponent(), which inject() casts to this
 * type.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
