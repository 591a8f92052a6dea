/*
 * Builds a white, vertical list with one centred text row per filter word of a Pangle ad. Tapping
 * a row passes that word to the registered listener and then closes the dialog. The listener field
 * is read at tap time, not when the rows are built, so setOnDislikeItemClick may be called after
 * construction.
 */
package cn.galtalor.summer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.util.UnitUtils;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

/**
 * Custom dislike dialog of a Pangle express ad: one row per filter word; picking one reports it and
 * closes the dialog.
 */
public class DislikeDialog extends Dialog {

    /**
     * Null until setOnDislikeItemClick is called; a tap with no listener still dismisses the
     * dialog.
     */
    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        // A null list leaves the container empty, so the dialog shows no rows to pick.
        if (words != null) {
            for (final FilterWord word : words) {
                TextView itemTV = new TextView(context);
                itemTV.setText(word.getName());
                itemTV.setTextColor(Color.parseColor("#494949"));
                itemTV.setGravity(Gravity.CENTER);
                // 12 dp above and below each row, converted to pixels by UnitUtils.
                itemTV.setPadding(0, UnitUtils.dip2px(12), 0, UnitUtils.dip2px(12));
                itemTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnDislikeItemClick != null) {
                            mOnDislikeItemClick.onItemClick(word);
                        }
                        // Runs after the callback, whether or not a listener is set.
                        dismiss();
                    }
                });
                container.addView(itemTV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        setContentView(container);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
