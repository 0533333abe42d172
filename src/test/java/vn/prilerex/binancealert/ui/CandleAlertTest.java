/*
 * Robolectric UI tests for the candle alert tab of MainActivity. Before each test, startApp
 * empties the store, starts the activity and looks up CandleAlertFragment. The tests then drive
 * the add dialog, its pickers and the rule list, and check Realm through stored. An Exchange
 * serves PRICES so the dialog can fill its currency and symbol lists. waitFor polls each condition
 * because loading and saving complete later.
 */
package vn.prilerex.binancealert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import vn.prilerex.binancealert.MainActivity;
import vn.prilerex.binancealert.R;
import vn.prilerex.binancealert.TestSupport;
import vn.prilerex.binancealert.TestSupport.Exchange;
import vn.prilerex.binancealert.data.local.PreferenceHelper;
import vn.prilerex.binancealert.data.model.CandleCheckRule;
import vn.prilerex.binancealert.service.CandleAlertService;

@RunWith(RobolectricTestRunner.class)
public class CandleAlertTest {

    /**
     * These six pairs give the dialog symbols quoted in BTC, ETH, USDT and BNB.
     */
    static final String PRICES = "[{\"symbol\":\"ETHBTC\",\"price\":\"0.05\"},{\"symbol\":\"BNBBTC\",\"price\":\"0.009\"},"
            + "{\"symbol\":\"LTCETH\",\"price\":\"0.02\"},{\"symbol\":\"ETHUSDT\",\"price\":\"3000\"},"
            + "{\"symbol\":\"BTCUSDT\",\"price\":\"60000\"},{\"symbol\":\"LTCBNB\",\"price\":\"0.14\"}]";

    MainActivity activity;
    CandleAlertFragment candleFragment;

    @Before
    public void startApp() {
        TestSupport.clearStore();
        activity = Robolectric.setupActivity(MainActivity.class);
        candleFragment = fragment(activity, CandleAlertFragment.class);
    }

