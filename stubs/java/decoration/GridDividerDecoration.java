// Stand-in for a grid-divider RecyclerView decoration (package `decoration`, not served): spacing
// between the cells of a grid (GridLayoutManager; any other layout manager counts as one column).
// All sizes are pixels; nothing is drawn, the gaps show the list's background.
//   horizontalSpacing: gap between cells side by side; verticalSpacing: gap between cells stacked.
//   includeEdge: the outer edges get the gaps too (half-gap style: every cell keeps the same width);
//   drawTop: the first line gets its leading gap; leftEdge/rightEdge: extra space on the outer sides.
// For a list scrolling horizontally "top" is its start and the line/column roles swap.
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
        if (position == RecyclerView.NO_POSITION || itemCount == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean vertical = !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        // "column" runs across the scroll direction, "line" along it.
        int spanCount = 1;
        int column = 0;
        int spanSize = 1;
        int line = position;
        int lastLine = itemCount - 1;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            column = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            line = lookup.getSpanGroupIndex(position, spanCount);
            lastLine = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        int columnGap = vertical ? horizontalSpacing : verticalSpacing;
        int lineGap = vertical ? verticalSpacing : horizontalSpacing;
        int columnStart;
        int columnEnd;
        if (includeEdge) {
            columnStart = columnGap - column * columnGap / spanCount;
            columnEnd = (column + spanSize) * columnGap / spanCount;
        } else {
            columnStart = column * columnGap / spanCount;
            columnEnd = columnGap - (column + spanSize) * columnGap / spanCount;
        }
        int lineStart = line > 0 || drawTop ? lineGap : 0;
        int lineEnd = includeEdge && line == lastLine ? lineGap : 0;
        if (vertical) {
            outRect.set(columnStart + (column == 0 ? leftEdge : 0), lineStart,
                    columnEnd + (column + spanSize == spanCount ? rightEdge : 0), lineEnd);
        } else {
            outRect.set(lineStart + (line == 0 ? leftEdge : 0), columnStart,
                    lineEnd + (line == lastLine ? rightEdge : 0), columnEnd);
        }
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
