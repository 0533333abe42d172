/*
 * Polls all symbol prices on a fixed period and raises a notification for each enabled price rule
 * whose converted price is past its target. Each start command reads the enable flag and the
 * active rules from Realm and starts one polling chain for the whole rule list. Every turn fetches
 * the price list once, runs calculatePrice for each rule and posts the next turn through the
 * handler. A counter bumped on each start command marks the current chain, so a chain started by
 * an earlier command ends on its next turn.
 */
package vn.prilerex.binancealert.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import vn.prilerex.binancealert.api.BinanceService;
import vn.prilerex.binancealert.data.local.PreferenceHelper;
import vn.prilerex.binancealert.data.model.PriceCheckRule;
import vn.prilerex.binancealert.data.model.PriceCheckRule.RuleType;
import vn.prilerex.binancealert.data.model.PriceCheckRule.UnitType;
import vn.prilerex.binancealert.data.model.SymbolPrice;
import vn.prilerex.binancealert.job.PriceNotificationJob;

public class PriceAlertService extends Service {

    Handler mHandler;
    PreferenceHelper mPref;
    BinanceService binanceService;
    /**
     * Generation of the polling chain; startChecking compares the id it captured with this field.
     */
    int commandId = 0;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (binanceService == null) {
            binanceService = BinanceService.Factory.create();
        }
        if (mPref == null) {
            mPref = new PreferenceHelper(getApplicationContext());
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Bumped even when alerts are off, so the running chain stops on its next turn and no new
        // one starts.
        commandId += 1;

        Timber.e("onStartCommand; commandId=" + commandId);

        boolean isAlertStarted = mPref.getBoolean(PreferenceHelper.KEY_ALERT_STARTED, false);
        if (isAlertStarted) {
            startChecking(commandId, getPriceCheckRules());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns detached copies of the rules whose checking flag is set, so they stay usable after
     * the Realm is closed and on the polling thread; later edits reach the chain only through a
     * new start command.
     */
    private List<PriceCheckRule> getPriceCheckRules() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<PriceCheckRule> rules = realm.where(PriceCheckRule.class).findAll();
        List<PriceCheckRule> result = new ArrayList<>();
        for (int i = 0; i < rules.size(); i++) {
            PriceCheckRule rule = realm.copyFromRealm(rules.get(i));
            if (rule.isChecking()) {
                result.add(rule);
            }
        }
        realm.close();
        return result;
    }

    /**
     * Ends the chain when the rule list is empty or a newer start command has replaced it;
     * otherwise requests the prices on a new thread.
     */
    private void startChecking(int currentCommandId, List<PriceCheckRule> priceCheckRules) {
        if (priceCheckRules.size() == 0) {
            return;
        }

        if (commandId != currentCommandId) {
            return;
        }

        new Thread(() -> {
            binanceService.getSymbolPrice().subscribe(data -> {
                for (PriceCheckRule priceCheckRule : priceCheckRules) {
                    calculatePrice(data, priceCheckRule);
                }
                System.out.println("------------");
            }, e -> e.printStackTrace());

            // Posted outside the subscribe callbacks, so the next turn is scheduled whether the
            // request succeeds or fails; the delay is the period setting in seconds, 60 by
            // default, times 1000L, e.g. 30 gives 30000 ms.
            mHandler.postDelayed(() -> startChecking(currentCommandId, priceCheckRules), mPref.getInt(PreferenceHelper.KEY_ALERT_PERIOD, 60) * 1000L);
        }).start();
    }

    /**
     * Finds the rule symbol quoted against USDT, BTC and ETH, plus BTCUSDT, and converts the price
     * to the rule's unit. If no matching pair exists, the value stays NaN, which crosses no
     * target.
     */
    private void calculatePrice(List<SymbolPrice> data, PriceCheckRule rule) {
        // Pair names are matched by exact text, e.g. rule symbol XRP looks for XRPUSDT, XRPETH and
        // XRPBTC; BTCUSDT is kept for the conversion below.
        String symbol = rule.getSymbol();
        SymbolPrice usdtPrice = null;
        SymbolPrice btcPrice = null;
        SymbolPrice btcUsdtPrice = null;
        SymbolPrice ethPrice = null;
        for (int i = 0; i < data.size(); i++) {
            SymbolPrice price = data.get(i);
            if (price.getSymbol().equals("BTCUSDT")) {
                btcUsdtPrice = price;
            }

            if (price.getSymbol().equals(symbol + "USDT")) {
                usdtPrice = price;
            }
            if (price.getSymbol().equals(symbol + "ETH")) {
                ethPrice = price;
            }
            if (price.getSymbol().equals(symbol + "BTC")) {
                btcPrice = price;
            }
        }

        double currentValue = Double.NaN;
        // A unit that matches none of these branches keeps NaN, so its rule never fires.
        if (rule.getUnitType().equals(UnitType.USDT.getValue())) {
            if (usdtPrice != null) {
                currentValue = Double.parseDouble(usdtPrice.getPrice());
            } else if (btcPrice != null) {
                currentValue = Double.parseDouble(btcUsdtPrice.getPrice()) * Double.parseDouble(btcPrice.getPrice());
            }
        } else if (rule.getUnitType().equals(UnitType.BTC.getValue())) {
            if (btcPrice != null) {
                currentValue = Double.parseDouble(btcPrice.getPrice());
            }
        } else if (rule.getUnitType().equals(UnitType.ETH.getValue())) {
            if (ethPrice != null) {
                currentValue = Double.parseDouble(ethPrice.getPrice());
            }
        } else if (rule.getUnitType().equals(UnitType.SATOSHI.getValue())) {
            if (btcPrice != null) {
                // Satoshi units scale the pair price by 100000000, e.g. 0.000025 BTC becomes 2500.
                currentValue = Double.parseDouble(btcPrice.getPrice()) * 100000000d;
            }
        } else if (rule.getUnitType().equals(UnitType.SATOSHI_ETH.getValue())) {
            if (ethPrice != null) {
                currentValue = Double.parseDouble(ethPrice.getPrice()) * 100000000d;
            }
        }
        System.out.println(symbol + ":" + currentValue);
        // HIGHER fires only when the price is strictly above the target and LOWER only when
        // strictly below; a price equal to the target fires neither. A new PriceNotificationJob is
        // made on every turn while the condition holds.
        if (rule.getRuleType() == RuleType.HIGHER.getValue() && rule.getTargetPrice() < currentValue
                || rule.getRuleType() == RuleType.LOWER.getValue() && rule.getTargetPrice() > currentValue
        ) {
            new PriceNotificationJob(getApplicationContext(), rule, currentValue);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
