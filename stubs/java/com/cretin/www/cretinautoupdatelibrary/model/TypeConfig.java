// Stand-in for the CretinAutoUpdate library (com.cretin.www.cretinautoupdatelibrary, JitPack only;
// no registry reached here serves it): the update screen styles.
package com.cretin.www.cretinautoupdatelibrary.model;

public class TypeConfig {
    public static final int UI_THEME_AUTO = 300;
    public static final int UI_THEME_CUSTOM = 399;
}
