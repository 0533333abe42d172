/*
 * Receives Firebase messages and logs each message's data map at error level through Timber, with
 * no other handling.
 */
package vn.prilerex.binancealert;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

public class MyFirebaseMessagingSerivce extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(final RemoteMessage message) {
        super.onMessageReceived(message);
        Timber.e("onMessageReceived=>" + message.getData());
    }
}
