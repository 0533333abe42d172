/*
 * Reads the system "always finish activities" setting to tell whether the developer option "Don't
 * keep activities" is on.
 */
package net.grandcentrix.thirtyinch.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class AndroidDeveloperOptions {

    /**
     * @return true if the Android Developer Option "Don't keep Activities" is enabled
     */
    public static boolean isDontKeepActivitiesEnabled(Context context) {
        int finishActivities;
        // From API 17 the key comes from Settings.Global, and below that from the deprecated
        // Settings.System constant; both reads pass a default of 0.
        if (Build.VERSION.SDK_INT >= 17) {
            finishActivities =
                    Settings.System.getInt(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
        } else {
            //noinspection deprecation
            finishActivities =
                    Settings.System.getInt(context.getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0);
        }
        // Only the value 1 counts as enabled, so a missing setting reads as 0 and gives false.
        return finishActivities == 1;
    }
}
