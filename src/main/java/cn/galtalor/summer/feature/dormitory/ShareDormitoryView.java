/*
 * Frame layout that inflates the dormitory share layout into itself and shows a dormitory's invite
 * code in codeTV.
 */
package cn.galtalor.summer.feature.dormitory;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;

public class ShareDormitoryView extends FrameLayout {

    private Context mContext;

    private TextView codeTV;

    public ShareDormitoryView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.share_dormitory_layout, this);
        codeTV = (TextView) findViewById(R.id.code_tv);
    }

    public void setData(DormitoryInfo dormitoryInfo, Runnable doneCallback){
        // With no info or an empty code, it returns before running doneCallback, so the caller
        // gets no completion signal. When a code is present, doneCallback must be non-null.
        if (dormitoryInfo == null || TextUtils.isEmpty(dormitoryInfo.code)) return;
        codeTV.setText(dormitoryInfo.code);
        doneCallback.run();
    }
}
