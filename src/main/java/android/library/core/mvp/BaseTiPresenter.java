/*
 * A presenter base that ties RxJava subscriptions to its lifecycle through the ThirtyInch
 * subscription handler, so subclasses only register them.
 */
package android.library.core.mvp;

import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.rx.RxTiPresenterSubscriptionHandler;

import rx.Subscription;

public class BaseTiPresenter<V extends BaseTiView> extends TiPresenter<V> {

    String TAG = getClass().getName();

    /**
     * The handler is bound to this presenter and unsubscribes managed subscriptions when the
     * matching lifecycle event occurs.
     */
    RxTiPresenterSubscriptionHandler subscriptionHandler = new RxTiPresenterSubscriptionHandler(this);

    protected void manageViewSubscription(Subscription subscription) {
        // Unsubscribed when the view detaches, which suits work that updates the view.
        subscriptionHandler.manageViewSubscription(subscription);
    }

    protected void manageSubscription(Subscription subscription) {
        // Kept until the presenter itself is destroyed.
        subscriptionHandler.manageSubscription(subscription);
    }
}
