/*
 * Compound view that shows an avatar, name, suffix, optional arrow and tip label. The constructors
 * inflate the layout into this view and cache the child views before any setter runs.
 * setAnonymousIdModel fills the children from an AnonymousIdentity, or, when given null, from the
 * application's current user in real-name form. The identity passed in is kept and exposed through
 * getIdentity.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;
import cn.galtalor.summer.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnonymousIDShowView extends LinearLayout {
    private CircleImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_suffix;
    private ImageView iv_arrow;
    private TextView tv_tip;//匿名选择时显示的文本

    private AnonymousIdentity identity;
    private boolean isShowNickTip;//匿名选择是否显示

    public AnonymousIdentity getIdentity() {
        return identity;
    }

    public AnonymousIDShowView(Context context) {
        this(context, null);
    }

    public AnonymousIDShowView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AnonymousIDShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run after super so that getContext() is available and the child lookups
        // succeed.
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // which is why findViewById on this finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_anonymous_id_show, this);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_name = findViewById(R.id.tv_name);
        tv_suffix = findViewById(R.id.tv_suffix);
        iv_arrow = findViewById(R.id.iv_arrow);
        tv_tip = findViewById(R.id.tv_tip);
    }

    public TextView getTv_suffix() {
        return tv_suffix;
    }

    public void setArrowShow(boolean arrowShow) {
        iv_arrow.setVisibility(arrowShow ? VISIBLE : GONE);
    }

    public void setShowNickTip(boolean showNickTip) {
        isShowNickTip = showNickTip;
        tv_tip.setVisibility(isShowNickTip ? VISIBLE : GONE);
    }

    /**
     * defaultSuffix is shown only when the identity has no suffix name. In the null-identity
     * branch it is ignored.
     */
    public void setAnonymousIdModel(AnonymousIdentity idModel, String defaultSuffix) {
        this.identity = idModel;
        if (identity != null) {
            // With a null avatar no load happens, so the view keeps whatever image it showed
            // before.
            if (idModel.getAvatar() != null)
                ImageUtils.load(getContext(), iv_avatar, identity.getAvatar(), R.drawable.register_info_avatar_icon, R.drawable.register_info_avatar_icon);
            String name = identity.getName();
            // A name that is empty and of type "anonymous" becomes "匿名用户". For other types an
            // empty or null name is set as is.
            if (TextUtil.isEmpty(name) && identity.getIdentity_type() != null) {
                switch (identity.getIdentity_type()) {
                    case "anonymous"://匿名展示匿名用户
                        name = "匿名用户";
                        break;
                }
            }
            tv_name.setText(name);

            if (TextUtil.isEmpty(identity.getIdentity_suffix_name())) {
                tv_suffix.setText(defaultSuffix);
            } else {
                tv_suffix.setText(identity.getIdentity_suffix_name());
            }
            // Set back to VISIBLE here because the real-name branch hides it, which lets one view
            // switch between the two modes.
            tv_suffix.setVisibility(VISIBLE);
        } else {
            // Only the tip text changes here; whether the tip is visible is controlled separately
            // by setShowNickTip.
            tv_tip.setText("实名昵称:");
            User user = SummerApplication.getInstance().getCurrentUser();
            // Without a current user the method returns early and leaves the avatar, name and
            // suffix from any earlier call in place.
            if (user == null) {
                return;
            }
            ImageUtils.load(getContext(), iv_avatar, user.getAvatar());
            String nickname = user.getNickname();
            // A 20-character nickname becomes its first 15 characters plus "..." (18 characters in
            // all). A nickname of exactly 15 characters is left unchanged.
            if (nickname != null && nickname.length() > 15) {
                nickname = nickname.substring(0, 15) + "...";
            }
            tv_name.setText(nickname);

            tv_suffix.setVisibility(GONE);
        }


    }

    /**
     * Uses "" as the default, so an identity without a suffix name shows an empty suffix text that
     * is still visible.
     */
    public void setAnonymousIdModel(AnonymousIdentity idModel) {
        setAnonymousIdModel(idModel, "");
    }
}
