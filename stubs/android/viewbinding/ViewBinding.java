// Stand-in for the viewbinding library's interface, which ViewDataBinding implements and no
// registry serves.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
