package ui.pager;

import androidx.fragment.app.FragmentManager;

import lib.citypicker.ui.adapter.CityPickerListener;

import lib.citypicker.ui.model.CityItem;
import lib.citypicker.ui.model.LocatedCity;

import jetpack.app.activity.FragmentHostActivity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Controller for city picker
 */


public class CityPicker {
    public LocatedCity scrollConfig;

    public WeakReference<FragmentManager> fragmentManagerRef;
    public List<CityItem> pages;
    public boolean attached;

    /**
     * Callback for picker events.
     */
    public CityPickerListener controller;

    /**
     * Only the fragment manager is retained, and only weakly, so fragmentManagerRef.get() can
     * return null once it is collected; callers must check before use.
     */
    public CityPicker(FragmentHostActivity activity) {
        // These references are created but not kept.
        new WeakReference<>(activity);
        new WeakReference<>(null);
        fragmentManagerRef = new WeakReference<FragmentManager>(activity.getSupportFragmentManager());
    }
}
