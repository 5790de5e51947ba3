/*
 * Holds app-wide badge state and keeps it refreshed. A one-second tick, sign-in, app activation
 * and explicit signals all lead to doFetchUserBadges, which asks the network for the user's badge
 * counts while logged in and pushes the result into currentUserBadge. A subscriber set up in
 * onApplicationCreate shifts each badge into currentBadge and lastBadge and compares the two. On a
 * new count or timestamp it vibrates and emits on badgeUpdates, which fires newNotificationSignal.
 * The constructor wires the timer and the signal subscriptions, and the fetchingData flag keeps at
 * most one request in flight.
 */
package app.foundation;

import com.jakewharton.rxrelay3.BehaviorRelay;
import com.jakewharton.rxrelay3.PublishRelay;
import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.model.UserBadgeModel;
import com.soldalio.naren.network.NetworkDataResponse;
import com.soldalio.naren.network.NetworkError;

import app.common.DeviceHelper;
import app.common.MobSDKManager;
import app.network.Network;
import app.network.NetworkResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import timber.log.Timber;
import app.extension.KeyboardUtils;
import app.util.extension.SetValueLambda1;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.jvm.functions.Function0;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AppGlobalState {
    /**
     * Property metadata passed to appTimerInt's getValue and setValue; its single entry describes
     * appTimerInt.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    AppGlobalState.class, "appTimerInt", "getAppTimerInt()I", 0))
    };

    public final Network network;
    public final CoreApplication application;

    /**
     * User badge
     */
    public final BehaviorRelay<UserBadgeModel> currentUserBadge;
    /**
     * Receives a badge only when onBadgeUpdated finds a new count or a changed timestamp; each
     * emission fires newNotificationSignal.
     */
    public final BehaviorRelay<UserBadgeModel> badgeUpdates;
    /**
     * Most recent and previous non-null badges, shifted in that order by the currentUserBadge
     * subscriber. Both must be set before onBadgeUpdated compares anything, so the first badge
     * after start only fills currentBadge.
     */
    public UserBadgeModel currentBadge;
    public UserBadgeModel lastBadge;

    /**
     * True from the start of a badge request until its success or error callback runs;
     * doFetchUserBadges skips any call made in between.
     */
    public boolean fetchingData;

    public final PublishRelay<Unit> newNotificationSignal;

    /**
     * Badge fetch triggers
     */
    public final PublishRelay<Unit> fetchUserBadgesSignal;
    /**
     * Both trigger signals lead straight to doFetchUserBadges, so every emission is still subject
     * to the login check and the in-flight guard.
     */
    public final PublishRelay<Unit> onAuthenticatedSignal;

    /**
     * Emits 0, 1, 2, ... one second apart, the first value after one second, delivered on the main
     * thread. Its only subscriber is the constructor's, which copies each value into appTimerInt.
     */
    public final Observable<Integer> _runningTimer;
    /**
     * Fed by appTimerInt's change callback, not by the interval directly; as a PublishRelay it
     * gives a subscriber only the ticks emitted after it subscribes.
     */
    public final PublishRelay<Integer> runningTimer;

    public final ReadWriteProperty<Object, Integer> appTimerInt;

    /** rxkotlin's subscribeBy defaults, which Java has to pass itself: an unhandled error goes to RxJavaPlugins. */
    private static final Function1<Throwable, Unit> ON_ERROR = e -> { RxJavaPlugins.onError(new OnErrorNotImplementedException(e)); return Unit.INSTANCE; };
    private static final Function0<Unit> ON_COMPLETE = () -> Unit.INSTANCE;

    public AppGlobalState(Network network, CoreApplication application) {
        this.network = network;
        this.application = application;

        currentUserBadge = BehaviorRelay.create();
        badgeUpdates = BehaviorRelay.create();

        newNotificationSignal = PublishRelay.create();

        fetchUserBadgesSignal = PublishRelay.create();
        onAuthenticatedSignal = PublishRelay.create();

        _runningTimer = Observable
                .interval(1, TimeUnit.SECONDS)
                .map(LongToIntMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        runningTimer = PublishRelay.create();

        // starts at -1 and republishes every change on the running timer
        appTimerInt = KeyboardUtils.setValue(-1, SetValueLambda1.INSTANCE, new Function2<Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer oldValue, Integer newValue) {
                Timber.d("appTimerInt: " + newValue);

                runningTimer.accept(newValue);
                return Unit.INSTANCE;
            }
        });

        // Each tick writes appTimerInt, whose change callback logs the value and forwards it to
        // runningTimer.
        SubscribersKt.subscribeBy(_runningTimer, ON_ERROR, ON_COMPLETE, value -> {
            this.appTimerInt.setValue(this, $$delegatedProperties[0], value);
            return Unit.INSTANCE;
        });

        SubscribersKt.subscribeBy(onAuthenticatedSignal
                .doOnDispose(AuthenticatedDisposeAction.INSTANCE), ON_ERROR, ON_COMPLETE, unit -> {
                    Timber.v("appGlobalState.onAuthenticatedSignal received");
                    triggerFetchUserBadges();
                    return Unit.INSTANCE;
                });

        SubscribersKt.subscribeBy(fetchUserBadgesSignal
                .doOnDispose(FetchBadgesDisposeAction.INSTANCE), ON_ERROR, ON_COMPLETE, unit -> {
                    Timber.v("appGlobalState.fetchUserBadgesSignal received");
                    triggerFetchUserBadges();
                    return Unit.INSTANCE;
                });

        // Coming back to the foreground while logged in goes through fetchUserBadgesSignal rather
        // than calling the fetch directly.
        SubscribersKt.subscribeBy(application.getAppManager().getAppDidBecomeActiveSignal()
                .doOnDispose(AppActiveDisposeAction.INSTANCE), ON_ERROR, ON_COMPLETE, (app) -> {
                    Timber.v("appDidBecomeActiveSignal");
                    if (this.application.getAccountManager().isLoggedIn()) {
                        fetchUserBadgesSignal.accept(Unit.INSTANCE);
                    }
                    return Unit.INSTANCE;
                });
    }

    public final void onApplicationCreate() {
        // Fetches once right away. The tick-0 fetch about one second later is skipped if this
        // request is still in flight.
        doFetchUserBadges();

        SubscribersKt.subscribeBy(runningTimer
                .doOnDispose(RunningTimerDisposeAction.INSTANCE), ON_ERROR, ON_COMPLETE, timerTick -> {
                    // Ticks 0, 29, 58 and so on pass, e.g. 58 % 29 == 0, so a fetch is attempted
                    // roughly every 29 seconds.
                    if (timerTick % 29 == 0) {
                        Timber.d("fetching user badges every 29 secs, " + timerTick);
                        doFetchUserBadges();
                    }
                    return Unit.INSTANCE;
                });

        currentUserBadge
                .doOnDispose(BadgeUpdateDisposeAction.INSTANCE)
                .subscribe(e -> {
                    Timber.d("currentUserBadge changed: " + getCurrentUserBadge());
                    // The old current badge becomes lastBadge before the new one is stored, so
                    // onBadgeUpdated compares the new badge against the previous one.
                    if (e != null) {
                        lastBadge = currentBadge;
                        currentBadge = e;
                        onBadgeUpdated();
                    }
                });
        badgeUpdates
                .doOnDispose(NewBadgeDisposeAction.INSTANCE)
                .subscribe(e -> {
                    Timber.d("newBadge changed: " + getCurrentUserBadge());
                    getNewNotificationSignal().accept(Unit.INSTANCE);
                });
    }

    /**
     * Delegates directly, so the login and in-flight guards live only in doFetchUserBadges.
     */
    public final void triggerFetchUserBadges() {
        doFetchUserBadges();
    }

    public final void doFetchUserBadges() {
        // Does nothing while logged out; a request starts only if no earlier one is still pending.
        if (this.application.getAccountManager().isLoggedIn()) {
            if (fetchingData) {
                Timber.d("doFetchUserBadges -> fetching data in progress, stopped fetch again");
            } else {
                fetchingData = true;
                Network.request$default(network, network.getApiService().getUserBadges(), false, false,
                        new Function1<NetworkResponse<NetworkDataResponse<UserBadgeModel>>, Unit>() {
                            @Override
                            public Unit invoke(NetworkResponse<NetworkDataResponse<UserBadgeModel>> response) {
                                Timber.d("Success! -> %s", response);
                                NetworkDataResponse<UserBadgeModel> networkDataResponse = response.getBody();
                                // A missing body or null data leaves currentUserBadge untouched,
                                // so subscribers see no change, but the flag is still cleared
                                // below.
                                if (networkDataResponse != null) {
                                    if (networkDataResponse.getData() != null) {
                                        Timber.d("currentBadge: " + networkDataResponse.getData());
                                        getCurrentUserBadge().accept(networkDataResponse.getData());
                                    }
                                }
                                fetchingData = false;
                                return Unit.INSTANCE;
                            }
                        }, new Function1<NetworkError, Unit>() {
                            @Override
                            public Unit invoke(NetworkError networkError) {
                                Timber.d("Error! -> %s", networkError);
                                // Clearing the flag on error too lets the next trigger retry;
                                // without it every later fetch would be skipped as in progress.
                                fetchingData = false;
                                return Unit.INSTANCE;
                            }
                        }, 6);
            }
        }
    }

    /**
     * Decides whether the freshly stored badge brings news compared with lastBadge, and sets the
     * app badge to the chat count.
     */
    private void onBadgeUpdated() {
        Timber.v("onBadgeUpdated: currentBadge=" + currentBadge + ", lastBadge=" + lastBadge);

        UserBadgeModel newB = this.currentBadge;
        if (newB != null && lastBadge != null) {
            // A category counts as new only if its count is above zero and either rose or has a
            // different updated-at value. For example, chats going from 2 to 3 is new, while chats
            // going from 3 to 0 with a new timestamp is not. The same counts and timestamps in all
            // five categories give false.
            boolean isBadgeHasNewStatus =
                    (
                            newB.getCovers_count() > 0 && (
                                    newB.getCovers_count() > lastBadge.getCovers_count()
                                            || !Objects.equals(
                                            newB.getCovers_updated_at(), lastBadge.getCovers_updated_at())
                            )
                    ) || (
                            newB.getScores_count() > 0 && (
                                    newB.getScores_count() > lastBadge.getScores_count()
                                            || !Objects.equals(
                                            newB.getScores_updated_at(), lastBadge.getScores_updated_at())
                            )
                    ) || (
                            newB.getMatches_count() > 0 && (
                                    newB.getMatches_count() > lastBadge.getMatches_count()
                                            || !Objects.equals(
                                            newB.getMatches_updated_at(), lastBadge.getMatches_updated_at())
                            )
                    ) || (
                            newB.getChats_count() > 0 && (
                                    newB.getChats_count() > lastBadge.getChats_count()
                                            || !Objects.equals(
                                            newB.getChats_updated_at(), lastBadge.getChats_updated_at())
                            )
                    ) || (
                            newB.getNotifications_count() > 0 && (
                                    newB.getNotifications_count() > lastBadge.getNotifications_count()
                                            || !Objects.equals(
                                            newB.getNotifications_updated_at(), lastBadge.getNotifications_updated_at())
                            )
                    );

            // Vibrates and emits on badgeUpdates, whose subscriber then fires
            // newNotificationSignal.
            if (isBadgeHasNewStatus) {
                Timber.v("isBadgeHasNewStatus: " + isBadgeHasNewStatus + ", play vibrate sound");
                DeviceHelper.vibrate$default(DeviceHelper.INSTANCE, 0L, 1);

                // publish updates
                badgeUpdates.accept(newB);
            }

            // sync the app badge with the chats count
            MobSDKManager.INSTANCE.setAppBadges(newB.getChats_count());
        }
    }

    // getters
    public final int getAppTimerInt() {
        // Reads through the delegate with the same property metadata that the timer subscription
        // uses when writing.
        return this.appTimerInt.getValue(this, $$delegatedProperties[0]).intValue();
    }

    public final BehaviorRelay<UserBadgeModel> getCurrentUserBadge() {
        return this.currentUserBadge;
    }

    public final PublishRelay<Unit> getNewNotificationSignal() {
        return this.newNotificationSignal;
    }

    public final PublishRelay<Integer> getRunningTimer() {
        return this.runningTimer;
    }

}
