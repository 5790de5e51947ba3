/*
 * Keeps a bottom navigation bar in step with the fragment back stack and recovers a NavController
 * that has lost its current destination. Registered as a back-stack listener, it reads the shared
 * flag and destination id through mutable holders, so each callback sees the values the creating
 * code last stored. When the flag is false and no back stack entry carries the first fragment's
 * tag, the bar's selection is reset to the held destination id. It then reads the controller from
 * the live data and, if that controller has no current destination, navigates it to its own graph
 * id.
 */
package app.util.extension;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import app.util.text.LogFormatter;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final BottomNavigationView $bottomNav;
    /**
     * Mutable holder whose element is read at each callback, so the owner can change the target id
     * after construction.
     */
    public final IntRef $destinationId;
    public final FragmentManager $fragmentManager;
    public final String $firstFragmentTag;
    /**
     * Holds the NavController; a null value skips the recovery step entirely.
     */
    public final MutableLiveData $navControllerProvider;
    /**
     * When element is true, the back-stack scan and the reselection are both skipped.
     */
    public final BooleanRef $selectedState;

    @Override
    public void onBackStackChanged() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.$selectedState.element) {
            FragmentManager fragmentManager = this.$fragmentManager;
            String str = this.$firstFragmentTag;
            Intrinsics.checkNotNullExpressionValue(str, "firstFragmentTag");
            long currentTimeMillis2 = System.currentTimeMillis();
            long currentTimeMillis3 = System.currentTimeMillis();
            // Look for the first fragment's tag among the back stack entries.
            
            int size = fragmentManager.getBackStackEntryCount();
            // Scans entries 0..size-1 in order; an empty back stack gives size 0, so the loop
            // exits at once with onBackStack still false. For example, with entry names [a, first]
            // and tag first, the match is found at index 1.
            int i = 0;
            boolean onBackStack = false;
            while (true) {
                if (i >= size) {
                    LogFormatter.reportElapsed(currentTimeMillis3, "com.soldalio.naren.util.extension.NavigationExtensionsKt.isOnBackStack");
                    break;
                }
                FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
                Intrinsics.checkNotNullExpressionValue(entry, "getBackStackEntryAt(index)");
                // areEqual accepts a null entry name, which never matches a non-null tag.
                if (Intrinsics.areEqual(entry.getName(), str)) {
                    LogFormatter.reportElapsed(currentTimeMillis3, "com.soldalio.naren.util.extension.NavigationExtensionsKt.isOnBackStack");
                    onBackStack = true;
                    break;
                }
                i++;
            }
            LogFormatter.reportElapsed(currentTimeMillis2, "com.soldalio.naren.util.extension.NavigationExtensionsKt.access$isOnBackStack");
            // The bar is moved to the held destination only once no entry with the first
            // fragment's tag remains; otherwise the current selection is left alone.
            if (!onBackStack) {
                this.$bottomNav.setSelectedItemId(this.$destinationId.element);
            }
        }
        NavController navController = (NavController) this.$navControllerProvider.getValue();
        if (navController != null) {
            Intrinsics.checkNotNullExpressionValue(navController, "controller");
            // Recovery runs only when the controller reports no current destination; a controller
            // that has one is left untouched.
            if (navController.getCurrentDestination() == null) {
                NavDestination graph = navController.getGraph();
                Intrinsics.checkNotNullExpressionValue(graph, "controller.graph");
                int graphId = graph.getId();
                // The action lookup starts from the current back stack entry's destination and
                // falls back to the graph itself when there is no entry.
                NavDestination currentDestination = navController.getCurrentBackStackEntry() == null ? navController.getGraph() : navController.getCurrentBackStackEntry().getDestination();
                if (currentDestination != null) {
                    // An action whose id equals the graph id supplies the target, options and
                    // arguments; without one, destId stays the graph id with no options or
                    // arguments.
                    androidx.navigation.NavAction action = currentDestination.getAction(graphId);
                    int destId = graphId;
                    int popUpTo = 0;
                    NavOptions navOptions = null;
                    Bundle bundle = null;
                    if (action != null) {
                        Bundle defaultArgs = action.getDefaultArguments();
                        Bundle args = null;
                        if (defaultArgs != null) {
                            // Default arguments are copied into a fresh Bundle, so the navigate
                            // call gets its own instance rather than the action's.
                            args = new Bundle();
                            args.putAll(defaultArgs);
                        }
                        destId = action.getDestinationId();
                        navOptions = action.getNavOptions();
                        bundle = args;
                    }
                    // A zero destination is allowed only as a pop. When the options name a popUpTo
                    // id other than -1, the stack is popped to it using the inclusive flag and
                    // nothing is navigated. For example, destId 0 with popUpTo 5 pops back to 5.
                    if ((destId == 0 && navOptions != null && (popUpTo = navOptions.getPopUpToId()) != -1)) {
                        navController.popBackStack(popUpTo, navOptions.isPopUpToInclusive());
                    } else {
                        if (destId != 0) {
                            // The id must resolve through findDestination; an unresolved id throws
                            // IllegalArgumentException, and the message names the action when one
                            // was found.
                            NavDestination destination = navController.findDestination(destId);
                            if (destination == null) {
                                String displayName = NavDestination.getDisplayName(navController.getContext(), destId);
                                if (action != null) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("Navigation destination ");
                                    sb.append(displayName);
                                    sb.append(" referenced from action ");
                                    sb.append(NavDestination.getDisplayName(navController.getContext(), graphId));
                                    sb.append(" cannot be found from the current destination ");
                                    sb.append(currentDestination);
                                    throw new IllegalArgumentException(sb.toString());
                                }
                                throw new IllegalArgumentException("Navigation action/destination " + displayName + " cannot be found from the current destination " + currentDestination);
                            }
                            navController.navigate(destination.getId(), bundle, navOptions, null);
                        } else {
                            // Reached when destId is 0 but the options are null or have popUpTo
                            // -1.
                            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
                        }
                    }
                } else {
                    // A missing starting node is treated as an error rather than skipped.
                    throw new IllegalStateException("no current navigation node");
                }
            }
        }
        // Not reached when one of the exceptions above is thrown.
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.NavigationExtensionsKt$setupWithNavController$3.onBackStackChanged");
    }

    /**
     * Stores the holders by reference, which is what lets later updates to the flag and id reach
     * onBackStackChanged.
     */
    public BottomNavBackStackListener(BottomNavigationView bottomNavigationView, BooleanRef selectedState, FragmentManager fragmentManager, String str, IntRef destinationId, MutableLiveData navControllerProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        this.$bottomNav = bottomNavigationView;
        this.$selectedState = selectedState;
        this.$fragmentManager = fragmentManager;
        this.$firstFragmentTag = str;
        this.$destinationId = destinationId;
        this.$navControllerProvider = navControllerProvider;
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.NavigationExtensionsKt$setupWithNavController$3.<init>");
    }
}
