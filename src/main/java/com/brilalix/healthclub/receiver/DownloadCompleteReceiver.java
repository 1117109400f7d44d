/*
 * Waits for the download-complete broadcast and installs the update APK when the finished download
 * succeeded and was saved to the expected file. After the install call it stops the update
 * service.
 */
package com.brilalix.healthclub.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.brilalix.healthclub.service.UpdataService;
import com.brilalix.healthclub.utils.HealthUtil;

import java.io.File;

public class DownloadCompleteReceiver extends BroadcastReceiver {

    DownloadManager manager ;
    public DownloadCompleteReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // If the id extra is missing, -1 is returned, and isCompletedDownloadOf rejects that
            // value.
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Must be set before isCompletedDownloadOf runs, which returns false while it is null.
            manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The expected file is "efithealth.apk" in the app's external Downloads directory.
            File apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/efithealth.apk");
            // A download that fails, or finishes at a different local path, is ignored and the
            // service keeps running.
            if (isCompletedDownloadOf(downloadApkId, apkFile)) {
                HealthUtil.installAPK(context, apkFile);
                Intent i = new Intent(context, UpdataService.class);
                context.stopService(i);
            }

        }
    }

    private boolean isCompletedDownloadOf(long downloadId, File file) {
        if (downloadId == -1 || manager == null) {
            return false;
        }
        // Filters by id, so the cursor holds at most the one matching download row.
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return false;
        }
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            if (status != DownloadManager.STATUS_SUCCESSFUL || localUri == null) {
                return false;
            }
            String path = Uri.parse(localUri).getPath();
            // Compares absolute paths, so the local URI's path must name the exact same file.
            return path != null && new File(path).getAbsolutePath().equals(file.getAbsolutePath());
        } finally {
            // Runs on every return path inside the try, including the early false returns.
            cursor.close();
        }
    }

}
