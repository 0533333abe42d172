/*
 * System helpers: one checks that an intent can be handled, and two show a long snackbar whose
 * Setting action opens this app's permission page or its write-settings page.
 */
package android.library.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.util.List;

public class SystemUtils {

    public static boolean checkActivityHandleIntent(Context context, Intent intent) {
        PackageManager manager = context.getPackageManager();
        // With flags 0, true means at least one activity matches, so startActivity with this
        // intent will find a target.
        List<ResolveInfo> info = manager.queryIntentActivities(intent, 0);
        return info.size() > 0;
    }

    public static void showSnackbarPermission(View anchor, String text) {
        Snackbar.make(anchor, text, Snackbar.LENGTH_LONG).setActionTextColor(Color.parseColor("#FF82B1FF"))
                .setAction("Setting", v -> {
                    Intent i = new Intent();
                    // Opens the app details screen for this package, where the user can grant
                    // denied permissions.
                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    i.setData(Uri.fromParts("package", anchor.getContext().getPackageName(), null));
                    // NEW_TASK lets startActivity work even when the view's context is not an
                    // activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    anchor.getContext().startActivity(i);
                })
                .show();
    }

    public static void showSnackbarWriteSettings(View anchor, String text) {
        Snackbar.make(anchor, text, Snackbar.LENGTH_LONG).setActionTextColor(Color.parseColor("#FF82B1FF"))
                .setAction("Setting", v -> {
                    // Opens the screen for letting this package modify system settings, which the
                    // app cannot grant itself.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                            .setData(Uri.parse("package:" + anchor.getContext().getPackageName()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    anchor.getContext().startActivity(intent);
                })
                .show();
    }
}
