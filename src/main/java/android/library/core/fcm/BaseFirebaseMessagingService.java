/*
 * Receives Firebase Cloud Messaging messages and logs their notification part and their data map
 * at error level; it does nothing else with them.
 */
package android.library.core.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class BaseFirebaseMessagingService extends FirebaseMessagingService {

    String TAG = getClass().getName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The notification part is null for data-only messages, and string concatenation then logs
        // "null".
        Log.e(TAG, "onMessageReceived(); notification=" + remoteMessage.getNotification());
        Log.e(TAG, "onMessageReceived(); data=" + remoteMessage.getData());
    }
}
