/*
 * Checks that MainActivity, once created and shown, has exactly five tabs with these titles in
 * this order.
 */
package vn.prilerex.binancealert;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheFiveTabsInOrder() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The tab bar is reached through the activity's binding field.
        TabLayout tabs = activity.mBinding.tabLayout;
        String[] titles = {"Price Alert", "Candle Alert", "Settings", "ICO Watch List", "Event Calendar"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }
}
