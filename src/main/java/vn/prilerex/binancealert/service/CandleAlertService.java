/*
 * Polls candle data for each enabled candle rule and raises a notification when enough of the
 * newest candles have the wanted color. Every start command reads the enable flag and the active
 * rules from Realm, then starts one polling chain per rule through requestData. Each chain
 * requests candles, passes them to checkRule and schedules itself again after the configured
 * period. A counter bumped on every start command marks the current chains, so chains begun by an
 * earlier command stop at their next turn instead of running beside the new ones.
 */
package vn.prilerex.binancealert.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import io.realm.Realm;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

import vn.prilerex.binancealert.api.BinanceService;
import vn.prilerex.binancealert.data.local.PreferenceHelper;
import vn.prilerex.binancealert.data.model.CandleCheckRule;
import vn.prilerex.binancealert.job.CandleNotificationJob;

public class CandleAlertService extends Service {

    BinanceService binanceService;
    PreferenceHelper pref;
    Handler handler;
    /**
     * Generation of the polling chains; each chain carries the value it started with and ends once
     * the two differ.
     */
    int commandNumber;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (binanceService == null) {
            binanceService = BinanceService.Factory.create();
        }
        if (pref == null) {
            pref = new PreferenceHelper(getApplicationContext());
        }
        if (handler == null) {
            handler = new Handler();
        }

        // Bumped before the enable check, so a start command sent after the alert is switched off
        // still ends every running chain, e.g. chains of command 3 stop when command 4 arrives.
        commandNumber++;

        Timber.e("onStartCommand; commandNumber=" + commandNumber);

        boolean isCandleAlertStarted = pref.getBoolean(PreferenceHelper.KEY_CANDLE_ALERT_ENABLE, false);
        if (isCandleAlertStarted) {
            List<CandleCheckRule> rules = getRules();
            for (CandleCheckRule rule : rules) {
                requestData(commandNumber, rule);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns detached copies of the rules whose checking flag is set; copyFromRealm makes them
     * usable after the Realm is closed and on the request threads. A rule changed later is not
     * seen by a running chain until the next start command.
     */
    private List<CandleCheckRule> getRules() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CandleCheckRule> rules = realm.where(CandleCheckRule.class).findAll();
        List<CandleCheckRule> result = new ArrayList<>();
        for (int i = 0; i < rules.size(); i++) {
            CandleCheckRule rule = realm.copyFromRealm(rules.get(i));
            if (rule.isChecking()) {
                result.add(rule);
            }
        }
        realm.close();
        return result;
    }

    /**
     * Called once per rule from onStartCommand and again by every scheduled post; the
     * commandNumber argument shadows the field, and comparing the two drops chains of an older
     * start command.
     */
    private void requestData(int commandNumber, CandleCheckRule rule) {
        if (this.commandNumber != commandNumber) {
            return;
        }
        if (!rule.isChecking()) {
            return;
        }
        Timber.e("requestData:" + rule.getSymbolId());
        // The request runs on a new thread; the next poll is posted through the handler, so the
        // recursion always returns to the thread that created the handler. It is posted after a
        // failed request too, so one failure does not end the checks of this rule.
        new Thread(() -> binanceService
                .getCandle(rule.getSymbolId(), rule.getInterval())
                .doAfterTerminate(() -> {
                    // The period is read in seconds on each turn, so a changed setting applies
                    // from the next poll; the default 60 gives a delay of 60 * 1000 = 60000 ms,
                    // computed as a long.
                    int period = pref.getInt(PreferenceHelper.KEY_CANDLE_ALERT_PERIOD, 60);
                    handler.postDelayed(() -> requestData(commandNumber, rule), period * 1000L);
                })
                .subscribe(data -> checkRule(rule, data), e -> e.printStackTrace())).start();

    }

    /**
     * Counts candles of the rule's color among the newest getTotalCandle entries and notifies with
     * the index-4 value of the candle that reaches getCheckCandle. Example: total 5, check 3, RED;
     * if the newest five are red, green, red, green, red, the count reaches 3 at the fifth entry
     * and one notification is made.
     */
    private void checkRule(CandleCheckRule rule, List<List<BigDecimal>> data) {
        // Reverses the list in place so index 0 is the last entry the service returned and the
        // scan walks backwards from it.
        Collections.reverse(data);
        int count = 0;
        for (int i = 0; i < rule.getTotalCandle(); i++) {
            // Skips indexes past the data, so a total larger than the number of candles scans all
            // of them and may never reach the count.
            if (i <= data.size() - 1) {
                List<BigDecimal> candle = data.get(i);
                Timber.e("candle.get(1).compareTo(candle.get(4))=" + candle.get(1).compareTo(candle.get(4)) + " (" + candle.get(1).floatValue() + " => " + candle.get(4).floatValue() + ")");
                // BigDecimal.compareTo returns only -1, 0 or 1: a candle counts as RED when its
                // index-1 value is above its index-4 value and as GREEN when below; equal values
                // match neither color.
                if ((rule.getCandleStatus() == CandleCheckRule.CandleStatus.RED.getValue() && candle.get(1).compareTo(candle.get(4)) == 1)
                        || (rule.getCandleStatus() == CandleCheckRule.CandleStatus.GREEN.getValue() && candle.get(1).compareTo(candle.get(4)) == -1)) {
                    count++;
                    // The scan stops at the first time the count is reached, so one check makes at
                    // most one notification.
                    if (count == rule.getCheckCandle()) {
                        new CandleNotificationJob(getApplicationContext(), rule, candle.get(4));
                        break;
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
