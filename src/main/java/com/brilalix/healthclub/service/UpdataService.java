package com.brilalix.healthclub.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.brilalix.healthclub.R;

import java.io.File;

/**
 * Downloads a new APK with the system DownloadManager into
 * getExternalFilesDir(DIRECTORY_DOWNLOADS)/efithealth.apk, the file DownloadCompleteReceiver
 * installs. The service stays started while the download runs; the receiver stops it once the
 * install is launched. Extras: "url" (required, the APK address) and "version" (shown in the
 * download's title).
 */
public class UpdataService extends Service {
    private static final String APK_NAME = "efithealth.apk";

    /**
     * Set once a download has been queued, so repeat start commands do not queue a second one.
     */
    private long downloadId = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (downloadId == -1 && !TextUtils.isEmpty(url)) {
            // An older APK at the same path would make DownloadManager pick another file name,
            // which the receiver would not install.
            File apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
            if (apkFile.exists()) {
                apkFile.delete();
            }
            String version = intent.getStringExtra("version");
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(version == null ? getString(R.string.app_name) : getString(R.string.app_name) + " " + version);
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            downloadId = manager.enqueue(request);
        } else if (downloadId == -1) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }
}
