/*
 * Attaches checked-change listeners to cb_sound and cb_vibrate in the fragment's root view; they
 * call onCheckSound and onCheckVibrate, and unbind removes them. The listeners drop the new
 * checked value, so the fragment reads it back from the checkbox.
 */
package vn.prilerex.binancealert.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.prilerex.binancealert.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View view2131230775;

  private View view2131230776;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // cb_sound must exist and must be a CompoundButton, or construction fails at the lookup or the
    // cast.
    view = Utils.findRequiredView(source, R.id.cb_sound, "method 'onCheckSound'");
    view2131230775 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckSound();
      }
    });
    // Same requirement for cb_vibrate.
    view = Utils.findRequiredView(source, R.id.cb_vibrate, "method 'onCheckVibrate'");
    view2131230776 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckVibrate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) view2131230775).setOnCheckedChangeListener(null);
    view2131230775 = null;
    ((CompoundButton) view2131230776).setOnCheckedChangeListener(null);
    view2131230776 = null;
  }
}
