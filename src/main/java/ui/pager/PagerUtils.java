package ui.pager;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.atomic.AtomicLong;

public final class PagerUtils {
    public static Thread mainThread;

    //--------------- View Model ---------------
    public static ViewModelProvider.Factory getFragmentViewModelFactory(
            Fragment fragment, ViewModelProvider.Factory defaultFactory) {
        // Hilt's factory reads the fragment's arguments itself.
        return DefaultViewModelFactories.getFragmentFactory(fragment, defaultFactory);
    }


    public static ViewModelProvider.Factory getActivityViewModelFactory(
            ComponentActivity activity, ViewModelProvider.Factory defaultFactory) {
        // Hilt's factory reads the intent's extras itself.
        return DefaultViewModelFactories.getActivityFactory(activity, defaultFactory);
    }


    /**
     * Find the component interface of a given interface type.
     *
     * @param componentHolder the object that holds the component.
     * @param componentType   the subtype of the hierarchy containing the component.
     * @return the extracted component
     */
    public static <T> T findComponent(Object componentHolder, Class<T> componentType) {
        // Class.cast throws ClassCastException if the component is not of componentType.
        if (componentHolder instanceof GeneratedComponent) {
            return componentType.cast(componentHolder);
        } else if (componentHolder instanceof GeneratedComponentManager) {
            // Holders are unwrapped recursively until a GeneratedComponent is reached.
            return findComponent(((GeneratedComponentManager) componentHolder).generatedComponent(), componentType);
        }

        // A null holder fails earlier, with NullPointerException from getClass.
        throw new IllegalStateException(
                String.format(
                        "Given component holder %s does not implement %s or %s",
                        componentHolder.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
    }


    /**
     * name supplies only the message text; only value is checked.
     */
    public static <T> void requireSet(T value, Class<T> name) {
        if (value == null) {
            throw new IllegalStateException(name.getCanonicalName() + " must be set");
        }
    }


    /**
     * Subtracts an amount from an AtomicLong but no less than 0.
     *
     * @param requested the atomic long holding a current request amount
     * @param n         the produced element count, positive
     * @return requested value after subtraction or Long.MAX_VALUE if it was already max
     */
    public static long subtractCap(AtomicLong requested, long n) {
        // Compare-and-set retry loop: if another thread changes the value between get and
        // compareAndSet, the read is redone, so no subtraction is lost.
        for (; ; ) {
            long r = requested.get();

            // Long.MAX_VALUE marks an unbounded request and is never decremented.
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }

            long u = r - n;

            // Overdraw is reported but clamped, so the count never goes negative: r = 3, n = 5
            // stores 0.
            if (u < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0;
            }

            if (requested.compareAndSet(r, u)) {
                return u;
            }
        }
    }


    /**
     * Smallest power of two not below x: 5 gives 8, 8 gives 8, 1 gives 1. For 0 the shift distance
     * 32 wraps to 0 and yields 1; above 2^30 the result is Integer.MIN_VALUE, so valid input is 1
     * to 2^30.
     */
    public static int nextPowerOfTwo(int x) {
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }


    public static void checkState(boolean expression, String errorMessageTemplate,
                                  Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }


    /**
     * Throws only these JVM-level errors; any other throwable returns normally for the caller to
     * handle.
     */
    public static void rethrowFatal(final Throwable ex) {
        if (ex instanceof VirtualMachineError) {
            throw (VirtualMachineError) ex;
        } else if (ex instanceof ThreadDeath) {
            throw (ThreadDeath) ex;
        } else if (ex instanceof LinkageError) {
            throw (LinkageError) ex;
        }
    }


    //-------------- Helper functions ----------------
    /**
     * Looks up an Android system dimension by name and scales it from the system density
     * to the density of the given context.
     *
     * @return the scaled size in pixels, or 0 if the dimension is not found
     */
    public static int dimenToPixels(Context context, String name) {
        try {
            final int resource = context.getResources().getIdentifier(name, "dimen", "android");

            DisplayMetrics metricsSystem = Resources.getSystem().getDisplayMetrics();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            // getIdentifier returns 0 when no such system dimension exists, giving a result of 0.
            if (resource > 0) {
                final int systemDimen = context.getResources().getDimensionPixelSize(resource);

                final float density = metricsSystem.density;
                final float dencity = displayMetrics.density;
                // Example: systemDimen 48, system density 3.0, context density 2.0 gives round(48
                // * 3 / 2) = 72.
                return Math.round(systemDimen * density / dencity);
            }
        } catch (Resources.NotFoundException e) {
            return 0;
        }
        return 0;
    }

    /**
     * Adds an amount to an AtomicLong, capped at Long.MAX_VALUE.
     *
     * @param requested the atomic long holding a current request amount
     * @param n         the amount to add, positive
     * @return requested value before addition or Long.MAX_VALUE if it was already max
     */
    public static long addCap(AtomicLong requested, long n) {
        for (; ; ) {
            long r = requested.get();

            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }

            long u = r + n;
            // A sum past Long.MAX_VALUE wraps negative and is clamped to Long.MAX_VALUE, which
            // then stays fixed.
            if (u < 0) {
                u = Long.MAX_VALUE;
            }

            if (requested.compareAndSet(r, u)) {
                // Returns the value before the addition, unlike subtractCap, which returns the
                // value after.
                return r;
            }
        }
    }
}
