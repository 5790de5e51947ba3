/*
 * Declares the single hook that injects dependencies into an InteractionFragment.
 */
package com.soldalio.naren.ui.fragment.chat;

public interface InteractionFragment_GeneratedInjector {
  void injectInteractionFragment(InteractionFragment interactionFragment);
}
