package com.dordazo.holidayCalendarModule.uitils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that splits a flat list of items into sections, each shown under a
 * subheader row. The subclass says where a new section starts (onPlaceSubheaderBetweenItems) and
 * works only with item positions; this class maps them to adapter positions. A section can be
 * collapsed to its subheader and expanded again. Sections start expanded.
 *
 * The sections are worked out again on every notifyDataSetChanged (and notifyDataChanged), and
 * whenever the item count has changed since they were last worked out. Expanded states are kept
 * by section index across that.
 */
public abstract class SectionedRecyclerViewAdapter<SH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SUBHEADER = 1;

    /** First item position of each section, in order. */
    private final List<Integer> sectionStarts = new ArrayList<>();
    /** Expanded state of each section, by section index. */
    private final List<Boolean> sectionExpanded = new ArrayList<>();
    /** The item count the sections were worked out for; -1 before the first time. */
    private int builtItemSize = -1;

    public SectionedRecyclerViewAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildSections();
            }
        });
    }

    /**
     * @return true when a subheader goes between the item at position and the one after it.
     */
    public abstract boolean onPlaceSubheaderBetweenItems(int position);

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract SH onCreateSubheaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int itemPosition);

    /**
     * @param nextItemPosition the item position of the first item of the subheader's section
     */
    public abstract void onBindSubheaderViewHolder(SH subheaderHolder, int nextItemPosition);

    /** The number of items, not counting subheaders. */
    public abstract int getItemSize();

    private void buildSections() {
        int itemSize = getItemSize();
        sectionStarts.clear();
        if (itemSize > 0) {
            sectionStarts.add(0);
            for (int i = 0; i < itemSize - 1; i++) {
                if (onPlaceSubheaderBetweenItems(i)) {
                    sectionStarts.add(i + 1);
                }
            }
        }
        while (sectionExpanded.size() < sectionStarts.size()) {
            sectionExpanded.add(true);
        }
        while (sectionExpanded.size() > sectionStarts.size()) {
            sectionExpanded.remove(sectionExpanded.size() - 1);
        }
        builtItemSize = itemSize;
    }

    private void ensureSections() {
        if (builtItemSize != getItemSize()) {
            buildSections();
        }
    }

    private int sectionItemCount(int sectionIndex) {
        int end = sectionIndex + 1 < sectionStarts.size() ? sectionStarts.get(sectionIndex + 1) : builtItemSize;
        return end - sectionStarts.get(sectionIndex);
    }

    /** The number of rows a section shows: its subheader, plus its items when expanded. */
    private int sectionRowCount(int sectionIndex) {
        return 1 + (sectionExpanded.get(sectionIndex) ? sectionItemCount(sectionIndex) : 0);
    }

    @Override
    public int getItemCount() {
        ensureSections();
        int count = 0;
        for (int i = 0; i < sectionStarts.size(); i++) {
            count += sectionRowCount(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return isSubheaderPosition(position) ? TYPE_SUBHEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SUBHEADER) {
            return onCreateSubheaderViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ensureSections();
        int section = getSectionIndex(position);
        int offset = position - getSubheaderPosition(section);
        if (offset == 0) {
            onBindSubheaderViewHolder((SH) holder, sectionStarts.get(section));
        } else {
            onBindItemViewHolder((VH) holder, sectionStarts.get(section) + offset - 1);
        }
    }

    /** The adapter position of a section's subheader. */
    private int getSubheaderPosition(int sectionIndex) {
        int position = 0;
        for (int i = 0; i < sectionIndex; i++) {
            position += sectionRowCount(i);
        }
        return position;
    }

    private boolean isSubheaderPosition(int adapterPosition) {
        ensureSections();
        int section = getSectionIndex(adapterPosition);
        return section >= 0 && getSubheaderPosition(section) == adapterPosition;
    }

    /**
     * The index of the section that shows the row at an adapter position, or -1 when no row is
     * there (for instance RecyclerView.NO_POSITION).
     */
    public int getSectionIndex(int adapterPosition) {
        ensureSections();
        if (adapterPosition < 0) {
            return -1;
        }
        int position = 0;
        for (int i = 0; i < sectionStarts.size(); i++) {
            position += sectionRowCount(i);
            if (adapterPosition < position) {
                return i;
            }
        }
        return -1;
    }

    public boolean isSectionExpanded(int sectionIndex) {
        ensureSections();
        return sectionIndex >= 0 && sectionIndex < sectionExpanded.size() && sectionExpanded.get(sectionIndex);
    }

    public void expandSection(int sectionIndex) {
        setSectionExpanded(sectionIndex, true);
    }

    public void collapseSection(int sectionIndex) {
        setSectionExpanded(sectionIndex, false);
    }

    private void setSectionExpanded(int sectionIndex, boolean expanded) {
        ensureSections();
        if (sectionIndex < 0 || sectionIndex >= sectionExpanded.size()) {
            return;
        }
        sectionExpanded.set(sectionIndex, expanded);
        notifyDataSetChanged();
    }

    public void expandAllSections() {
        setAllSectionsExpanded(true);
    }

    public void collapseAllSections() {
        setAllSectionsExpanded(false);
    }

    private void setAllSectionsExpanded(boolean expanded) {
        ensureSections();
        for (int i = 0; i < sectionExpanded.size(); i++) {
            sectionExpanded.set(i, expanded);
        }
        notifyDataSetChanged();
    }

    /**
     * Works the sections out again from the items and redraws the list; call it after the items
     * or their grouping changed.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
