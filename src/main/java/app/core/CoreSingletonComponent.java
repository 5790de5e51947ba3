/*
 * Builds and holds the app's shared objects, and hands them to the application, a call service,
 * activities, fragments and two view models. The shared objects are an HTTP stack (OkHttp client,
 * Moshi, Retrofit, NarenService, Network) and the managers built on top of it. Each shared object
 * lives in a volatile slot that starts as a MemoizedSentinel. The slot is filled at most once,
 * under a lock on that sentinel, so one getter may set off a chain of others on first use. For
 * example, Network pulls in NarenService, Retrofit, OkHttpClient and Moshi. Child components for
 * services, retained activity scope, activities, view models and fragments come from builders that
 * carry a reference back to this root. They reach the shared objects only through its getters or
 * static access methods. Almost every method also records elapsed milliseconds under fixed labels
 * through LogFormatter and Metrics.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.soldalio.naren.MainActivity;
import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.service.CallService;
import com.soldalio.naren.ui.activity.SplashActivity;
import com.soldalio.naren.ui.activity.auth.LoginPhoneActivity;
import com.soldalio.naren.ui.activity.auth.LoginPhoneCodeActivity;
import com.soldalio.naren.ui.activity.call.CommonCallActivity;
import com.soldalio.naren.ui.activity.common.CommonActivity;
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity;
import com.soldalio.naren.ui.activity.common.CommonWebViewActivity;
import com.soldalio.naren.ui.activity.common.ScreenCommonActivity;
import com.soldalio.naren.ui.activity.profile.AvatarUploadPickerActivity;
import com.soldalio.naren.ui.activity.profile.CoverUploadActivity;
import com.soldalio.naren.ui.activity.profile.GenderBirthdayActivity;
import com.soldalio.naren.ui.activity.profile.IndustryActivity;
import com.soldalio.naren.ui.activity.profile.LocationActivity;
import com.soldalio.naren.ui.activity.profile.NicknameActivity;
import com.soldalio.naren.ui.activity.profile.UpdateQQActivity;
import com.soldalio.naren.ui.activity.profile.UpdateWechatActivity;
import com.soldalio.naren.ui.activity.profile.UsePurposeActivity;
import com.soldalio.naren.ui.activity.update.AutoUpdateActivity;
import com.soldalio.naren.ui.fragment.account.NotificationListFragment;
import com.soldalio.naren.ui.fragment.account.ObtainDiamondsFragment;
import com.soldalio.naren.ui.fragment.account.PersonalFragment;
import com.soldalio.naren.ui.fragment.account.TopUpDiamondsFragment;
import com.soldalio.naren.ui.fragment.account.UserCoverListFragment;
import com.soldalio.naren.ui.fragment.account.UserLifeCoverListFragment;
import com.soldalio.naren.ui.fragment.account.UserProfileFragment;
import com.soldalio.naren.ui.fragment.chat.ChatConversationFragment;
import com.soldalio.naren.ui.fragment.chat.ChatListFragment;
import com.soldalio.naren.ui.fragment.chat.ChatListViewModel;
import com.soldalio.naren.ui.fragment.chat.ChatRemarksFragment;
import com.soldalio.naren.ui.fragment.chat.InteractionFragment;
import com.soldalio.naren.ui.fragment.explore.ExploreFragment;
import com.soldalio.naren.ui.fragment.explore.ExploreViewModel;
import com.soldalio.naren.ui.fragment.profile.ProfileFragment;
import com.soldalio.naren.ui.fragment.settings.AboutFragment;
import com.soldalio.naren.ui.fragment.settings.AccountFragment;
import com.soldalio.naren.ui.fragment.settings.FeedbackFragment;
import com.soldalio.naren.ui.fragment.user.UserStarListFragment;
import com.soldalio.naren.wxapi.WXPayEntryActivity;
import com.squareup.moshi.Moshi;

import app.common.AboutManager;
import app.common.AppEventManager;
import app.common.AppManager;
import app.common.AuthManager2;
import app.common.ChanceManager;
import app.common.ChatManager;
import app.common.DiamondManager;
import app.common.JsonManager;
import app.common.LocationManager;
import app.common.NotificationManager;
import app.common.PayManager;
import app.common.SoundManager;
import app.common.StoreManager;
import app.common.StorePurchaseManager;
import app.common.TrtcManager;
import app.common.UserManager;
import com.soldalio.naren.di.module.ApplicationModule;
import com.soldalio.naren.di.module.NarenApiModule;
import app.foundation.AppGlobalState;
import app.network.NarenService;
import app.network.Network;
import app.util.text.LogFormatter;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import app.extension.KeyboardUtils;
import app.util.perf.Metrics;

/**
 * Root component. It extends SingletonC, keeps the three modules it was built with, and owns one
 * volatile slot per shared object. The slots stay empty until first asked for. Creating this
 * object is therefore cheap, and the cost of building the HTTP stack and the managers falls on
 * whichever call first needs them, such as initialize. The nested builder and implementation
 * classes below form the child components. The service, retained, activity, view-model and
 * fragment components keep a reference to this root and call back into it instead of holding their
 * own copies.
 */
public final class CoreSingletonComponent extends SingletonC {
  /**
   * Self-reference passed to the child builders. Children read shared objects through it; for
   * example, ServiceCImpl calls accessTrtcManager(singletonCImpl) and ViewModelCImpl passes it on
   * to its providers.
   */
  public final CoreSingletonComponent singletonCImpl = this;

  /**
   * Slot for the OkHttpClient behind Retrofit. Like every slot declared here, it holds its own new
   * MemoizedSentinel until a getter swaps in the built object. That sentinel also serves as the
   * lock for this one slot, so different slots are guarded by different locks. Because the field
   * is volatile, the unlocked first read in a getter sees a fully built object once the slot has
   * been filled.
   */
  public volatile Object okHttpClient = new MemoizedSentinel();

  /**
   * Slot for the Moshi instance that Retrofit gets. getMoshi fills it from JsonManager and refuses
   * to store a null result.
   */
  public volatile Object moshi = new MemoizedSentinel();

  /**
   * Slot for Retrofit. getRetrofit fills it from the OkHttpClient and Moshi slots, so reading it
   * on a fresh component fills those two first.
   */
  public volatile Object retrofit = new MemoizedSentinel();

  /**
   * Slot for the NarenService API object, which is derived from the Retrofit slot.
   */
  public volatile Object narenService = new MemoizedSentinel();

  /**
   * Slot for Network, which wraps NarenService and the application. Thirteen of the manager
   * constructors below take it as their first argument. The first request for any manager other
   * than LocationManager, SoundManager or AboutManager therefore ends up filling this slot and the
   * whole HTTP chain under it.
   */
  public volatile Object network = new MemoizedSentinel();

  /**
   * Slot for TrtcManager, built from Network and the application. AuthManager2 takes it as well,
   * so filling the auth slot fills this one too.
   */
  public volatile Object trtcManager = new MemoizedSentinel();

  /**
   * Slot for LocationManager. It needs only the application and is also pulled in the first time
   * AuthManager2 is built.
   */
  public volatile Object locationManager = new MemoizedSentinel();

  /**
   * Slot for AppEventManager, built from Network and the application. It is another constructor
   * argument of AuthManager2.
   */
  public volatile Object appEventManager = new MemoizedSentinel();

  /**
   * Slot for AuthManager2. AppManager, DiamondManager, ChanceManager, UserManager and ChatManager
   * all take it in their constructors, so it is the manager most widely shared after Network.
   */
  public volatile Object authManager = new MemoizedSentinel();

  /**
   * Slot for AppManager, built from Network, AuthManager2 and the application.
   */
  public volatile Object appManager = new MemoizedSentinel();

  /**
   * Slot for AppGlobalState, built from Network and the application. The application,
   * MainActivity, CommonCallActivity and several fragments all receive this one instance.
   */
  public volatile Object appGlobalState = new MemoizedSentinel();

  /**
   * Slot for DiamondManager, built from Network and AuthManager2. StorePurchaseManager,
   * ChanceManager and ChatManager are built on top of it.
   */
  public volatile Object diamondManager = new MemoizedSentinel();

  /**
   * Slot for StorePurchaseManager, built from Network and DiamondManager.
   */
  public volatile Object storePurchaseManager = new MemoizedSentinel();

  /**
   * Slot for ChanceManager, the deepest constructor in the graph. It needs Network, AuthManager2,
   * DiamondManager, StorePurchaseManager and the application.
   */
  public volatile Object chanceManager = new MemoizedSentinel();

  /**
   * Slot for SoundManager. It needs only the application.
   */
  public volatile Object soundManager = new MemoizedSentinel();

  /**
   * Slot for UserManager. It needs Network, AuthManager2, ChanceManager, SoundManager and the
   * application.
   */
  public volatile Object userManager = new MemoizedSentinel();

  /**
   * Slot for ChatManager. It needs Network, AuthManager2, ChanceManager and DiamondManager, and no
   * application.
   */
  public volatile Object chatManager = new MemoizedSentinel();

  /**
   * Slot for PayManager, built from Network and the application. StoreManager depends on it.
   */
  public volatile Object payManager = new MemoizedSentinel();

  /**
   * Slot for StoreManager, built from Network and PayManager.
   */
  public volatile Object storeManager = new MemoizedSentinel();

  /**
   * A second OkHttpClient slot, produced by provideNamedOkHttpClient rather than
   * provideOkHttpClient. initialize is the only method here that reads or fills it. It stays a
   * sentinel until the application is injected and is kept apart from the okHttpClient slot behind
   * Retrofit.
   */
  public volatile Object imageOkHttpClient = new MemoizedSentinel();

  /**
   * Slot for NotificationManager, built from Network and the application.
   */
  public volatile Object notificationManager = new MemoizedSentinel();

  /**
   * Slot for AboutManager. No instance getter exists for it; the static accessAboutManager
   * performs the lazy fill directly.
   */
  public volatile Object aboutManager = new MemoizedSentinel();

  /**
   * Module passed to the KeyboardUtils provide methods for both OkHttp clients, Retrofit and
   * NarenService. getMoshi only checks it for null before calling JsonManager.
   */
  public final NarenApiModule narenApiModule;

  /**
   * Used only as a null check in getCoreApplication; the application object itself comes from
   * contextModule.
   */
  public final ApplicationModule applicationModule;

