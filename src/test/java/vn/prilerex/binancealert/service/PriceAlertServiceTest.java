/*
 * Robolectric tests drive PriceAlertService through startCommand against a local Exchange that
 * answers the ticker-price path with a fixed JSON body. Rules are written straight to Realm by
 * store, and settings are set through PreferenceHelper. Before each test, alertsOn empties the
 * store and turns alerts on. The tests then wait for notification texts, exchange requests or the
 * main looper's next scheduled task. The tests expect each notification to read "SYMBOL > target
 * ===> price", or "<" for a LOWER rule.
 */
package vn.prilerex.binancealert.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.prilerex.binancealert.TestSupport.notificationTexts;
import static vn.prilerex.binancealert.TestSupport.waitFor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.HashSet;
import java.util.Set;

import vn.prilerex.binancealert.TestSupport;
import vn.prilerex.binancealert.TestSupport.Exchange;
import vn.prilerex.binancealert.data.local.PreferenceHelper;
import vn.prilerex.binancealert.data.model.PriceCheckRule;
import vn.prilerex.binancealert.data.model.PriceCheckRule.RuleType;
import vn.prilerex.binancealert.data.model.PriceCheckRule.UnitType;

@RunWith(RobolectricTestRunner.class)
public class PriceAlertServiceTest {

    Context context = RuntimeEnvironment.getApplication();
    PreferenceHelper pref = new PreferenceHelper(context);
    /**
     * The service is created once per test instance, and each startCommand passes a new start id
     * (1, then 2) as a later start of the same service would.
     */
    ServiceController<PriceAlertService> service = Robolectric.buildService(PriceAlertService.class).create();

    @Before
    public void alertsOn() {
        TestSupport.clearStore();
        // With KEY_ALERT_STARTED set, a start command polls prices; the first test clears it again
        // to show that polling stops.
        pref.saveBoolean(PreferenceHelper.KEY_ALERT_STARTED, true);
    }

