/*
 * Runs CandleAlertService against a local exchange serving canned candles and checks the
 * notifications it posts and the polls it schedules. Each stored rule names a symbol, how many of
 * the newest candles to examine and how many must have a colour. The service requests candles once
 * per rule and notifies when the count is met. It then schedules its next poll on the main looper,
 * which the tests idle to fire it.
 */
package vn.prilerex.binancealert.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vn.prilerex.binancealert.TestSupport.notificationTexts;
import static vn.prilerex.binancealert.TestSupport.waitFor;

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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import vn.prilerex.binancealert.TestSupport;
import vn.prilerex.binancealert.TestSupport.Exchange;
import vn.prilerex.binancealert.data.local.PreferenceHelper;
import vn.prilerex.binancealert.data.model.CandleCheckRule;
import vn.prilerex.binancealert.data.model.CandleCheckRule.CandleStatus;

@RunWith(RobolectricTestRunner.class)
public class CandleAlertServiceTest {

    /**
     * Oldest first, as open and close: green, red, equal, red, green, red.
     */
    static final Map<String, String> CANDLES = Map.of("/api/v3/klines", "[[0,\"1\",\"0\",\"0\",\"2\",\"0\"],"
            + "[0,\"2\",\"0\",\"0\",\"1\",\"0\"],[0,\"1\",\"0\",\"0\",\"1\",\"0\"],[0,\"3\",\"0\",\"0\",\"2\",\"0\"],"
            + "[0,\"2\",\"0\",\"0\",\"3\",\"0\"],[0,\"3.5\",\"0\",\"0\",\"2.5\",\"0\"]]");

    Context context = RuntimeEnvironment.getApplication();
    PreferenceHelper pref = new PreferenceHelper(context);
    /**
     * JUnit builds a new test instance per test, so each test gets a freshly created service.
     */
    ServiceController<CandleAlertService> service = Robolectric.buildService(CandleAlertService.class).create();

    @Before
    public void candleAlertsOn() {
        // Only the rules a test stores itself are checked, and candle alerts are switched on
        // before each test.
        TestSupport.clearStore();
        pref.saveBoolean(PreferenceHelper.KEY_CANDLE_ALERT_ENABLE, true);
    }

    @Test
    public void notifiesWhenEnoughCandlesHaveTheColourAndPollsEveryPeriod() throws Exception {
        // The period is in seconds: idling 30 s below fires the next poll.
        pref.saveInt(PreferenceHelper.KEY_CANDLE_ALERT_PERIOD, 30);
        try (Exchange exchange = new Exchange(CANDLES)) {
            // Three of the five newest candles are red, so this rule fires.
            store(3, 5, CandleStatus.RED);
            service.startCommand(0, 1);
            waitFor(() -> notificationTexts().size() == 1);
            // The rule's symbol and interval make up the klines query.
            assertEquals("/api/v3/klines?symbol=ETHBTC&interval=1h", exchange.requests.get(0));
            assertEquals(List.of("ETHBTC: 3 RED candles in last 5 (1h) (last price:1)"), notificationTexts());

            // A non-zero next task time means a poll is scheduled; idling past it gives the second
            // request, and another poll is scheduled after that.
            waitFor(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            waitFor(() -> exchange.requests.size() == 2);
            waitFor(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        }
    }

    @Test
    public void countsOnlyTheColourAmongTheNewestCandles() throws Exception {
        try (Exchange exchange = new Exchange(CANDLES)) {
            store(2, 5, CandleStatus.GREEN); // one green, the equal candle counts for neither
            // The four newest hold only two red candles, one short.
            store(3, 4, CandleStatus.RED);
            // The six candles hold two green ones, enough to notify.
            store(2, 6, CandleStatus.GREEN);
            store(3, 10, CandleStatus.RED); // more than the six candles returned
            service.startCommand(0, 1);
            // Each rule makes its own request; only two of the four rules are met.
            waitFor(() -> exchange.requests.size() == 4 && notificationTexts().size() == 2);
            // The pause lets any extra notification appear before the exact check; the set
            // comparison ignores the order in which rules finish.
            Thread.sleep(200);
            assertEquals(Set.of("ETHBTC: 2 GREEN candles in last 6 (1h) (last price:2)",
                    "ETHBTC: 3 RED candles in last 10 (1h) (last price:1)"), new HashSet<>(notificationTexts()));
        }
    }

    @Test
    public void pollsAgainAfterAFailedRequestAndShowsTheExactLastPrice() throws Exception {
        Map<String, String> bodies = new ConcurrentHashMap<>(); // no candles yet: the request fails
        try (Exchange exchange = new Exchange(bodies)) {
            store(1, 1, CandleStatus.GREEN);
            service.startCommand(0, 1);
            // This first poll gets the 400 reply and posts nothing.
            waitFor(() -> exchange.requests.size() == 1);
            bodies.put("/api/v3/klines", "[[0,\"64000\",\"0\",\"0\",\"64123.45\",\"0\"]]");
            waitFor(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
            // The failed poll still schedules another; 60 s of looper time reaches it, and the one
            // green candle now meets the rule.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            waitFor(() -> notificationTexts().size() == 1);
            // The last price is shown as the reply's text, with no rounding.
            assertEquals(List.of("ETHBTC: 1 GREEN candles in last 1 (1h) (last price:64123.45)"), notificationTexts());
        }
    }

    @Test
    public void aPeriodOfMoreThanAMonthWaitsThatLong() throws Exception {
        pref.saveInt(PreferenceHelper.KEY_CANDLE_ALERT_PERIOD, 3000000); // 3000000000 ms, more than an int
        try (Exchange exchange = new Exchange(CANDLES)) {
            store(1, 1, CandleStatus.GREEN);
            service.startCommand(0, 1);
            // 3,000,000 s is about 34.7 days, so the scheduled time lands past 34 days (2,937,600
            // s).
            waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().compareTo(Duration.ofDays(34)) > 0);
        }
    }

    /**
     * Stores an ETHBTC rule on 1h candles, with the colour saved as its status value.
     */
    void store(int checkCandle, int totalCandle, CandleStatus status) {
        Realm.getDefaultInstance().copyToRealmOrUpdate(new CandleCheckRule("ETHBTC", checkCandle, totalCandle, status.getValue(), "1h"));
    }
}
