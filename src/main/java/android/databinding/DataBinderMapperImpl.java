/*
 * Maps layout resource ids and view tags to binding classes for nine layouts. getDataBinder checks
 * that a single inflated root view carries the tag "layout/<name>_0" for the requested layout,
 * then wraps the view in the matching binding. getLayoutId does the reverse lookup from tag to
 * layout id. convertBrIdToString turns a numeric id into its name through a one-entry table. No
 * state is kept between calls; each result depends only on the arguments and the static table.
 */
package android.databinding;

import android.view.View;

import vn.prilerex.binancealert.databinding.ActivityMainBinding;
import vn.prilerex.binancealert.databinding.DialogAddCandleAlertBinding;
import vn.prilerex.binancealert.databinding.DialogAddTrackingSymbolBinding;
import vn.prilerex.binancealert.databinding.FragmentCandleAlertBinding;
import vn.prilerex.binancealert.databinding.FragmentPriceAlertBinding;
import vn.prilerex.binancealert.databinding.FragmentSettingsBinding;
import vn.prilerex.binancealert.databinding.FragmentWebContentBinding;
import vn.prilerex.binancealert.databinding.ItemPriceAlertBinding;
import vn.prilerex.binancealert.databinding.ItemPriceAlertHeaderBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Every case runs the same three steps: a null tag throws RuntimeException, the exact expected
   * tag string builds the binding, and any other tag throws IllegalArgumentException naming the
   * layout and the received tag. For example, layoutId activity_main with tag
   * "layout/activity_main_0" returns a new ActivityMainBinding, while the same id with tag
   * "layout/fragment_settings_0" throws.
   */
  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // The tag is read once before the switch; for a layout id outside the nine cases it is never
    // examined.
    Object tag = view.getTag();
    switch(layoutId) {
      case vn.prilerex.binancealert.R.layout.activity_main:
      if (tag == null) throw new RuntimeException("view must have a tag");
      if ("layout/activity_main_0".equals(tag)) {
        return new ActivityMainBinding(bindingComponent, view);
      }
      // No break follows the if because each case ends in a return or a throw, so control never
      // falls through into the next case.
      throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case vn.prilerex.binancealert.R.layout.dialog_add_candle_alert:
      if (tag == null) throw new RuntimeException("view must have a tag");
      if ("layout/dialog_add_candle_alert_0".equals(tag)) {
        return new DialogAddCandleAlertBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for dialog_add_candle_alert is invalid. Received: " + tag);
      case vn.prilerex.binancealert.R.layout.dialog_add_tracking_symbol:
      if (tag == null) throw new RuntimeException("view must have a tag");
      if ("layout/dialog_add_tracking_symbol_0".equals(tag)) {
        return new DialogAddTrackingSymbolBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for dialog_add_tracking_symbol is invalid. Received: " + tag);
      case vn.prilerex.binancealert.R.layout.fragment_candle_alert:
      if (tag == null) throw new RuntimeException("view must have a tag");
      if ("layout/fragment_candle_alert_0".equals(tag)) {
        return new FragmentCandleAlertBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_candle_alert is invalid. Received: " + tag);
      case vn.prilerex.binancealert.R.layout.fragment_price_alert:
      if (tag == null) throw new RuntimeException("view must have a tag");
      if ("layout/fragment_price_alert_0".equals(tag)) {
        return new FragmentPriceAlertBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_price_alert is invalid. Received: " + tag);
      case vn.prilerex.binancealert.R.layout.fragment_settings:
      if (tag == null) throw new RuntimeException("view must have a tag");
      if ("layout/fragment_settings_0".equals(tag)) {
        return new FragmentSettingsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      case vn.prilerex.binancealert.R.layout.fragment_web_content:
      if (tag == null) throw new RuntimeException("view must have a tag");
      if ("layout/fragment_web_content_0".equals(tag)) {
        return new FragmentWebContentBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_web_content is invalid. Received: " + tag);
      case vn.prilerex.binancealert.R.layout.item_price_alert:
      if (tag == null) throw new RuntimeException("view must have a tag");
      if ("layout/item_price_alert_0".equals(tag)) {
        return new ItemPriceAlertBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_price_alert is invalid. Received: " + tag);
      case vn.prilerex.binancealert.R.layout.item_price_alert_header:
      if (tag == null) throw new RuntimeException("view must have a tag");
      if ("layout/item_price_alert_header_0".equals(tag)) {
        return new ItemPriceAlertHeaderBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_price_alert_header is invalid. Received: " + tag);
    }
    // Reached only for a layout id that none of the cases matches; the caller gets null rather
    // than an exception.
    return null;
  }

  /**
   * The overload for several root views returns null for every input, so none of the nine layouts
   * can be bound from an array of views through this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * The same nine tag strings checked in getDataBinder map back to their layout ids here. A null
   * tag or any unlisted string yields 0; for example "layout/activity_main_1" returns 0 because
   * only the _0 suffix is listed.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/item_price_alert_0":
        return vn.prilerex.binancealert.R.layout.item_price_alert;
      case "layout/fragment_price_alert_0":
        return vn.prilerex.binancealert.R.layout.fragment_price_alert;
      case "layout/item_price_alert_header_0":
        return vn.prilerex.binancealert.R.layout.item_price_alert_header;
      case "layout/fragment_web_content_0":
        return vn.prilerex.binancealert.R.layout.fragment_web_content;
      case "layout/dialog_add_tracking_symbol_0":
        return vn.prilerex.binancealert.R.layout.dialog_add_tracking_symbol;
      case "layout/activity_main_0":
        return vn.prilerex.binancealert.R.layout.activity_main;
      case "layout/fragment_settings_0":
        return vn.prilerex.binancealert.R.layout.fragment_settings;
      case "layout/dialog_add_candle_alert_0":
        return vn.prilerex.binancealert.R.layout.dialog_add_candle_alert;
      case "layout/fragment_candle_alert_0":
        return vn.prilerex.binancealert.R.layout.fragment_candle_alert;
      default:
        break;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The bounds check returns null for out-of-range ids instead of throwing
    // ArrayIndexOutOfBoundsException; with the one-entry table, 0 gives "_all" while -1 or 1 give
    // null.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[localId];
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString; an id is the index of its name in
   * sKeys.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
      "_all"};
  }
}
