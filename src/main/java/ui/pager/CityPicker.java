/*
 * Collects dialog settings through chained setters, shows a CityPickerDialogFragment under a fixed
 * tag, and later passes location results to it. The FragmentManager is held only weakly, and
 * locateComplete finds the dialog by that same tag, so it has an effect only after show() has
 * added the dialog.
 */
package ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaaach.citypicker.CityPickerDialogFragment;
import com.zaaach.citypicker.adapter.OnPickListener;

import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Controller for city picker
 */


public class CityPicker {
    /**
     * Used both to add the dialog and to find it again in show() and locateComplete().
     */
    private static final String TAG = "CityPicker";

    public LocatedCity locatedCity;

    /**
     * Weak, so this picker does not keep the activity's fragment manager reachable.
     */
    public WeakReference<FragmentManager> fragmentManagerRef;
    public List<HotCity> hotCities;
    public boolean enableAnimation;

    /**
     * Callback for picker events.
     */
    public OnPickListener onPickListener;

    public CityPicker(FragmentActivity activity) {
        // These references are created but not kept.
        new WeakReference<>(activity);
        new WeakReference<>(null);
        fragmentManagerRef = new WeakReference<FragmentManager>(activity.getSupportFragmentManager());
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnimation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        locatedCity = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        hotCities = data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    /** Shows the picker dialog, replacing one that is already shown. */
    public void show() {
        FragmentManager fragmentManager = fragmentManagerRef.get();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev != null) {
            // Removing commits this transaction, so a fresh one is begun for adding the new
            // dialog.
            ft.remove(prev).commit();
            ft = fragmentManager.beginTransaction();
        }
        // Lets a back press pop this entry and undo the add.
        ft.addToBackStack(null);
        // Settings are read here, so setter calls after show() do not reach this dialog.
        CityPickerDialogFragment dialog = CityPickerDialogFragment.newInstance(enableAnimation);
        dialog.setLocatedCity(locatedCity);
        dialog.setHotCities(hotCities);
        dialog.setOnPickListener(onPickListener);
        // Adds the dialog under TAG and commits ft.
        dialog.show(ft, TAG);
    }

    /** Hands a finished location lookup to the picker dialog, when it is shown. */
    public void locateComplete(LocatedCity location, int state) {
        FragmentManager fragmentManager = fragmentManagerRef.get();
        // A cleared reference or a missing dialog gives null, which fails the instanceof test and
        // makes the call a no-op.
        Fragment dialog = fragmentManager == null ? null : fragmentManager.findFragmentByTag(TAG);
        if (dialog instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) dialog).locationChanged(location, state);
        }
    }
}
