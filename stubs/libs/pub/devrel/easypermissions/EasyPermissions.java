/* Stand-in for EasyPermissions 0.1.x (not served by any registry): only the members this app calls. */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission helper. A host is an Activity or a support Fragment; its
 * onRequestPermissionsResult must forward to {@link #onRequestPermissionsResult}.
 */
public class EasyPermissions {

    /** Request code used to open the app's system settings screen. */
    private static final int SETTINGS_REQ_CODE = 16061;

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /** True below API 23, or when every permission is granted. */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions. When any of them needs a rationale, a dialog shows it first; its
     * cancel button reports all of them denied to the host's PermissionCallbacks.
     */
    public static void requestPermissions(final Object object, String rationale, final int requestCode,
                                          final String... perms) {
        checkCallingObjectSuitability(object);
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale = showRationale || shouldShowRequestPermissionRationale(object, perm);
        }
        if (!showRationale) {
            executePermissionsRequest(object, perms, requestCode);
            return;
        }
        new AlertDialog.Builder(getActivity(object))
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        executePermissionsRequest(object, perms, requestCode))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (object instanceof PermissionCallbacks) {
                        ((PermissionCallbacks) object).onPermissionsDenied(requestCode, Arrays.asList(perms));
                    }
                })
                .create()
                .show();
    }

    /**
     * Splits the result into granted and denied, reports both lists to the host's
     * PermissionCallbacks, and when all were granted calls the host's methods annotated
     * {@code @AfterPermissionGranted(requestCode)}.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object object) {
        checkCallingObjectSuitability(object);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (object instanceof PermissionCallbacks) {
            if (!granted.isEmpty()) {
                ((PermissionCallbacks) object).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallbacks) object).onPermissionsDenied(requestCode, denied);
            }
        }
        if (!granted.isEmpty() && denied.isEmpty()) {
            runAnnotatedMethods(object, requestCode);
        }
    }

    /**
     * When one of the denied permissions may no longer be asked for ("never ask again"), shows a
     * dialog whose positive button opens the app's settings screen, and returns true.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Object object, String rationale,
                                                              int positiveButton, int negativeButton,
                                                              List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!shouldShowRequestPermissionRationale(object, perm)) {
                final Activity activity = getActivity(object);
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton(positiveButton, (dialog, which) -> {
                            // This stub keeps the settings request code private, whereas the
                            // library exposes it as the public constant SETTINGS_REQ_CODE for
                            // matching in onActivityResult.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                            if (object instanceof Fragment) {
                                ((Fragment) object).startActivityForResult(intent, SETTINGS_REQ_CODE);
                            } else {
                                activity.startActivityForResult(intent, SETTINGS_REQ_CODE);
                            }
                        })
                        .setNegativeButton(negativeButton, null)
                        .create()
                        .show();
                return true;
            }
        }
        return false;
    }

    private static boolean shouldShowRequestPermissionRationale(Object object, String perm) {
        if (object instanceof Fragment) {
            return ((Fragment) object).shouldShowRequestPermissionRationale(perm);
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(getActivity(object), perm);
    }

    private static void executePermissionsRequest(Object object, String[] perms, int requestCode) {
        if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions(getActivity(object), perms, requestCode);
        }
    }

    private static Activity getActivity(Object object) {
        checkCallingObjectSuitability(object);
        return object instanceof Fragment ? ((Fragment) object).getActivity() : (Activity) object;
    }

    private static void checkCallingObjectSuitability(Object object) {
        if (!(object instanceof Activity) && !(object instanceof Fragment)) {
            throw new IllegalArgumentException("Caller must be an Activity or a Fragment.");
        }
    }

    /** Calls the host's no-argument methods (any visibility) annotated with this request code. */
    private static void runAnnotatedMethods(Object object, int requestCode) {
        for (Class<?> clazz = object.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                if (ann == null || ann.value() != requestCode) {
                    continue;
                }
                if (method.getParameterTypes().length > 0) {
                    throw new RuntimeException("Cannot execute method " + method.getName()
                            + ": an @AfterPermissionGranted method must take no arguments.");
                }
                try {
                    method.setAccessible(true);
                    method.invoke(object);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
