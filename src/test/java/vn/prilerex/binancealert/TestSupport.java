package vn.prilerex.binancealert;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;
import io.realm.RealmObject;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import vn.prilerex.binancealert.data.model.CandleCheckRule;
import vn.prilerex.binancealert.data.model.PriceCheckRule;

/**
 * What the tests share: waiting for background work, an empty store and a local exchange.
 */
public final class TestSupport {

    /**
     * Runs the main looper, moving its clock on by 10 ms a turn, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Clicks and runs the main looper, so that a ButterKnife click listener takes clicks again.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when a TextView under root shows exactly this text.
     */
    public static boolean showsText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> clazz) {
        return fragment(activity.getSupportFragmentManager(), clazz);
    }

    /**
     * The first fragment of the class in this manager or, nested, in a fragment's own manager.
     */
    static <F extends Fragment> F fragment(FragmentManager manager, Class<F> clazz) {
        for (Fragment fragment : manager.getFragments()) {
            F found = clazz.isInstance(fragment) ? clazz.cast(fragment) : fragment(fragment.getChildFragmentManager(), clazz);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The texts of the notifications posted so far.
     */
    public static List<String> notificationTexts() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> texts = new ArrayList<>();
        for (Notification notification : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            texts.add(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        return texts;
    }

    public static void clearStore() {
        for (Class<? extends RealmObject> clazz : List.of(PriceCheckRule.class, CandleCheckRule.class)) {
            for (RealmObject object : Realm.getDefaultInstance().where(clazz).findAll()) {
                object.deleteFromRealm();
            }
        }
    }

    public static <E extends RealmObject> List<E> stored(Class<E> clazz) {
        return Realm.getDefaultInstance().where(clazz).findAll();
    }

    /**
     * A local exchange that answers each path with its body (status 400 for a null body), records
     * each request and its Authorization header, and is the app's exchange while it runs.
     */
    public static class Exchange implements AutoCloseable {
        public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
        public final List<String> authorizations = Collections.synchronizedList(new ArrayList<>());
        private final HttpServer server;

        public Exchange(Map<String, String> bodies) throws IOException {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                requests.add(exchange.getRequestURI().toString());
                authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
                String body = bodies.get(exchange.getRequestURI().getPath());
                byte[] data = (body == null ? "{\"code\":-1121,\"msg\":\"Invalid symbol.\"}" : body).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(body == null ? 400 : 200, data.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
            });
            server.start();
            System.setProperty("exchange.url", url());
        }

        public String url() {
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }

        @Override
        public void close() {
            server.stop(0);
            System.clearProperty("exchange.url");
        }
    }
}
