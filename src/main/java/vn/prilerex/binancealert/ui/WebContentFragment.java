/*
 * Displays the web page at a URL passed in the fragment arguments inside an in-app WebView,
 * alongside a banner ad. getInstance stores the URL, onCreateView inflates the data-bound layout,
 * and onViewCreated loads the ad and then the page. handleCallback lets the host step back through
 * the page history.
 */
package vn.prilerex.binancealert.ui;

import android.databinding.DataBindingUtil;
import android.library.core.mvp.BaseFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdRequest;

import timber.log.Timber;

import vn.prilerex.binancealert.R;
import vn.prilerex.binancealert.databinding.FragmentWebContentBinding;

public class WebContentFragment extends BaseFragment{

    /**
     * Argument key shared by getInstance, which writes the URL, and initUI, which reads it back.
     */
    private static final String KEY_URL = "url";
    FragmentWebContentBinding mBinding;

    public static WebContentFragment getInstance(String url) {
        WebContentFragment fragment = new WebContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_content, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBinding.adView.loadAd(adRequest);
        initUI();
    }

    private void initUI() {
        // Setting even a null listener marks the root clickable, so taps on empty areas are
        // consumed here rather than reaching views underneath.
        mBinding.getRoot().setOnClickListener(null);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        mBinding.webView.setWebViewClient(new WebViewClient());
        // The fragment must have been created through getInstance so that the arguments bundle
        // holds the URL.
        mBinding.webView.loadUrl(getArguments().getString(KEY_URL));
    }

    /**
     * Returns true when a back press was consumed by going back one page, and false when there is
     * no history left, leaving back handling to the caller.
     */
    public boolean handleCallback() {
        Timber.e("handleCallback()==>"+mBinding.webView.canGoBack());
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return true;
        }
        return false;
    }
}
