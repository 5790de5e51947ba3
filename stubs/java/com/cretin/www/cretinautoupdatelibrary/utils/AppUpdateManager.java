// Stand-in for the CretinAutoUpdate library (com.cretin.www.cretinautoupdatelibrary, JitPack only;
// no registry reached here serves it): compares the offered version code with the installed one and, when
// it is newer, opens the update screen the UpdateConfig names (the custom one, one of the twelve
// styles, or the background download).
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.cretin.www.cretinautoupdatelibrary.activity.RootActivity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateBackgroundActivity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType10Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType11Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType12Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType1Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType2Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType3Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType4Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType5Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType6Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType7Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType8Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType9Activity;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.TypeConfig;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

import java.util.Arrays;

public class AppUpdateManager {
    private static final AppUpdateManager INSTANCE = new AppUpdateManager();
    private static final Class<?>[] THEMES = {
            UpdateType1Activity.class, UpdateType2Activity.class, UpdateType3Activity.class,
            UpdateType4Activity.class, UpdateType5Activity.class, UpdateType6Activity.class,
            UpdateType7Activity.class, UpdateType8Activity.class, UpdateType9Activity.class,
            UpdateType10Activity.class, UpdateType11Activity.class, UpdateType12Activity.class
    };
    private static Context context;
    private UpdateConfig updateConfig = new UpdateConfig();

    public static AppUpdateManager getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, UpdateConfig config) {
        context = application;
        if (config != null) {
            INSTANCE.updateConfig = config;
        }
    }

    public static Context getContext() {
        return context;
    }

    public UpdateConfig getUpdateConfig() {
        return updateConfig;
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Opens the update screen when info's version code is above the installed one. */
    public void startUpdate(DownloadInfo info) {
        if (context == null || info == null) {
            return;
        }
        PackageInfo packageInfo = getPackageInfo(context);
        int versionCode = packageInfo != null ? packageInfo.versionCode : 0;
        if (versionCode >= info.getProdVersionCode()) {
            return;
        }
        if (info.getForceUpdateFlag() == 1 && !TextUtils.isEmpty(info.getHasAffectCodes())
                && !Arrays.asList(info.getHasAffectCodes().split("\\|")).contains("" + versionCode)) {
            info.setForceUpdateFlag(0);
        }
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(context, "sdk卡未加载", Toast.LENGTH_SHORT).show();
            return;
        }
        Class<?> screen;
        int theme = updateConfig.getUiThemeType();
        if (updateConfig.isAutoDownloadBackground()) {
            screen = UpdateBackgroundActivity.class;
        } else if (theme == TypeConfig.UI_THEME_CUSTOM) {
            screen = updateConfig.getCustomActivityClass();
            if (screen == null) {
                Toast.makeText(context, "使用 UI_THEME_CUSTOM 这种UI类型的时候，必须要配置UpdateConfig中的customActivityClass参数为您自定义的Activity", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (theme == TypeConfig.UI_THEME_AUTO) {
                String name = packageInfo != null ? packageInfo.versionName : "";
                theme = TypeConfig.UI_THEME_AUTO + 1 + Math.floorMod(name.hashCode(), THEMES.length);
            }
            int index = theme - TypeConfig.UI_THEME_AUTO - 1;
            if (index < 0 || index >= THEMES.length) {
                return;
            }
            screen = THEMES[index];
        }
        RootActivity.launchActivity(context, info, screen);
    }
}