    @Test
    public void addsThroughThePickersTogglesAndDeletesARule() throws Exception {
        try (Exchange exchange = new Exchange(Map.of("/api/v3/ticker/price", PRICES))) {
            AddCandleAlertDialog dialog = openDialog();
            // The dialog fills the symbol button with BNBBTC once the prices have arrived, so
            // waiting for that text ensures the pickers have their lists.
            waitFor(() -> "BNBBTC".equals(dialog.mBinding.btnSymbol.getText().toString()));

            click(dialog.mBinding.btnCurrency);
            // Item 3 of the currency picker is USDT; choosing it also resets the symbol to that
            // currency's first pair, BTCUSDT.
            pick(3);
            assertEquals("USDT", dialog.mBinding.btnCurrency.getText().toString());
            assertEquals("BTCUSDT", dialog.mBinding.btnSymbol.getText().toString());
            click(dialog.mBinding.btnSymbol);
            // Item 1 of the USDT symbols is ETHUSDT, as the stored row shows below.
            pick(1);
            click(dialog.mBinding.btnInterval);
            // Interval item 5 and candle status item 1 become "1h" and "GREEN" in the row text
            // checked below.
            pick(5);
            click(dialog.mBinding.btnCandleStatus);
            pick(1);
            dialog.mBinding.etCandleCheck.setText("3");
            dialog.mBinding.etCandleTotal.setText("5");
            click(dialog.mBinding.btnAdd);

            RecyclerView list = candleFragment.mBinding.rvCandleAlert;
            waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
            // A successful add dismisses the dialog.
            assertNull(fragment(activity, AddCandleAlertDialog.class));
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("ETHUSDT", ((TextView) row.findViewById(R.id.tv_symbol_name)).getText().toString());
            // The row text combines the counts 3 and 5, the status and the interval picked above.
            assertEquals("3 GREEN candles in last 5 (1h)", ((TextView) row.findViewById(R.id.tv_check_rule)).getText().toString());

            // The bell icon turns checking off in Realm, and the remove icon deletes the rule from
            // both Realm and the list.
            row.findViewById(R.id.img_notification).performClick();
            waitFor(() -> !stored(CandleCheckRule.class).get(0).isChecking());
            row.findViewById(R.id.img_remove).performClick();
            waitFor(() -> stored(CandleCheckRule.class).isEmpty());
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void theDialogChecksTheFormBeforeAdding() throws Exception {
        // No path is served, so no symbol gets filled in; waiting for that one request lets the
        // load finish before the form is filled by hand.
        try (Exchange exchange = new Exchange(Map.of())) {
            AddCandleAlertDialog dialog = openDialog();
            waitFor(() -> exchange.requests.size() == 1);
            // Each row holds symbol, candles to check, total candles and the expected message, and
            // each row fixes one earlier error. 6 of 5 breaks the check < total rule, and
            // 99999999999 does not fit in an int.
            String[][] steps = {
                    {"", "", "", "Please select symbol"},
                    {"ETHBTC", "", "", "Please enter number of candle"},
                    {"ETHBTC", "3", "", "Please enter number of total candle"},
                    {"ETHBTC", "6", "5", "Candle number need < total candles"},
                    {"ETHBTC", "3", "99999999999", "Please enter a valid number of candle"}};
            for (String[] step : steps) {
                dialog.mBinding.btnSymbol.setText(step[0]);
                dialog.mBinding.etCandleCheck.setText(step[1]);
                dialog.mBinding.etCandleTotal.setText(step[2]);
                click(dialog.mBinding.btnAdd);
                // The error text is looked up in the dialog's own window, not the activity's.
                waitFor(() -> showsText(dialog.getDialog().getWindow().getDecorView(), step[3]));
            }
            // No step in the table got past the checks, so nothing was stored.
            assertTrue(stored(CandleCheckRule.class).isEmpty());
        }
    }

    @Test
    public void aDialogRecreatedWithTheScreenStillAddsTheRule() throws Exception {
        try (Exchange exchange = new Exchange(Map.of("/api/v3/ticker/price", PRICES))) {
            // A separate controller is built because recreate needs an ActivityController, not the
            // activity that startApp set up.
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            click(fragment(screen.get(), CandleAlertFragment.class).mBinding.btnAdd);
            // Recreation builds a new dialog instance, so it is looked up again in the new
            // activity before it is used.
            screen.recreate();
            AddCandleAlertDialog dialog = fragment(screen.get(), AddCandleAlertDialog.class);
            waitFor(() -> "BNBBTC".equals(dialog.mBinding.btnSymbol.getText().toString()));
            dialog.mBinding.etCandleCheck.setText("1");
            dialog.mBinding.etCandleTotal.setText("2");
            click(dialog.mBinding.btnAdd);
            waitFor(() -> stored(CandleCheckRule.class).size() == 1);
        }
    }

    @Test
    public void startStopSavesTheStateAndStartsTheService() throws Exception {
        // Earlier starts are cleared so getNextStartedService returns the one caused by this
        // click.
        shadowOf(activity).clearStartedServices();
        click(candleFragment.mBinding.btnStartStop);
        assertTrue(new PreferenceHelper(activity).getBoolean(PreferenceHelper.KEY_CANDLE_ALERT_ENABLE, false));
        assertEquals("Stop", candleFragment.mBinding.btnStartStop.getText().toString());
        assertTrue(candleFragment.mBinding.btnStartStop.isSelected());
        // The toast names the period, here the default of 60 seconds.
        waitFor(() -> showsText(activity.getWindow().getDecorView(), "Start alert, checking every 60 seconds"));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(CandleAlertService.class.getName(), service.getComponent().getClassName());

        // A new activity reads the saved flag back, so its button already shows "Stop" and a
        // second click turns it off.
        CandleAlertFragment recreated = fragment(Robolectric.setupActivity(MainActivity.class), CandleAlertFragment.class);
        assertEquals("Stop", recreated.mBinding.btnStartStop.getText().toString());
        click(recreated.mBinding.btnStartStop);
        assertFalse(new PreferenceHelper(activity).getBoolean(PreferenceHelper.KEY_CANDLE_ALERT_ENABLE, true));
        assertFalse(recreated.mBinding.btnStartStop.isSelected());
    }

    AddCandleAlertDialog openDialog() throws InterruptedException {
        click(candleFragment.mBinding.btnAdd);
        // The dialog is added to the fragment manager later, so the test waits for it before
        // looking it up.
        waitFor(() -> fragment(activity, AddCandleAlertDialog.class) != null);
        return fragment(activity, AddCandleAlertDialog.class);
    }

    /**
     * Chooses an item of the single-choice picker that is showing.
     */
    static void pick(int index) throws InterruptedException {
        // The picker showing is the latest dialog, and its rows exist only once the RecyclerView
        // has bound them.
        RecyclerView items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        waitFor(() -> items.findViewHolderForAdapterPosition(index) != null);
        click(items.findViewHolderForAdapterPosition(index).itemView);
    }
}
