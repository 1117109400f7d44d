/*
 * Checks service-level paths under Robolectric against the test server. These are push broadcasts
 * reaching the push receiver's log, the home screen starting the update service when the server
 * offers a newer version, the download finishing and leading to an install intent, and a WeChat
 * share reporting failure. setUp starts the server, keeps the application and stores member id
 * m1001 before each test. Tests inspect what the app starts or stops through the application's
 * shadow.
 */
package com.brilalix.healthclub.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.util.Log;

import com.brilalix.healthclub.HealthclubView.QAView.Activity.ProblemDetailsActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.TestServer;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.service.UpdataService;
import com.brilalix.healthclub.ui.activity.HomeActivity;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.healthclub.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** A push reaches the receiver, the home's version check downloads and installs a newer APK, a share reports its outcome. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        SPUtils.putString("memid", "m1001");
    }

    @Test
    public void pushBroadcastsReachDemoMessageReceiver() {
        // Both broadcasts are limited to the app's own package, so only its registered receiver
        // gets them.
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("message_id", "p1").putExtra("content", "今晚瑜伽课改到20:00"));
        app.sendBroadcast(new Intent("com.xiaomi.mipush.ERROR").setPackage(app.getPackageName())
                .putExtra("command", "register").putExtra("reason", "no network"));
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder logged = new StringBuilder();
        // Every entry under the tag must be at ERROR level; the messages are joined so that each
        // expected line can be searched for in one string.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MiPushMessage")) {
            assertEquals(Log.ERROR, item.type);
            logged.append(item.msg).append('\n');
        }
        assertTrue(logged.toString(), logged.toString().contains("messageId=p1, passThrough=1, title=null, description=null, content=今晚瑜伽课改到20:00"));
        assertTrue(logged.toString(), logged.toString().contains("command=register, resultCode=-1, reason=no network"));
    }

    @Test
    public void theHomeChecksForANewerVersionAndInstallsItsDownload() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The version check answers asynchronously, so this waits until a service start has been
        // queued.
        TestServer.await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdataService.class.getName(), started.getComponent().getClassName());
        // the system runs the service the app started, and its download manager finishes the queued APK
        Robolectric.buildService(UpdataService.class, started).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long id;
        // The service queued exactly one download, so the first row of an unfiltered query is the
        // APK request.
        try (Cursor queued = manager.query(new DownloadManager.Query())) {
            assertTrue(queued.moveToFirst());
            id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
            assertEquals(Constant.SERVER_URL + "oss/apk/efithealth-1.1.0.apk", queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
        }
        // The request is marked successful before the completion broadcast so that the receiver
        // finds a finished download.
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the APK through the app's file provider, not at a file
        // path.
        assertEquals("content://com.brilalix.healthclub.fileprovider/external_files/Download/efithealth.apk", install.getDataString());
        // The service is stopped once it has handed over the install.
        assertEquals(UpdataService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void noDownloadWhenTheServersNewestIsNotAboveTheApp() {
        // Version code 2 makes the app at least as new as the server's newest, so no update should
        // start.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        // the requests answer before the home's setup ends
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // A non-null member bean shows that the requests did answer before the assertion that
            // no service started.
            assertTrue(home.getBeanMe() != null);
        } finally {
            RxJavaHooks.reset();
        }
        assertNull(shadowOf(app).getNextStartedService());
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
        // The share outcome arrives as a toast, so the test waits for the failure text.
        TestServer.await(() -> "WEIXIN 分享失败啦".equals(ShadowToast.getTextOfLatestToast()));
        // Either state means the share dialog has been dismissed.
        assertTrue(share.isRemoving() || !share.isAdded());
        controller.pause().stop().destroy();

        // The WeChat callback screen finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
