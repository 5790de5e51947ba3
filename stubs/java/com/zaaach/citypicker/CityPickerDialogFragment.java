// Stand-in for com.zaaach.citypicker.CityPickerDialogFragment of zaaach's CityPicker library
// (JitPack only; no registry reached here serves it). The library's controller is in the tree
// (ui/pager/CityPicker); this is the dialog it shows: the located city (or its locating state,
// where a tap asks to locate again) above the hot cities. A tapped city goes to onPick and closes
// the dialog; closing it otherwise goes to onCancel. The library's full city index (a database in
// its assets) is not part of the stand-in.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialogFragment extends DialogFragment {
    private LocatedCity locatedCity;
    private int locateState = LocateState.LOCATING;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener onPickListener;
    private ArrayAdapter<String> adapter;
    private boolean picked;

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

    public void setAnimationStyle(int resId) {
    }

    public void setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
    }

    public void locationChanged(LocatedCity location, int state) {
        this.locatedCity = location;
        this.locateState = state;
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(rows());
        }
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        if (locateState == LocateState.SUCCESS && locatedCity != null) {
            rows.add("定位城市：" + locatedCity.getName());
        } else if (locateState == LocateState.FAILURE) {
            rows.add("定位失败，点击重试");
        } else {
            rows.add("正在定位…");
        }
        for (HotCity city : hotCities) {
            rows.add(city.getName());
        }
        return rows;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows());
        return new AlertDialog.Builder(requireContext())
                .setTitle("选择城市")
                .setAdapter(adapter, null)
                .setNegativeButton("取消", null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog == null) {
            return;
        }
        dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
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
        });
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
