/*
 * Bottom-anchored dialog that lists a copy of the given strings as tappable rows above a confirm
 * button. onCreate runs during the first show. It inflates the layout, adds one row per item
 * tagged with its index and caps the scroll area at 70% of the screen height. show then attaches
 * that view and stretches the window across the screen. Row and button clicks go to listeners held
 * in fields and read at click time, so those listeners may be set before or after showing.
 */
package com.ss.video.rtc.demo.basic_module.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.v7.app.AppCompatDialog;

import com.ss.video.rtc.demo.basic_module.R;
import com.ss.video.rtc.demo.basic_module.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonListDialog extends AppCompatDialog {
    private final List<String> mList = new ArrayList<>();

    private View mView;

    private View.OnClickListener mBtnClick;
    private OnItemClickListener mItemClick;


    public CommonListDialog(Context context, List<String> items) {
        super(context, R.style.CommonDialog);
        // Items are copied, so later changes to the caller's list do not alter the rows; a null
        // list throws here.
        this.mList.addAll(items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        mView = inflater.inflate(R.layout.dialog_common_list, null, false);
        ScrollView listScrollView = mView.findViewById(R.id.dialog_list_sv);
        LinearLayout listLayout = mView.findViewById(R.id.dialog_list_ll);
        Button confirmBtn = mView.findViewById(R.id.dialog_confirm_btn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm clicks are dropped while no listener is set, and the dialog does not
                // dismiss itself.
                if (mBtnClick != null) {
                    mBtnClick.onClick(view);
                }
            }
        });

        listScrollView.setMinimumWidth(WindowUtils.getScreenWidth(getContext()));

        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set while building rows holds the row index, which maps back to the
                // string in mList.
                int position = (int) v.getTag();
                if (mItemClick != null) {
                    mItemClick.onItemClick(position, mList.get(position));
                }
            }
        };

        int itemHeight = -1;
        for (int index = 0; index < mList.size(); index++) {
            View item = inflater.inflate(R.layout.dialog_list_item, listLayout, false);
            item.setTag(index);
            item.setOnClickListener(itemClick);

            if (itemHeight < 0) {
                // Only the first row is measured, with unspecified constraints, and its height
                // stands for every row when estimating the list height.
                item.measure(0, 0);
                itemHeight = item.getMeasuredHeight();
            }

            TextView textView = item.findViewById(R.id.list_item_tv);
            textView.setText(mList.get(index));

            // The last row hides its divider, so no line sits under the final item.
            if (index == mList.size() - 1) {
                item.findViewById(R.id.list_item_divider).setVisibility(View.GONE);
            }

            listLayout.addView(item, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Example: a 2000 px screen gives a 1400 px cap. Fifteen 120 px rows need 1800 px, so the
        // scroll view is fixed at 1400 px and scrolls. Ten rows (1200 px) keep their layout
        // height. An empty list gives 0 and is never capped.
        int maxListHeight = (int) (WindowUtils.getScreenHeight(getContext()) * 70f / 100f);
        int currentListHeight = itemHeight * mList.size();
        if (currentListHeight > maxListHeight) {
            listScrollView.getLayoutParams().height = maxListHeight;
        }
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        mBtnClick = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClick = listener;
    }

    @Override
    public void show() {
        super.show();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowUtils.getScreenWidth(getContext());
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // mView exists here because super.show() runs onCreate on the first show.
        getWindow().setContentView(mView);
    }

    public interface OnItemClickListener {
        void onItemClick(int index, String string);
    }
}
