/*
 * Holds direct references to the symbol and target fields, the higher/lower buttons, the six unit
 * buttons and the add button of dialog_add_tracking_symbol. Each factory method ends in the
 * constructor, which collects all eleven views plus the root in one mapBindings pass. The layout
 * has no expressions, so the dirty flag only records that a rebind is queued, and executeBindings
 * leaves the views as they are.
 */
package vn.prilerex.binancealert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.prilerex.binancealert.R;

/**
 * Binds the dialog_add_tracking_symbol layout: symbol and target fields, the condition and unit buttons and the add button.
 */
public class DialogAddTrackingSymbolBinding extends ViewDataBinding {

    /**
     * Null: the layout includes no other layouts for mapBindings to merge.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 for et_symbol to 11 for btn_add; slot 0 is kept for the LinearLayout
        // root.
        sViewsWithIds.put(R.id.et_symbol, 1);
        sViewsWithIds.put(R.id.et_target_value, 2);
        sViewsWithIds.put(R.id.btn_higher, 3);
        sViewsWithIds.put(R.id.btn_lower, 4);
        // The six unit buttons take slots 5 to 10, in the order of UnitType from USDT to SATOSHI
        // ETH.
        sViewsWithIds.put(R.id.btn_usd, 5);
        sViewsWithIds.put(R.id.btn_btc, 6);
        sViewsWithIds.put(R.id.btn_eth, 7);
        sViewsWithIds.put(R.id.btn_bnb, 8);
        sViewsWithIds.put(R.id.btn_satoshi, 9);
        sViewsWithIds.put(R.id.btn_satoshi_eth, 10);
        sViewsWithIds.put(R.id.btn_add, 11);
    }
    // views
    @NonNull
    public final android.widget.Button btnAdd;
    @NonNull
    public final android.widget.Button btnBnb;
    @NonNull
    public final android.widget.Button btnBtc;
    @NonNull
    public final android.widget.Button btnEth;
    @NonNull
    public final android.widget.Button btnHigher;
    @NonNull
    public final android.widget.Button btnLower;
    @NonNull
    public final android.widget.Button btnSatoshi;
    @NonNull
    public final android.widget.Button btnSatoshiEth;
    @NonNull
    public final android.widget.Button btnUsd;
    @NonNull
    public final android.widget.EditText etSymbol;
    @NonNull
    public final android.widget.EditText etTargetValue;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, every bit set, so the binding reports pending bindings from the moment it is
     * built.
     */
    private long mDirtyFlags = -1L;

    public DialogAddTrackingSymbolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 for the observed field count, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 12 slots: the root plus the eleven ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, but each index comes from sViewsWithIds; btnUsd is id
        // btn_usd, so it reads slot 5.
        this.btnAdd = (android.widget.Button) bindings[11];
        this.btnBnb = (android.widget.Button) bindings[8];
        this.btnBtc = (android.widget.Button) bindings[6];
        this.btnEth = (android.widget.Button) bindings[7];
        this.btnHigher = (android.widget.Button) bindings[3];
        this.btnLower = (android.widget.Button) bindings[4];
        this.btnSatoshi = (android.widget.Button) bindings[9];
        this.btnSatoshiEth = (android.widget.Button) bindings[10];
        this.btnUsd = (android.widget.Button) bindings[5];
        this.etSymbol = (android.widget.EditText) bindings[1];
        this.etTargetValue = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has served to pick this binding class.
        this.mboundView0.setTag(null);
        // Keeps this binding on the root view so it can be fetched back from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this layout uses; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run on a later pass; nothing is bound here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables; the argument is ignored, and true is returned whatever the id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset inside the lock, so hasPendingBindings becomes false
            // exactly when this pass has taken them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, as no observable field is tracked.
        return false;
    }

    @NonNull
    public static DialogAddTrackingSymbolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddTrackingSymbolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_add_tracking_symbol and builds this binding class for
        // its root.
        return (DialogAddTrackingSymbolBinding)DataBindingUtil.<DialogAddTrackingSymbolBinding>inflate(inflater, vn.prilerex.binancealert.R.layout.dialog_add_tracking_symbol, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAddTrackingSymbolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddTrackingSymbolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and left unattached, then checked by bind.
        return bind(inflater.inflate(vn.prilerex.binancealert.R.layout.dialog_add_tracking_symbol, null, false), bindingComponent);
    }
    @NonNull
    public static DialogAddTrackingSymbolBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddTrackingSymbolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root fresh from dialog_add_tracking_symbol has this tag; a view from another
        // layout, or a root whose tag was cleared by an earlier bind, throws RuntimeException.
        if (!"layout/dialog_add_tracking_symbol_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A null component is accepted and passed through to the base class.
        return new DialogAddTrackingSymbolBinding(bindingComponent, view);
    }
}
