/*
 * Connects the btn_add view found in the dialog's root view to AddPriceAlertDialog.onClickAdd
 * through a debouncing click listener, and removes that listener on unbind; the target and the
 * view are held only between construction and unbind.
 */
package vn.prilerex.binancealert.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.prilerex.binancealert.R;

public class AddPriceAlertDialog_ViewBinding implements Unbinder {
  private AddPriceAlertDialog target;

  private View view2131230759;

  @UiThread
  public AddPriceAlertDialog_ViewBinding(final AddPriceAlertDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no btn_add, so the dialog layout must contain it; the
    // view is kept so unbind can detach its listener later.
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
    AddPriceAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230759.setOnClickListener(null);
    view2131230759 = null;
  }
}
