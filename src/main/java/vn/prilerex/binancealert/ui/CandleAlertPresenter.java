/*
 * Reads and writes CandleCheckRule objects in the default Realm on behalf of CandleAlertFragment.
 * Writes run as asynchronous transactions, so they may finish after the method returns. Only
 * adding a rule triggers a reload, which sends detached copies of every stored rule to the view.
 */
package vn.prilerex.binancealert.ui;

import android.library.core.mvp.BaseTiPresenter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import vn.prilerex.binancealert.api.BinanceService;
import vn.prilerex.binancealert.data.model.CandleCheckRule;

public class CandleAlertPresenter extends BaseTiPresenter<CandleAlertView> {
    BinanceService binanceService = BinanceService.Factory.create();

    public void addCandleCheckRule(CandleCheckRule candleCheckRule) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(bgRealm -> {
            // copyToRealmOrUpdate replaces a stored rule with the same primary key instead of
            // adding a second one; the full list is then reloaded and sent to the view.
            bgRealm.copyToRealmOrUpdate(candleCheckRule);
            getCandleCheckRules();
        });
        realm.close();
    }

    public void getCandleCheckRules() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CandleCheckRule> results = realm.where(CandleCheckRule.class).findAll();
        List<CandleCheckRule> data = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            // copyFromRealm detaches each rule, so the list handed to the view is made of plain
            // objects that later writes do not change.
            data.add(realm.copyFromRealm(results.get(i)));
        }
        realm.close();
        sendToView(view -> view.displayCandleAlertRules(data));
    }

    public void switchAlertRule(CandleCheckRule rule) {
        Realm realm = Realm.getDefaultInstance();
        // A toggle is stored by overwriting the whole rule by its key; no reload is sent to the
        // view.
        realm.executeTransactionAsync(bgRealm -> bgRealm.copyToRealmOrUpdate(rule));
        realm.close();
    }

    public void deleteRule(CandleCheckRule rule) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(bgRealm -> {
            // The stored object is looked up by its id field, so the delete acts on a managed
            // instance; the passed rule supplies only the key.
            CandleCheckRule realmRule = bgRealm.where(CandleCheckRule.class).equalTo("id", rule.getId()).findFirst();
            realmRule.deleteFromRealm();
        });
        realm.close();
    }
}
