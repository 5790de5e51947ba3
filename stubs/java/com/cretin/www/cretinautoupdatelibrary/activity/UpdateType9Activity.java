// Stand-in for the CretinAutoUpdate library (com.cretin.www.cretinautoupdatelibrary, JitPack only;
// no registry reached here serves it): update screen style 9 (the shared RootActivity screen).
package com.cretin.www.cretinautoupdatelibrary.activity;

public class UpdateType9Activity extends RootActivity {
}
