/*
 * Sizes each image from the screen width and hands the list to an ImageAdapter on a grid whose
 * column count equals the image count.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.presentation.view.adapter.ImageAdapter;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

/**
 * 列表里一两张图的展示：一张时为 2/3 宽的大图，两张时并排各占一半。点开为预览。
 */
public class SingleImageWrapView extends RecyclerView {

    public SingleImageWrapView(Context context) {
        super(context);
    }

    public SingleImageWrapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleImageWrapView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImages(List<ImageExt> images) {
        // A null or empty list removes the adapter, so a recycled view shows no images from
        // earlier data.
        if (images == null || images.isEmpty()) {
            setAdapter(null);
            return;
        }
        int count = images.size();
        // The available width is the screen width minus 40dp. On a 1080px screen at density 3 that
        // is 960px, so one image gets 640px and each of two gets 480px.
        int available = ToolUtils.getScreenWidth() - UnitUtils.dip2px(40);
        int width = count == 1 ? available * 2 / 3 : available / count;
        setLayoutManager(new GridLayoutManager(getContext(), count));
        setAdapter(new ImageAdapter(getContext(), images, width, count));
    }
}
