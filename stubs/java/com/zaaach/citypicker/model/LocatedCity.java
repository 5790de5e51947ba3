// Stand-in for com.zaaach.citypicker.model.LocatedCity of zaaach's CityPicker library (JitPack
// only; no registry reached here serves it): the city the device was located in.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
