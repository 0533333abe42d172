/*
 * Hosts a tabbed screen: a ViewPager with a five-page fragment adapter, linked to a TabLayout that
 * takes its labels from the adapter's titles. The adapter creates its fragments once, when it is
 * built, and returns the same instances by position. The last page shows a web page, and back
 * presses on that page go to its fragment first.
 */
package vn.prilerex.binancealert;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import vn.prilerex.binancealert.databinding.ActivityMainBinding;
import vn.prilerex.binancealert.ui.CandleAlertFragment;
import vn.prilerex.binancealert.ui.PriceAlertFragment;
import vn.prilerex.binancealert.ui.SettingsFragment;
import vn.prilerex.binancealert.ui.WebContentFragment;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding mBinding;

    MainViewPager mainViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mainViewPager = new MainViewPager(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(mainViewPager);
        // With only five pages, a limit of 5 keeps every page created while switching tabs.
        mBinding.viewPager.setOffscreenPageLimit(5);
        // Must follow setAdapter, because the tabs are built from the adapter's page count and
        // titles.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public void onBackPressed() {
        // the event calendar tab handles back presses itself first
        if (mBinding.viewPager.getCurrentItem() == 4) {
            // Back is consumed only when handleCallback returns true; otherwise the default back
            // handling runs.
            if (mainViewPager.coinsCalendarFragment.handleCallback()) {
                return;
            }
        }
        super.onBackPressed();
    }

    class MainViewPager extends FragmentPagerAdapter {
        /**
         * Its length sets the page count, and each index must match the fragment that getItem
         * returns for that position.
         */
        String[] titles = {"Price Alert", "Candle Alert", "Settings", "ICO Watch List", "Event Calendar"};
        CandleAlertFragment candleAlertFragment = CandleAlertFragment.getInstance();
        PriceAlertFragment priceAlertFragment = PriceAlertFragment.getInstance();
        SettingsFragment settingsFragment = SettingsFragment.getInstance();

        WebContentFragment coinsCalendarFragment = WebContentFragment.getInstance("https://www.coinscalendar.com/");
        WebContentFragment icoWatchListFragment = WebContentFragment.getInstance("https://icowatchlist.com/");

        public MainViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return priceAlertFragment;
            } else if (position == 1) {
                return candleAlertFragment;
            } else if (position == 2) {
                return settingsFragment;
            } else if (position == 3) {
                return icoWatchListFragment;
            }
            // Any position other than 0 to 3, including 4, falls through to the event calendar
            // fragment.
            return coinsCalendarFragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
