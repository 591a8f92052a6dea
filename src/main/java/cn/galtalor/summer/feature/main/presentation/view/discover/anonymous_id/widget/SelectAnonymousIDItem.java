/*
 * Builds one selectable row of the anonymous-ID chooser around an AnonymousIDShowView, with a
 * random-suffix icon and a check mark. The parent fills it through setAnonymousIDModel and
 * setShowNickTip. setSelected toggles the check mark, and one click listener can be shared by the
 * suffix text and the random icon.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;

public class SelectAnonymousIDItem extends RelativeLayout {
    private AnonymousIDShowView anonymous_id_show;
    private ImageView iv_random;
    private ImageView iv_selected;

    public SelectAnonymousIDItem(Context context) {
        this(context, null);
    }

    public SelectAnonymousIDItem(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SelectAnonymousIDItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Hides with GONE rather than INVISIBLE, so the icon frees its space in the row.
     */
    public void setShowRandomButton(boolean isShow) {
        iv_random.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Copies the tag onto the random icon as well, so a listener shared between row and icon can
     * read the same tag from either view.
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        iv_random.setTag(tag);
    }

    /**
     * The same listener is attached to both the suffix text and the random icon, so a handler
     * cannot tell the two apart except by the view it receives.
     */
    public void setOnClickRandomClickListener(OnClickListener onClickListener) {
        anonymous_id_show.getTv_suffix().setOnClickListener(onClickListener);
        iv_random.setOnClickListener(onClickListener);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_show_select_anonymous_id_item, this);
        anonymous_id_show = (AnonymousIDShowView) findViewById(R.id.anonymous_id_show);
        iv_random = (ImageView) findViewById(R.id.iv_random);
        iv_selected = (ImageView) findViewById(R.id.iv_selected);
        // The arrow of the embedded show view is switched off for every row of this chooser.
        anonymous_id_show.setArrowShow(false);
    }

    public void setAnonymousIDModel(AnonymousIdentity anonymousIdentity, String nullSuffixTip) {
        anonymous_id_show.setAnonymousIdModel(anonymousIdentity, nullSuffixTip);
    }

    /**
     * 是否显示后缀未选择的提示小tip
     *
     * @param isShow
     */
    public void setShowNickTip(boolean isShow) {
        anonymous_id_show.setShowNickTip(isShow);
    }

    /**
     * Keeps the framework selected state and the visible check mark in step.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        iv_selected.setVisibility(selected ? VISIBLE : GONE);
    }
}
