/* Stand-in for the maker's fork of AndroidUtilCode (not served by any registry): only the members this app calls. */
package brilalix.mxbutilscodelibrary;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NetworkUtils {

    private NetworkUtils() {
    }

    /** Opens the system's wireless settings screen. */
    public static void openWirelessSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
