/*
 * Formats times as text: getHourMinutes gives the local hour and minute of a seconds timestamp,
 * and stringForTime formats a millisecond duration as m:ss or h:mm:ss.
 */
package android.library.core.utils;

import java.util.Calendar;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtils {

    /**
     * The input is in seconds and is shown in the device time zone; for example 3600 gives 01:00 in
     * UTC.
     */
    public static String getHourMinutes(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        // Pads single digits by hand; hour 9 and minute 5 give "09:05".
        return ((hour >= 10) ? hour : ("0" + hour)) + ":" + ((minutes >= 10) ? minutes : ("0" + minutes));
    }

    private String stringForTime(long timeMs) {
        // Negative durations are clamped and print "00:00".
        if (timeMs < 0)
            timeMs = 0;
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        // Rounds to the nearest second: 1499 ms becomes 1 second and 1500 ms becomes 2.
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        // Hours appear only when non-zero; 3,725,000 ms gives 3725 s and "1:02:05", while 65,000
        // ms gives "01:05".
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
