/*
 * Pairs a letter label with a single-line EditText and keeps a shared list of option strings in
 * sync. setIndex chooses which list slot this row owns. setOptions attaches the list, pads it and
 * shows the slot's current value, and a TextWatcher writes every edit back, trimmed. Call setIndex
 * before setOptions, because the padding and the initial text both use the stored index.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

/**
 * 发布时编辑一个选项的输入行。输入内容写回 setOptions 给出的列表的第 index 项。
 */
public class OptionLayout extends LinearLayout {

    /**
     * Ten labels, so only option positions 0 to 9 have a letter. OptionDetailLayout reads this
     * array too.
     */
    public static final String[] option_index = {"A：", "B：", "C：", "D：", "E：", "F：", "G：", "H：", "I：", "J："};
    public static final String[] option_index_no_colon = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"};

    private TextView mIndexTV;
    private EditText mContentET;
    private int mIndex;
    private List<String> mOptions;

    public OptionLayout(Context context) {
        this(context, null);
    }

    public OptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(0, UnitUtils.dip2px(5), 0, UnitUtils.dip2px(5));

        mIndexTV = new TextView(context);
        mIndexTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mIndexTV.setTextColor(Color.parseColor("#333333"));
        addView(mIndexTV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mContentET = new EditText(context);
        mContentET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContentET.setSingleLine(true);
        addView(mContentET, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mContentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No write happens when no list is attached or the slot lies beyond the list. The
                // setText call in setOptions also triggers this and stores the same value back,
                // trimmed.
                if (mOptions != null && mIndex < mOptions.size()) {
                    mOptions.set(mIndex, s.toString().trim());
                }
            }
        });
    }

    /**
     * @param showIndex true 时在前面显示 "A："等序号(问答题的选项)，false 时只显示 "选项N" 提示(投票)
     */
    public void setIndex(int index, boolean showIndex) {
        this.mIndex = index;
        if (showIndex) {
            // index must be 0 to 9 here, the length of option_index.
            mIndexTV.setText(option_index[index]);
            mIndexTV.setVisibility(VISIBLE);
            mContentET.setHint("请输入选项内容");
        } else {
            mIndexTV.setVisibility(GONE);
            // The hint counts from one, so index 0 shows 选项1.
            mContentET.setHint("选项" + (index + 1));
        }
    }

    /**
     * 列表不够长时补上空选项，所以列表长度就是选项行数；已有内容显示在输入框里。
     */
    public void setOptions(List<String> options) {
        this.mOptions = options;
        if (options == null) {
            return;
        }
        // Pads with empty strings up to and including mIndex. For example, a list of size 1 with
        // mIndex 2 gets two "" entries and reaches size 3. The list must therefore support add.
        while (options.size() <= mIndex) {
            options.add("");
        }
        mContentET.setText(options.get(mIndex));
    }
}
