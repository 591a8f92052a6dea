/*
 * Shows one card of the anonymous-nickname management screen for one of four anonymous types.
 * After construction, setAnonTypeAndAnonIdentity must be called with a model. It caches the
 * identity for the type, the rename-card count and the current user's VIP flag. It then sizes the
 * data strip and hands off to one of four layout methods that set text, colours, backgrounds and
 * visibility. Clicks on the nickname, edit icon, open-VIP text and suffix picker go to the
 * registered listener with the cached identity and type. Before the first set call, that means a
 * null identity and type 0.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;

import com.hyphenate.util.DensityUtil;

public class ManageAnonymousIdsTopItem extends LinearLayout {
    private TextView tv_tip;// 顶部的提示 如匿名昵称
    private TextView tv_nick;// 匿名昵称
    private TextView tv_select_suffix;// 选择后缀按钮
    private TextView tv_rename_card;// 更名卡
    private RelativeLayout rl_data;// 数据部分
    private ImageView iv_edit;// 编辑按钮
    private TextView tv_open_vip_tip;// 立即开通文字

    /**
     * Entry of the model for the current anonType. It is passed back to the listener on edit and
     * suffix clicks, and stays null until a set call with a non-null model.
     */
    private AnonymousIdentity identity;
    private SelectAnonymousIdentity model;
    private int anonType;
    private ImageView iv_vip;
    /**
     * Read from the current user on each set call and not observed afterwards, so a VIP change
     * only shows after setAnonTypeAndAnonIdentity runs again.
     */
    private boolean isVip = false;
    /**
     * Copied from the model on each set call and shown by getShowReanameSpanStr.
     */
    private int rename_cards_count;

    /**
     * 点击添加昵称或者编辑按钮
     */
    public void setOnClickAnyButtonListener(OnClickAnyButtonListener onClickAnyButtonListener) {
        this.onClickAnyButtonListener = onClickAnyButtonListener;
    }

    /**
     * May stay null; every click handler checks it first, so clicks made before a listener is
     * registered do nothing.
     */
    private OnClickAnyButtonListener onClickAnyButtonListener;

    public ManageAnonymousIdsTopItem(Context context) {
        this(context, null);
    }

    public ManageAnonymousIdsTopItem(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The two shorter constructors chain into this one, so init inflates the layout exactly once
     * whichever constructor creates the view.
     */
    public ManageAnonymousIdsTopItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children to this LinearLayout,
        // which is what lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_manage_anonymous_ids_top_item, this);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tv_nick = (TextView) findViewById(R.id.tv_nick);
        tv_select_suffix = (TextView) findViewById(R.id.tv_select_suffix);
        tv_rename_card = (TextView) findViewById(R.id.tv_rename_card);
        rl_data = (RelativeLayout) findViewById(R.id.rl_data);
        tv_open_vip_tip = (TextView) findViewById(R.id.tv_open_vip_tip);
        iv_edit = (ImageView) findViewById(R.id.iv_edit);
        iv_vip = (ImageView) findViewById(R.id.iv_vip);

        // Shared by the nickname text and the edit icon. It reads identity and anonType when the
        // click happens, so it always reports the values stored by the latest set call.
        OnClickListener onClickListener = v -> {
            if (onClickAnyButtonListener != null) {
                onClickAnyButtonListener.onClickEditNick(identity, anonType);
            }
        };
        tv_nick.setOnClickListener(onClickListener);
        iv_edit.setOnClickListener(onClickListener);
        tv_open_vip_tip.setOnClickListener(v -> {
            if (onClickAnyButtonListener != null) {
                onClickAnyButtonListener.onClickOpenVip();
            }
        });
        tv_select_suffix.setOnClickListener(v -> {
            if (onClickAnyButtonListener != null) {
                onClickAnyButtonListener.onClickSelectSuffix(identity, anonType);
            }
        });
    }

    /**
     * 设置匿名身份类型 根据类型排列上面的信息
     *
     * @param anonType
     */
    public void setAnonTypeAndAnonIdentity(int anonType, SelectAnonymousIdentity model) {
        // A null model returns before any field changes, so the previous display and cached state
        // stay as they were.
        if (model == null) {
            return;
        }
        this.anonType = anonType;
        this.model = model;
        identity = model.getAnonymousIdentityWithType(anonType);
        rename_cards_count = model.getRename_cards_count();
        isVip = SummerApplication.getInstance().getCurrentUser().isVip();

        // 设置数据部分的尺寸
        LinearLayout.LayoutParams layoutParams = (LayoutParams) rl_data.getLayoutParams();
        // 屏幕宽度 减去padding 再减去 margin 共100dp
        layoutParams.width = ScreenUtil.getInstance(getContext()).getScreenWidth() - DensityUtil.dip2px(getContext(), 100);
        // 宽高比为 546/72
        layoutParams.height = (int) (((layoutParams.width * 72d) / 546));
        // For example, on a 1080 px wide screen where 100dp converts to 300 px, the width is 780
        // and the height is 780*72/546 = 102.86, truncated by the int cast to 102.
        rl_data.setLayoutParams(layoutParams);

        /*
         * 1、普通匿名卡
         * 2、高级匿名卡
         * 3、夏星人普通匿名卡
         * 4、夏星人高级匿名卡
         */
        if (anonType == 1) {
            // Only the values 1 to 4 pick a layout. Any other type updates the cached fields and
            // size but leaves the views' text and visibility as they were.
            setViewWithNorMal();
        } else if (anonType == 2) {
            setViewWithSenior();
        } else if (anonType == 3) {
            setViewWithVip();
        } else if (anonType == 4) {
            setViewWithVipSenior();
        }
    }

    /**
     * Normal card: editable nickname plus the rename-card count, with no VIP tag and no suffix
     * picker. Like the other three layout methods, it sets the visibility of every view it
     * toggles, so a card switched from another type keeps nothing stale.
     */
    private void setViewWithNorMal() {
        tv_tip.setText("匿名昵称");
        iv_vip.setVisibility(GONE);
        tv_nick.setVisibility(VISIBLE);
        iv_edit.setVisibility(VISIBLE);
        tv_select_suffix.setVisibility(GONE);
        tv_open_vip_tip.setVisibility(GONE);
        tv_rename_card.setVisibility(VISIBLE);
        tv_nick.setTextColor(getContext().getColor(R.color.gray_494949));
        rl_data.setBackgroundResource(R.drawable.shape_bg_f6f6f6_cor_5dp);
        // Falls back to a placeholder when the type has no identity or the identity has no name
        // yet.
        String name = identity != null && identity.getName() != null ? identity.getName() : "还未设置匿名昵称";
        tv_nick.setText(name);
        tv_rename_card.setText(getShowReanameSpanStr());
    }

    /**
     * Senior card: shows the normal card's name in grey as the base, with the suffix picker beside
     * it. The edit icon and rename count are hidden, although the rename text is still filled in.
     */
    private void setViewWithSenior() {
        tv_tip.setText("高级昵称");
        iv_vip.setVisibility(GONE);
        tv_nick.setVisibility(VISIBLE);
        iv_edit.setVisibility(GONE);
        tv_select_suffix.setVisibility(VISIBLE);
        tv_open_vip_tip.setVisibility(GONE);
        tv_rename_card.setVisibility(GONE);
        tv_nick.setTextColor(getContext().getColor(R.color.gray_999999));
        rl_data.setBackgroundResource(R.drawable.shape_bg_f6f6f6_cor_5dp);

        String name = model.getNormal() != null && model.getNormal().getName() != null ? model.getNormal().getName() : "还未设置匿名昵称";
        tv_nick.setText(name);
        // With no suffix chosen, a grey underlined prompt is shown. Once a suffix exists, it is
        // shown in orange and the underline bit is cleared. Both branches set the paint flags
        // explicitly because the flags persist on the TextView across set calls.
        if (identity.getIdentity_suffix_name() == null) {
            tv_select_suffix.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999999));
            tv_select_suffix.setText(getContext().getString(R.string.select_suffix));
            tv_select_suffix.setPaintFlags(tv_select_suffix.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);// 画线 下划线
            tv_select_suffix.getPaint().setAntiAlias(true);// 去除锯齿
        } else {
            tv_select_suffix.setPaintFlags(tv_select_suffix.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            tv_select_suffix.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
            tv_select_suffix.setText(identity.getIdentity_suffix_name());
        }
        tv_rename_card.setText(getShowReanameSpanStr());
    }

    /**
     * VIP card: same controls as the normal card plus a VIP tag. The tag and background depend on
     * whether the current user is VIP and whether a nickname was set earlier.
     */
    private void setViewWithVip() {
        tv_tip.setText("匿名昵称");
        iv_vip.setVisibility(VISIBLE);
        tv_nick.setVisibility(VISIBLE);
        iv_edit.setVisibility(VISIBLE);
        tv_select_suffix.setVisibility(GONE);
        tv_open_vip_tip.setVisibility(GONE);
        tv_rename_card.setVisibility(VISIBLE);
        if (isVip) {
            iv_vip.setImageResource(R.drawable.icon_vip_tag_mini);
            rl_data.setBackgroundResource(R.drawable.image_vip_anonymous);
        } else {
            // 如果没有开通，显示置灰VIP 并且如果之前设置过昵称 则显示过期的背景图
            iv_vip.setImageResource(R.drawable.icon_vip_tag_mini_gray);
            // A non-VIP user who already has a name keeps seeing it on the expired background. A
            // non-VIP user without one sees only the open-VIP prompt.
            if (identity.getName() != null) {
                rl_data.setBackgroundResource(R.drawable.image_vip_overdue);
            } else {
                // 如果没有设置昵称 则显示正常的海报背景图 并且显示 立即开通文字 隐藏其他按钮
                rl_data.setBackgroundResource(R.drawable.image_vip_anonymous);
                tv_nick.setVisibility(GONE);
                iv_edit.setVisibility(GONE);
                tv_select_suffix.setVisibility(GONE);
                tv_open_vip_tip.setVisibility(VISIBLE);
                tv_rename_card.setVisibility(GONE);
            }
        }
        // The name text is still filled in when the branch above has hidden it, so it is ready if
        // visibility changes later.
        tv_nick.setTextColor(getContext().getColor(R.color.gray_494949));
        String name = identity != null && identity.getName() != null ? identity.getName() : "还未设置夏星人匿名昵称";
        tv_nick.setText(name);
        tv_rename_card.setText(getShowReanameSpanStr());
    }

    /**
     * VIP senior card: combines the VIP tag and background rules of setViewWithVip with the suffix
     * picker of setViewWithSenior. The greyed base name comes from the model's VIP entry.
     */
    private void setViewWithVipSenior() {
        tv_tip.setText("高级昵称");
        iv_vip.setVisibility(VISIBLE);
        tv_nick.setVisibility(VISIBLE);
        iv_edit.setVisibility(GONE);
        tv_select_suffix.setVisibility(VISIBLE);
        tv_open_vip_tip.setVisibility(GONE);
        tv_rename_card.setVisibility(GONE);
        if (isVip) {
            iv_vip.setImageResource(R.drawable.icon_vip_tag_mini);
            rl_data.setBackgroundResource(R.drawable.image_vip_anonymous);
        } else {
            // 如果没有开通，显示置灰VIP 并且如果之前设置过昵称 则显示过期的背景图
            iv_vip.setImageResource(R.drawable.icon_vip_tag_mini_gray);
            if (identity.getName() != null) {
                rl_data.setBackgroundResource(R.drawable.image_vip_overdue);
            } else {
                // 如果没有设置昵称 则显示正常的海报背景图 并且显示 立即开通文字 隐藏其他按钮
                rl_data.setBackgroundResource(R.drawable.image_vip_anonymous);
                tv_nick.setVisibility(GONE);
                iv_edit.setVisibility(GONE);
                tv_select_suffix.setVisibility(GONE);
                tv_open_vip_tip.setVisibility(VISIBLE);
                tv_rename_card.setVisibility(GONE);
            }
        }
        // Grey marks the base name as fixed on senior cards, while the suffix beside it is the
        // part the user picks.
        tv_nick.setTextColor(getContext().getColor(R.color.gray_999999));

        String name = model.getVip() != null && model.getVip().getName() != null ? model.getVip().getName() : "还未设置夏星人匿名昵称";
        tv_nick.setText(name);
        if (identity.getIdentity_suffix_name() == null) {
            tv_select_suffix.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999999));
            tv_select_suffix.setText(getContext().getString(R.string.select_suffix));
            tv_select_suffix.setPaintFlags(tv_select_suffix.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);// 画线 下划线
            tv_select_suffix.getPaint().setAntiAlias(true);// 去除锯齿
        } else {
            tv_select_suffix.setPaintFlags(tv_select_suffix.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            tv_select_suffix.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
            tv_select_suffix.setText(identity.getIdentity_suffix_name());
        }
        tv_rename_card.setText(getShowReanameSpanStr());
    }

    /**
     * Builds the rename-card label with only the count coloured, e.g. a count of 3 gives the
     * six-character text with the orange span covering indices 4 to 6.
     */
    private SpannableString getShowReanameSpanStr() {
        SpannableString spannableString = new SpannableString("更名卡: " + rename_cards_count);
        // Index 4 is the space after the colon, so the span starts just before the count and runs
        // to the end whatever the number of digits.
        spannableString.setSpan(new ForegroundColorSpan(SummerApplication.getInstance().getColor(R.color.orange)), 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public int getAnonType() {
        return anonType;
    }

    public AnonymousIdentity getIdentity() {
        return identity;
    }

    /**
     * Callbacks for the three clickable areas. The edit and suffix callbacks receive the identity
     * and type cached by the last set call.
     */
    public interface OnClickAnyButtonListener {
        void onClickEditNick(AnonymousIdentity identity, int anonType);

        void onClickOpenVip();

        void onClickSelectSuffix(AnonymousIdentity identity, int anonType);
    }
}
