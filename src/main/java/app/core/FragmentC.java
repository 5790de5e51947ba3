/*
 * Declares the fragment-level Hilt component as an abstract class. It joins FragmentComponent with
 * the injector interface of each injectable fragment (account, chat, explore, profile, settings
 * and user screens) and the default view-model factory entry point for fragments. Hilt builds it
 * through the fragment-component builder entry point that the activity component exposes, so
 * fragment dependencies are resolved within the host activity's component. Its constructor only
 * records elapsed time.
 */
package app.core;

import com.soldalio.naren.ui.fragment.account.NotificationListFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.account.ObtainDiamondsFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.account.PersonalFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.account.TopUpDiamondsFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.account.UserCoverListFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.account.UserLifeCoverListFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.account.UserProfileFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.chat.ChatConversationFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.chat.ChatListFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.chat.ChatRemarksFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.chat.InteractionFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.explore.ExploreFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.profile.ProfileFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.settings.AboutFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.settings.AccountFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.settings.FeedbackFragment_GeneratedInjector;
import com.soldalio.naren.ui.fragment.user.UserStarListFragment_GeneratedInjector;

import app.util.text.LogFormatter;

/**
 * Each listed interface contributes the inject method for one fragment type. A new injectable
 * fragment needs its interface added to this list.
 */
public abstract class FragmentC implements dagger.hilt.android.components.FragmentComponent, NotificationListFragment_GeneratedInjector,
ObtainDiamondsFragment_GeneratedInjector,
PersonalFragment_GeneratedInjector,
TopUpDiamondsFragment_GeneratedInjector,
UserCoverListFragment_GeneratedInjector,
UserLifeCoverListFragment_GeneratedInjector,
UserProfileFragment_GeneratedInjector,
ChatConversationFragment_GeneratedInjector,
ChatListFragment_GeneratedInjector,
ChatRemarksFragment_GeneratedInjector,
InteractionFragment_GeneratedInjector,
ExploreFragment_GeneratedInjector,
ProfileFragment_GeneratedInjector,
AboutFragment_GeneratedInjector,
AccountFragment_GeneratedInjector,
FeedbackFragment_GeneratedInjector,
UserStarListFragment_GeneratedInjector,
dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
  /**
   * Reports construction time under a fixed label through LogFormatter. The class holds no state.
   */
  public FragmentC() {
    long __traceStart = System.currentTimeMillis();
    LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.CoreApplication_HiltComponents$FragmentC.<init>");
  }
}
