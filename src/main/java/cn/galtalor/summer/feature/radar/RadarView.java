/*
 * Shows users as tags in a TagCloudView and always keeps at least TAG_NUM entries by padding the
 * real users with empty placeholder users. The constructor fills the cloud with placeholders only.
 * Each setUsers call copies the list into a fresh adapter and installs it, replacing the previous
 * one. Tapping a tag whose user has a non-empty id opens that user's profile. Placeholders show no
 * name and a neutral background, and taps on them do nothing.
 */
package cn.galtalor.summer.feature.radar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;

import com.moxun.tagcloudlib.view.TagCloudView;
import com.moxun.tagcloudlib.view.TagsAdapter;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends TagCloudView {
    public static final int TAG_NUM = 30;
    /**
     * Replaced on every init call; the view uses whichever adapter was set last.
     */
    private MyTagsAdapter mAdapter;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(null);
    }

    public void setUsers(List<User> users) {
        init(users);
    }

    // 不足TAG_NUM个时用空用户补齐
    private void init(List<User> users) {
        List<User> list = new ArrayList<>();
        if (users != null)
            list.addAll(users);
        // Negative when more than TAG_NUM users are passed, so the loop adds nothing and every
        // user is kept; with 12 users it adds 18 placeholders.
        int count = TAG_NUM - list.size();
        for (int i = 0; i < count; i++) {
            list.add(new User());
        }

        mAdapter = new MyTagsAdapter(
                list

        );


        setAdapter(mAdapter);
    }



    private class MyTagsAdapter extends TagsAdapter {

        private List<User> data = new ArrayList<>();
        public MyTagsAdapter(List<User> users) {
            this.data.clear();
            this.data.addAll(users);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public View getView(final Context context, int position, ViewGroup parent) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_radar_user, null);
            TextView name = (TextView) item.findViewById(R.id.name);
            View oval = item.findViewById(R.id.oval);
            final User user = data.get(position);
            // An empty id marks a placeholder added by init. Gender 1 gets the boy background and
            // any other value gets the girl one.
            if (!TextUtils.isEmpty(user.getId())){
                name.setText(user.getNickname());
                if (user.getGender() == 1)
                    oval.setBackgroundResource(R.drawable.oval_radar_boy_bg);
                else
                    oval.setBackgroundResource(R.drawable.oval_radar_girl_bg);
            } else{
                name.setText("");

                oval.setBackgroundResource(R.drawable.oval_radar_normal_bg);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(user.getId()))
                        OtherActivity.startSelf(context, user.getId(), "兴趣雷达", "hobby_radar");
                }
            });
            return item;
        }

        @Override
        public void onThemeColorChanged(View view, int themeColor) {

        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public int getPopularity(int position) {
            // Cycles from 0 to 6 by position alone, for example position 15 gives 1, whoever the
            // user is.
            return position%7;
        }
    }
}
