/*
 * Builds a horizontal row in code: a weighted content TextView and a wrap-content tips TextView at
 * the right, on a rounded GradientDrawable background. initOption sets the text, index and
 * listener. A click reports the stored index to the listener, and setChecked recolours the border
 * and the content text. Checked state is not stored here, so the owner must call setChecked on
 * each row whenever the choice changes.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.util.UnitUtils;

/**
 * 详情里的一个可点选的选项："A：内容"，右侧可带投票结果；选中时高亮。
 */
public class OptionDetailLayout extends LinearLayout {

    private static final int COLOR_NORMAL = Color.parseColor("#DDDDDD");
    private static final int COLOR_CHECKED = Color.parseColor("#FFB400");

    private TextView mContentTV;
    private TextView mTipsTV;
    /**
     * Kept so that setChecked can change the stroke colour on the same drawable that was set as
     * the background.
     */
    private GradientDrawable mBackground;
    private int mIndex;
    private OptionItemListener mListener;

    public OptionDetailLayout(Context context) {
        this(context, null);
    }

    public OptionDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = UnitUtils.dip2px(10);
        setPadding(padding, padding, padding, padding);
        mBackground = new GradientDrawable();
        mBackground.setCornerRadius(UnitUtils.dip2px(5));
        setBackground(mBackground);

        mContentTV = new TextView(context);
        mContentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContentTV.setTextColor(Color.parseColor("#333333"));
        // Width 0 with weight 1 gives the content all the space the tips view leaves free. Long
        // text then wraps instead of pushing the tips off the row.
        addView(mContentTV, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mTipsTV = new TextView(context);
        mTipsTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTipsTV.setTextColor(Color.parseColor("#999999"));
        addView(mTipsTV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored before initOption has been called or when the listener is
                // null.
                if (mListener != null) {
                    mListener.onClick(mIndex);
                }
            }
        });
        // Draws the unchecked border at once, so the row is outlined before any initOption call.
        setChecked(false);
    }

    /**
     * @param tips 投票结果等附加文字，为空时不显示
     */
    public void initOption(int index, String text, OptionItemListener listener, String tips) {
        this.mIndex = index;
        this.mListener = listener;
        // Indexes 0 to 9 get a letter prefix. For example, index 1 shows "B：" followed by the
        // text, while index 10 or more shows the text alone.
        String prefix = index < OptionLayout.option_index.length ? OptionLayout.option_index[index] : "";
        mContentTV.setText(prefix + text);
        mTipsTV.setText(tips);
        mTipsTV.setVisibility(TextUtils.isEmpty(tips) ? GONE : VISIBLE);
    }

    public void setChecked(boolean checked) {
        mBackground.setStroke(UnitUtils.dip2px(1), checked ? COLOR_CHECKED : COLOR_NORMAL);
        // The unchecked text colour matches the #333333 that the constructor sets.
        mContentTV.setTextColor(checked ? COLOR_CHECKED : Color.parseColor("#333333"));
    }

    public interface OptionItemListener {
        void onClick(int index);
    }
}
