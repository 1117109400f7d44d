/* Stand-in for BGAPhotoPicker 1.2.1-1.2.3 (not served by any registry): only the members this app calls. */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets the user choose images with the system's image chooser. Chosen images that are not plain
 * files are copied into the take-photo directory, and the result (RESULT_OK) carries the file paths
 * of the already selected images followed by the new ones, at most maxChooseCount in all.
 */
public class BGAPhotoPickerActivity extends Activity {
    private static final String EXTRA_TAKE_PHOTO_DIR = "EXTRA_TAKE_PHOTO_DIR";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_SELECTED_IMAGES = "EXTRA_SELECTED_IMAGES";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";
    private static final int RC_CHOOSE = 1;

    /**
     * pauseOnScroll is never read here; in the library it pauses thumbnail loading while the photo
     * grid scrolls. takePhotoDir here only receives copies of chosen images, and no camera option
     * is offered, whereas the library lets the user take a photo that is saved in that directory.
     */
    public static Intent newIntent(Context context, File takePhotoDir, int maxChooseCount, ArrayList<String> selectedImages, boolean pauseOnScroll) {
        Intent intent = new Intent(context, BGAPhotoPickerActivity.class);
        intent.putExtra(EXTRA_TAKE_PHOTO_DIR, takePhotoDir);
        intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
        intent.putStringArrayListExtra(EXTRA_SELECTED_IMAGES, selectedImages);
        intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
        return intent;
    }

    /** The chosen paths from the picker's result intent (null when there is none). */
    public static ArrayList<String> getSelectedImages(Intent intent) {
        return intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_IMAGES);
    }

    private int mMaxChooseCount;
    private ArrayList<String> mSelectedImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxChooseCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_IMAGES);
        mSelectedImages = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
        if (savedInstanceState == null) {
            // Choosing goes to the system's content chooser rather than the library's own photo
            // grid. Several images may be picked at once only when at least two more fit under
            // maxChooseCount.
            Intent choose = new Intent(Intent.ACTION_GET_CONTENT);
            choose.setType("image/*");
            choose.addCategory(Intent.CATEGORY_OPENABLE);
            if (mMaxChooseCount - mSelectedImages.size() > 1 && Build.VERSION.SDK_INT >= 18) {
                choose.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            startActivityForResult(Intent.createChooser(choose, null), RC_CHOOSE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_CHOOSE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (mSelectedImages.size() >= mMaxChooseCount) {
                break;
            }
            String path = toFilePath(uri);
            if (path != null) {
                mSelectedImages.add(path);
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_SELECTED_IMAGES, mSelectedImages);
        setResult(RESULT_OK, result);
        finish();
    }

    /** A file Uri gives its path; any other Uri is copied into the take-photo directory. */
    private String toFilePath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = (File) getIntent().getSerializableExtra(EXTRA_TAKE_PHOTO_DIR);
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            dir = getCacheDir();
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + mSelectedImages.size() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
