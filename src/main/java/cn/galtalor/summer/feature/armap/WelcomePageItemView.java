/*
 * Shows one welcome page: a background image with a school name, over which user figures pop in
 * one by one at random spots inside a rectangle the caller gives. setData must come first, because
 * showUsers reads the user resource ids and figure sizes it stores. showUsers schedules one
 * delayed addUser per id on this view's message queue and runs the callback once the last figure
 * is placed. Figure ImageViews are kept in userList by index, so later calls reuse and move them,
 * and hideAllUsers hides them all between shows.
 */
package cn.galtalor.summer.feature.armap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.util.UnitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WelcomePageItemView extends LinearLayout {
    ImageView bg;
    FrameLayout usersFL;
    Random random;
    TextView schoolTV;
    /**
     * Length in ms of each figure's grow animation, and also the gap between one figure appearing
     * and the next.
     */
    int DURATION = 500;
    int[] users;
    List<ImageView> userList;
    int userWidth, userHeight;
    private Context mContext;

    public WelcomePageItemView(Context context) {
        super(context);
        userList = new ArrayList<>();
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.ar_map_welcome_page_item, this, true);
        bg = (ImageView) findViewById(R.id.background_iv);
        usersFL = (FrameLayout) findViewById(R.id.users_container_fl);
        schoolTV = (TextView) findViewById(R.id.school_tv);
    }

    public void setData(String schoolName, int resId, int[] resUserIds) {
        this.users = resUserIds;
        schoolTV.setText(schoolName);
        bg.setImageResource(resId);
        // Figure sizes are converted from dp to px: 56x90 dp per figure, widened to 74 dp for the
        // bg_4 background.
        userWidth = UnitUtils.dip2px(56);
        userHeight = UnitUtils.dip2px(90);
        if (resId == R.drawable.image_ar_map_bg_4) {
            userWidth = UnitUtils.dip2px(74);
        }
    }

    private ScaleAnimation getUserAnimation() {
        // Scales from 0 to full size around a pivot at the horizontal centre and bottom edge, so
        // each figure grows upward from its base; fill-after keeps the final frame.
        ScaleAnimation showAnimation = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        showAnimation.setFillAfter(true);
        showAnimation.setDuration(DURATION);
        return showAnimation;
    }

    public void hideAllUsers() {
        for (ImageView iv : userList) {
            iv.setVisibility(GONE);
        }
    }

    public void showUsers(final int left, final int top, final int right, final int bottom, final Runnable cb) {
        SLog.d("!!!!!!", "showUsers->left=" + left + ",top=" + top + ",right=" + right + ",bottom=" + bottom);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) schoolTV.getLayoutParams();
        // Places the school name 30 dp above the rectangle's bottom, allowing for its own layout
        // height.
        lp.topMargin = bottom - lp.height - UnitUtils.dip2px(30);
        schoolTV.setLayoutParams(lp);
        if (null != users && users.length > 0) {
            for (int i = 0; i < users.length; i++) {
                final int index = i;
                // The i-th figure appears at (i+1)*DURATION ms, e.g. three ids appear at 500, 1000
                // and 1500 ms; cb runs right after the last one is added, not when its animation
                // ends.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addUser(index, users[index], left, top, right, bottom);
                        if (index == users.length - 1) {
                            if (cb != null)
                                cb.run();
                        }
                    }
                }, DURATION * (i + 1));
            }
        }
    }

    private ImageView getUserImageView(int index) {
        if (userList.size() > 0 && index >= 0 && index < userList.size()) {
            return userList.get(index);
        } else {
            return null;
        }
    }

    private void addUser(int index, int resId, int left, int top, int right, int bottom) {
        ImageView iv = getUserImageView(index);
        // A view is created only when none exists at this index; it is added to the container
        // before its params are read, so getLayoutParams returns the FrameLayout params that
        // addView assigned.
        if (null == iv) {
            iv = new ImageView(getContext());
            iv.setImageResource(resId);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            usersFL.addView(iv);
            userList.add(iv);
            iv.setVisibility(GONE);
        }
        // The top-left corner is drawn so that the whole figure stays inside the rectangle: left
        // lies in [left, right - userWidth) and top in [top, bottom - userHeight).
        int l = getRandomPoint(left, right - userWidth);
        int t = getRandomPoint(top, bottom - userHeight);
        SLog.d("!!!!!!", "layout-->l=" + l + ",t=" + t);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iv.getLayoutParams();
        params.width = userWidth;
        params.height = userHeight;
        params.leftMargin = l;
        params.topMargin = t;
        iv.setLayoutParams(params);
        iv.setVisibility(VISIBLE);
        ScaleAnimation sa = getUserAnimation();
        iv.startAnimation(sa);
    }

    /**
     * Returns a value in [start, end); e.g. start 10 and end 110 give nextInt(100) plus 10, so
     * 10..109. end must exceed start, since Random.nextInt needs a positive bound; the Random is
     * created lazily and reused.
     */
    private int getRandomPoint(int start, int end) {
        if (random == null)
            random = new Random();
        int min = start;
        int max = end;
        int s = random.nextInt(max - min) + min;
        return s;
    }
}
