/*
 * Shows the details of one anonymous suffix in a panel that slides up from the bottom: avatar,
 * base nickname, suffix name, price and an own-or-buy button. setIdentitySuffix fills the views.
 * show and hide run matching 100 ms slide animations, and the isShow flag together with the view's
 * visibility stops repeated calls from restarting them. The view starts GONE after init and
 * becomes visible only through show.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;
import cn.galtalor.summer.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class ShowSuffixDetailsView extends RelativeLayout {
    private CircleImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_suffix;
    private TextView tv_summer_coins_count;
    private TextView tv_confirm;
    private RelativeLayout rl_anim;
    /**
     * Set before the null check in setIdentitySuffix, so passing null clears it while the views
     * keep showing the previous suffix.
     */
    private AnonymousIdentity identitySuffix;

    public ShowSuffixDetailsView(Context context) {
        this(context, null);
    }

    public ShowSuffixDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ShowSuffixDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_show_select_anonymous_suffix_details, this);
        iv_avatar = (CircleImageView) findViewById(R.id.iv_avatar);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_suffix = (TextView) findViewById(R.id.tv_suffix);
        tv_summer_coins_count = (TextView) findViewById(R.id.tv_summer_coins_count);
        setVisibility(GONE);

        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        rl_anim = (RelativeLayout) findViewById(R.id.rl_anim);
        setVisibility(GONE);
    }

    /**
     * The base nickname is the normal identity's name, then the VIP identity's name, then a
     * generic placeholder. The buy button state follows isOwned.
     */
    public void setIdentitySuffix(SelectAnonymousIdentity selectAnonymousIdentity, AnonymousIdentity identitySuffix) {
        this.identitySuffix = identitySuffix;
        if (identitySuffix == null) {
            return;
        }

        String name = null;
        if (selectAnonymousIdentity != null) {
            // A missing normal or VIP entry throws when getName is called on null; the catch turns
            // that into a null name so the next fallback is tried.
            try {
                name = selectAnonymousIdentity.getNormal().getName();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (name == null) {
                try {
                    name = selectAnonymousIdentity.getVip().getName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (name == null) {
            name = "匿名昵称";
        }

        ImageUtils.loadAvatarThumbnail(getContext(), iv_avatar, identitySuffix.getAvatar());
        tv_name.setText(name);
        tv_suffix.setText(identitySuffix.getName());
        // Formats the coin count with the default locale, e.g. 20 becomes "20夏豆".
        tv_summer_coins_count.setText(String.format(Locale.getDefault(), "%d夏豆", identitySuffix.getSummer_coins_count()));

        // Android's setOnClickListener also marks a view clickable, so a listener attached after
        // this method overrides the false set here for owned suffixes.
        if (identitySuffix.isOwned()) {
            tv_confirm.setClickable(false);
            tv_confirm.setText("已拥有");
            tv_confirm.setBackgroundResource(R.drawable.register_confirm_btn_bg_gray);
        } else {
            tv_confirm.setClickable(true);
            tv_confirm.setText("立即拥有");
            tv_confirm.setBackgroundResource(R.drawable.register_confirm_btn_bg);
        }
    }

    public AnonymousIdentity getIdentitySuffix() {
        return identitySuffix;
    }

    /**
     * Returns early only when the panel is both flagged shown and visible, so a hide still in
     * progress is reversed by a new show.
     */
    public void show() {
        if (isShow && getVisibility() == VISIBLE) {
            return;
        }
        isShow = true;
        setVisibility(VISIBLE);
        rl_anim.clearAnimation();
        //移动动画
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE,
                1.0f,
                Animation.ABSOLUTE,
                1.0f, Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f);
        // Fill-after keeps the panel at its end position once the animation stops, instead of
        // snapping back.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(100);
        rl_anim.startAnimation(translateAnimation);
    }

    /**
     * Tracks the requested state separately from visibility, because hide keeps the view VISIBLE
     * until its delayed runnable fires.
     */
    boolean isShow = false;

    public void hide() {
        if (!isShow && getVisibility() == GONE) {
            return;
        }
        isShow = false;
        // Clearing first stops a running show animation, so the slide down starts at once.
        rl_anim.clearAnimation();
        //移动动画
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE,
                1.0f,
                Animation.ABSOLUTE,
                1.0f, Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(100);
        rl_anim.startAnimation(translateAnimation);
        // The 100 ms delay matches the animation length. The flag check means a show called within
        // that window keeps the view visible.
        rl_anim.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isShow) {
                    setVisibility(GONE);
                }
            }
        }, 100);
    }

    public void setOnClickNowGetListener(OnClickListener onClickListener) {
        tv_confirm.setOnClickListener(onClickListener);
    }
}
