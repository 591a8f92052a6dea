/*
 * Keeps the images waiting to be sent with a comment and shows them as thumbnails in a
 * RecyclerView belonging to CommentBottomBar. addImage and clear change the list and refresh every
 * row. Each bound row loads its thumbnail through ImageUtils, and its delete button removes that
 * image; when the list becomes empty, the bar is told to hide its image area. getImages returns
 * the live list, so changes the caller makes show up here directly.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentImagesAdapter extends RecyclerView.Adapter  {
    Context context;
    private CommentBottomBar bottomBar;
    List<ImageExt> imageList;     // 待发图片

    /**
     * Instantiates a new comment images adapter.
     *
     * @param bottomBar the comment bar hosting the images
     */
    public CommentImagesAdapter(CommentBottomBar bottomBar) {
        this.bottomBar = bottomBar;
        // The bar's context is used later for inflating rows.
        this.context = bottomBar.getContext();
        this.imageList = new ArrayList<>();
    }

    public void addImage(ImageExt imageExt) {
        this.imageList.add(imageExt);
        notifyDataSetChanged();
    }

    public void clear() {
        this.imageList.clear();
        notifyDataSetChanged();
    }

    public List<ImageExt> getImages() {
        return imageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.recycler_view_comment_image_item, parent, false);
        return new ImageHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ImageExt imageExt = imageList.get(position);
        ImageHolder imageHolder = (ImageHolder) holder;
        ImageUtils.loadThumbnail(imageExt, imageHolder.imageView, imageHolder.gifCover, imageHolder.coverTips, "?imageView2/2/w/300");

        imageHolder.deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time; notifyDataSetChanged then rebinds
                // the rows, so their captured positions follow the shorter list.
                imageList.remove(position);
                CommentImagesAdapter.this.notifyDataSetChanged();
                if(imageList.size() <= 0) {
                    bottomBar.hideImagesLayout();
                }
            }
        });

        // The first row gets 5 dp of left padding and the last row 5 dp of right padding, so a
        // single image gets both. Middle rows get 0, which also resets padding left on a recycled
        // view.
        int l = 0;
        int r = 0;
        if (position == 0) {
            l = UnitUtils.dip2px(5);
        }
        if (position == imageList.size() - 1) {
            r = UnitUtils.dip2px(5);
        }
        imageHolder.itemView.setPadding(l, 0, r, 0);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return imageList == null ? 0 : imageList.size();
    }


    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView deleteTV;
        View gifCover;
        TextView coverTips;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
