/*
 * Feeds one message with data and a notification title to the app's messaging service and to the
 * core base service. It then triggers a token refresh and checks what each service logs under its
 * tag. Finally it checks that both Firebase service actions resolve to a service in this app's
 * package.
 */
package vn.prilerex.binancealert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.library.core.fcm.BaseFirebaseInstanceIDService;
import android.library.core.fcm.BaseFirebaseMessagingService;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void receivedMessagesAndTokensAreLoggedByTheRegisteredServices() {
        Bundle bundle = new Bundle();
        bundle.putString("symbol", "BTCUSDT");
        // The gcm.notification prefix marks a notification field, so this becomes the title and
        // only symbol stays in the data.
        bundle.putString("gcm.notification.title", "Alert");
        RemoteMessage message = new RemoteMessage(bundle);

        Robolectric.buildService(MyFirebaseMessagingSerivce.class).create().get().onMessageReceived(message);
        // The app's service logs only the data, tagged with its simple class name.
        assertEquals("onMessageReceived=>{symbol=BTCUSDT}", ShadowLog.getLogsForTag("MyFirebaseMessagingSerivce").get(0).msg);

        Robolectric.buildService(BaseFirebaseMessagingService.class).create().get().onMessageReceived(message);
        String tag = BaseFirebaseMessagingService.class.getName();
        // The base service logs under its full class name: the notification first, then the data.
        assertEquals("onMessageReceived(); notification=Notification{title=Alert, body=null}", ShadowLog.getLogsForTag(tag).get(0).msg);
        assertEquals("onMessageReceived(); data={symbol=BTCUSDT}", ShadowLog.getLogsForTag(tag).get(1).msg);

        Robolectric.buildService(BaseFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        // The expected text reads the token the same way the service does.
        assertEquals("onTokenRefresh(); deviceToken=" + FirebaseInstanceId.getInstance().getToken(),
                ShadowLog.getLogsForTag(BaseFirebaseInstanceIDService.class.getName()).get(0).msg);

        for (String action : new String[]{"com.google.firebase.MESSAGING_EVENT", "com.google.firebase.INSTANCE_ID_EVENT"}) {
            Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // resolveService finds something only if the manifest declares a service for the
            // action in this package.
            assertTrue(action, RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0) != null);
        }
    }
}