    @Test
    public void notifiesACrossedRuleAndPollsEveryPeriodUntilStopped() throws Exception {
        // try-with-resources closes the Exchange even when an assertion fails.
        try (Exchange exchange = new Exchange(Map.of("/api/v3/ticker/price", "[{\"symbol\":\"BTCUSDT\",\"price\":\"65100.5\"}]"))) {
            store("BTC", 65000, UnitType.USDT, RuleType.HIGHER, true);
            service.startCommand(0, 1);
            waitFor(() -> notificationTexts().size() == 1);
            assertEquals(List.of("BTC > 65000 ===> 65100.5"), notificationTexts());
            // Neither sound nor vibrate is set in this test, so these assertions show both are on
            // by default; the third test turns them off.
            assertNotNull(channel().getSound());
            assertTrue(channel().shouldVibrate());

            // idleFor only runs tasks that are already posted, so the test first waits until the
            // service has scheduled its next poll on the paused main looper.
            waitFor(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
            // Sixty seconds is the default period that the settings tab shows, so this runs
            // exactly one more poll, which makes the second request.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            waitFor(() -> exchange.requests.size() == 2);

            pref.saveBoolean(PreferenceHelper.KEY_ALERT_STARTED, false);
            // A start command that sees the flag off must cancel the schedule: three more periods
            // pass and the request count stays at 2.
            service.startCommand(0, 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
            // The short sleep gives any request started on another thread time to reach the
            // Exchange before the count is checked.
            Thread.sleep(200);
            assertEquals(2, exchange.requests.size());
        }
    }

    @Test
    public void convertsThePriceToTheRuleUnit() throws Exception {
        // The expected results below come from these prices: XRP in USDT is 0.00001 BTC × 60000 =
        // 0.6, XRP in satoshi is 0.00001 × 100000000 = 1000, and LTC in SATOSHI_ETH is 0.02 ×
        // 100000000 = 2000000.
        String prices = "[{\"symbol\":\"BTCUSDT\",\"price\":\"60000\"},{\"symbol\":\"ETHUSDT\",\"price\":\"3000\"},"
                + "{\"symbol\":\"XRPBTC\",\"price\":\"0.00001\"},{\"symbol\":\"ETHBTC\",\"price\":\"0.05\"},"
                + "{\"symbol\":\"LTCETH\",\"price\":\"0.02\"}]";
        try (Exchange exchange = new Exchange(Map.of("/api/v3/ticker/price", prices))) {
            store("DOGE", 1, UnitType.USDT, RuleType.LOWER, true); // no pair: no price, no alert
            // DOGE has no pair at all, so even a target of 0 gives no alert; only six of the eight
            // rules notify.
            store("DOGE", 0, UnitType.USDT, RuleType.HIGHER, true);
            store("ETH", 0, UnitType.USDT, RuleType.HIGHER, true);
            store("XRP", 0, UnitType.USDT, RuleType.HIGHER, true);
            store("ETH", 0, UnitType.BTC, RuleType.HIGHER, true);
            store("LTC", 0, UnitType.ETH, RuleType.HIGHER, true);
            store("XRP", 0, UnitType.SATOSHI, RuleType.HIGHER, true);
            store("LTC", 0, UnitType.SATOSHI_ETH, RuleType.HIGHER, true);
            service.startCommand(0, 1);
            // Notifications can be posted in any order, so the texts are compared as a set.
            waitFor(() -> notificationTexts().size() == 6);
            assertEquals(Set.of("ETH > 0 ===> 3000", "XRP > 0 ===> .6", "ETH > 0 ===> .05", "LTC > 0 ===> .02",
                    "XRP > 0 ===> 1000", "LTC > 0 ===> 2000000"), new HashSet<>(notificationTexts()));
        }
    }

    @Test
    public void comparesStrictlySkipsUncheckedRulesAndFollowsSoundAndVibrate() throws Exception {
        pref.saveBoolean(PreferenceHelper.KEY_ALERT_SOUND, false);
        pref.saveBoolean(PreferenceHelper.KEY_ALERT_VIBRATE, false);
        try (Exchange exchange = new Exchange(Map.of("/api/v3/ticker/price", "[{\"symbol\":\"ETHUSDT\",\"price\":\"3000\"}]"))) {
            // The only rule is unchecked, so the service makes no request at all, as the empty
            // request list shows.
            store("ETH", 1, UnitType.USDT, RuleType.HIGHER, false);
            service.startCommand(0, 1);
            Thread.sleep(200);
            assertTrue(exchange.requests.isEmpty());

            // A price equal to the target triggers neither HIGHER nor LOWER. Only 2999 HIGHER and
            // 3001 LOWER fire against 3000, which shows the comparison is strict.
            store("ETH", 3000, UnitType.USDT, RuleType.HIGHER, true);
            store("ETH", 3000, UnitType.USDT, RuleType.LOWER, true);
            store("ETH", 2999, UnitType.USDT, RuleType.HIGHER, true);
            store("ETH", 3001, UnitType.USDT, RuleType.LOWER, true);
            service.startCommand(0, 2);
            waitFor(() -> notificationTexts().size() == 2);
            assertEquals(Set.of("ETH > 2999 ===> 3000", "ETH < 3001 ===> 3000"), new HashSet<>(notificationTexts()));
            // The sound and vibrate settings turned off before the start show up on the channel
            // itself.
            assertNull(channel().getSound());
            assertFalse(channel().shouldVibrate());
        }
    }

    @Test
    public void aPeriodOfMoreThanAMonthWaitsThatLong() throws Exception {
        pref.saveInt(PreferenceHelper.KEY_ALERT_PERIOD, 3000000); // 3000000000 ms, more than an int
        // An empty price list is enough here, since the test only checks how far ahead the next
        // poll is scheduled.
        try (Exchange exchange = new Exchange(Map.of("/api/v3/ticker/price", "[]"))) {
            store("BTC", 1, UnitType.USDT, RuleType.HIGHER, true);
            service.startCommand(0, 1);
            // 3000000 seconds is about 34.7 days, so a delay above 34 days shows the full period
            // was kept.
            waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().compareTo(Duration.ofDays(34)) > 0);
        }
    }

    /**
     * Each call writes one rule, with its checking flag set, into the default Realm that the
     * service reads.
     */
    void store(String symbol, double target, UnitType unit, RuleType type, boolean checking) {
        PriceCheckRule rule = new PriceCheckRule(symbol, target, unit, type);
        rule.setChecking(checking);
        Realm.getDefaultInstance().copyToRealmOrUpdate(rule);
    }

    NotificationChannel channel() {
        // Sound and vibration are read from the price alert channel, which the tests expect under
        // the id "channel_id_price".
        return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("channel_id_price");
    }
}
