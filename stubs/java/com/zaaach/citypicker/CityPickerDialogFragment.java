// Stand-in for com.zaaach.citypicker.CityPickerDialogFragment of zaaach's CityPicker library
// (JitPack only; no registry reached here serves it). The library's controller is in the tree
// (ui/pager/CityPicker); this is the dialog it shows: a RecyclerView whose CityListAdapter has the
// located city (or its locating state, where a tap asks to locate again) as row 0, above the hot
// cities. A tapped city goes to onPick and closes the dialog; closing it otherwise goes to onCancel.
// A location change marks row 0 (mAdapter.stateChanged) and refreshes it at once when the list is
// idle at its top; otherwise the tree's ui/pager/PagerScrollListener, attached to the list, refreshes
// it once the list settles at the top. The library's full city index (a database in its assets) is
// not part of the stand-in.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.adapter.CityListAdapter;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import ui.pager.PagerScrollListener;

public class CityPickerDialogFragment extends DialogFragment {
    private LocatedCity locatedCity;
    private int locateState = LocateState.LOCATING;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener onPickListener;
    public CityListAdapter mAdapter;
    private RecyclerView recyclerView;
    private boolean picked;

    /**
     * enableAnim is ignored here. The library uses it to turn on the dialog's animation.
     */
    public static CityPickerDialogFragment newInstance(boolean enableAnim) {
        return new CityPickerDialogFragment();
    }

    public void setLocatedCity(LocatedCity location) {
        this.locatedCity = location;
        this.locateState = location != null ? LocateState.SUCCESS : LocateState.LOCATING;
    }

    public void setHotCities(List<HotCity> hotCities) {
        if (hotCities != null) {
            this.hotCities = hotCities;
        }
    }

    /**
     * Does nothing in this stub. The library sets resId as the dialog window's animation style.
     */
    public void setAnimationStyle(int resId) {
    }

    public void setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
    }

    public void locationChanged(LocatedCity location, int state) {
        this.locatedCity = location;
        this.locateState = state;
        if (mAdapter == null) {
            return;
        }
        mAdapter.setRow(0, locateRow());
        mAdapter.stateChanged = true;
        // -1: the list is not laid out yet (its first layout binds the new row anyway)
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && mAdapter.mLayoutManager.findFirstVisibleItemPosition() <= 0) {
            mAdapter.stateChanged = false;
            mAdapter.notifyItemChanged(0);
        }
    }

    private String locateRow() {
        if (locateState == LocateState.SUCCESS && locatedCity != null) {
            return "定位城市：" + locatedCity.getName();
        } else if (locateState == LocateState.FAILURE) {
            return "定位失败，点击重试";
        }
        return "正在定位…";
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        rows.add(locateRow());
        for (HotCity city : hotCities) {
            rows.add(city.getName());
        }
        return rows;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CityListAdapter(rows(), this::onRowClick);
        mAdapter.mLayoutManager = layoutManager;
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new PagerScrollListener(this));
        return new AlertDialog.Builder(requireContext())
                .setTitle("选择城市")
                .setView(recyclerView)
                .setNegativeButton("取消", null)
                .create();
    }

    private void onRowClick(int position) {
        if (position == 0) {
            if (locateState == LocateState.SUCCESS && locatedCity != null) {
                pick(0, locatedCity);
            } else if (locateState == LocateState.FAILURE && onPickListener != null) {
                locationChanged(locatedCity, LocateState.LOCATING);
                onPickListener.onLocate();
            }
        } else {
            pick(position, hotCities.get(position - 1));
        }
    }

    private void pick(int position, City city) {
        picked = true;
        if (onPickListener != null) {
            onPickListener.onPick(position, city);
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!picked && onPickListener != null) {
            onPickListener.onCancel();
        }
    }
}
