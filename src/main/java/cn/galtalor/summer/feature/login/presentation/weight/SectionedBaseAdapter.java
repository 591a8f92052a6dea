/*
 * Maps flat list positions onto sections: each section takes one header position plus one per
 * item, so getCount sums 1 + the item count of every section. The final getItem, getItemId and
 * getView turn a position into a section and an index within it, with index -1 meaning the header
 * row. Headers get their own view type and are disabled, so ListView recycles them only with other
 * headers and does not let them be clicked. Each lookup walks the sections from the first one on
 * every call.
 */
package cn.galtalor.summer.feature.login.presentation.weight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter made of sections. Each section is one header row followed by its item rows, so a
 * list position counts headers as well as items. Subclasses give the sections, items and views.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Section-relative versions of the position methods; subclasses answer for items only, never
     * for headers.
     */
    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // Example: sections with 2 and 3 items give (1+2) + (1+3) = 7 positions.
            count += 1 + getCountForSection(i);
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        // Header rows have no item, so null comes back for them.
        return inSection < 0 ? null : getItem(section, inSection);
    }

    @Override
    public final long getItemId(int position) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        // -1 is the id given to header rows.
        return inSection < 0 ? -1 : getItemId(section, inSection);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        if (inSection < 0) {
            // The same header callback that the pinned header uses, so list rows and the pinned
            // header look alike.
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, inSection, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // One type for headers and one for items, matching TYPE_HEADER and TYPE_ITEM.
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSectionHeader(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False because header rows are disabled, which makes ListView ask isEnabled row by row.
        return false;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) < 0;
    }

    /**
     * The section that the list position falls in; the last section for a position past the end.
     */
    @Override
    public int getSectionForPosition(int position) {
        int start = 0;
        int sections = getSectionCount();
        for (int i = 0; i < sections; i++) {
            int end = start + 1 + getCountForSection(i);
            if (position < end) {
                return i;
            }
            start = end;
        }
        // Also 0 when there are no sections, as Math.max turns -1 into 0.
        return Math.max(sections - 1, 0);
    }

    /**
     * The item index inside its section, or -1 for the section's header row.
     */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + 1 + getCountForSection(i);
            if (position < end) {
                // Example with sections of 2 and 3 items: position 3 is section 1's header (3 - 3
                // - 1 = -1) and position 5 is its item 1 (5 - 3 - 1).
                return position - start - 1;
            }
            start = end;
        }
        // Positions past the end also give -1, so isSectionHeader reports them as headers.
        return -1;
    }
}
