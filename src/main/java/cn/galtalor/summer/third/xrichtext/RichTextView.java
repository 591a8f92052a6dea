/*
 * Renders a list of RichTextItem entries as a vertical stack of read-only rows. Each item with
 * text gets a styled TextView; otherwise an item with an image gets an image row, and null or
 * empty items get nothing. setContent stores the list in mContent and lays out the rows in order.
 * Tapping an image row opens ImgsPreviewActivity with every image path from mContent and the
 * tapped image's position, which toImageIndex works out by walking mContent again. Glide loads
 * images asynchronously and resizes each row when its bitmap arrives.
 */
package cn.galtalor.summer.third.xrichtext;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.ImgsPreviewActivity;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.presentation.model.RichTextItem;
import cn.galtalor.summer.util.UnitUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class RichTextView extends LinearLayout {

    private List<RichTextItem> mContent;

    /**
     * Starts as a dp count and is replaced by its pixel value in the constructor, so code reading
     * it afterwards gets pixels.
     */
    private int EDIT_PADDING = 10;       // edittext常规padding是10dp

    /**
     * Horizontal padding for text rows, kept at 0.
     */
    private int editNormalPadding = 0;
    private LayoutInflater inflater;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors end here with null attributes and style 0. This one fixes the
     * vertical orientation and full-width, wrap-height layout params.
     */
    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        EDIT_PADDING = UnitUtils.dip2px(context, EDIT_PADDING);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 清除所有布局
     */
    public void clearAllLayout() {
        removeAllViews();
    }

    /**
     * 获取最后的索引位置
     */
    public int getLastIndex() {
        return getChildCount();
    }

    /**
     * 生成文本View
     */
    public TextView createTextView(String hint, int paddingTop) {
        // Inflating with a null parent drops the XML root's layout_ attributes, so the row takes
        // this vertical LinearLayout's default params when it is added.
        TextView textView = (TextView) inflater.inflate(R.layout.rich_textview, null);
        // paddingTop is applied to both the top and the bottom.
        textView.setPadding(editNormalPadding, paddingTop, editNormalPadding, paddingTop);
        textView.setHint(hint);
        return textView;
    }

    /**
     * 生成图片View
     */
    private RelativeLayout createImageLayout() {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.edit_imageview, null);
        layout.findViewById(R.id.image_close).setVisibility(View.GONE);
        return layout;
    }

    /**
     * 在特定位置添加TextView
     */
    public void addTextViewAtIndex(final int index, CharSequence text) {
        TextView textView = createTextView("", EDIT_PADDING);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#555555"));
        // The size is given in dip, not sp, so it does not follow the system font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        addView(textView, index);
    }

    /**
     * 在特定位置添加ImageView
     */
    public void addImageViewAtIndex(final int index, final String imagePath) {
        final RelativeLayout imageLayout = createImageLayout();
        final DataImageView imageView = (DataImageView) imageLayout.findViewById(R.id.edit_imageView);
        // Loading is asynchronous and the path gets a fixed query suffix. The row is added below
        // before any bitmap arrives and gets its real height in the callback.
        Glide.with(getContext()).asBitmap().load(imagePath + "?imageView2/2/w/400").into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    // Scales the image to this view's current width while keeping its aspect
                    // ratio, using integer math. For example, a width of 1080 and a 400x300 bitmap
                    // give 1080*300/400 = 810.
                    int height = getWidth() * bitmap.getHeight() / bitmap.getWidth();

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            height);
                    // bottomMargin is a raw pixel count, unlike EDIT_PADDING, which was converted
                    // from dp.
                    params.bottomMargin = 10;
                    imageView.setLayoutParams(params);
                }
            }
        });

        // index is captured when the row is added. It matches toImageIndex's row numbering only
        // while rows stay where setContent placed them.
        imageLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The row's child position among all rows; showPics turns it into the image's place in the preview list.
                showPics(index, imagePath);
            }
        });
        addView(imageLayout, index);
    }

    /**
     * Null or empty input returns early and leaves the current rows and mContent unchanged.
     */
    public void setContent(List<RichTextItem> content) {
        if (content == null || content.size() <= 0) {
            return;
        }
        clearAllLayout();

        mContent = content;

        // index counts only the rows actually added, so skipped items leave no gaps; for example,
        // [text, null, image] yields rows 0 and 1.
        int index = 0;
        for (int i = 0; i < content.size(); i++) {
            RichTextItem item = content.get(i);
            // Text takes priority: an item with both text and image shows only its text, but its
            // image still goes into the preview list.
            if (item != null && !TextUtils.isEmpty(item.text)) {
                addTextViewAtIndex(index, item.text);
                index++;
            } else if (item != null && !TextUtils.isEmpty(item.image)) {
                addImageViewAtIndex(index, item.image);
                index++;
            }
        }
    }

    /**
     * 查看大图
     */
    private void showPics(int index, String imgPath) {
        // The preview receives every image path in mContent, including images from items shown as
        // text, so the start position must come from toImageIndex rather than from the row number.
        getContext().startActivity(new Intent(getContext(), ImgsPreviewActivity.class)
                .putExtra("imgs", toArrayList())
                .putExtra("init_img", toImageIndex(index)));
    }

    /**
     * 将行位置转换为图片列表中的位置
     */
    private int toImageIndex(int row) {
        // Without stored content, the row number is returned unchanged, as it also is when no row
        // matches.
        if (mContent == null) {
            return row;
        }
        // Replays setContent's row numbering while counting every item with an image, which are
        // the same items toArrayList collects. For example, [text, image x, text+image y, image z]
        // gives rows 0 to 3 and the list [x, y, z]. Row 3 is reached after x and y have been
        // counted, so the method returns 2.
        int rows = 0;
        int images = 0;
        for (RichTextItem item : mContent) {
            if (item == null) {
                continue;
            }
            boolean hasText = !TextUtils.isEmpty(item.text);
            boolean hasImage = !TextUtils.isEmpty(item.image);
            // Only image-only items produce image rows, which mirrors setContent's else branch.
            if (!hasText && hasImage && rows == row) {
                return images;
            }
            // Counted for any item with an image, matching toArrayList's filter.
            if (hasImage) {
                images++;
            }
            // Counts only the items setContent would add a row for, so skipped items do not shift
            // later row numbers.
            if (hasText || hasImage) {
                rows++;
            }
        }
        return row;
    }

    public ArrayList<ImageExt> toArrayList() {
        // Returns null until setContent has stored content. After that it builds a new list, which
        // is empty when no item carries an image.
        if (mContent != null) {
            ArrayList<ImageExt> list = new ArrayList<>();
            for (RichTextItem item : mContent) {
                if (item != null && !TextUtils.isEmpty(item.image)) {
                    // Both numeric arguments of ImageExt are passed as 0.
                    list.add(new ImageExt(item.image, 0, 0));
                }
            }
            return list;
        }
        return null;
    }
}
