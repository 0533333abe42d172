/*
 * Robolectric tests for the settings tab and the two web tabs of MainActivity. JUnit builds a new
 * instance for each test, so each test gets its own activity and PreferenceHelper. The settings
 * test checks the default values and that each edit is saved at once, and that changing a period
 * starts that period's alert service. The web test looks up each WebContentFragment by its "url"
 * argument and steps back through the calendar page's history.
 */
package vn.prilerex.binancealert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import vn.prilerex.binancealert.MainActivity;
import vn.prilerex.binancealert.R;
import vn.prilerex.binancealert.TestSupport;
import vn.prilerex.binancealert.data.local.PreferenceHelper;
import vn.prilerex.binancealert.service.CandleAlertService;
import vn.prilerex.binancealert.service.PriceAlertService;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndWebTabsTest {

    /**
     * Built in a field initializer, so each test starts from a fresh activity.
     */
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    PreferenceHelper pref = new PreferenceHelper(activity);

    @Test
    public void settingsShowAndSaveTheValuesAndStartTheServices() {
        SettingsFragment settings = TestSupport.fragment(activity, SettingsFragment.class);
        // Sound, vibrate and both periods show their defaults: on, on, 60 and 60.
        assertTrue(settings.mBinding.cbSound.isChecked());
        assertTrue(settings.mBinding.cbVibrate.isChecked());
        assertEquals("60", settings.mBinding.etPeriod.getText().toString());
        assertEquals("60", settings.mBinding.etPeriodCandle.getText().toString());
        // the settings tab and the two web tabs each load their banner
        assertEquals(3, ShadowLog.getLogsForTag("AdView").size());

        // The checkboxes save their new state as soon as they change, without any button being
        // clicked.
        settings.mBinding.cbSound.setChecked(false);
        settings.mBinding.cbVibrate.setChecked(false);
        assertFalse(pref.getBoolean(PreferenceHelper.KEY_ALERT_SOUND, true));
        assertFalse(pref.getBoolean(PreferenceHelper.KEY_ALERT_VIBRATE, true));

        shadowOf(activity).clearStartedServices();
        // Each period edit saves the number and starts the matching service: PriceAlertService for
        // the price period, CandleAlertService for the candle period.
        settings.mBinding.etPeriod.setText("30");
        assertEquals(30, pref.getInt(PreferenceHelper.KEY_ALERT_PERIOD, 60));
        assertEquals(PriceAlertService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // An empty field and 0 both save a candle period of 1.
        settings.mBinding.etPeriodCandle.setText("");
        assertEquals(1, pref.getInt(PreferenceHelper.KEY_CANDLE_ALERT_PERIOD, 60));
        assertEquals(CandleAlertService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        settings.mBinding.etPeriodCandle.setText("0");
        assertEquals(1, pref.getInt(PreferenceHelper.KEY_CANDLE_ALERT_PERIOD, 60));
        // a number too long for an int keeps the saved period
        settings.mBinding.etPeriod.setText("99999999999");
        assertEquals(30, pref.getInt(PreferenceHelper.KEY_ALERT_PERIOD, 60));
        settings.mBinding.etPeriodCandle.setText("99999999999");
        assertEquals(1, pref.getInt(PreferenceHelper.KEY_CANDLE_ALERT_PERIOD, 60));
    }

    @Test
    public void webTabsLoadTheirPagesAndBackStepsThroughTheCalendarHistory() {
        // webView returns the view of the tab whose "url" argument matches; JavaScript is on, and
        // a WebViewClient is set.
        WebView ico = webView("https://icowatchlist.com/");
        assertEquals("https://icowatchlist.com/", shadowOf(ico).getLastLoadedUrl());
        assertTrue(ico.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(ico).getWebViewClient());
        WebView calendar = webView("https://www.coinscalendar.com/");
        assertEquals("https://www.coinscalendar.com/", shadowOf(calendar).getLastLoadedUrl());

        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Page 4 of the pager holds the calendar tab, so back presses now go to its WebView.
        pager.setCurrentItem(4);
        shadowOf(calendar).pushEntryToHistory("https://www.coinscalendar.com/");
        shadowOf(calendar).pushEntryToHistory("https://www.coinscalendar.com/page2");
        // With two history entries, back steps the WebView back once instead of closing the
        // activity.
        activity.onBackPressed();
        assertEquals(1, shadowOf(calendar).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // After that step only one entry is left, so this press makes no second goBack call and
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(1, shadowOf(calendar).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    WebView webView(String url) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebContentFragment && url.equals(fragment.getArguments().getString("url"))) {
                return ((WebContentFragment) fragment).mBinding.webView;
            }
        }
        // No matching tab gives null.
        return null;
    }
}
