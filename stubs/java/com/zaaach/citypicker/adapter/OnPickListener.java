// Stand-in for com.zaaach.citypicker.adapter.OnPickListener of zaaach's CityPicker library
// (JitPack only; no registry reached here serves it): the picker's callbacks.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
