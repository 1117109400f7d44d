/*
 * Starts one update request through the OssService from AliUpdata, using the "url" and "version"
 * extras of the starting intent. When the listener reports success, it sends a local ACTION_UPDATE
 * broadcast and stops the service; on failure it only stops the service. Later starts of the same
 * instance do nothing.
 */
package com.brilalix.healthclub.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.utils.AliUpdata;
import com.brilalix.healthclub.utils.OssService;

public class BackUpdataService extends Service {
    /**
     * Guards the single request per instance and is reset only when a new instance is created
     * after onDestroy.
     */
    private boolean isFirst = true;

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound, so binding yields no interface.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Log.e("BackUpdataService", "BackUpdataService onStartCommand");
        // a sticky restart by the system delivers a null intent
        if (isFirst && intent != null) {
            // Cleared before the request so a repeated startService on this instance cannot launch
            // a second one.
            isFirst = false;
            Log.e("OssService", "OssService start");
            OssService ossService = AliUpdata.getOssService();
            ossService.setmDownListener(new OssService.AliDownListener() {
                @Override
                public void onDownSuccess() {
                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(App.getInstance());
                    Intent intent = new Intent("ACTION_UPDATE");
                    broadcastManager.sendBroadcast(intent);
                    // An explicit intent for this class stops the running instance, which then
                    // reaches onDestroy.
                    Intent serviceIntent = new Intent(BackUpdataService.this, BackUpdataService.class);
                    stopService(serviceIntent);
                }

                @Override
                public void onDownFail() {
                    Intent serviceIntent = new Intent(BackUpdataService.this, BackUpdataService.class);
                    stopService(serviceIntent);
                }
            });
            ossService.asyncGetApk(intent.getStringExtra("url"), intent.getStringExtra("version"));
        }

        // The default result lets the system restart a killed service, which is how the null
        // intent checked above arrives.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("BackUpdataService", "BackUpdataService onDestroy");
    }
}
