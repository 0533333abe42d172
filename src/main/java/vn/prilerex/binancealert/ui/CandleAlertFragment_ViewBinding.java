/*
 * Connects btn_add and btn_start_stop in the fragment's root view to onClickAdd and
 * onClickStartStop through debouncing click listeners, and detaches both listeners on unbind. The
 * fragment and both views are held only until unbind clears them.
 */
package vn.prilerex.binancealert.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.prilerex.binancealert.R;

public class CandleAlertFragment_ViewBinding implements Unbinder {
  private CandleAlertFragment target;

  private View view2131230759;

  private View view2131230770;

  @UiThread
  public CandleAlertFragment_ViewBinding(final CandleAlertFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickAdd'");
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    // Both views are required; construction fails if the layout lacks either id.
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
    CandleAlertFragment target = this.target;
    // unbind works once only; a second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
