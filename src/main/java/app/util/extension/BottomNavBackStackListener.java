package app.util.extension;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import app.util.text.LogFormatter;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import e.x.c.t_2;
import e.x.c.u_2;

import j.s.q_2;
import j.w.i_2;
import j.w.n_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the bottom navigation selection and the nav graph in line with the fragment back stack.
 */
public final class BottomNavBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final BottomNavigationView $bottomNav;
    public final u_2 $destinationId;
    public final FragmentManager $fragmentManager;
    public final String $firstFragmentTag;
    public final q_2 $navControllerProvider;
    public final t_2 $selectedState;

    @Override
    public void onBackStackChanged() {
        long currentTimeMillis = System.currentTimeMillis();
        // When the selected state flag is set, the reselection check is skipped and only the graph
        // step below runs.
        if (!this.$selectedState.a) {
            FragmentManager fragmentManager = this.$fragmentManager;
            String str = this.$firstFragmentTag;
            Intrinsics.d(str, "firstFragmentTag");
            long currentTimeMillis2 = System.currentTimeMillis();
            long currentTimeMillis3 = System.currentTimeMillis();
            // Look for the first fragment's tag among the back stack entries.
            ArrayList<j.q.c.a> backStack = fragmentManager.d_4;
            // A null back stack list counts as empty, so the first fragment is treated as absent.
            int size = backStack != null ? backStack.size() : 0;
            int i = 0;
            boolean onBackStack = false;
            while (true) {
                if (i >= size) {
                    LogFormatter.reportElapsed(currentTimeMillis3, "com.soldalio.naren.util.extension.NavigationExtensionsKt.isOnBackStack");
                    break;
                }
                FragmentManager.BackStackEntry entry = fragmentManager.d_4.get(i);
                Intrinsics.d(entry, "getBackStackEntryAt(index)");
                // Tags are compared by equality, so a null tag matches a null entry name.
                if (Intrinsics.a(entry.getName(), str)) {
                    LogFormatter.reportElapsed(currentTimeMillis3, "com.soldalio.naren.util.extension.NavigationExtensionsKt.isOnBackStack");
                    onBackStack = true;
                    break;
                }
                i++;
            }
            LogFormatter.reportElapsed(currentTimeMillis2, "com.soldalio.naren.util.extension.NavigationExtensionsKt.access$isOnBackStack");
            // Once the first fragment's tag has left the back stack, the bottom bar is set back to
            // the first destination.
            if (!onBackStack) {
                this.$bottomNav.setSelectedItemId(this.$destinationId.a);
            }
        }
        // With no controller from the provider, nothing else runs.
        NavController navController = (NavController) this.$navControllerProvider.d();
        if (navController != null) {
            Intrinsics.d(navController, "controller");
            // Only when the controller reports null here is it sent back to the graph's start.
            if (navController.c() == null) {
                i_2 graph = navController.d();
                Intrinsics.d(graph, "controller.graph");
                int graphId = graph.c_3;
                // An empty back queue falls back to the graph itself as the current node.
                i_2 currentDestination = navController.h.isEmpty() ? navController.d_4 : navController.h.getLast().a;
                if (currentDestination != null) {
                    // The graph id is looked up as an action first; with no such action it is used
                    // directly as the destination id.
                    j.w.c action = currentDestination.b(graphId);
                    int destId = graphId;
                    int popUpTo = 0;
                    n_2 navOptions = null;
                    Bundle bundle = null;
                    if (action != null) {
                        Bundle defaultArgs = action.c;
                        Bundle args = null;
                        if (defaultArgs != null) {
                            // Default arguments are copied into a new bundle so later changes do
                            // not touch the action's own bundle.
                            args = new Bundle();
                            args.putAll(defaultArgs);
                        }
                        destId = action.a;
                        navOptions = action.b;
                        bundle = args;
                    }
                    // Id 0 with a popUpTo set means pop only, without navigating anywhere.
                    if ((destId == 0 && navOptions != null && (popUpTo = navOptions.b) != -1)) {
                        navController.h(popUpTo, navOptions.c);
                    } else {
                        if (destId != 0) {
                            i_2 destination = navController.b(destId);
                            // An id that cannot be resolved throws, with wording that depends on
                            // whether it came from an action.
                            if (destination == null) {
                                String displayName = i_2.d(navController.a_4, destId);
                                if (action != null) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("Navigation destination ");
                                    sb.append(displayName);
                                    sb.append(" referenced from action ");
                                    sb.append(i_2.d(navController.a_4, graphId));
                                    sb.append(" cannot be found from the current destination ");
                                    sb.append(currentDestination);
                                    throw new IllegalArgumentException(sb.toString());
                                }
                                throw new IllegalArgumentException("Navigation action/destination " + displayName + " cannot be found from the current destination " + currentDestination);
                            }
                            navController.f(destination, bundle, navOptions, null);
                        } else {
                            // Id 0 without a valid popUpTo cannot be navigated to.
                            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
                        }
                    }
                } else {
                    throw new IllegalStateException("no current navigation node");
                }
            }
        }
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.NavigationExtensionsKt$setupWithNavController$3.onBackStackChanged");
    }

    public BottomNavBackStackListener(BottomNavigationView bottomNavigationView, t_2 selectedState, FragmentManager fragmentManager, String str, u_2 destinationId, q_2 navControllerProvider) {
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
