// Stand-in for ThirtyInch's Rx module (served in no version): ends the managed subscriptions when
// the presenter is destroyed, and the view subscriptions when the view detaches.
package net.grandcentrix.thirtyinch.rx;

import net.grandcentrix.thirtyinch.TiPresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxTiPresenterSubscriptionHandler {

    private final CompositeSubscription mPresenterSubscriptions = new CompositeSubscription();
    private final CompositeSubscription mViewSubscriptions = new CompositeSubscription();

    public RxTiPresenterSubscriptionHandler(TiPresenter<?> presenter) {
        presenter.addLifecycleObserver(state -> {
            mViewSubscriptions.clear();
            if (state == TiPresenter.State.DESTROYED) {
                mPresenterSubscriptions.unsubscribe();
            }
        });
    }

    public void manageSubscription(Subscription subscription) {
        mPresenterSubscriptions.add(subscription);
    }

    public void manageViewSubscription(Subscription subscription) {
        mViewSubscriptions.add(subscription);
    }
}
