/*
 * Binds the five buttons of AddCandleAlertDialog's layout to its click methods and removes those
 * bindings again on unbind. The constructor looks up each view by id and installs a debouncing
 * listener that forwards the click to the matching dialog method. The views are kept in fields so
 * unbind can clear their listeners and drop the references.
 */
package vn.prilerex.binancealert.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.prilerex.binancealert.R;

public class AddCandleAlertDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AddCandleAlertDialog target;

  private View view2131230763;

  private View view2131230771;

  private View view2131230766;

  private View view2131230762;

  private View view2131230759;

  @UiThread
  public AddCandleAlertDialog_ViewBinding(final AddCandleAlertDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the quoted text names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_currency, "method 'onClickCurrency'");
    view2131230763 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrency();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_symbol, "method 'onClickSymbol'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSymbol();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_interval, "method 'onClickInterval'");
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInterval();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_candle_status, "method 'onClickCandleStatus'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCandleStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickAdd'");
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the dialog, so the views no longer hold it.
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
  }
}
