/*
 * Declares the call a component uses to fill AvatarUploadPickerActivity's injected members.
 */
package com.soldalio.naren.ui.activity.profile;

public interface AvatarUploadPickerActivity_GeneratedInjector {
  void injectAvatarUploadPickerActivity(AvatarUploadPickerActivity avatarUploadPickerActivity);
}
