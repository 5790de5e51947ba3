/*
 * Called by Hilt_GenderBirthdayActivity.inject() to set GenderBirthdayActivity's network and
 * authManager fields.
 */
package com.soldalio.naren.ui.activity.profile;

public interface GenderBirthdayActivity_GeneratedInjector {
  void injectGenderBirthdayActivity(GenderBirthdayActivity genderBirthdayActivity);
}
