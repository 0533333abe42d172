/*
 * Logs the device token at error level, tagged with the runtime class name, each time Firebase
 * issues a new instance ID token.
 */
package android.library.core.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class BaseFirebaseInstanceIDService extends FirebaseInstanceIdService {

    String TAG = getClass().getName();

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // Reads the token after the parent handler has run, so the logged value is the refreshed
        // one.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "onTokenRefresh(); deviceToken=" + refreshedToken);
    }
}
