// Stand-in for a sectioned-RecyclerView library (package `sectionadapter`, not served): a
// RecyclerView adapter showing its sections one after the other, each as its header row followed
// by its content rows. Call notifyDataSetChanged() after adding sections to a shown list.
package sectionadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import section.SectionBase;

public class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View type = section index * 2 + kind.
    private static final int HEADER = 0;
    private static final int ITEM = 1;

    private final List<SectionBase> sections = new ArrayList<>();

    public void addSection(SectionBase section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (SectionBase section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int index = 0;
        for (SectionBase section : sections) {
            int rows = section.getSectionItemsTotal();
            if (position < rows) {
                return index * 2 + (position == 0 ? HEADER : ITEM);
            }
            position -= rows;
            index++;
        }
        throw new IndexOutOfBoundsException("no row at this position");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SectionBase section = sections.get(viewType / 2);
        boolean header = viewType % 2 == HEADER;
        int layout = header ? section.getParameters().headerResourceId : section.getParameters().itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        for (SectionBase section : sections) {
            int rows = section.getSectionItemsTotal();
            if (position < rows) {
                if (position == 0) {
                    section.onBindHeaderViewHolder(holder);
                } else {
                    section.onBindItemViewHolder(holder, position - 1);
                }
                return;
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("no row at this position");
    }
}
