package cn.galtalor.summer.third.labelsview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行的标签组。setLabelProperties 后标签可单选(点选时切换背景与文字颜色)。
 */
public class LabelsView extends ViewGroup {

    private final int mSpace;
    private final int mPaddingH;
    private final int mPaddingV;
    private boolean mAlignRight = true;
    private int mLabelBackgroundColor = Color.parseColor("#eeeeee");
    private int mNormalBgRes;
    private int mSelectedBgRes;
    private int mNormalTextColor = Color.parseColor("#333333");
    private int mSelectedTextColor = Color.parseColor("#333333");
    private boolean mSelectable;
    private boolean mCanSelect = true;
    private final List<Integer> mSelects = new ArrayList<>();
    private OnLabelClickListener mLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mSpace = (int) (8 * density);
        mPaddingH = (int) (10 * density);
        mPaddingV = (int) (4 * density);
    }

    public interface OnLabelClickListener {
        void onLabelClick(View label, String labelText, int position);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.mLabelClickListener = listener;
    }

    /**
     * true 时每行靠右排列
     */
    public void setAlignRight(boolean alignRight) {
        this.mAlignRight = alignRight;
        requestLayout();
    }

    /**
     * 不可选的标签的圆角背景色
     */
    public void setLabelBackgroundColor(int color) {
        this.mLabelBackgroundColor = color;
        refreshLabels();
    }

    /**
     * 未选中/选中的背景资源与文字颜色资源，设置后标签可选
     */
    public void setLabelProperties(int normalBgRes, int selectedBgRes, int normalTextColorRes, int selectedTextColorRes) {
        mNormalBgRes = normalBgRes;
        mSelectedBgRes = selectedBgRes;
        mNormalTextColor = ContextCompat.getColor(getContext(), normalTextColorRes);
        mSelectedTextColor = ContextCompat.getColor(getContext(), selectedTextColorRes);
        mSelectable = true;
        refreshLabels();
    }

    /**
     * false 时点击只回调，不改变选中项
     */
    public void setCanSelect(boolean canSelect) {
        this.mCanSelect = canSelect;
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        mSelects.clear();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                addLabel(labels.get(i), i);
            }
        }
        refreshLabels();
    }

    public void setSelects(int... positions) {
        mSelects.clear();
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                mSelects.add(position);
            }
        }
        refreshLabels();
    }

    private void addLabel(final String text, final int position) {
        final TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setPadding(mPaddingH, mPaddingV, mPaddingH, mPaddingV);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectable && mCanSelect) {
                    mSelects.clear();
                    mSelects.add(position);
                    refreshLabels();
                }
                if (mLabelClickListener != null) {
                    mLabelClickListener.onLabelClick(label, text, position);
                }
            }
        });
        addView(label);
    }

    private void refreshLabels() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            if (mSelectable) {
                boolean selected = mSelects.contains(i);
                label.setBackgroundResource(selected ? mSelectedBgRes : mNormalBgRes);
                label.setTextColor(selected ? mSelectedTextColor : mNormalTextColor);
            } else {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(mLabelBackgroundColor);
                bg.setCornerRadius(label.getPaddingTop() * 3);
                label.setBackground(bg);
                label.setTextColor(mNormalTextColor);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (!unbounded && lineWidth > 0 && lineWidth + mSpace + w > maxWidth) {
                height += lineHeight + mSpace;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpace : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int lineStart = 0;
        while (lineStart < getChildCount()) {
            // 先算出这一行放得下的标签，再按对齐方式摆放
            int lineEnd = lineStart;
            int lineWidth = 0;
            int lineHeight = 0;
            while (lineEnd < getChildCount()) {
                View child = getChildAt(lineEnd);
                int w = child.getMeasuredWidth();
                if (lineEnd > lineStart && lineWidth + mSpace + w > maxWidth) {
                    break;
                }
                lineWidth += (lineEnd > lineStart ? mSpace : 0) + w;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
                lineEnd++;
            }
            int left = getPaddingLeft() + (mAlignRight ? maxWidth - lineWidth : 0);
            for (int i = lineStart; i < lineEnd; i++) {
                View child = getChildAt(i);
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + mSpace;
            }
            top += lineHeight + mSpace;
            lineStart = lineEnd;
        }
    }
}
