/*
 * Exercises the shared MVP layer through real screens. It covers a presenter pushing rule lists to
 * its fragment, view calls made off the main thread, and a presenter that outlives an activity
 * recreation. It also covers the dialogs and fragment transactions of BaseFragment. Dialogs are
 * read back through ShadowDialog, and the main looper is idled wherever work is posted to it.
 */
package android.library.core.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.library.core.utils.ApiUtils;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import vn.prilerex.binancealert.MainActivity;
import vn.prilerex.binancealert.R;
import vn.prilerex.binancealert.TestSupport;
import vn.prilerex.binancealert.data.model.PriceCheckRule;
import vn.prilerex.binancealert.ui.PriceAlertFragment;
import vn.prilerex.binancealert.ui.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MvpTest {

    @Test
    public void ruleListsReachTheScreenBeforeAndAfterItAttaches() throws Exception {
        // Emptying the store makes the one rule stored next the whole list, so a count of 1 can
        // only come from it.
        TestSupport.clearStore();
        Realm.getDefaultInstance().copyToRealmOrUpdate(rule());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        PriceAlertFragment fragment = TestSupport.fragment(activity, PriceAlertFragment.class);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_symbol);
        // the list sent from onViewCreated, before the view attached in onStart
        assertEquals(1, list.getAdapter().getItemCount());

        // a list sent from the presenter's background transaction
        fragment.getPresenter().addTrackingSymbol(rule());
        // The second list arrives asynchronously, so waitFor keeps turning the main looper until
        // the adapter holds 2 items.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void callOnMainThreadMethodsRunOnTheMainThread() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        BaseTiView view = TestSupport.fragment(activity, PriceAlertFragment.class).getPresenter().getView();
        // showAlert is called from a plain thread; after join its call has returned, yet no dialog
        // is shown.
        Thread background = new Thread(() -> view.showAlert("from the background"));
        background.start();
        background.join();
        assertNull(ShadowDialog.getLatestDialog());
        // Only once the main looper runs does the posted alert appear, showing that the view moves
        // the call to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from the background", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void basePresenterIsKeptAcrossAConfigurationChangeAndEndsItsSubscriptions() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        // Two scopes: view subscriptions end when the view detaches, presenter subscriptions only
        // when the presenter is destroyed.
        BaseTiPresenter<BaseTiView> presenter = controller.get().getPresenter();
        Subscription presenterSubscription = Subscriptions.empty();
        presenter.manageSubscription(presenterSubscription);
        Subscription viewSubscription = Subscriptions.empty();
        presenter.manageViewSubscription(viewSubscription);

        // Recreation rebuilds the view but gives the new activity the same presenter, so only the
        // view subscription ends here.
        controller.recreate();
        assertSame(presenter, controller.get().getPresenter());
        assertTrue(viewSubscription.isUnsubscribed());
        assertFalse(presenterSubscription.isUnsubscribed());

        // A real finish destroys the presenter, which ends its own subscriptions as well.
        controller.pause().stop().destroy();
        assertTrue(presenterSubscription.isUnsubscribed());
    }

    @Test
    public void baseFragmentShowsItsDialogsAndMovesBetweenFragments() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SettingsFragment settings = TestSupport.fragment(activity, SettingsFragment.class);
        settings.showLoading(false);
        // hideLoading must dismiss this same progress dialog instance.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        settings.hideLoading();
        assertFalse(loading.isShowing());

        // An UnknownHostException is shown as the no-internet text.
        settings.showError(new UnknownHostException(), ApiUtils.ErrorMessage.class);
        assertEquals(ApiUtils.ERROR_NO_INTERNET_CONNECTION, message(ShadowDialog.getLatestDialog()));

        List<View> clicks = new ArrayList<>();
        settings.showRetry("try again", clicks::add);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Retry", retry.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", retry.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The retry dialog's positive button and, below, the alert's positive button both reach
        // the listener, so two clicks are recorded once the looper runs.
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settings.showAlert("sure?", clicks::add, false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, clicks.size());

        settings.addFragment(new BaseFragment());
        settings.replaceFragment(new BaseFragment());
        // add and replace push back-stack entries while replaceFragmentNoBackstack does not,
        // giving 2.
        settings.replaceFragmentNoBackstack(new BaseFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        settings.getView().requestFocus();
        // Back pops exactly one entry, leaving 1.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    static PriceCheckRule rule() {
        return new PriceCheckRule("BTC", 1, PriceCheckRule.UnitType.USDT, PriceCheckRule.RuleType.HIGHER);
    }

    /**
     * Reads the dialog's message from its android.R.id.message text view.
     */
    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
