// Stand-in for a grid-divider RecyclerView decoration (package `decoration`, not served): spacing
// between the cells of a vertical grid (GridLayoutManager; any other layout manager counts as one
// column). All sizes are pixels; nothing is drawn, the gaps show the list's background.
//   horizontalSpacing: gap between cells side by side; verticalSpacing: gap between rows.
//   includeEdge: the outer edges get the gaps too (half-gap style: every cell keeps the same width);
//   drawTop: the first row gets its top gap; leftEdge/rightEdge: extra space on the outer sides.
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final int leftEdge;
    private final int rightEdge;
    private final boolean includeEdge;
    private final boolean drawTop;
    private final int verticalSpacing;
    private final int horizontalSpacing;

    public GridDividerDecoration(Builder builder) {
        leftEdge = builder.leftEdge;
        rightEdge = builder.rightEdge;
        includeEdge = builder.includeEdge;
        drawTop = builder.drawTop;
        verticalSpacing = builder.verticalSpacing;
        horizontalSpacing = builder.horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int column = 0;
        int spanSize = 1;
        int row = position;
        int lastRow = itemCount - 1;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            column = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            row = lookup.getSpanGroupIndex(position, spanCount);
            lastRow = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        int left;
        int right;
        if (includeEdge) {
            left = horizontalSpacing - column * horizontalSpacing / spanCount;
            right = (column + spanSize) * horizontalSpacing / spanCount;
        } else {
            left = column * horizontalSpacing / spanCount;
            right = horizontalSpacing - (column + spanSize) * horizontalSpacing / spanCount;
        }
        outRect.set(left + (column == 0 ? leftEdge : 0),
                row > 0 || drawTop ? verticalSpacing : 0,
                right + (column + spanSize == spanCount ? rightEdge : 0),
                includeEdge && row == lastRow ? verticalSpacing : 0);
    }

    public static class Builder {
        public int leftEdge;
        public int rightEdge;
        public boolean includeEdge;
        public boolean drawTop;
        public int verticalSpacing;
        public int horizontalSpacing;

        /** The context is not needed: all sizes are given in pixels. */
        public Builder(Context context) {
        }
    }
}
