/* Stand-in for the maker's fork of AndroidUtilCode (not served by any registry): only the members this app calls. */
package brilalix.mxbutilscodelibrary;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
