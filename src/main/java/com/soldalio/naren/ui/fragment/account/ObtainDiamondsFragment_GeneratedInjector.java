/*
 * Single-method contract for injecting dependencies into an ObtainDiamondsFragment instance.
 */
package com.soldalio.naren.ui.fragment.account;

public interface ObtainDiamondsFragment_GeneratedInjector {
  void injectObtainDiamondsFragment(ObtainDiamondsFragment obtainDiamondsFragment);
}
