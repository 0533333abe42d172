/*
 * View helpers for dp and pixel conversion, hiding the soft keyboard, and the same two settings
 * snackbars that SystemUtils offers.
 */
package android.library.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewUtils {

    public static float pxToDp(final float px) {
        // Divides by densityDpi over 160; at 480 dpi the factor is 3, so 30 px gives 10 dp.
        return px / (Resources.getSystem().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static int dpToPx(int dp) {
        // Uses the system-wide display metrics, not any one context's, and rounds; 8 dp at density
        // 2.75 gives 22 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token covers the whole window, so the keyboard closes whichever view
        // holds focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Behaves as the SystemUtils version: a long snackbar whose Setting action opens this app's
     * details screen.
     */
    public static void showSnackbarPermission(View anchor, String text) {
        Snackbar.make(anchor, text, Snackbar.LENGTH_LONG).setActionTextColor(Color.parseColor("#FF82B1FF"))
                .setAction("Setting", v -> {
                    Intent i = new Intent();
                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    i.setData(Uri.fromParts("package", anchor.getContext().getPackageName(), null));
                    // NEW_TASK lets the launch work from a context that is not an activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    anchor.getContext().startActivity(i);
                })
                .show();
    }

    /**
     * Behaves as the SystemUtils version: the action opens the write-settings screen for this
     * package.
     */
    public static void showSnackbarWriteSettings(View anchor, String text) {
        Snackbar.make(anchor, text, Snackbar.LENGTH_LONG).setActionTextColor(Color.parseColor("#FF82B1FF"))
                .setAction("Setting", v -> {
                    // Uses the "package:" URI form that the write-settings screen expects to
                    // select this app.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                            .setData(Uri.parse("package:" + anchor.getContext().getPackageName()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    anchor.getContext().startActivity(intent);
                })
                .show();
    }
}
