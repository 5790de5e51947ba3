/*
 * Declares the activity-level Hilt component as one abstract class. It joins the standard
 * ActivityComponent with the injector interface of each injectable screen, the root and extra
 * activity injectors, the default view-model factory entry point for activities, and the entry
 * point that builds fragment components. Hilt supplies the concrete subclass, and each activity
 * reaches its injection method through the interface it adds to this list. The class's own code is
 * a constructor that reports how long construction took.
 */
package app.core;

import com.soldalio.naren.ui.activity.SplashActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.auth.LoginPhoneActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.auth.LoginPhoneCodeActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.call.CommonCallActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.common.CommonActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.common.CommonWebViewActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.common.ScreenCommonActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.profile.AvatarUploadPickerActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.profile.CoverUploadActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.profile.GenderBirthdayActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.profile.IndustryActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.profile.LocationActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.profile.NicknameActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.profile.UpdateQQActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.profile.UpdateWechatActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.profile.UsePurposeActivity_GeneratedInjector;
import com.soldalio.naren.ui.activity.update.AutoUpdateActivity_GeneratedInjector;

import app.RootActivityInjector;
import app.extra.ExtraActivityInjector;
import app.util.text.LogFormatter;

/**
 * Each listed injector interface adds one inject method for one activity type. A new screen that
 * needs injection must have its interface added here, and removing one takes that screen's inject
 * method off this component.
 */
public abstract class ActivityC implements dagger.hilt.android.components.ActivityComponent, RootActivityInjector,
SplashActivity_GeneratedInjector,
LoginPhoneActivity_GeneratedInjector,
LoginPhoneCodeActivity_GeneratedInjector,
CommonCallActivity_GeneratedInjector,
CommonActivity_GeneratedInjector,
CommonFragmentActivity_GeneratedInjector,
CommonWebViewActivity_GeneratedInjector,
ScreenCommonActivity_GeneratedInjector,
AvatarUploadPickerActivity_GeneratedInjector,
CoverUploadActivity_GeneratedInjector,
GenderBirthdayActivity_GeneratedInjector,
IndustryActivity_GeneratedInjector,
LocationActivity_GeneratedInjector,
NicknameActivity_GeneratedInjector,
UpdateQQActivity_GeneratedInjector,
UpdateWechatActivity_GeneratedInjector,
UsePurposeActivity_GeneratedInjector,
AutoUpdateActivity_GeneratedInjector,
ExtraActivityInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
  /**
   * Takes the start time and passes it with a fixed label to LogFormatter.reportElapsed, so
   * construction shows up in the timing records. No fields are set up here.
   */
  public ActivityC() {
    long __traceStart = System.currentTimeMillis();
    LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.CoreApplication_HiltComponents$ActivityC.<init>");
  }
}
