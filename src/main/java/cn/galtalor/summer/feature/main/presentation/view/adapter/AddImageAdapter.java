/*
 * Drives a grid of picked images that ends with an add tile, and shows at most max_cnt cells.
 * getItemCount and getItemViewType together decide whether the last cell is the add tile.
 * onCreateViewHolder sizes each cell from widths worked out once in the constructor.
 * onBindViewHolder fills image cells from imageList and passes close and add taps, with their
 * position, to the listener. The adapter keeps the caller's list, so callers change that list and
 * then notify the adapter.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter{
    public static final int item_type_item = 0;
    public static final int item_type_add = 1;
    /**
     * Upper bound on cells shown; once imageList holds this many images, the add tile is dropped.
     */
    public static final int max_cnt = 9;

    Context context;
    List<ImageExt> imageList;
    /**
     * Side in pixels of an image cell, set in the constructor; addWidth is the add tile's side,
     * which is 10 dp smaller.
     */
    int width = 0;
    int addWidth;
    int addImageResId = R.drawable.add_image_bg;

    AddImageAdapterListener addImageAdapterListener;

    /**
     * Replaces the add tile's background and redraws all cells so the bound add tile picks it up.
     */
    public void setAddImageResId(int addImageResId) {
        this.addImageResId = addImageResId;
        this.notifyDataSetChanged();
    }

    public interface AddImageAdapterListener{
        void onAddImage(int position);
        void onDeleteImage(int position);
    }

    public AddImageAdapter(Context context, List<ImageExt> imageList) {
        this.context = context;
        this.imageList = imageList;
        // Takes a third of the display width left after 50 dp. For example, a 1080 px display with
        // 50 dp as 150 px gives (1080 - 150) / 3 = 310, and addWidth is 310 - 30 = 280 if 10 dp is
        // 30 px.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        width -= UnitUtils.dip2px(context, 50);
        width = width/3;
        addWidth = width - UnitUtils.dip2px(context, 10);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType){
            case item_type_item:
                View imageItemView = inflater.inflate(R.layout.register_auth_item_view, parent, false);
                // Makes the cell a square of side width; the inflated params are replaced by
                // RelativeLayout params.
                imageItemView.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
                return new ImageHolder(imageItemView);

            case item_type_add:
                View addItemView = inflater.inflate(R.layout.recycler_view_image_add, parent, false);
                addItemView.setLayoutParams(new RelativeLayout.LayoutParams(addWidth, addWidth));
                return new AddHolder(addItemView);

            default:
                // Any other view type yields null; getItemViewType only returns the two types
                // above.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof  ImageHolder){
            // Image cells sit at positions below the add tile, so position indexes imageList
            // directly.
            ImageExt image = imageList.get(position);
            ImageHolder imageHolder = (ImageHolder) holder;
            ImageUtils.loadThumbnail(image, imageHolder.imageView, imageHolder.gifCover, imageHolder.coverTips, "?imageView2/2/w/300");

            imageHolder.closeIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(addImageAdapterListener != null) addImageAdapterListener.onDeleteImage(position);
                }
            });

        }else{
            // Any holder that is not an ImageHolder is taken to be the add tile.
            AddHolder holder1 = (AddHolder) holder;
            holder1.addTV.setBackgroundResource(addImageResId);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(addImageAdapterListener != null) addImageAdapterListener.onAddImage(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives only the add tile. Three images give 4 cells. Eight or more
        // images give 9 cells, and from 9 images on there is no add tile.
        if(imageList == null || imageList.isEmpty()){
            return 1;
        }else if(imageList.size() + 1 > max_cnt){
            return max_cnt;
        }else{
            return imageList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last cell is the add tile, and only while there are fewer than max_cnt images.
        // For example, 8 images make position 8 the add tile, while 9 images make every cell an
        // image.
        if(imageList == null || imageList.size() < max_cnt){
            if(position == getItemCount() - 1){
                return item_type_add;
            }
        }

        return item_type_item;
    }

    public void setAddImageAdapterListener(AddImageAdapterListener addImageAdapterListener) {
        this.addImageAdapterListener = addImageAdapterListener;
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.register_auth_item_iv)
        ImageView imageView;
        @BindView(R.id.register_auth_item_close_iv)
        ImageView closeIV;
        @BindView(R.id.cover)
        View gifCover;
        @BindView(R.id.cover_tips)
        TextView coverTips;
        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class AddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_tv) TextView addTV;
        public AddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
