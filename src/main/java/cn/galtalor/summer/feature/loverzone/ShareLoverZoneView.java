/*
 * Inflates the share layout into this frame and shows a code in its text view. init runs from the
 * constructor, so codeTV is found before setData can be called.
 */
package cn.galtalor.summer.feature.loverzone;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

public class ShareLoverZoneView extends FrameLayout {

    private TextView codeTV;

    private Context mContext;

    public ShareLoverZoneView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.share_lover_zone_layout, this, true);
        codeTV = (TextView) findViewById(R.id.code_tv);
    }

    /**
     * The text is updated and ready is run only for a non-empty code. For a null or empty code
     * nothing changes and ready is never run, so ready may be null only in that case.
     */
    public void setData(String code, Runnable ready) {
        if (!TextUtils.isEmpty(code)) {
            codeTV.setText(code);
            ready.run();
        }
    }

}
