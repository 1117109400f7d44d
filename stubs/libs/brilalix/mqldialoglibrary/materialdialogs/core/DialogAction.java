/* Stand-in for the maker's fork of material-dialogs "core" (not served by any registry): only the members this app calls. */
package brilalix.mqldialoglibrary.materialdialogs.core;

/**
 * The button a {@link MaterialDialog.SingleButtonCallback} was called for; same names as the
 * served com.afollestad.materialdialogs.DialogAction it is mapped from.
 */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
