// Stand-in for a sectioned-RecyclerView library (package `section`, not served): one section of a
// sectionadapter.SectionedAdapter, a header row followed by its content rows. The adapter inflates
// the section's layouts and hands the views to the holder factories below.
package section;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionBase {
    private final SectionParameters parameters;

    protected SectionBase(SectionParameters parameters) {
        this.parameters = parameters;
    }

    public final SectionParameters getParameters() {
        return parameters;
    }

    /** Rows of this section in the adapter: the header plus the content rows. */
    public final int getSectionItemsTotal() {
        return 1 + getContentItemsTotal();
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    /** position counts the content rows of this section from 0. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);
}
