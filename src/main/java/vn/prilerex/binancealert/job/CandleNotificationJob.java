/*
 * Posts one system notification for a candle-count rule the moment a job is built: the constructor
 * stores its inputs and calls handleJob. handleJob then calls sendNotification. On Android O and
 * later it first registers a high-importance candle channel. Its sound and vibration follow the
 * user's alert preferences, which default to on. The builder then gets an icon for the candle
 * colour, the same preference-driven sound and vibration, a long message in a big-text style, and
 * a tap action that opens MainActivity.
 */
package vn.prilerex.binancealert.job;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import vn.prilerex.binancealert.MainActivity;
import vn.prilerex.binancealert.R;
import vn.prilerex.binancealert.data.local.PreferenceHelper;
import vn.prilerex.binancealert.data.model.CandleCheckRule;

public class CandleNotificationJob {
    CandleCheckRule rule;
    BigDecimal currentPrice;
    Context context;
    DecimalFormat decimalFormat;

    public CandleNotificationJob(Context context, CandleCheckRule rule, BigDecimal currentPrice) {
        this.context = context;
        this.rule = rule;
        this.currentPrice = currentPrice;
        // Formats the price with no grouping and up to 8 decimals, dropping trailing zeros; for
        // example 1234.5678912345 becomes 1234.56789123 under the default half-even rounding.
        decimalFormat = new DecimalFormat("#");
        decimalFormat.setMaximumFractionDigits(8);
        handleJob();
    }

    private void handleJob() {
        sendNotification();
    }

    private void sendNotification() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel_id_candle", "Candle Alert", NotificationManager.IMPORTANCE_HIGH);
            if (preferenceHelper.getBoolean(PreferenceHelper.KEY_ALERT_SOUND, true)) {
                notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);
            } else {
                // A new channel has the default sound until it is told otherwise.
                notificationChannel.setSound(null, null);
            }
            if (preferenceHelper.getBoolean(PreferenceHelper.KEY_ALERT_VIBRATE, true)) {
                notificationChannel.setVibrationPattern(new long[]{100, 100, 100});
                notificationChannel.enableVibration(true);
            }
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // Registers the channel before any notification is posted to it, as O and later
            // require.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // GREEN status picks the upload icon; any other status picks the download icon.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id_candle")
                .setSmallIcon(rule.getCandleStatus() == CandleCheckRule.CandleStatus.GREEN.getValue() ? R.drawable.ic_file_upload : R.drawable.ic_file_download);
        // These builder settings take effect below O; from O on, the channel's own sound and
        // vibration apply.
        if (preferenceHelper.getBoolean(PreferenceHelper.KEY_ALERT_SOUND, true))
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (preferenceHelper.getBoolean(PreferenceHelper.KEY_ALERT_VIBRATE, true))
            builder.setVibrate(new long[]{100, 100, 100});
        String message = rule.getSymbolId() + ": " + rule.getCheckCandle() + " " + CandleCheckRule.CandleStatus.fromValue(rule.getCandleStatus()).name() + " candles in last " + rule.getTotalCandle() + " (" + rule.getInterval() + ")" + " (last price:" + decimalFormat.format(currentPrice) + ")";

        // The big-text style shows the full message when expanded, while setContentText gives the
        // one-line collapsed form.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle("REACHED TARGET!!!");
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        builder.setContentTitle("REACHED TARGET!!!");
        builder.setContentText(message);

        Intent resultIntent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means every candle alert reuses the same pending
        // intent for MainActivity.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        builder.setContentIntent(resultPendingIntent);

        // The id is derived from the rule id, so a later alert for the same rule replaces the
        // earlier notification instead of stacking.
        notificationManager.notify(rule.getId().hashCode(), builder.build());
    }
}
