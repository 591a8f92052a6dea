/*
 * Shows a list of images as a RecyclerView grid of square, round-cornered cells. The list can be
 * cut to its first maxCount entries, while the full list is kept for the count badge and for
 * previews. Each bound cell gets a click handler with three outcomes. If the full list is a single
 * video, it plays that video. If the tapped image has a photoWallItem, it opens the photo-wall
 * preview. Otherwise it opens a general image preview.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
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

import com.hyphenate.util.DensityUtil;
import com.qiniu.pili.droid.shortvideo.video.activity.PLVideoViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhotoWallImageAdapter extends RecyclerView.Adapter<PhotoWallImageAdapter.ImageHolder> {
    Context mContext;
    List<ImageExt> imageList;
    /**
     * The caller's full list, kept even when imageList holds only a prefix of it.
     */
    List<ImageExt> originalImageList;
    private int maxCount;
    int width;



    public PhotoWallImageAdapter(Context mContext, List<ImageExt> imageList, int width) {
        this(mContext, imageList, width, 0);
    }

    /**
     * With maxCount above zero, imageList becomes a new list of the first maxCount entries, so 5
     * images with maxCount 3 shows 3. With zero or a negative value, the caller's list is shown as
     * is and shared.
     */
    public PhotoWallImageAdapter(Context mContext, List<ImageExt> imageList, int width, int maxCount) {
        this.mContext = mContext;
        this.maxCount = maxCount;
        if(maxCount>0){
            this.imageList = new ArrayList<>();
            this.imageList.addAll(imageList.subList(0, imageList.size()<=maxCount?imageList.size():maxCount));
        }else{
            this.imageList = imageList;
        }
        this.originalImageList = imageList;
        this.width = width;
    }

    @Override
    public PhotoWallImageAdapter.ImageHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_activity_image_, parent, false);
        // square cells of the given width
        view.setLayoutParams(new RelativeLayout.LayoutParams(width,width));
        return new PhotoWallImageAdapter.ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoWallImageAdapter.ImageHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        final ImageExt image = imageList.get(position);

        // The corner radius is 4dp, converted to pixels for this context.
        ImageUtils.loadCanShowGifRoundedCorners(context, holder.itemIV, image.getUrl(), DensityUtil.dip2px(context, 4));
        final int size = originalImageList.size();
        // The badge appears only on the third cell, and only when three of more than three images
        // are shown. With 7 images and maxCount 3, position 2 shows "7", which is the total, not
        // the number left over.
        if(position==2&&maxCount==3&&size>3){
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText(String.format(Locale.getDefault(),"%d", size));
        }else{
            // Holders are recycled, so the badge must be hidden again explicitly, or a reused cell
            // would keep an old count.
            holder.tv_count.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // video
//                只有一个视频
                if(originalImageList!=null&&originalImageList.size()==1){
                    ImageExt first = originalImageList.get(0);
                    if("video".equals(first.getType())){
                        PLVideoViewActivity.startSelf(context, first.getUrl());
                        return;
                    }
                }
                if (image.photoWallItem != null) {
                    List<PhotoWallItem> list = new ArrayList<>();
                    // This is built from the displayed list, so it holds only items with a
                    // photoWallItem. The index is the tapped image's position within this list,
                    // clamped to the last entry. It is never empty, because the tapped image itself
                    // qualifies.
                    int index = 0;
                    for (ImageExt imageExt : imageList) {
                        if (imageExt.photoWallItem != null) {
                            if (imageExt == image) {
                                index = list.size();
                            }
                            list.add(imageExt.photoWallItem);
                        }
                    }
                    if (index > list.size() - 1) {
                        index = list.size() - 1;
                    }
                    PhotoWallPreviewActivity.startSelf(context, "", list, index);
                } else {
                    // Passing position against the full list works because the displayed list is
                    // always a prefix of it. The cast succeeds only if the caller's list is an
                    // ArrayList.
                    context.startActivity(new Intent(context, ImgsPreviewActivity.class)
                            .putParcelableArrayListExtra("imgs", (ArrayList<? extends Parcelable>) originalImageList)
                            .putExtra("init_img", position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty. The truncating constructor, however, needs a non-null list.
        if (null == imageList) return 0;
        return imageList.size();
    }

    /**
     * The four fields are filled from the item view by ButterKnife.bind in the constructor,
     * through the matching view binding class.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv)
        ImageView itemIV;
        @BindView(R.id.cover)
        View cover;
        @BindView(R.id.cover_tips) TextView coverTips;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
