/* Stand-in for the maker's fork of AndroidUtilCode (not served by any registry): only the members this app calls. */
package brilalix.mxbutilscodelibrary;

import android.content.Intent;
import android.provider.MediaStore;

public class CameraUtils {

    private CameraUtils() {
    }

    /** Picks one image from the gallery; the result's getData() is its content uri. */
    public static Intent getImagePickerIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /** Opens the camera; the caller adds MediaStore.EXTRA_OUTPUT. */
    public static Intent getOpenCameraIntent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }
}
