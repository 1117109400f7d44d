package com.brilalix.healthclub.n;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.brilalix.healthclub.HealthclubView.QAView.Activity.ProblemDetailsActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.service.BackUpdataService;
import com.brilalix.healthclub.service.UpdataService;
import com.brilalix.healthclub.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** N1-N3: a push reaches the receiver, the update APK is downloaded and installed, a share reports its outcome. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void pushBroadcastsReachDemoMessageReceiver() {
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("message_id", "p1").putExtra("content", "今晚瑜伽课改到20:00"));
        app.sendBroadcast(new Intent("com.xiaomi.mipush.ERROR").setPackage(app.getPackageName())
                .putExtra("command", "register").putExtra("reason", "no network"));
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MiPushMessage")) {
            assertEquals(Log.ERROR, item.type);
            logged.append(item.msg).append('\n');
        }
        assertTrue(logged.toString(), logged.toString().contains("messageId=p1, passThrough=1, title=null, description=null, content=今晚瑜伽课改到20:00"));
        assertTrue(logged.toString(), logged.toString().contains("command=register, resultCode=-1, reason=no network"));
    }

    @Test
    public void backgroundUpdateDownloadsTheNewestApkAndTellsTheApp() throws Exception {
        JsonObject newest = versionCheck();
        boolean[] told = new boolean[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0] = true;
            }
        }, new IntentFilter("ACTION_UPDATE"));

        Robolectric.buildService(BackUpdataService.class, new Intent(app, BackUpdataService.class)
                .putExtra("url", newest.get("url").getAsString())
                .putExtra("version", newest.get("versionname").getAsString())).create().startCommand(0, 1);
        TestServer.await(() -> told[0]);

        assertArrayEquals(fetch(newest.get("url").getAsString()), Files.readAllBytes(apkFile().toPath()));
        assertEquals(BackUpdataService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void updateDownloadedBySystemIsInstalled() throws Exception {
        JsonObject newest = versionCheck();
        String url = newest.get("url").getAsString();
        Robolectric.buildService(UpdataService.class, new Intent(app, UpdataService.class)
                .putExtra("url", url).putExtra("version", newest.get("versionname").getAsString())).create().startCommand(0, 1);

        // the system's download manager: fetches the queued address into the destination, then says it is done
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long id;
        try (Cursor queued = manager.query(new DownloadManager.Query())) {
            assertTrue(queued.moveToFirst());
            id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
            assertEquals(url, queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
        }
        try (FileOutputStream out = new FileOutputStream(apkFile())) {
            out.write(fetch(url));
        }
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.brilalix.healthclub.fileprovider/external_files/Download/efithealth.apk", install.getDataString());
        assertEquals(UpdataService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void shareFromAProblemSaysItFailedAndWeChatCallbackCloses() throws Exception {
        ActivityController<ProblemDetailsActivity> controller = Robolectric.buildActivity(ProblemDetailsActivity.class,
                new Intent(app, ProblemDetailsActivity.class)).setup();
        ProblemDetailsActivity problem = controller.get();
        problem.findViewById(R.id.ll_more_com).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment share = (DialogFragment) problem.getFragmentManager().findFragmentByTag("fg_share");
        share.getDialog().findViewById(R.id.ll_weixin).performClick();
        TestServer.await(() -> "WEIXIN 分享失败啦".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(share.isRemoving() || !share.isAdded());
        controller.pause().stop().destroy();

        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }

    /** The app's version check (mupdata.do): the newest release and its APK address. */
    private static JsonObject versionCheck() throws IOException {
        return new JsonParser().parse(new String(fetch(Constant.SERVER_URL + "efithealth2/mupdata.do"), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private File apkFile() {
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "efithealth.apk");
    }

    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
