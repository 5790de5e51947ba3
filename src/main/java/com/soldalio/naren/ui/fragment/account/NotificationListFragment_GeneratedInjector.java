/*
 * Single-method contract for injecting dependencies into a NotificationListFragment instance.
 */
package com.soldalio.naren.ui.fragment.account;

public interface NotificationListFragment_GeneratedInjector {
  void injectNotificationListFragment(
      NotificationListFragment notificationListFragment);
}
