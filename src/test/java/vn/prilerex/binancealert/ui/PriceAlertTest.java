/*
 * Robolectric UI tests for the price alert tab of MainActivity. Before each test, startApp empties
 * the store, starts the activity and looks up PriceAlertFragment. The tests then drive
 * AddPriceAlertDialog, the rule list and the start/stop button, and check Realm through stored and
 * the saved flag through PreferenceHelper. No Exchange is opened, because adding a price rule
 * needs no prices.
 */
package vn.prilerex.binancealert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.prilerex.binancealert.TestSupport.click;
import static vn.prilerex.binancealert.TestSupport.fragment;
import static vn.prilerex.binancealert.TestSupport.showsText;
import static vn.prilerex.binancealert.TestSupport.stored;
import static vn.prilerex.binancealert.TestSupport.waitFor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vn.prilerex.binancealert.MainActivity;
import vn.prilerex.binancealert.R;
import vn.prilerex.binancealert.TestSupport;
import vn.prilerex.binancealert.data.local.PreferenceHelper;
import vn.prilerex.binancealert.data.model.PriceCheckRule;
import vn.prilerex.binancealert.service.PriceAlertService;

@RunWith(RobolectricTestRunner.class)
public class PriceAlertTest {

    MainActivity activity;
    PriceAlertFragment priceFragment;

    @Before
    public void startApp() {
        TestSupport.clearStore();
        activity = Robolectric.setupActivity(MainActivity.class);
        priceFragment = fragment(activity, PriceAlertFragment.class);
    }

    @Test
    public void addsTogglesAndRemovesARule() throws Exception {
        click(priceFragment.mBinding.btnAdd);
        waitFor(() -> fragment(activity, AddPriceAlertDialog.class) != null);
        AddPriceAlertDialog dialog = fragment(activity, AddPriceAlertDialog.class);

        // an empty target is ignored: the dialog stays and nothing is stored
        dialog.mBinding.etSymbol.setText("BTC");
        // With no target the click leaves the dialog open.
        click(dialog.mBinding.btnAdd);
        assertNotNull(fragment(activity, AddPriceAlertDialog.class));
        // so is a target that is no number
        dialog.mBinding.etTargetValue.setText(".");
        // "." is no number, so the dialog stays open here too, and nothing has been stored by
        // either attempt.
        click(dialog.mBinding.btnAdd);
        assertNotNull(fragment(activity, AddPriceAlertDialog.class));
        assertTrue(stored(PriceCheckRule.class).isEmpty());

        // each unit button shows its unit's value
        Button[] units = {dialog.mBinding.btnUsd, dialog.mBinding.btnBtc, dialog.mBinding.btnEth,
                dialog.mBinding.btnBnb, dialog.mBinding.btnSatoshi, dialog.mBinding.btnSatoshiEth};
        // The unit buttons are listed in the same order as UnitType.values(), and fromValue turns
        // each button's text back into its unit.
        for (int i = 0; i < units.length; i++) {
            assertEquals(PriceCheckRule.UnitType.values()[i], PriceCheckRule.UnitType.fromValue(units[i].getText().toString()));
        }

        // Lower and higher work as a pair: selecting one clears the other.
        dialog.mBinding.btnLower.performClick();
        assertFalse(dialog.mBinding.btnHigher.isSelected());
        dialog.mBinding.etTargetValue.setText("65000");
        // No unit button was clicked, so the rule gets the first unit, which the row shows as
        // USDT.
        click(dialog.mBinding.btnAdd);
        RecyclerView list = priceFragment.mBinding.rvSymbol;
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertNull(fragment(activity, AddPriceAlertDialog.class));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("BTC", ((TextView) row.findViewById(R.id.tv_symbol_name)).getText().toString());
        // The rule text starts with a space, and LOWER shows as "<".
        assertEquals(" < 65000 USDT", ((TextView) row.findViewById(R.id.tv_check_rule)).getText().toString());
        // A newly added rule is checked from the start.
        assertTrue(stored(PriceCheckRule.class).get(0).isChecking());

        // Each icon click is saved later, so the test waits on Realm rather than asserting at
        // once.
        row.findViewById(R.id.img_notification).performClick();
        waitFor(() -> !stored(PriceCheckRule.class).get(0).isChecking());

        row.findViewById(R.id.img_remove).performClick();
        waitFor(() -> stored(PriceCheckRule.class).isEmpty());
        // Removing the last rule also empties the adapter.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aDialogRecreatedWithTheScreenStillAddsTheRule() throws Exception {
        // A separate controller is built because recreate needs an ActivityController.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        click(fragment(screen.get(), PriceAlertFragment.class).mBinding.btnAdd);
        screen.recreate();
        // After recreation the dialog is looked up again in the new activity; filling and adding
        // it still stores one rule.
        AddPriceAlertDialog dialog = fragment(screen.get(), AddPriceAlertDialog.class);
        dialog.mBinding.etSymbol.setText("ETH");
        dialog.mBinding.etTargetValue.setText("3000");
        click(dialog.mBinding.btnAdd);
        waitFor(() -> stored(PriceCheckRule.class).size() == 1);
    }

    @Test
    public void startStopSavesTheStateAndStartsTheService() throws Exception {
        // Earlier starts are cleared so getNextStartedService returns the one caused by this
        // click.
        shadowOf(activity).clearStartedServices();
        click(priceFragment.mBinding.btnStartStop);
        assertTrue(new PreferenceHelper(activity).getBoolean(PreferenceHelper.KEY_ALERT_STARTED, false));
        assertEquals("Stop", priceFragment.mBinding.btnStartStop.getText().toString());
        // The toast gives the default period of 60 seconds.
        waitFor(() -> showsText(activity.getWindow().getDecorView(), "Start alert, checking every 60 seconds"));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(PriceAlertService.class.getName(), service.getComponent().getClassName());

        // the saved state comes back when the tab is created again
        PriceAlertFragment recreated = fragment(Robolectric.setupActivity(MainActivity.class), PriceAlertFragment.class);
        // Both the label and the selected state come back from the saved flag.
        assertEquals("Stop", recreated.mBinding.btnStartStop.getText().toString());
        assertTrue(recreated.mBinding.btnStartStop.isSelected());

        // Clicking again clears the flag and resets the label to "Start".
        click(recreated.mBinding.btnStartStop);
        assertFalse(new PreferenceHelper(activity).getBoolean(PreferenceHelper.KEY_ALERT_STARTED, true));
        assertEquals("Start", recreated.mBinding.btnStartStop.getText().toString());
    }
}
