/*
 * Connects btn_start_stop in the fragment's root view to onClickStartStop through a debouncing
 * click listener and detaches it on unbind; btn_add is not bound here.
 */
package vn.prilerex.binancealert.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.prilerex.binancealert.R;

public class PriceAlertFragment_ViewBinding implements Unbinder {
  private PriceAlertFragment target;

  private View view2131230770;

  @UiThread
  public PriceAlertFragment_ViewBinding(final PriceAlertFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no btn_start_stop.
    view = Utils.findRequiredView(source, R.id.btn_start_stop, "method 'onClickStartStop'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartStop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceAlertFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
