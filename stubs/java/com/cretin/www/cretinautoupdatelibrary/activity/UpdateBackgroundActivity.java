// Stand-in for the CretinAutoUpdate library (com.cretin.www.cretinautoupdatelibrary, JitPack only;
// no registry reached here serves it): the background update, which starts the download at once.
package com.cretin.www.cretinautoupdatelibrary.activity;

import android.os.Bundle;

public class UpdateBackgroundActivity extends RootActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (downloadInfo != null) {
            download();
            finish();
        }
    }
}
