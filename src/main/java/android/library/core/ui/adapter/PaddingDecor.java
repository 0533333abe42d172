/*
 * Item decoration that puts the same padding, given in dp, on all four sides of every RecyclerView
 * item.
 */
package android.library.core.ui.adapter;

import android.graphics.Rect;
import android.library.core.utils.ViewUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PaddingDecor extends RecyclerView.ItemDecoration {

    int paddingPixel;

    public PaddingDecor(int paddingDp) {
        // Converted once with the system density; for example 4 dp at density 2.0 becomes 8 px.
        paddingPixel = ViewUtils.dpToPx(paddingDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets the offset on every side, so two neighbours are separated by twice the
        // value, such as 16 px from 8 px.
        outRect.left = paddingPixel;
        outRect.top = paddingPixel;
        outRect.right = paddingPixel;
        outRect.bottom = paddingPixel;
    }
}
