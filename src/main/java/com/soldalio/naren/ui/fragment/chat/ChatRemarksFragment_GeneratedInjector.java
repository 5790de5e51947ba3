/*
 * Declares the single injection method for the chat remarks fragment.
 */
package com.soldalio.naren.ui.fragment.chat;

public interface ChatRemarksFragment_GeneratedInjector {
  void injectChatRemarksFragment(ChatRemarksFragment chatRemarksFragment);
}
