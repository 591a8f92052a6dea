/*
 * Shows a grid of image thumbnails, optionally capped to a maximum count, and opens a viewer when
 * a cell is tapped. The constructor keeps both the shown list and the full list. Binding loads
 * each thumbnail and marks the last capped cell with the full count. The click handler picks a
 * video player, a photo wall preview or a general image preview. Cells are square, at the width
 * the caller gives.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.ImgsPreviewActivity;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.photowall.PhotoWallPreviewActivity;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;
import cn.galtalor.summer.util.ImageUtils;

import com.qiniu.pili.droid.shortvideo.video.activity.PLVideoViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    /**
     * The full list as passed in; the previews and the count label use it even when only some
     * items are shown.
     */
    List<ImageExt> originalImageList;
    List<ImageExt> imageList;
    int width;
    Context mContext;
    /**
     * Zero means no cap, in which case the shown list is the caller's own list.
     */
    private int maxCount;

    public ImageAdapter(Context mContext, List<ImageExt> imageList, int width) {
        this(mContext, imageList, width, 0);
    }

    public ImageAdapter(Context mContext, List<ImageExt> imageList, int width, int maxCount) {
        this.mContext = mContext;
        this.maxCount = maxCount;
        if (maxCount > 0) {
            this.imageList = new ArrayList<>();
            // e.g. five images with maxCount 3 copy items 0 to 2; two images with maxCount 3 copy
            // both.
            this.imageList.addAll(imageList.subList(0, imageList.size() <= maxCount ? imageList.size() : maxCount));
        } else {
            this.imageList = imageList;
        }
        this.originalImageList = imageList;
        this.width = width;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_activity_image_, parent, false);
        // Width is used for both sides, making each cell square.
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        final ImageExt image = imageList.get(position);
        // The thumbnail URL returned by the loader is stored back on the item.
        image.thumbnailUrl = ImageUtils.loadThumbnail(image, holder.itemIV, holder.cover, holder.coverTips, "?imageView2/1/w/150/h/150");
        int imgSize = originalImageList.size();
        // Only the third cell of a three-item cap gets the count, and only when images were
        // hidden; with five images it shows "5", the full total rather than the number hidden.
        if (position == 2 && maxCount == 3 && imgSize > 3) {
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText(String.format(Locale.getDefault(), "%d", imgSize));
        } else {
            holder.tv_count.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-item list whose only item is a video opens the video player instead of any
                // preview.
                if (originalImageList != null && originalImageList.size() == 1) {
                    ImageExt imageExt = originalImageList.get(0);
                    if ("video".equals(imageExt.getType())) {
                        PLVideoViewActivity.startSelf(context, imageExt.getUrl());
                        return;
                    }
                }
                if (image.photoWallItem != null) {
                    // Only shown items that carry a photo wall entry are collected, so this list
                    // can be shorter than the shown list.
                    List<PhotoWallItem> itemList = new ArrayList<>();
                    for (ImageExt imageExt : imageList) {
                        if (imageExt.photoWallItem != null) {
                            itemList.add(imageExt.photoWallItem);
                        }
                    }

                    int initPosition = position;
                    // The start index is clamped to the last collected entry, e.g. tapping
                    // position 2 when only two entries were collected starts at 1.
                    if (position > itemList.size() - 1) {
                        initPosition = itemList.size() - 1;
                    }

                    PhotoWallPreviewActivity.startSelf(context, "", itemList, initPosition);
                } else {
                    // The general preview receives the full list, with the tapped position as its
                    // start index; the cast requires the full list to be an ArrayList.
                    context.startActivity(new Intent(context, ImgsPreviewActivity.class).
                            putParcelableArrayListExtra("imgs", (ArrayList) originalImageList).
                            putExtra("init_img", position)
                    );
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null shown list yields an empty grid.
        return imageList == null ? 0 : imageList.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv)
        ImageView itemIV;
        @BindView(R.id.cover)
        View cover;
        @BindView(R.id.cover_tips)
        TextView coverTips;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
