/*
 * Keeps the current section's header drawn over the top of the list while that section's rows
 * scroll. The list is its own scroll listener: each scroll asks the adapter which section the
 * first visible row belongs to, fetches and measures a new header view when the section changes,
 * and works out how far the next visible header row pushes the pinned one up. dispatchDraw then
 * paints that header over the rows, shifted by the offset. setAdapter resets the cached header,
 * and an adapter that is not a PinnedSectionedHeaderAdapter turns pinning off.
 */
package cn.galtalor.summer.feature.login.presentation.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose adapter is split into sections; the header of the section at the top stays
 * drawn over the first row while its items scroll, and is pushed up by the next section's header.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    public interface PinnedSectionedHeaderAdapter {
        boolean isSectionHeader(int position);

        int getSectionForPosition(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);
    }

    private PinnedSectionedHeaderAdapter mAdapter;
    private View mCurrentHeader;
    /**
     * -1 means no section has been shown yet, so the first scroll always fetches a header.
     */
    private int mCurrentSection = -1;
    /**
     * Zero or negative: how many pixels the pinned header is pushed up by the next section's
     * header.
     */
    private float mHeaderOffset;

    public PinnedHeaderListView(Context context) {
        super(context);
        // The list listens to its own scrolling; a later outside setOnScrollListener call would
        // replace this and stop the header from updating.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter instanceof PinnedSectionedHeaderAdapter ? (PinnedSectionedHeaderAdapter) adapter : null;
        // Dropping the old header makes the next scroll fetch one from the new adapter instead of
        // reusing a view built by the old one.
        mCurrentHeader = null;
        mCurrentSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no adapter or no visible rows the header is dropped, so dispatchDraw paints
        // nothing.
        if (mAdapter == null || totalItemCount == 0 || visibleItemCount == 0) {
            mCurrentHeader = null;
            return;
        }
        int section = mAdapter.getSectionForPosition(firstVisibleItem);
        // A header view is fetched only on a section change, with the old one passed as
        // convertView for reuse, and then re-measured.
        if (mCurrentHeader == null || section != mCurrentSection) {
            mCurrentHeader = mAdapter.getSectionHeaderView(section, mCurrentHeader, this);
            mCurrentSection = section;
            measureHeader();
        }
        // Reset each scroll so the header snaps back to the top once no next header is close.
        mHeaderOffset = 0;
        // The next section's header row pushes the pinned one up as it reaches the top.
        for (int i = 1; i < visibleItemCount; i++) {
            if (mAdapter.isSectionHeader(firstVisibleItem + i)) {
                View next = getChildAt(i);
                // Example: a 40 px pinned header and the next header row's top at 25 give an
                // offset of -15, drawing the pinned one 15 px higher; at a top of 40 or more the
                // offset stays 0.
                if (next != null && next.getTop() < mCurrentHeader.getMeasuredHeight()) {
                    mHeaderOffset = next.getTop() - mCurrentHeader.getMeasuredHeight();
                }
                // Only the first header row below the top matters, so the search stops there.
                break;
            }
        }
        // Forces a redraw so dispatchDraw uses the new header and offset.
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * The header is not a child of the list, so it is measured and laid out by hand: exactly the
     * inner width, and its fixed layout height if one is set, otherwise its natural height.
     */
    private void measureHeader() {
        if (mCurrentHeader == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Math.max keeps the width spec from going negative when the padding exceeds the list
        // width, as with a width of 0 before first layout.
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams lp = mCurrentHeader.getLayoutParams();
        // A WRAP_CONTENT or MATCH_PARENT height is negative, so it falls to the unspecified branch
        // and the header takes its natural height.
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mCurrentHeader.measure(widthSpec, heightSpec);
        mCurrentHeader.layout(0, 0, mCurrentHeader.getMeasuredWidth(), mCurrentHeader.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rows are drawn first so the header lands on top of them.
        super.dispatchDraw(canvas);
        if (mAdapter == null || mCurrentHeader == null) {
            return;
        }
        int saved = canvas.save();
        // Left padding lines the header up with the rows, and the clip, set after the translate,
        // keeps drawing inside the header's own band.
        canvas.translate(getPaddingLeft(), mHeaderOffset);
        canvas.clipRect(0, 0, getWidth(), mCurrentHeader.getMeasuredHeight());
        mCurrentHeader.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
