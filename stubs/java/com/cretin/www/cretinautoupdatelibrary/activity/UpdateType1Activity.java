// Stand-in for the CretinAutoUpdate library (com.cretin.www.cretinautoupdatelibrary, JitPack only;
// no registry reached here serves it): update screen style 1 (the shared RootActivity screen).
package com.cretin.www.cretinautoupdatelibrary.activity;

public class UpdateType1Activity extends RootActivity {
}
