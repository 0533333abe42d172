/*
 * Stores PriceCheckRule objects in the default Realm and feeds detached copies to PriceAlertView.
 * Adds, updates and removals run as asynchronous transactions; only an add reloads and resends the
 * whole list.
 */
package vn.prilerex.binancealert.ui;

import android.library.core.mvp.BaseTiPresenter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import vn.prilerex.binancealert.data.model.PriceCheckRule;

public class PriceAlertPresenter extends BaseTiPresenter<PriceAlertView> {

    public void addTrackingSymbol(PriceCheckRule checkRule) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(bgRealm -> {
            // Inserts the rule or replaces the stored one with the same primary key, then rebuilds
            // the list for the view.
            bgRealm.copyToRealmOrUpdate(checkRule);
            getTrackingSymbols();
        });
        realm.close();
    }

    public void getTrackingSymbols() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<PriceCheckRule> results = realm.where(PriceCheckRule.class).findAll();
        List<PriceCheckRule> data = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            // copyFromRealm detaches each rule so the view holds plain objects.
            data.add(realm.copyFromRealm(results.get(i)));
        }
        realm.close();
        sendToView(view -> view.displayTrackingSymbols(data));
    }

    public void onCheckingChange(PriceCheckRule rule) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(bgRealm -> {
            // Overwrites the stored rule by key; the view is not refreshed.
            bgRealm.copyToRealmOrUpdate(rule);
        });
        realm.close();
    }

    public void removePriceCheckRule(PriceCheckRule rule) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(bgRealm -> {
            // Finds the stored rule by id; the passed object is used only for its key.
            PriceCheckRule realmRule = bgRealm.where(PriceCheckRule.class).equalTo("id", rule.getId()).findFirst();
            realmRule.deleteFromRealm();
        });
        realm.close();
    }
}
