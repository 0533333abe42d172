/*
 * Posts one system notification for a price-target rule as soon as a job is constructed: the
 * constructor stores its inputs and calls handleJob, which calls sendNotification. On Android O
 * and later it first registers a high-importance price channel. That channel's sound and vibration
 * follow the stored alert preferences, with both on by default. The notification shows an up or
 * down icon and a line comparing target and current price, and tapping it opens MainActivity.
 */
package vn.prilerex.binancealert.job;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.text.DecimalFormat;

import vn.prilerex.binancealert.MainActivity;
import vn.prilerex.binancealert.R;
import vn.prilerex.binancealert.data.local.PreferenceHelper;
import vn.prilerex.binancealert.data.model.PriceCheckRule;

public class PriceNotificationJob {
    PriceCheckRule priceCheckRule;
    double currentPrice;
    Context context;
    DecimalFormat decimalFormat;

    public PriceNotificationJob(Context context, PriceCheckRule priceCheckRule, double currentPrice) {
        this.context = context;
        this.priceCheckRule = priceCheckRule;
        this.currentPrice = currentPrice;
        // No thousands grouping and at most 8 fraction digits, trailing zeros dropped: 42.50
        // prints as 42.5 and 1234.5678912345 as 1234.56789123.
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
            NotificationChannel notificationChannel = new NotificationChannel("channel_id_price", "Price Alert", NotificationManager.IMPORTANCE_HIGH);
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
            // The channel has to exist before the builder below posts to the channel id.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // HIGHER rules get the upload icon; every other rule type gets the download icon.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id_price")
                .setSmallIcon(priceCheckRule.getRuleType() == PriceCheckRule.RuleType.HIGHER.getValue() ? R.drawable.ic_file_upload : R.drawable.ic_file_download);
        // Below O these builder settings decide sound and vibration; from O on, the channel's
        // settings apply instead.
        if (preferenceHelper.getBoolean(PreferenceHelper.KEY_ALERT_SOUND, true))
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (preferenceHelper.getBoolean(PreferenceHelper.KEY_ALERT_VIBRATE, true))
            builder.setVibrate(new long[]{100, 100, 100});
        builder.setContentTitle("REACHED TARGET!!!");
        // Example: a HIGHER rule on symbol S with target 100 and current price 101.5 reads "S >
        // 100 ===> 101.5"; any other type uses " < ".
        builder.setContentText(priceCheckRule.getSymbol() + (priceCheckRule.getRuleType() == PriceCheckRule.RuleType.HIGHER.getValue() ? " > " : " < ") + decimalFormat.format(priceCheckRule.getTargetPrice()) + " ===> " + decimalFormat.format(currentPrice));

        Intent resultIntent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT gives every price alert the same pending intent
        // to MainActivity.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        builder.setContentIntent(resultPendingIntent);

        // Keyed by the rule id's hash code, so repeated alerts for one rule replace each other
        // rather than pile up.
        notificationManager.notify(priceCheckRule.getId().hashCode(), builder.build());
    }
}
