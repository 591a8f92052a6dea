/*
 * An image view for the rich-text editor that also carries the address the picture got after
 * upload, so the editor can submit that address.
 */
package cn.galtalor.summer.third.xrichtext;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 富文本里的图片，带着上传后的地址
 */
public class DataImageView extends AppCompatImageView {

    /**
     * Null until setUrl is called; buildEditData reads it as the image item's value.
     */
    private String url;

    public DataImageView(Context context) {
        super(context);
    }

    public DataImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