  /**
   * Source of the Application object. getCoreApplication and
   * ActivityCImpl.getHiltInternalFactoryFactory read from it on every call instead of caching the
   * result.
   */
  public final ApplicationContextModule contextModule;

  /**
   * Stores the three modules and nothing else. Because no slot is filled here, a failure while
   * building the HTTP stack or a manager appears later, on the first getter that needs it, not
   * during construction.
   */
  public CoreSingletonComponent(ApplicationContextModule contextModuleParam,
      ApplicationModule applicationModuleParam, NarenApiModule narenApiModuleParam,
      CoreSingletonComponent$Marker marker) {
    // Two start times are taken back to back: an outer one for the whole method and an inner one
    // for the body. The same pair appears in most methods below. Here reportTwoElapsed reports
    // both spans under the same label.
    long startTimeMillis = System.currentTimeMillis();
    long atStart = System.currentTimeMillis();
    this.narenApiModule = narenApiModuleParam;
    this.applicationModule = applicationModuleParam;
    this.contextModule = contextModuleParam;
    LogFormatter.reportTwoElapsed(atStart,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.<init>", startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.<init>");
  }

  /**
   * Returns the shared AboutManager, creating it from the application on first use. The other
   * static access methods only delegate to an instance getter; this one contains the
   * double-checked fill itself. A null component fails requireNonNull with NullPointerException
   * before any field is read. LoginPhoneActivity and AboutFragment both get their AboutManager
   * from here, so they share one instance.
   */
  public static AboutManager accessAboutManager(CoreSingletonComponent component) {
    long startTimeMillis = System.currentTimeMillis();
    Objects.requireNonNull(component);
    long startTime = System.currentTimeMillis();
    // Unlocked fast path. Once the slot holds an AboutManager, the instanceof test is false and no
    // lock is taken at all.
    Object result = component.aboutManager;
    if (result instanceof MemoizedSentinel) {
      try {
        // Locks the sentinel object that was just read, not the component. Only callers racing for
        // this particular slot wait on each other.
        synchronized (result) {
          // Reads the slot again under the lock. If another thread filled it while this one was
          // waiting, that object is reused and no second AboutManager is built.
          Object current = component.aboutManager;
          if (current instanceof MemoizedSentinel) {
            current = new AboutManager(component.getCoreApplication());
            // reentrantCheck throws IllegalStateException if the slot already holds a different
            // object at this point. That happens if building AboutManager re-entered this slot on
            // the same thread and filled it there. The lock is reentrant, so without this check
            // the outer call would overwrite the inner result with a second instance.
            DoubleCheck.reentrantCheck(component.aboutManager, current);
            component.aboutManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.aboutManager");
        throw e;
      }
    }
    AboutManager aboutManager = (AboutManager) result;
    // Reports two spans: the fill measured from startTime, and the whole call measured from
    // startTimeMillis.
    LogFormatter.reportTwoElapsed(startTime,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.aboutManager",
        startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$1700");
    return aboutManager;
  }

  @Override
  public void initialize(CoreApplication application) {
    long startTimeMillis = System.currentTimeMillis();
    long atStart = System.currentTimeMillis();
    // First-call trace. getAuthManager calls getNetwork, which calls getNarenService, then
    // getRetrofit, then getOkHttpClient and getMoshi in that order. Next come getTrtcManager
    // (Network is already full), getLocationManager and getAppEventManager. Finally AuthManager2
    // is constructed from all four plus the application.
    AuthManager2 authManager2 = getAuthManager();
    long startTime = System.currentTimeMillis();
    application.authManager = authManager2;
    Metrics.record("com.soldalio.naren.core.CoreApplication_MembersInjector.injectAuthManager",
        System.currentTimeMillis() - startTime);
    // AppManager needs Network and AuthManager2, both filled by the previous step. On a fresh
    // component, only the AppManager constructor runs here.
    AppManager appManagerValue = getAppManager();
    startTime = System.currentTimeMillis();
    application.appManager = appManagerValue;
    Metrics.record("com.soldalio.naren.core.CoreApplication_MembersInjector.injectAppManager",
        System.currentTimeMillis() - startTime);
    // AppGlobalState reuses the cached Network; only its own constructor runs on first use.
    AppGlobalState appGlobalStateValue = getAppGlobalState();
    startTime = System.currentTimeMillis();
    application.appGlobalState = appGlobalStateValue;
    Metrics.record("com.soldalio.naren.core.CoreApplication_MembersInjector.injectAppGlobalState",
        System.currentTimeMillis() - startTime);
    // TrtcManager was already created while AuthManager2 was being built, so this returns the
    // cached object without locking.
    TrtcManager trtcManagerValue = getTrtcManager();
    startTime = System.currentTimeMillis();
    application.trtcManager = trtcManagerValue;
    Metrics.record("com.soldalio.naren.core.CoreApplication_MembersInjector.injectTrtcManager",
        System.currentTimeMillis() - startTime);
    // On a fresh component this is the heaviest remaining step. It builds ChanceManager, which
    // first builds DiamondManager and StorePurchaseManager, and then SoundManager, before
    // UserManager itself.
    UserManager userManagerValue = getUserManager();
    startTime = System.currentTimeMillis();
    application.userManager = userManagerValue;
    Metrics.record("com.soldalio.naren.core.CoreApplication_MembersInjector.injectUserManager",
        System.currentTimeMillis() - startTime);
    // Every ChatManager dependency (Network, AuthManager2, ChanceManager, DiamondManager) is
    // filled by this point, so only ChatManager is constructed.
    ChatManager chatManagerValue = getChatManager();
    startTime = System.currentTimeMillis();
    application.chatManager = chatManagerValue;
    Metrics.record("com.soldalio.naren.core.CoreApplication_MembersInjector.injectChatManager",
        System.currentTimeMillis() - startTime);
    // PayManager is new here on a fresh component; it needs only the cached Network and the
    // application.
    PayManager payManagerValue = getPayManager();
    startTime = System.currentTimeMillis();
    application.payManager = payManagerValue;
    Metrics.record("com.soldalio.naren.core.CoreApplication_MembersInjector.injectPayManager",
        System.currentTimeMillis() - startTime);
    // StoreManager reuses the PayManager filled on the line above.
    StoreManager storeManagerValue = getStoreManager();
    startTime = System.currentTimeMillis();
    application.storeManager = storeManagerValue;
    Metrics.record("com.soldalio.naren.core.CoreApplication_MembersInjector.injectStoreManager",
        System.currentTimeMillis() - startTime);
    // StorePurchaseManager was already filled during the UserManager step, through ChanceManager.
    StorePurchaseManager storePurchaseManagerValue = getStorePurchaseManager();
    startTime = System.currentTimeMillis();
    application.storePurchaseManager = storePurchaseManagerValue;
    // Reports the storePurchaseManager assignment. The returned value becomes the start time for
    // measuring the image client fetch that follows.
    long clientStart = LogFormatter.reportElapsedAndNow(startTime,
        "com.soldalio.naren.core.CoreApplication_MembersInjector.injectStorePurchaseManager");
    // The image client slot has no getter of its own, so the same double-checked fill is written
    // out inline, against this component's imageOkHttpClient field.
    Object result = this.imageOkHttpClient;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.imageOkHttpClient;
          if (current instanceof MemoizedSentinel) {
            // Built from the API module and the application by provideNamedOkHttpClient. This is a
            // different object from the client Retrofit uses.
            current = KeyboardUtils.provideNamedOkHttpClient(narenApiModule, getCoreApplication());
            DoubleCheck.reentrantCheck(this.imageOkHttpClient, current);
            this.imageOkHttpClient = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        // On failure the client timing is reported and the exception leaves initialize. The nine
        // fields assigned before this point keep their values, and the image client,
        // LocationManager and NotificationManager fields stay unset.
        LogFormatter.reportElapsed(clientStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.namedOkHttpClient");
        throw e;
      }
    }
    OkHttpClient imageClient = (OkHttpClient) result;
    // Closes the timing of the client fetch and opens the timing of the field assignment.
    long injectStart = LogFormatter.reportElapsedAndNow(clientStart,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.namedOkHttpClient");
    application.imageOkHttpClient = imageClient;
    Metrics.record("com.soldalio.naren.core.CoreApplication_MembersInjector.injectImageOkHttpClient",
        System.currentTimeMillis() - injectStart);
    // LocationManager was created alongside AuthManager2 in the first step, so this is a cached
    // read.
    LocationManager locationManagerValue = getLocationManager();
    startTime = System.currentTimeMillis();
    application.locationManager = locationManagerValue;
    Metrics.record("com.soldalio.naren.core.CoreApplication_MembersInjector.injectLocationManager",
        System.currentTimeMillis() - startTime);
    // NotificationManager is new on a fresh component; it needs the cached Network and the
    // application.
    NotificationManager notificationManagerValue = getNotificationManager();
    startTime = System.currentTimeMillis();
    application.notificationManager = notificationManagerValue;
    // Closes three nested spans at once: the notificationManager assignment from startTime, the
    // injection body from atStart, and the whole method from startTimeMillis.
    LogFormatter.reportThreeElapsed(startTime,
        "com.soldalio.naren.core.CoreApplication_MembersInjector.injectNotificationManager",
        atStart,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.injectCoreApplication2",
        startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.injectCoreApplication");
  }

  /**
   * Returns the Application from contextModule, cast to CoreApplication. Nothing is cached, so
   * every call repeats the lookup. The cast throws ClassCastException if the process's Application
   * is another class. A null Application fails the requireNonNull check with the message shown.
   */
  public final CoreApplication getCoreApplication() {
    long startTimeMillis = System.currentTimeMillis();
    ApplicationModule module = applicationModule;
    Application applicationContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule);
    Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
    long startTime = System.currentTimeMillis();
    // The ApplicationModule reference is only checked for null; the returned value does not depend
    // on it.
    Objects.requireNonNull(module);
    long provideStart = System.currentTimeMillis();
    CoreApplication application = (CoreApplication) applicationContext;
    // Three spans are reported: the cast, the step after the module check, and the whole call.
    LogFormatter.reportThreeElapsed(provideStart,
        "com.soldalio.naren.di.module.ApplicationModule.provideCoreApplication",
        startTime,
        "com.soldalio.naren.di.module.ApplicationModule_ProvideCoreApplicationFactory.provideCoreApplication",
        startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.coreApplication");
    return application;
  }

  /**
   * Same double-checked fill as the other slots, except that the value comes from
   * JsonManager.Companion.getMoshi(). A null result is rejected with NullPointerException before
   * it could be stored, which leaves the slot empty so a later call retries.
   */
  public final Moshi getMoshi() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.moshi;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.moshi;
          if (current instanceof MemoizedSentinel) {
            NarenApiModule module = this.narenApiModule;
            long factoryStart = System.currentTimeMillis();
            // Fails with NullPointerException if the component was built without an API module.
            // Builder.build supplies a new NarenApiModule, so that path passes.
            Objects.requireNonNull(module);
            long provideStart = System.currentTimeMillis();
            current = JsonManager.Companion.getMoshi();
            // Two durations are recorded: the JsonManager call alone, and that call plus the null
            // check.
            Metrics.record("com.soldalio.naren.di.module.NarenApiModule.provideMoshi",
                System.currentTimeMillis() - provideStart);
            Objects.requireNonNull(current, "Cannot return null from a non-@Nullable @Provides method");
            Metrics.record("com.soldalio.naren.di.module.NarenApiModule_ProvideMoshiFactory.provideMoshi",
                System.currentTimeMillis() - factoryStart);
            // As in the other fills, a recursive fill of this slot on the same thread with a
            // different value is turned into IllegalStateException here.
            DoubleCheck.reentrantCheck(this.moshi, current);
            this.moshi = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.moshi");
        throw e;
      }
    }
    Moshi moshiValue = (Moshi) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.moshi");
    return moshiValue;
  }

  /**
   * Static access methods like this one let the nested component classes read the root's objects.
   * Each delegates to the matching instance getter and reports that call's elapsed time under its
   * own label. The child components mix these methods with direct getter calls, and both return
   * the same cached instance.
   */
  public static CoreApplication accessCoreApplication(CoreSingletonComponent component) {
    long startTimeMillis = System.currentTimeMillis();
    CoreApplication application = component.getCoreApplication();
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$1100");
    return application;
  }

  /**
   * Used by MainActivity, CommonCallActivity and several fragments.
   * KeyboardUtils.injectAppGlobalState receives the result for some fragments; others get it by
   * direct field assignment.
   */
  public static AppGlobalState accessAppGlobalState(CoreSingletonComponent component) {
    long startTimeMillis = System.currentTimeMillis();
    AppGlobalState appGlobalState = component.getAppGlobalState();
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$1200");
    return appGlobalState;
  }

  /**
   * The access method called most often by the activity and fragment injectors. Its first call on
   * a fresh component builds the whole HTTP chain plus TrtcManager, LocationManager and
   * AppEventManager.
   */
  public static AuthManager2 accessAuthManager(CoreSingletonComponent component) {
    long startTimeMillis = System.currentTimeMillis();
    AuthManager2 authManager2 = component.getAuthManager();
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$1600");
    return authManager2;
  }

  /**
   * Network is the single dependency of ChatListViewModel and the constructor argument of
   * ExploreViewModel. It is also assigned to many activities and fragments through this method.
   */
  public static Network accessNetwork(CoreSingletonComponent component) {
    long startTimeMillis = System.currentTimeMillis();
    Network network = component.getNetwork();
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$1800");
    return network;
  }

  /**
   * Shared by CallService, CommonCallActivity, ChatConversationFragment and ExploreViewModel, so
   * all of them talk to the same TrtcManager.
   */
  public static TrtcManager accessTrtcManager(CoreSingletonComponent component) {
    long startTimeMillis = System.currentTimeMillis();
    TrtcManager trtcManager = component.getTrtcManager();
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$1900");
    return trtcManager;
  }

  /**
   * Fragment injectors for About, Account, ChatConversation, NotificationList and Personal call
   * this method and assign the result.
   */
  public static AppManager accessAppManager(CoreSingletonComponent component) {
    long startTimeMillis = System.currentTimeMillis();
    AppManager appManager = component.getAppManager();
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$2400");
    return appManager;
  }

  /**
   * Lazily builds SoundManager from the application alone. UserManager construction, MainActivity
   * injection and CommonCallActivity injection all reach this getter.
   */
  public final SoundManager getSoundManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.soundManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.soundManager;
          if (current instanceof MemoizedSentinel) {
            current = new SoundManager(getCoreApplication());
            DoubleCheck.reentrantCheck(this.soundManager, current);
            this.soundManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.soundManager");
        throw e;
      }
    }
    SoundManager soundManagerValue = (SoundManager) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.soundManager");
    return soundManagerValue;
  }

  /**
   * Builds StoreManager from Network and PayManager. getPayManager runs while this slot's lock is
   * held, so a first call here can also create PayManager and, on a fresh component, the whole
   * Network chain.
   */
  public final StoreManager getStoreManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.storeManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.storeManager;
          if (current instanceof MemoizedSentinel) {
            // Java evaluates arguments left to right, so Network is filled before PayManager asks
            // for it. PayManager then finds it cached.
            current = new StoreManager(getNetwork(), getPayManager());
            DoubleCheck.reentrantCheck(this.storeManager, current);
            this.storeManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.storeManager");
        throw e;
      }
    }
    StoreManager storeManagerValue = (StoreManager) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.storeManager");
    return storeManagerValue;
  }

  /**
   * Builds StorePurchaseManager from Network and DiamondManager. If DiamondManager is not yet
   * built, its first build also requires AuthManager2, with that manager's own four dependencies.
   */
  public final StorePurchaseManager getStorePurchaseManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.storePurchaseManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.storePurchaseManager;
          if (current instanceof MemoizedSentinel) {
            current = new StorePurchaseManager(getNetwork(), getDiamondManager());
            DoubleCheck.reentrantCheck(this.storePurchaseManager, current);
            this.storePurchaseManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.storePurchaseManager");
        throw e;
      }
    }
    StorePurchaseManager storePurchaseManagerValue = (StorePurchaseManager) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.storePurchaseManager");
    return storePurchaseManagerValue;
  }

  /**
   * Builds TrtcManager from Network and the application. Requested directly, it fills the Network
   * chain first; requested from inside getAuthManager, Network is already cached by then.
   */
  public final TrtcManager getTrtcManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.trtcManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.trtcManager;
          if (current instanceof MemoizedSentinel) {
            current = new TrtcManager(getNetwork(), getCoreApplication());
            DoubleCheck.reentrantCheck(this.trtcManager, current);
            this.trtcManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.tRTCManager");
        throw e;
      }
    }
    TrtcManager trtcManagerValue = (TrtcManager) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.tRTCManager");
    return trtcManagerValue;
  }

  /**
   * On a first call the build can cascade. The arguments are getNetwork, getAuthManager with its
   * four dependencies, getChanceManager with DiamondManager and StorePurchaseManager, then
   * getSoundManager and the application, in that order. This slot's lock is held across the whole
   * cascade. Another thread asking for UserManager at the same time waits until all of it
   * finishes, then reuses the result.
   */
  public final UserManager getUserManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.userManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.userManager;
          if (current instanceof MemoizedSentinel) {
            current = new UserManager(getNetwork(), getAuthManager(), getChanceManager(), getSoundManager(),
                getCoreApplication());
            DoubleCheck.reentrantCheck(this.userManager, current);
            this.userManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.userManager");
        throw e;
      }
    }
    UserManager userManagerValue = (UserManager) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.userManager");
    return userManagerValue;
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    long startTimeMillis = System.currentTimeMillis();
    ServiceCBuilder builder = new ServiceCBuilder(singletonCImpl, null);
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.serviceComponentBuilder");
    return builder;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    long startTimeMillis = System.currentTimeMillis();
    ActivityRetainedCBuilder builder = new ActivityRetainedCBuilder(singletonCImpl, null);
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.retainedComponentBuilder");
    return builder;
  }

  /**
   * Builds AppEventManager from Network and the application. AuthManager2 requests it as its
   * fourth constructor argument.
   */
  public final AppEventManager getAppEventManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.appEventManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.appEventManager;
          if (current instanceof MemoizedSentinel) {
            current = new AppEventManager(getNetwork(), getCoreApplication());
            DoubleCheck.reentrantCheck(this.appEventManager, current);
            this.appEventManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.appEventManager");
        throw e;
      }
    }
    AppEventManager appEventManagerValue = (AppEventManager) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.appEventManager");
    return appEventManagerValue;
  }

  /**
   * Builds AppGlobalState from Network and the application. Every receiver, from the application
   * object to the fragments, gets this same instance.
   */
  public final AppGlobalState getAppGlobalState() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.appGlobalState;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.appGlobalState;
          if (current instanceof MemoizedSentinel) {
            current = new AppGlobalState(getNetwork(), getCoreApplication());
            DoubleCheck.reentrantCheck(this.appGlobalState, current);
            this.appGlobalState = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.appGlobalState");
        throw e;
      }
    }
    AppGlobalState appGlobalStateValue = (AppGlobalState) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.appGlobalState");
    return appGlobalStateValue;
  }

  /**
   * Builds AppManager from Network, AuthManager2 and the application. A first call here therefore
   * builds AuthManager2 too, if nothing has yet.
   */
  public final AppManager getAppManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.appManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.appManager;
          if (current instanceof MemoizedSentinel) {
            current = new AppManager(getNetwork(), getAuthManager(), getCoreApplication());
            DoubleCheck.reentrantCheck(this.appManager, current);
            this.appManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.appManager");
        throw e;
      }
    }
    AppManager appManagerValue = (AppManager) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.appManager");
    return appManagerValue;
  }

  /**
   * Constructor arguments in order: Network, TrtcManager, LocationManager, AppEventManager,
   * application. On a fresh component the first argument fills Network, so TrtcManager and
   * AppEventManager find it cached and the HTTP chain is built once. Five other manager
   * constructors depend on this result.
   */
  public final AuthManager2 getAuthManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.authManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.authManager;
          if (current instanceof MemoizedSentinel) {
            current = new AuthManager2(getNetwork(), getTrtcManager(), getLocationManager(), getAppEventManager(),
                getCoreApplication());
            DoubleCheck.reentrantCheck(this.authManager, current);
            this.authManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.authManager");
        throw e;
      }
    }
    AuthManager2 authManagerValue = (AuthManager2) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.authManager");
    return authManagerValue;
  }

  /**
   * Needs only the application. MainActivity, LocationActivity, the application object and
   * AuthManager2 all receive this same instance.
   */
  public final LocationManager getLocationManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.locationManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.locationManager;
          if (current instanceof MemoizedSentinel) {
            current = new LocationManager(getCoreApplication());
            DoubleCheck.reentrantCheck(this.locationManager, current);
            this.locationManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.baiduLocationManager");
        throw e;
      }
    }
    LocationManager locationManagerValue = (LocationManager) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.baiduLocationManager");
    return locationManagerValue;
  }

  /**
   * Requesting this first on a fresh component fills, in order: Network, AuthManager2 and its
   * dependencies, DiamondManager, StorePurchaseManager (DiamondManager is cached by then), and
   * finally ChanceManager. UserManager and ChatManager are built on it. ChatConversationFragment
   * and ExploreFragment receive it directly.
   */
  public final ChanceManager getChanceManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.chanceManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.chanceManager;
          if (current instanceof MemoizedSentinel) {
            current = new ChanceManager(getNetwork(), getAuthManager(), getDiamondManager(),
                getStorePurchaseManager(), getCoreApplication());
            DoubleCheck.reentrantCheck(this.chanceManager, current);
            this.chanceManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.chanceManager");
        throw e;
      }
    }
    ChanceManager chanceManagerValue = (ChanceManager) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.chanceManager");
    return chanceManagerValue;
  }

  /**
   * Builds ChatManager from Network, AuthManager2, ChanceManager and DiamondManager. By the time
   * the last argument is evaluated, DiamondManager is cached, because ChanceManager's build filled
   * it.
   */
  public final ChatManager getChatManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.chatManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.chatManager;
          if (current instanceof MemoizedSentinel) {
            current = new ChatManager(getNetwork(), getAuthManager(), getChanceManager(), getDiamondManager());
            DoubleCheck.reentrantCheck(this.chatManager, current);
            this.chatManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.chatManager");
        throw e;
      }
    }
    ChatManager chatManagerValue = (ChatManager) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.chatManager");
    return chatManagerValue;
  }

  /**
   * Builds DiamondManager from Network and AuthManager2. ObtainDiamondsFragment and
   * TopUpDiamondsFragment receive this instance directly.
   */
  public final DiamondManager getDiamondManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.diamondManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.diamondManager;
          if (current instanceof MemoizedSentinel) {
            current = new DiamondManager(getNetwork(), getAuthManager());
            DoubleCheck.reentrantCheck(this.diamondManager, current);
            this.diamondManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.diamondManager");
        throw e;
      }
    }
    DiamondManager diamondManagerValue = (DiamondManager) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.diamondManager");
    return diamondManagerValue;
  }

  /**
   * KeyboardUtils.provideNarenService turns the Retrofit instance into the API object. Its first
   * call fills the Retrofit slot, which in turn fills the OkHttpClient and Moshi slots.
   */
  public final NarenService getNarenService() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.narenService;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.narenService;
          if (current instanceof MemoizedSentinel) {
            current = KeyboardUtils.provideNarenService(narenApiModule, getRetrofit());
            DoubleCheck.reentrantCheck(this.narenService, current);
            this.narenService = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.narenService");
        throw e;
      }
    }
    NarenService narenServiceValue = (NarenService) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.narenService");
    return narenServiceValue;
  }

  /**
   * Builds Network from NarenService and the application. Its first fill triggers the full chain
   * of NarenService, Retrofit, OkHttpClient and Moshi, each under its own slot lock.
   */
  public final Network getNetwork() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.network;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.network;
          if (current instanceof MemoizedSentinel) {
            current = new Network(getNarenService(), getCoreApplication());
            DoubleCheck.reentrantCheck(this.network, current);
            this.network = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.network");
        throw e;
      }
    }
    Network networkValue = (Network) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.network");
    return networkValue;
  }

  /**
   * Builds NotificationManager from Network and the application. The application object and
   * MainActivity receive it.
   */
  public final NotificationManager getNotificationManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.notificationManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.notificationManager;
          if (current instanceof MemoizedSentinel) {
            current = new NotificationManager(getNetwork(), getCoreApplication());
            DoubleCheck.reentrantCheck(this.notificationManager, current);
            this.notificationManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.notificationManager");
        throw e;
      }
    }
    NotificationManager notificationManagerValue = (NotificationManager) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.notificationManager");
    return notificationManagerValue;
  }

  /**
   * The client Retrofit is built on. KeyboardUtils.provideOkHttpClient creates it from the API
   * module and the application, separately from the image client filled in initialize.
   */
  public final OkHttpClient getOkHttpClient() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.okHttpClient;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.okHttpClient;
          if (current instanceof MemoizedSentinel) {
            current = KeyboardUtils.provideOkHttpClient(narenApiModule, getCoreApplication());
            DoubleCheck.reentrantCheck(this.okHttpClient, current);
            this.okHttpClient = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.okHttpClient");
        throw e;
      }
    }
    OkHttpClient okHttpClientValue = (OkHttpClient) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.okHttpClient");
    return okHttpClientValue;
  }

  /**
   * Builds PayManager from Network and the application. StoreManager and WXPayEntryActivity get
   * this instance.
   */
  public final PayManager getPayManager() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.payManager;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.payManager;
          if (current instanceof MemoizedSentinel) {
            current = new PayManager(getNetwork(), getCoreApplication());
            DoubleCheck.reentrantCheck(this.payManager, current);
            this.payManager = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.payManager");
        throw e;
      }
    }
    PayManager payManagerValue = (PayManager) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.payManager");
    return payManagerValue;
  }

  /**
   * Combines the OkHttpClient and Moshi slots. getOkHttpClient runs before getMoshi because Java
   * evaluates arguments left to right. If both would fail, the client's exception is the one that
   * surfaces.
   */
  public final Retrofit getRetrofit() {
    long startTimeMillis = System.currentTimeMillis();
    Object result = this.retrofit;
    if (result instanceof MemoizedSentinel) {
      try {
        synchronized (result) {
          Object current = this.retrofit;
          if (current instanceof MemoizedSentinel) {
            current = KeyboardUtils.provideRetrofit(narenApiModule, getOkHttpClient(), getMoshi());
            DoubleCheck.reentrantCheck(this.retrofit, current);
            this.retrofit = current;
          }
          result = current;
        }
      } catch (Throwable e) {
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.retrofit");
        throw e;
      }
    }
    Retrofit retrofitValue = (Retrofit) result;
    LogFormatter.reportElapsed(startTimeMillis,
        "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.retrofit");
    return retrofitValue;
  }

  /**
   * Service-scoped component. It keeps the root reference, and its injection method reads
   * TrtcManager from the root, so every CallService instance shares the root's single TrtcManager.
   */
  public static final class ServiceCImpl extends ServiceC {
    public final CoreSingletonComponent singletonCImpl;

    public ServiceCImpl(CoreSingletonComponent singletonCImpl, Service service) {
      long startTimeMillis = System.currentTimeMillis();
      long atStart = System.currentTimeMillis();
      this.singletonCImpl = singletonCImpl;
      Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ServiceCImpl.<init>",
          System.currentTimeMillis() - atStart);
      Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ServiceCImpl.<init>",
          System.currentTimeMillis() - startTimeMillis);
    }

    @Override
    public void injectCallService(CallService service) {
      long startTimeMillis = System.currentTimeMillis();
      long atStart = System.currentTimeMillis();
      TrtcManager trtcManager = CoreSingletonComponent.accessTrtcManager(singletonCImpl);
      long startTime = System.currentTimeMillis();
      service.trtcManager = trtcManager;
      // Reports the field assignment, the injection body and the whole method as three nested
      // spans.
      LogFormatter.reportThreeElapsed(startTime,
          "com.soldalio.naren.service.CallService_MembersInjector.injectTrtcManager",
          atStart,
          "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ServiceCImpl.injectCallService2",
          startTimeMillis,
          "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ServiceCImpl.injectCallService");
    }
  }

  /**
   * Builder for ServiceCImpl. A Service must be supplied through service(...) before build()
   * succeeds.
   */
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public Service service;

    public final CoreSingletonComponent singletonCImpl;

    public ServiceCBuilder(CoreSingletonComponent singletonCImpl, CoreSingletonComponent$Marker marker) {
      long startTimeMillis = System.currentTimeMillis();
      long atStart = System.currentTimeMillis();
      this.singletonCImpl = singletonCImpl;
      LogFormatter.reportTwoElapsed(atStart,
          "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ServiceCBuilder.<init>",
          startTimeMillis,
          "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ServiceCBuilder.<init>");
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull throws NullPointerException for a null Service right here, rather than at
      // build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming Service if service(...) was
      // never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Retained-scope component. It owns one lazily filled lifecycle object and hands out activity
   * builders tied to itself, so activities built from one retained component share that lifecycle.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedC {
    /**
     * Self-reference passed to activity builders, so the activity components they create point
     * back to this retained scope.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Same sentinel-and-lock pattern as the root slots, but scoped to this component instance, so
     * each ActivityRetainedCImpl gets its own lifecycle.
     */
    public volatile Object lifecycle = new MemoizedSentinel();

    public final CoreSingletonComponent singletonCImpl;

    public ActivityRetainedCImpl(CoreSingletonComponent singletonCImpl, CoreSingletonComponent$Marker marker) {
      long startTimeMillis = System.currentTimeMillis();
      long atStart = System.currentTimeMillis();
      this.singletonCImpl = singletonCImpl;
      LogFormatter.reportTwoElapsed(atStart,
          "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl.<init>",
          startTimeMillis,
          "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl.<init>");
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      long startTimeMillis = System.currentTimeMillis();
      long atStart = System.currentTimeMillis();
      Object result = this.lifecycle;
      if (result instanceof MemoizedSentinel) {
        try {
          synchronized (result) {
            Object current = this.lifecycle;
            if (current instanceof MemoizedSentinel) {
              current = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
              // As in the root slots, a recursive fill on the same thread with a different object
              // throws IllegalStateException instead of replacing the value.
              DoubleCheck.reentrantCheck(this.lifecycle, current);
              this.lifecycle = current;
            }
            result = current;
          }
        } catch (Throwable e) {
          LogFormatter.reportElapsed(atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl.lifecycle");
          throw e;
        }
      }
      LogFormatter.reportElapsed(atStart,
          "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl.lifecycle");
      ActivityRetainedLifecycle retainedLifecycle = (ActivityRetainedLifecycle) result;
      LogFormatter.reportElapsed(startTimeMillis,
          "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl.getActivityRetainedLifecycle");
      return retainedLifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      long startTimeMillis = System.currentTimeMillis();
      ActivityCBuilder builder = new ActivityCBuilder(singletonCImpl, activityRetainedCImpl, null);
      LogFormatter.reportElapsed(startTimeMillis,
          "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl.activityComponentBuilder");
      return builder;
    }

    /**
     * View-model-scoped component. It supplies the map from view-model class name to provider,
     * which the factory created by ActivityCImpl.getHiltInternalFactoryFactory looks up.
     */
    public static final class ViewModelCImpl extends ViewModelC {
      /**
       * Created lazily by getHiltViewModelMap and reused afterwards. It is volatile, so a provider
       * stored by one thread is visible to the others.
       */
      public volatile Provider<ChatListViewModel> chatListViewModelProvider;

      public volatile Provider<ExploreViewModel> exploreViewModelProvider;

      public final ViewModelCImpl viewModelCImpl = this;

      public final CoreSingletonComponent singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public ViewModelCImpl(CoreSingletonComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          SavedStateHandle savedStateHandle) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl.<init>",
            System.currentTimeMillis() - atStart);
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl.<init>",
            System.currentTimeMillis() - startTimeMillis);
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        Provider chatListProvider = this.chatListViewModelProvider;
        if (chatListProvider == null) {
          // Id 0 selects the ChatListViewModel branch in SwitchingProvider.get.
          chatListProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
          this.chatListViewModelProvider = chatListProvider;
        }
        // Reports the chat provider step, and returns the start time for timing the explore
        // provider.
        long startTime = LogFormatter.reportElapsedAndNow(atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl.chatListViewModelProvider");
        Provider exploreProvider = this.exploreViewModelProvider;
        if (exploreProvider == null) {
          // Id 1 selects the ExploreViewModel branch.
          exploreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
          this.exploreViewModelProvider = exploreProvider;
        }
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl.exploreViewModelProvider",
            System.currentTimeMillis() - startTime);
        // These two key strings match the set built in
        // ActivityCImpl.getHiltInternalFactoryFactory. The two lists name the same classes and
        // need to stay in step when a view model is added or removed.
        ImmutableMap map = ImmutableMap.of("com.soldalio.naren.ui.fragment.chat.ChatListViewModel", chatListProvider,
            "com.soldalio.naren.ui.fragment.explore.ExploreViewModel", exploreProvider);
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl.getHiltViewModelMap");
        return map;
      }

      /**
       * One provider class serves both view models, with the int id choosing the branch in get().
       * get() constructs a new view model on every call; nothing is cached here.
       */
      public static final class SwitchingProvider<T> implements Provider<T> {
        public final ViewModelCImpl viewModelCImpl;

        public final int id;

        @Override
        public T get() {
          long startTimeMillis = System.currentTimeMillis();
          switch (id) {
            case 0: {
              ViewModelCImpl component = this.viewModelCImpl;
              long atStart = System.currentTimeMillis();
              Objects.requireNonNull(component);
              long startTime = System.currentTimeMillis();
              // ChatListViewModel needs only Network, fetched through the root's accessNetwork.
              ChatListViewModel model = new ChatListViewModel(CoreSingletonComponent.accessNetwork(component.singletonCImpl));
              LogFormatter.reportThreeElapsed(startTime,
                  "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl.chatListViewModel",
                  atStart,
                  "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl.access$3200",
                  startTimeMillis,
                  "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl$SwitchingProvider.get");
              return (T) model;
            }

            case 1: {
              ViewModelCImpl component = this.viewModelCImpl;
              long atStart = System.currentTimeMillis();
              Objects.requireNonNull(component);
              long startTime = System.currentTimeMillis();
              Network network = CoreSingletonComponent.accessNetwork(component.singletonCImpl);
              long createStart = System.currentTimeMillis();
              // ExploreViewModel receives Network through its constructor. TrtcManager is assigned
              // to its field afterwards, so it is not yet set while the constructor runs.
              ExploreViewModel model = new ExploreViewModel(network);
              long injectStart = LogFormatter.reportElapsedAndNow(createStart,
                  "com.soldalio.naren.ui.fragment.explore.ExploreViewModel_Factory.newInstance");
              TrtcManager trtcManager = CoreSingletonComponent.accessTrtcManager(component.singletonCImpl);
              long fieldStart = System.currentTimeMillis();
              model.trtcManager = trtcManager;
              Metrics.record("com.soldalio.naren.ui.fragment.explore.ExploreViewModel_MembersInjector.injectTrtcManager",
                  System.currentTimeMillis() - fieldStart);
              Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl.injectExploreViewModel",
                  System.currentTimeMillis() - injectStart);
              Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl.exploreViewModel",
                  System.currentTimeMillis() - startTime);
              Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl.access$3300",
                  System.currentTimeMillis() - atStart);
              Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl$SwitchingProvider.get",
                  System.currentTimeMillis() - startTimeMillis);
              return (T) model;
            }

            default: {
              // An id other than 0 or 1 throws AssertionError carrying that id, after reporting
              // the elapsed time.
              AssertionError error = new AssertionError(id);
              LogFormatter.reportElapsed(startTimeMillis,
                  "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl$SwitchingProvider.get");
              throw error;
            }
          }
        }

        public SwitchingProvider(CoreSingletonComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
            ViewModelCImpl viewModelCImpl, int id) {
          long startTimeMillis = System.currentTimeMillis();
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
          LogFormatter.reportElapsed(startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCImpl$SwitchingProvider.<init>");
        }
      }
    }

    /**
     * Builder for ViewModelCImpl. It carries the root and the retained component, and requires a
     * SavedStateHandle before build().
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
      public SavedStateHandle savedStateHandle;

      public final CoreSingletonComponent singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public ViewModelCBuilder(CoreSingletonComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          CoreSingletonComponent$Marker marker) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        LogFormatter.reportTwoElapsed(atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCBuilder.<init>",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ViewModelCBuilder.<init>");
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle throws NullPointerException here.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelComponent build() {
        // Throws IllegalStateException naming SavedStateHandle if savedStateHandle(...) was never
        // called.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
      }
    }

    /**
     * Activity-scoped component. It field-injects each supported activity type from the root's
     * shared objects, and creates fragment builders and the view-model factory tied to this
     * activity.
     */
    public static final class ActivityCImpl extends ActivityC {
      /**
       * Self-reference handed to FragmentCBuilder, so fragments can reach this activity's factory
       * method.
       */
      public final ActivityCImpl activityCImpl = this;

      public final CoreSingletonComponent singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public ActivityCImpl(CoreSingletonComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          Activity activity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.<init>",
            System.currentTimeMillis() - atStart);
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.<init>",
            System.currentTimeMillis() - startTimeMillis);
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        long startTimeMillis = System.currentTimeMillis();
        CoreSingletonComponent component = this.singletonCImpl;
        long atStart = System.currentTimeMillis();
        // Reads the context module straight from the root rather than through getCoreApplication.
        // The value used here is the plain Application, without the CoreApplication cast.
        ApplicationContextModule contextModule = component.contextModule;
        LogFormatter.reportElapsed(atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$700");
        Application applicationContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule);
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        long keysStart = System.currentTimeMillis();
        long chatFactoryStart = System.currentTimeMillis();
        long chatProvideStart = System.currentTimeMillis();
        Metrics.record("com.soldalio.naren.ui.fragment.chat.ChatListViewModel_HiltModules$KeyModule.provide",
            System.currentTimeMillis() - chatProvideStart);
        Metrics.record("com.soldalio.naren.ui.fragment.chat.ChatListViewModel_HiltModules_KeyModule_ProvideFactory.provide",
            System.currentTimeMillis() - chatFactoryStart);
        long exploreFactoryStart = System.currentTimeMillis();
        long exploreProvideStart = System.currentTimeMillis();
        Metrics.record("com.soldalio.naren.ui.fragment.explore.ExploreViewModel_HiltModules$KeyModule.provide",
            System.currentTimeMillis() - exploreProvideStart);
        Metrics.record("com.soldalio.naren.ui.fragment.explore.ExploreViewModel_HiltModules_KeyModule_ProvideFactory.provide",
            System.currentTimeMillis() - exploreFactoryStart);
        // Same two class names as the keys in ViewModelCImpl.getHiltViewModelMap.
        ImmutableSet set = ImmutableSet.of("com.soldalio.naren.ui.fragment.chat.ChatListViewModel",
            "com.soldalio.naren.ui.fragment.explore.ExploreViewModel");
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.getViewModelKeys",
            System.currentTimeMillis() - keysStart);
        // The builder carries this activity's retained component, so view-model components created
        // through it share that retained scope.
        ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(this.singletonCImpl, activityRetainedCImpl, null);
        DefaultViewModelFactories.InternalFactoryFactory factory =
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(applicationContext, set, viewModelCBuilder);
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.getHiltInternalFactoryFactory");
        return factory;
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(mainActivity, CoreSingletonComponent.accessCoreApplication(this.singletonCImpl));
        AppGlobalState appGlobalState = CoreSingletonComponent.accessAppGlobalState(this.singletonCImpl);
        long startTime = System.currentTimeMillis();
        mainActivity.appGlobalState = appGlobalState;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.MainActivity_MembersInjector.injectAppGlobalState");
        startTime = System.currentTimeMillis();
        // Calls getLocationManager on the root directly rather than through a static access
        // method. Either way the same cached instance comes back.
        LocationManager locationManager = this.singletonCImpl.getLocationManager();
        // Reports the getter call and returns the start time for timing the field assignment.
        long injectStart = LogFormatter.reportElapsedAndNow(startTime,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$1300");
        mainActivity.locationManager = locationManager;
        LogFormatter.reportElapsed(injectStart, "com.soldalio.naren.MainActivity_MembersInjector.injectLocationManager");
        startTime = System.currentTimeMillis();
        this.singletonCImpl.getSoundManager();
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$1400",
            System.currentTimeMillis() - startTime);
        LogFormatter.reportElapsed(System.currentTimeMillis(),
            "com.soldalio.naren.MainActivity_MembersInjector.injectSoundManager");
        startTime = System.currentTimeMillis();
        NotificationManager notificationManager = this.singletonCImpl.getNotificationManager();
        injectStart = LogFormatter.reportElapsedAndNow(startTime,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$1500");
        mainActivity.notificationManager = notificationManager;
        LogFormatter.reportThreeElapsed(injectStart, "com.soldalio.naren.MainActivity_MembersInjector.injectNotificationManager",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectMainActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectMainActivity");
      }

      @Override
      public void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        long startTime = System.currentTimeMillis();
        PayManager payManager = this.singletonCImpl.getPayManager();
        long injectStart = LogFormatter.reportElapsedAndNow(startTime,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$2100");
        wXPayEntryActivity.payManager = payManager;
        LogFormatter.reportElapsed(injectStart, "com.soldalio.naren.wxapi.WXPayEntryActivity_MembersInjector.injectPayManager");
        CoreSingletonComponent.accessAuthManager(this.singletonCImpl);
        LogFormatter.reportThreeElapsed(System.currentTimeMillis(),
            "com.soldalio.naren.wxapi.WXPayEntryActivity_MembersInjector.injectAuthManager",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectWXPayEntryActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectWXPayEntryActivity");
      }

      @Override
      public void injectAutoUpdateActivity(AutoUpdateActivity autoUpdateActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        CoreApplication application = CoreSingletonComponent.accessCoreApplication(singletonCImpl);
        long startTime = System.currentTimeMillis();
        autoUpdateActivity.coreApplication = application;
        LogFormatter.reportThreeElapsed(startTime,
            "com.soldalio.naren.ui.activity.update.AutoUpdateActivity_MembersInjector.injectCoreApplication",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectAutoUpdateActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectAutoUpdateActivity");
      }

      @Override
      public void injectAvatarUploadPickerActivity(AvatarUploadPickerActivity avatarUploadPickerActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(avatarUploadPickerActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
        long startTime = System.currentTimeMillis();
        avatarUploadPickerActivity.authManager = authManager2;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.AvatarUploadPickerActivity_MembersInjector.injectAuthManager");
        Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
        startTime = System.currentTimeMillis();
        avatarUploadPickerActivity.network = network;
        LogFormatter.reportThreeElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.AvatarUploadPickerActivity_MembersInjector.injectNetwork",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectAvatarUploadPickerActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectAvatarUploadPickerActivity");
      }

      @Override
      public void injectCommonActivity(CommonActivity commonActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(commonActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectCommonActivity2",
            System.currentTimeMillis() - atStart);
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectCommonActivity",
            System.currentTimeMillis() - startTimeMillis);
      }

      @Override
      public void injectCommonCallActivity(CommonCallActivity commonCallActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(commonCallActivity, CoreSingletonComponent.accessCoreApplication(this.singletonCImpl));
        AppGlobalState appGlobalState = CoreSingletonComponent.accessAppGlobalState(this.singletonCImpl);
        long startTime = System.currentTimeMillis();
        commonCallActivity.appGlobalState = appGlobalState;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.call.CommonCallActivity_MembersInjector.injectAppGlobalState");
        TrtcManager trtcManager = CoreSingletonComponent.accessTrtcManager(this.singletonCImpl);
        startTime = System.currentTimeMillis();
        commonCallActivity.trtcManager = trtcManager;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.call.CommonCallActivity_MembersInjector.injectTrtcManager");
        startTime = System.currentTimeMillis();
        // Calls the root getter directly. The returned timestamp then marks the start of the field
        // assignment.
        UserManager userManager = this.singletonCImpl.getUserManager();
        long injectStart = LogFormatter.reportElapsedAndNow(startTime,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$2000");
        commonCallActivity.userManager = userManager;
        LogFormatter.reportElapsed(injectStart,
            "com.soldalio.naren.ui.activity.call.CommonCallActivity_MembersInjector.injectUserManager");
        startTime = System.currentTimeMillis();
        // SoundManager was already filled if UserManager was built just above, so this is normally
        // a cached read.
        SoundManager soundManager = this.singletonCImpl.getSoundManager();
        injectStart = LogFormatter.reportElapsedAndNow(startTime,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$1400");
        commonCallActivity.soundManager = soundManager;
        LogFormatter.reportThreeElapsed(injectStart,
            "com.soldalio.naren.ui.activity.call.CommonCallActivity_MembersInjector.injectSoundManager",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectCommonCallActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectCommonCallActivity");
      }

      @Override
      public void injectCommonFragmentActivity(CommonFragmentActivity commonFragmentActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(commonFragmentActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectCommonFragmentActivity2",
            System.currentTimeMillis() - atStart);
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectCommonFragmentActivity",
            System.currentTimeMillis() - startTimeMillis);
      }

      @Override
      public void injectCommonWebViewActivity(CommonWebViewActivity commonWebViewActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(commonWebViewActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectCommonWebViewActivity2",
            System.currentTimeMillis() - atStart);
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectCommonWebViewActivity",
            System.currentTimeMillis() - startTimeMillis);
      }

      @Override
      public void injectCoverUploadActivity(CoverUploadActivity coverUploadActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(coverUploadActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
        long startTime = System.currentTimeMillis();
        coverUploadActivity.authManager = authManager2;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.CoverUploadActivity_MembersInjector.injectAuthManager");
        Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
        startTime = System.currentTimeMillis();
        coverUploadActivity.network = network;
        LogFormatter.reportThreeElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.CoverUploadActivity_MembersInjector.injectNetwork",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectCoverUploadActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectCoverUploadActivity");
      }

      @Override
      public void injectGenderBirthdayActivity(GenderBirthdayActivity genderBirthdayActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(genderBirthdayActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
        long startTime = System.currentTimeMillis();
        genderBirthdayActivity.authManager = authManager2;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.GenderBirthdayActivity_MembersInjector.injectAuthManager");
        Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
        startTime = System.currentTimeMillis();
        genderBirthdayActivity.network = network;
        LogFormatter.reportThreeElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.GenderBirthdayActivity_MembersInjector.injectNetwork",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectGenderBirthdayActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectGenderBirthdayActivity");
      }

      @Override
      public void injectIndustryActivity(IndustryActivity industryActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(industryActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
        long startTime = System.currentTimeMillis();
        industryActivity.authManager = authManager2;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.IndustryActivity_MembersInjector.injectAuthManager");
        Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
        startTime = System.currentTimeMillis();
        industryActivity.network = network;
        LogFormatter.reportThreeElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.IndustryActivity_MembersInjector.injectNetwork",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectIndustryActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectIndustryActivity");
      }

      @Override
      public void injectLocationActivity(LocationActivity locationActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(locationActivity, CoreSingletonComponent.accessCoreApplication(this.singletonCImpl));
        AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(this.singletonCImpl);
        long startTime = System.currentTimeMillis();
        locationActivity.authManager = authManager2;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.LocationActivity_MembersInjector.injectAuthManager");
        startTime = System.currentTimeMillis();
        LocationManager locationManager = this.singletonCImpl.getLocationManager();
        long injectStart = LogFormatter.reportElapsedAndNow(startTime,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$1300");
        locationActivity.locationManager = locationManager;
        LogFormatter.reportElapsed(injectStart,
            "com.soldalio.naren.ui.activity.profile.LocationActivity_MembersInjector.injectLocationManager");
        Network network = CoreSingletonComponent.accessNetwork(this.singletonCImpl);
        startTime = System.currentTimeMillis();
        locationActivity.network = network;
        LogFormatter.reportThreeElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.LocationActivity_MembersInjector.injectNetwork",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectLocationActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectLocationActivity");
      }

      @Override
      public void injectLoginPhoneActivity(LoginPhoneActivity loginPhoneActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(loginPhoneActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
        long startTime = System.currentTimeMillis();
        loginPhoneActivity.authManager = authManager2;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.auth.LoginPhoneActivity_MembersInjector.injectAuthManager");
        AboutManager aboutManager = CoreSingletonComponent.accessAboutManager(singletonCImpl);
        startTime = System.currentTimeMillis();
        loginPhoneActivity.aboutManager = aboutManager;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.auth.LoginPhoneActivity_MembersInjector.injectAboutManager");
        Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
        startTime = System.currentTimeMillis();
        loginPhoneActivity.network = network;
        LogFormatter.reportThreeElapsed(startTime,
            "com.soldalio.naren.ui.activity.auth.LoginPhoneActivity_MembersInjector.injectNetwork",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectLoginPhoneActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectLoginPhoneActivity");
      }

      @Override
      public void injectLoginPhoneCodeActivity(LoginPhoneCodeActivity loginPhoneCodeActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(loginPhoneCodeActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
        long startTime = System.currentTimeMillis();
        loginPhoneCodeActivity.authManager = authManager2;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.auth.LoginPhoneCodeActivity_MembersInjector.injectAuthManager");
        Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
        startTime = System.currentTimeMillis();
        loginPhoneCodeActivity.network = network;
        LogFormatter.reportThreeElapsed(startTime,
            "com.soldalio.naren.ui.activity.auth.LoginPhoneCodeActivity_MembersInjector.injectNetwork",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectLoginPhoneCodeActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectLoginPhoneCodeActivity");
      }

      @Override
      public void injectNicknameActivity(NicknameActivity nicknameActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(nicknameActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
        long startTime = System.currentTimeMillis();
        nicknameActivity.authManager = authManager2;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.NicknameActivity_MembersInjector.injectAuthManager");
        Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
        startTime = System.currentTimeMillis();
        nicknameActivity.network = network;
        LogFormatter.reportThreeElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.NicknameActivity_MembersInjector.injectNetwork",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectNicknameActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectNicknameActivity");
      }

      @Override
      public void injectScreenCommonActivity(ScreenCommonActivity screenCommonActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(screenCommonActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectScreenCommonActivity2",
            System.currentTimeMillis() - atStart);
        Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectScreenCommonActivity",
            System.currentTimeMillis() - startTimeMillis);
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(splashActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
        long startTime = System.currentTimeMillis();
        splashActivity.authManager = authManager2;
        LogFormatter.reportThreeElapsed(startTime,
            "com.soldalio.naren.ui.activity.SplashActivity_MembersInjector.injectAuthManager",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectSplashActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectSplashActivity");
      }

      @Override
      public void injectUpdateQQActivity(UpdateQQActivity updateQQActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(updateQQActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
        long startTime = System.currentTimeMillis();
        updateQQActivity.authManager = authManager2;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.UpdateQQActivity_MembersInjector.injectAuthManager");
        Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
        startTime = System.currentTimeMillis();
        updateQQActivity.network = network;
        LogFormatter.reportThreeElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.UpdateQQActivity_MembersInjector.injectNetwork",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectUpdateQQActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectUpdateQQActivity");
      }

      @Override
      public void injectUpdateWechatActivity(UpdateWechatActivity updateWechatActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(updateWechatActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
        long startTime = System.currentTimeMillis();
        updateWechatActivity.authManager = authManager2;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.UpdateWechatActivity_MembersInjector.injectAuthManager");
        Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
        startTime = System.currentTimeMillis();
        updateWechatActivity.network = network;
        LogFormatter.reportThreeElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.UpdateWechatActivity_MembersInjector.injectNetwork",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectUpdateWechatActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectUpdateWechatActivity");
      }

      @Override
      public void injectUsePurposeActivity(UsePurposeActivity usePurposeActivity) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        KeyboardUtils.injectCoreApplication(usePurposeActivity, CoreSingletonComponent.accessCoreApplication(singletonCImpl));
        AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
        long startTime = System.currentTimeMillis();
        usePurposeActivity.authManager = authManager2;
        LogFormatter.reportElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.UsePurposeActivity_MembersInjector.injectAuthManager");
        Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
        startTime = System.currentTimeMillis();
        usePurposeActivity.network = network;
        LogFormatter.reportThreeElapsed(startTime,
            "com.soldalio.naren.ui.activity.profile.UsePurposeActivity_MembersInjector.injectNetwork",
            atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectUsePurposeActivity2",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.injectUsePurposeActivity");
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        long startTimeMillis = System.currentTimeMillis();
        FragmentCBuilder builder = new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, null);
        LogFormatter.reportElapsed(startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl.fragmentComponentBuilder");
        return builder;
      }

      /**
       * Fragment-scoped component. It keeps the root for shared objects and the activity component
       * for the view-model factory.
       */
      public static final class FragmentCImpl extends FragmentC {
        public final CoreSingletonComponent singletonCImpl;

        public final ActivityCImpl activityCImpl;

        public FragmentCImpl(CoreSingletonComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl, Fragment fragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          this.singletonCImpl = singletonCImpl;
          this.activityCImpl = activityCImpl;
          Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.<init>",
              System.currentTimeMillis() - atStart);
          Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.<init>",
              System.currentTimeMillis() - startTimeMillis);
        }

        @Override
        public void injectAboutFragment(AboutFragment aboutFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          CoreSingletonComponent.accessAuthManager(singletonCImpl);
          LogFormatter.reportElapsed(System.currentTimeMillis(),
              "com.soldalio.naren.ui.fragment.settings.AboutFragment_MembersInjector.injectAuthManager");
          AboutManager aboutManager = CoreSingletonComponent.accessAboutManager(singletonCImpl);
          long startTime = System.currentTimeMillis();
          aboutFragment.aboutManager = aboutManager;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.settings.AboutFragment_MembersInjector.injectAboutManager");
          AppManager appManager = CoreSingletonComponent.accessAppManager(singletonCImpl);
          startTime = System.currentTimeMillis();
          aboutFragment.appManager = appManager;
          LogFormatter.reportThreeElapsed(startTime,
              "com.soldalio.naren.ui.fragment.settings.AboutFragment_MembersInjector.injectAppManager",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectAboutFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectAboutFragment");
        }

        @Override
        public void injectAccountFragment(AccountFragment accountFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
          long startTime = System.currentTimeMillis();
          accountFragment.authManager = authManager2;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.settings.AccountFragment_MembersInjector.injectAuthManager");
          AppManager appManager = CoreSingletonComponent.accessAppManager(singletonCImpl);
          startTime = System.currentTimeMillis();
          accountFragment.appManager = appManager;
          LogFormatter.reportThreeElapsed(startTime,
              "com.soldalio.naren.ui.fragment.settings.AccountFragment_MembersInjector.injectAppManager",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectAccountFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectAccountFragment");
        }

        @Override
        public void injectChatConversationFragment(ChatConversationFragment chatConversationFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          KeyboardUtils.injectAppGlobalState(chatConversationFragment, CoreSingletonComponent.accessAppGlobalState(this.singletonCImpl));
          Network network = CoreSingletonComponent.accessNetwork(this.singletonCImpl);
          long startTime = System.currentTimeMillis();
          chatConversationFragment.network = network;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment_MembersInjector.injectNetwork");
          AppManager appManager = CoreSingletonComponent.accessAppManager(this.singletonCImpl);
          startTime = System.currentTimeMillis();
          chatConversationFragment.appManager = appManager;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment_MembersInjector.injectAppManager");
          startTime = System.currentTimeMillis();
          ChanceManager chanceManager = this.singletonCImpl.getChanceManager();
          long injectStart = LogFormatter.reportElapsedAndNow(startTime,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$2700");
          chatConversationFragment.chanceManager = chanceManager;
          LogFormatter.reportElapsed(injectStart,
              "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment_MembersInjector.injectChanceManager");
          TrtcManager trtcManager = CoreSingletonComponent.accessTrtcManager(this.singletonCImpl);
          startTime = System.currentTimeMillis();
          chatConversationFragment.trtcManager = trtcManager;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment_MembersInjector.injectTrtcManager");
          startTime = System.currentTimeMillis();
          ChatManager chatManager = this.singletonCImpl.getChatManager();
          injectStart = LogFormatter.reportElapsedAndNow(startTime,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$2800");
          chatConversationFragment.chatManager = chatManager;
          LogFormatter.reportThreeElapsed(injectStart,
              "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment_MembersInjector.injectChatManager",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectChatConversationFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectChatConversationFragment");
        }

        @Override
        public void injectChatListFragment(ChatListFragment chatListFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          KeyboardUtils.injectAppGlobalState(chatListFragment, CoreSingletonComponent.accessAppGlobalState(singletonCImpl));
          Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectChatListFragment2",
              System.currentTimeMillis() - atStart);
          Metrics.record("com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectChatListFragment",
              System.currentTimeMillis() - startTimeMillis);
        }

        @Override
        public void injectChatRemarksFragment(ChatRemarksFragment chatRemarksFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
          long startTime = System.currentTimeMillis();
          chatRemarksFragment.network = network;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.chat.ChatRemarksFragment_MembersInjector.injectNetwork");
          CoreSingletonComponent.accessAuthManager(singletonCImpl);
          LogFormatter.reportElapsed(System.currentTimeMillis(),
              "com.soldalio.naren.ui.fragment.chat.ChatRemarksFragment_MembersInjector.injectAuthManager");
          CoreSingletonComponent.accessAppManager(singletonCImpl);
          LogFormatter.reportThreeElapsed(System.currentTimeMillis(),
              "com.soldalio.naren.ui.fragment.chat.ChatRemarksFragment_MembersInjector.injectAppManager",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectChatRemarksFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectChatRemarksFragment");
        }

        @Override
        public void injectExploreFragment(ExploreFragment exploreFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          KeyboardUtils.injectAppGlobalState(exploreFragment, CoreSingletonComponent.accessAppGlobalState(this.singletonCImpl));
          AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(this.singletonCImpl);
          long startTime = System.currentTimeMillis();
          exploreFragment.authManager = authManager2;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.explore.ExploreFragment_MembersInjector.injectAuthManager");
          startTime = System.currentTimeMillis();
          ChanceManager chanceManager = this.singletonCImpl.getChanceManager();
          long injectStart = LogFormatter.reportElapsedAndNow(startTime,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$2700");
          exploreFragment.chanceManager = chanceManager;
          LogFormatter.reportThreeElapsed(injectStart,
              "com.soldalio.naren.ui.fragment.explore.ExploreFragment_MembersInjector.injectChanceManager",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectExploreFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectExploreFragment");
        }

        @Override
        public void injectFeedbackFragment(FeedbackFragment feedbackFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
          long startTime = System.currentTimeMillis();
          feedbackFragment.network = network;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.settings.FeedbackFragment_MembersInjector.injectNetwork");
          CoreSingletonComponent.accessAuthManager(singletonCImpl);
          LogFormatter.reportElapsed(System.currentTimeMillis(),
              "com.soldalio.naren.ui.fragment.settings.FeedbackFragment_MembersInjector.injectAuthManager");
          CoreSingletonComponent.accessAppManager(singletonCImpl);
          LogFormatter.reportThreeElapsed(System.currentTimeMillis(),
              "com.soldalio.naren.ui.fragment.settings.FeedbackFragment_MembersInjector.injectAppManager",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectFeedbackFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectFeedbackFragment");
        }

        @Override
        public void injectInteractionFragment(InteractionFragment interactionFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
          long startTime = System.currentTimeMillis();
          interactionFragment.authManager = authManager2;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.chat.InteractionFragment_MembersInjector.injectAuthManager");
          Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
          startTime = System.currentTimeMillis();
          interactionFragment.network = network;
          LogFormatter.reportThreeElapsed(startTime,
              "com.soldalio.naren.ui.fragment.chat.InteractionFragment_MembersInjector.injectNetwork",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectInteractionFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectInteractionFragment");
        }

        @Override
        public void injectNotificationListFragment(NotificationListFragment notificationListFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          KeyboardUtils.injectAppGlobalState(notificationListFragment, CoreSingletonComponent.accessAppGlobalState(singletonCImpl));
          Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
          long startTime = System.currentTimeMillis();
          notificationListFragment.network = network;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.NotificationListFragment_MembersInjector.injectNetwork");
          AppManager appManager = CoreSingletonComponent.accessAppManager(singletonCImpl);
          startTime = System.currentTimeMillis();
          notificationListFragment.appManager = appManager;
          LogFormatter.reportThreeElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.NotificationListFragment_MembersInjector.injectAppManager",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectNotificationListFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectNotificationListFragment");
        }

        @Override
        public void injectObtainDiamondsFragment(ObtainDiamondsFragment obtainDiamondsFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(this.singletonCImpl);
          long startTime = System.currentTimeMillis();
          obtainDiamondsFragment.authManager = authManager2;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.ObtainDiamondsFragment_MembersInjector.injectAuthManager");
          startTime = System.currentTimeMillis();
          DiamondManager diamondManager = this.singletonCImpl.getDiamondManager();
          long injectStart = LogFormatter.reportElapsedAndNow(startTime,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$2500");
          obtainDiamondsFragment.diamondManager = diamondManager;
          LogFormatter.reportThreeElapsed(injectStart,
              "com.soldalio.naren.ui.fragment.account.ObtainDiamondsFragment_MembersInjector.injectDiamondManager",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectObtainDiamondsFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectObtainDiamondsFragment");
        }

        @Override
        public void injectPersonalFragment(PersonalFragment personalFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
          long startTime = System.currentTimeMillis();
          personalFragment.authManager = authManager2;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.PersonalFragment_MembersInjector.injectAuthManager");
          AppManager appManager = CoreSingletonComponent.accessAppManager(singletonCImpl);
          startTime = System.currentTimeMillis();
          personalFragment.appManager = appManager;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.PersonalFragment_MembersInjector.injectAppManager");
          AppGlobalState appGlobalState = CoreSingletonComponent.accessAppGlobalState(singletonCImpl);
          startTime = System.currentTimeMillis();
          personalFragment.appGlobalState = appGlobalState;
          LogFormatter.reportThreeElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.PersonalFragment_MembersInjector.injectAppGlobalState",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectPersonalFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectPersonalFragment");
        }

        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
          long startTime = System.currentTimeMillis();
          profileFragment.authManager = authManager2;
          LogFormatter.reportThreeElapsed(startTime,
              "com.soldalio.naren.ui.fragment.profile.ProfileFragment_MembersInjector.injectAuthManager",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectProfileFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectProfileFragment");
        }

        @Override
        public void injectTopUpDiamondsFragment(TopUpDiamondsFragment topUpDiamondsFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(this.singletonCImpl);
          long startTime = System.currentTimeMillis();
          topUpDiamondsFragment.authManager = authManager2;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.TopUpDiamondsFragment_MembersInjector.injectAuthManager");
          startTime = System.currentTimeMillis();
          StoreManager storeManager = this.singletonCImpl.getStoreManager();
          long injectStart = LogFormatter.reportElapsedAndNow(startTime,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$2600");
          topUpDiamondsFragment.storeManager = storeManager;
          LogFormatter.reportElapsed(injectStart,
              "com.soldalio.naren.ui.fragment.account.TopUpDiamondsFragment_MembersInjector.injectStoreManager");
          startTime = System.currentTimeMillis();
          DiamondManager diamondManager = this.singletonCImpl.getDiamondManager();
          injectStart = LogFormatter.reportElapsedAndNow(startTime,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$2500");
          topUpDiamondsFragment.diamondManager = diamondManager;
          LogFormatter.reportThreeElapsed(injectStart,
              "com.soldalio.naren.ui.fragment.account.TopUpDiamondsFragment_MembersInjector.injectDiamondManager",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectTopUpDiamondsFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectTopUpDiamondsFragment");
        }

        @Override
        public void injectUserCoverListFragment(UserCoverListFragment userCoverListFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          KeyboardUtils.injectAppGlobalState(userCoverListFragment, CoreSingletonComponent.accessAppGlobalState(singletonCImpl));
          Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
          long startTime = System.currentTimeMillis();
          userCoverListFragment.network = network;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.UserCoverListFragment_MembersInjector.injectNetwork");
          CoreSingletonComponent.accessAppManager(singletonCImpl);
          LogFormatter.reportElapsed(System.currentTimeMillis(),
              "com.soldalio.naren.ui.fragment.account.UserCoverListFragment_MembersInjector.injectAppManager");
          AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
          startTime = System.currentTimeMillis();
          userCoverListFragment.authManager = authManager2;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.UserCoverListFragment_MembersInjector.injectAuthManager");
          CoreApplication application = CoreSingletonComponent.accessCoreApplication(singletonCImpl);
          startTime = System.currentTimeMillis();
          userCoverListFragment.application = application;
          LogFormatter.reportThreeElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.UserCoverListFragment_MembersInjector.injectApplication",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectUserCoverListFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectUserCoverListFragment");
        }

        @Override
        public void injectUserLifeCoverListFragment(UserLifeCoverListFragment userLifeCoverListFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          KeyboardUtils.injectAppGlobalState(userLifeCoverListFragment, CoreSingletonComponent.accessAppGlobalState(singletonCImpl));
          Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
          long startTime = System.currentTimeMillis();
          userLifeCoverListFragment.network = network;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.UserLifeCoverListFragment_MembersInjector.injectNetwork");
          CoreSingletonComponent.accessAppManager(singletonCImpl);
          LogFormatter.reportElapsed(System.currentTimeMillis(),
              "com.soldalio.naren.ui.fragment.account.UserLifeCoverListFragment_MembersInjector.injectAppManager");
          AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(singletonCImpl);
          startTime = System.currentTimeMillis();
          userLifeCoverListFragment.authManager = authManager2;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.UserLifeCoverListFragment_MembersInjector.injectAuthManager");
          CoreApplication application = CoreSingletonComponent.accessCoreApplication(singletonCImpl);
          startTime = System.currentTimeMillis();
          userLifeCoverListFragment.application = application;
          LogFormatter.reportThreeElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.UserLifeCoverListFragment_MembersInjector.injectApplication",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectUserLifeCoverListFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectUserLifeCoverListFragment");
        }

        @Override
        public void injectUserProfileFragment(UserProfileFragment userProfileFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          AuthManager2 authManager2 = CoreSingletonComponent.accessAuthManager(this.singletonCImpl);
          long startTime = System.currentTimeMillis();
          userProfileFragment.authManager = authManager2;
          LogFormatter.reportElapsed(startTime,
              "com.soldalio.naren.ui.fragment.account.UserProfileFragment_MembersInjector.injectAuthManager");
          CoreSingletonComponent.accessNetwork(this.singletonCImpl);
          LogFormatter.reportElapsed(System.currentTimeMillis(),
              "com.soldalio.naren.ui.fragment.account.UserProfileFragment_MembersInjector.injectNetwork");
          startTime = System.currentTimeMillis();
          UserManager userManager = this.singletonCImpl.getUserManager();
          long injectStart = LogFormatter.reportElapsedAndNow(startTime,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC.access$2000");
          userProfileFragment.userManager = userManager;
          LogFormatter.reportThreeElapsed(injectStart,
              "com.soldalio.naren.ui.fragment.account.UserProfileFragment_MembersInjector.injectUserManager",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectUserProfileFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectUserProfileFragment");
        }

        @Override
        public void injectUserStarListFragment(UserStarListFragment userStarListFragment) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          KeyboardUtils.injectAppGlobalState(userStarListFragment, CoreSingletonComponent.accessAppGlobalState(singletonCImpl));
          Network network = CoreSingletonComponent.accessNetwork(singletonCImpl);
          long startTime = System.currentTimeMillis();
          userStarListFragment.network = network;
          LogFormatter.reportThreeElapsed(startTime,
              "com.soldalio.naren.ui.fragment.user.UserStarListFragment_MembersInjector.injectNetwork",
              atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectUserStarListFragment2",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.injectUserStarListFragment");
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          long startTimeMillis = System.currentTimeMillis();
          DefaultViewModelFactories.InternalFactoryFactory factory = activityCImpl.getHiltInternalFactoryFactory();
          LogFormatter.reportElapsed(startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCI.getHiltInternalFactoryFactory");
          return factory;
        }
      }

      /**
       * Builder for FragmentCImpl. A Fragment must be supplied before build().
       */
      public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        public final CoreSingletonComponent singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public FragmentCBuilder(CoreSingletonComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl, CoreSingletonComponent$Marker marker) {
          long startTimeMillis = System.currentTimeMillis();
          long atStart = System.currentTimeMillis();
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
          LogFormatter.reportTwoElapsed(atStart,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCBuilder.<init>",
              startTimeMillis,
              "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCImpl$FragmentCBuilder.<init>");
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          // A null fragment throws NullPointerException here.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          // Throws IllegalStateException naming Fragment if fragment(...) was never called.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
      }
    }

    /**
     * Builder for ActivityCImpl. It carries the root and retained component and requires an
     * Activity before build().
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
      public Activity activity;

      public final CoreSingletonComponent singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public ActivityCBuilder(CoreSingletonComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          CoreSingletonComponent$Marker marker) {
        long startTimeMillis = System.currentTimeMillis();
        long atStart = System.currentTimeMillis();
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        LogFormatter.reportTwoElapsed(atStart,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCBuilder.<init>",
            startTimeMillis,
            "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ActivityCBuilder.<init>");
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // A null activity throws NullPointerException here.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ActivityComponent build() {
        // Throws IllegalStateException naming Activity if activity(...) was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
      }
    }
  }

  /**
   * Builder for the retained-scope component. It needs nothing beyond the root it was created
   * with.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final CoreSingletonComponent singletonCImpl;

    public ActivityRetainedCBuilder(CoreSingletonComponent singletonCImpl, CoreSingletonComponent$Marker marker) {
      long startTimeMillis = System.currentTimeMillis();
      long atStart = System.currentTimeMillis();
      this.singletonCImpl = singletonCImpl;
      LogFormatter.reportTwoElapsed(atStart,
          "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder.<init>",
          startTimeMillis,
          "com.soldalio.naren.core.DaggerCoreApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder.<init>");
    }

    @Override
    public ActivityRetainedComponent build() {
      // No inputs are required, so build() has no requirement check. Each call returns a new
      // retained component with its own empty lifecycle slot.
      return new ActivityRetainedCImpl(singletonCImpl, null);
    }
  }

  /**
   * Entry point for creating the root component. The caller supplies only the context module.
   */
  public static Builder builder() {
    return new Builder();
  }

  /** Builds the root component from the application's context module, as HiltBaseApplication asks. */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() rejects that case.
     */
    private ApplicationContextModule applicationContextModule;

    public Builder applicationContextModule(ApplicationContextModule module) {
      // A null module throws NullPointerException here, rather than at build time.
      this.applicationContextModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The other two modules are created new on every build. Components from separate builds
     * therefore share no modules and, because their slots are separate, no shared objects.
     */
    public CoreSingletonComponent build() {
      // Throws IllegalStateException naming ApplicationContextModule if the module was never set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new CoreSingletonComponent(applicationContextModule, new ApplicationModule(), new NarenApiModule(), null);
    }
  }
}
