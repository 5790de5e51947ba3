// Stand-in for the CretinAutoUpdate library (com.cretin.www.cretinautoupdatelibrary, JitPack only;
// no registry reached here serves it): the update screen every style shares. It shows the new version, its
// size and change log, and on "立即更新" hands the apk url to the system DownloadManager (its
// notification shows the progress and opens the file when done); "以后再说" is offered only when
// the update is not forced.
package com.cretin.www.cretinautoupdatelibrary.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;

public abstract class RootActivity extends AppCompatActivity {
    public DownloadInfo downloadInfo;

    public static void launchActivity(Context context, DownloadInfo info, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloadInfo = (DownloadInfo) getIntent().getSerializableExtra("info");
        if (downloadInfo == null) {
            finish();
            return;
        }
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText("发现新版本 " + (downloadInfo.getProdVersionName() != null ? downloadInfo.getProdVersionName() : ""));
        layout.addView(title);
        TextView size = new TextView(this);
        size.setText("新版本大小：" + Formatter.formatFileSize(this, downloadInfo.getFileSize()));
        layout.addView(size);
        TextView log = new TextView(this);
        log.setText(downloadInfo.getUpdateLog());
        layout.addView(log);
        Button update = new Button(this);
        update.setText("立即更新");
        update.setOnClickListener(v -> download());
        layout.addView(update);
        if (downloadInfo.getForceUpdateFlag() == 0) {
            Button later = new Button(this);
            later.setText("以后再说");
            later.setOnClickListener(v -> finish());
            layout.addView(later);
        }
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        if (downloadInfo == null || downloadInfo.getForceUpdateFlag() == 0) {
            super.onBackPressed();
        }
    }

    public void download() {
        String url = downloadInfo != null ? downloadInfo.getApkUrl() : null;
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (url == null || manager == null) {
            Toast.makeText(this, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS,
                        "update_" + downloadInfo.getProdVersionCode() + ".apk");
        manager.enqueue(request);
        Toast.makeText(this, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
        if (downloadInfo.getForceUpdateFlag() == 0) {
            finish();
        }
    }
}
