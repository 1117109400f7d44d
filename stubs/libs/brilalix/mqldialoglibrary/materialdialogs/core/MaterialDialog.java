/* Stand-in for the maker's fork of material-dialogs "core" (not served by any registry): only the members this app calls; hands on to the served com.afollestad.materialdialogs 0.9.6.0. */
package brilalix.mqldialoglibrary.materialdialogs.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * The dialog shown by {@link Builder#show()}: a thin wrapper around the served upstream dialog.
 */
public class MaterialDialog {

    private final com.afollestad.materialdialogs.MaterialDialog dialog;

    MaterialDialog(com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    /**
     * Wraps an upstream Builder. Buttons and list items dismiss the dialog after their callback
     * (the upstream autoDismiss default).
     */
    public static class Builder {

        private final com.afollestad.materialdialogs.MaterialDialog.Builder builder;
        private MaterialDialog shown;

        public Builder(@NonNull Context context) {
            builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(context);
        }

        public Builder title(@NonNull CharSequence title) {
            builder.title(title);
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            builder.content(content);
            return this;
        }

        public Builder items(@NonNull CharSequence... items) {
            builder.items(items);
            return this;
        }

        public Builder itemsCallback(@NonNull final ListCallback callback) {
            builder.itemsCallback((dialog, itemView, position, text) ->
                    callback.onSelection(shown, itemView, position, text));
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            builder.positiveText(text);
            return this;
        }

        public Builder negativeText(@NonNull CharSequence text) {
            builder.negativeText(text);
            return this;
        }

        public Builder positiveColor(int color) {
            builder.positiveColor(color);
            return this;
        }

        public Builder negativeColor(int color) {
            builder.negativeColor(color);
            return this;
        }

        public Builder onPositive(@NonNull final SingleButtonCallback callback) {
            builder.onPositive((dialog, which) -> callback.onClick(shown, DialogAction.valueOf(which.name())));
            return this;
        }

        public Builder onNegative(@NonNull final SingleButtonCallback callback) {
            builder.onNegative((dialog, which) -> callback.onClick(shown, DialogAction.valueOf(which.name())));
            return this;
        }

        /**
         * Builds the upstream dialog, wraps it (so callbacks get this wrapper) and shows it.
         */
        public MaterialDialog show() {
            shown = new MaterialDialog(builder.build());
            shown.dialog.show();
            return shown;
        }
    }
}
