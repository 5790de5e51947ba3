// Stand-in for com.zaaach.citypicker.model.LocateState of zaaach's CityPicker library (JitPack
// only; no registry reached here serves it): the states of the picker's location row.
package com.zaaach.citypicker.model;

public class LocateState {
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;
}
