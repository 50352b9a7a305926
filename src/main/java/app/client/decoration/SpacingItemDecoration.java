/*
 * Pads each RecyclerView item with one fixed pixel gap, read once from a dimension resource when
 * the decoration is built. getItemOffsets pads three sides and adds the fourth, leading side only
 * at adapter position 0, so two neighbours share a single gap rather than two.
 */
package app.client.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import o.t.b.h_2;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int spacing;

    public SpacingItemDecoration(Context context, int spacingResId, int orientation, int defaultsMask) {
        super();
        h_2.e(context, "context");
        // Bit 4 of the mask selects the default orientation (1)
        if ((defaultsMask & 4) != 0) {
            orientation = 1;
        }
        this.orientation = orientation;
        // Fixed at construction and resolved to whole pixels by getDimensionPixelSize.
        this.spacing = context.getResources().getDimensionPixelSize(spacingResId);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position;
        h_2.e(rect, "outRect");
        h_2.e(view, "view");
        h_2.e(recyclerView, "parent");
        h_2.e(state, "state");
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Clears whatever the reused rect already holds, so any side not set below stays 0. An
        // orientation other than 0 or 1 leaves the item with no gap at all.
        rect.set(0, 0, 0, 0);
        RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(view);
        if (viewHolder != null) {
            position = viewHolder.getAdapterPosition();
        } else {
            // A view with no containing holder gets -1, so it is never treated as the first item.
            position = -1;
        }
        int currentOrientation = this.orientation;
        // Example with spacing 8: position 0 gets 8 on all four sides, while position 3 gets 8 on
        // left, right and bottom and 0 on top.
        if (currentOrientation == 1) {
            int space = this.spacing;
            rect.left = space;
            rect.right = space;
            rect.bottom = space;
            if (position == 0) {
                rect.top = space;
            }
        } else if (currentOrientation == 0) {
            int space = this.spacing;
            rect.right = space;
            rect.top = space;
            rect.bottom = space;
            if (position == 0) {
                rect.left = space;
            }
        }
    }
}
