package com.brilalix.healthclub.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.GlideCircleTransform;

import java.io.File;

public class HealthUtil {

    /**
     * Opens the system installer for a downloaded apk. From Android 7 on, the file is handed over
     * through the app's FileProvider (authority: package name + ".fileprovider").
     */
    public static void installAPK(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Turns an IPv4 address as WifiInfo.getIpAddress() gives it (lowest byte first) into
     * dotted text, e.g. "192.168.1.20".
     */
    public static String int2ip(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * Turns dotted IPv4 text into its number, e.g. "192.168.1.20" gives 3232235796.
     */
    public static long ipStrToLong(String ip) {
        String[] parts = ip.split("\\.");
        long result = 0;
        for (String part : parts) {
            result = (result << 8) | (Long.parseLong(part.trim()) & 0xFF);
        }
        return result;
    }

    /**
     * Loads an avatar (URL or local file path) into the view, with the default person picture
     * while loading and on failure.
     *
     * @param circle crop the picture to a circle
     */
    public static void setAvator(Context context, ImageView imageView, String path, boolean circle) {
        DrawableRequestBuilder<String> request = Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.ic_person_default)
                .error(R.mipmap.ic_person_default);
        if (circle) {
            request = request.transform(new GlideCircleTransform(context));
        }
        request.into(imageView);
    }
}
