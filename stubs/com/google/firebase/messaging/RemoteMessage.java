// Stand-in for Firebase messaging (the push server can't be had): a push message built from its
// bundle; "gcm.notification.title" and "gcm.notification.body" make its notification part, the
// other strings its data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle mBundle;

    public RemoteMessage(Bundle bundle) {
        mBundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : mBundle.keySet()) {
            if (!key.startsWith(NOTIFICATION_PREFIX) && mBundle.get(key) instanceof String) {
                data.put(key, mBundle.getString(key));
            }
        }
        return data;
    }

    public Notification getNotification() {
        String title = mBundle.getString(NOTIFICATION_PREFIX + "title");
        String body = mBundle.getString(NOTIFICATION_PREFIX + "body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        @Override
        public String toString() {
            return "Notification{title=" + mTitle + ", body=" + mBody + "}";
        }
    }
}
