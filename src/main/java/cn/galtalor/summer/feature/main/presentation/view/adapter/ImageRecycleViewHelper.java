/*
 * Sets up a recycler view as an image grid and sizes image cells so that a row fills the screen
 * width. init must run before initAdapter, because initAdapter casts the layout manager to the
 * grid manager that init installs.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class ImageRecycleViewHelper {
    private static final int SPAN_COUNT = 3;
    private static final int ITEM_MARGIN = UnitUtils.dip2px(5);
    private static final int MARGIN = UnitUtils.dip2px(15f);

    /**
     * 初始化RecycleView， Setting SpanCount etc
     */
    public static void init(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), SPAN_COUNT));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only right and bottom gaps are added, so each cell has one gap on its right,
                // which the width formula in initAdapter accounts for.
                outRect.right = ITEM_MARGIN;
                outRect.bottom = ITEM_MARGIN;
            }
        });
    }

    /**
     * 初始化Adapter
     */
    public static ImageAdapter initAdapter(RecyclerView recyclerView, List<ImageExt> imageExts) {
        // One or two images use two columns; three or more use three.
        final int spanCount = imageExts.size() <= 2 ? 2 : SPAN_COUNT;
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(spanCount);
        // Cell width is the screen width minus both side margins and the column gaps, split
        // evenly; e.g. a 1080px screen with 45px margins and 15px gaps in three columns gives
        // (1080 - 90 - 30) / 3 = 320px.
        ImageAdapter adapter = new ImageAdapter(recyclerView.getContext(), imageExts, (ToolUtils.getScreenWidth() - MARGIN * 2 - (spanCount - 1) * ITEM_MARGIN) / spanCount);
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
