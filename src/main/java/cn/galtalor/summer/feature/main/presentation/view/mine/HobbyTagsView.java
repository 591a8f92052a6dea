/*
 * Tag cloud of the user's interests. init makes one coloured tag per non-empty entry in user.tags,
 * then appends the TAG_MAP placeholder for every category the user has no entry for. The adapter
 * renders each tag as a small rounded TextView filled with its category colour. Touch handling
 * asks the parent not to intercept from press until release or cancel, so the parent cannot take
 * over a drag on the cloud.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.base.presentation.model.User;

import com.hyphenate.util.DensityUtil;
import com.moxun.tagcloudlib.view.TagCloudView;
import com.moxun.tagcloudlib.view.TagsAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HobbyTagsView extends TagCloudView {

    /**
     * Insertion-ordered category table; keys must match the keys used in user.tags, and
     * HobbyFragment builds its rows in this order.
     */
    public static final Map<String, Tag> TAG_MAP = new LinkedHashMap<String, Tag>(){
        {
            put("charater", new Tag("charater", "性格莫测", Color.argb(255, 143, 218, 214), "性格标签"));
            put("music", new Tag("music", "♪♩♫♪♬♪", Color.argb(255, 254, 196, 58), "音乐/歌手"));
            put("book", new Tag("book", "还没有喜欢的书", Color.argb(255, 246, 160, 189), "书籍/作家"));
            put("movie", new Tag("movie", "还没有喜欢的电影", Color.argb(255, 234, 107, 72), "电影/演员"));
            put("series", new Tag("series", "追剧？No. 我习惯被追", Color.argb(255, 0, 186, 181), "近期追剧"));
            put("sport", new Tag("sport", "睡觉算运动么", Color.argb(255, 244, 149, 0), "运动"));
            put("food", new Tag("food", "什么都爱吃", Color.argb(255, 236, 107, 118), "美食"));
            put("traval", new Tag("traval", "去过月球", Color.argb(255, 0, 164, 157), "旅行足迹"));
            put("hangout", new Tag("hangout", "经常出没在食堂", Color.argb(255, 63, 188, 240), "出没地点"));
            put("pet", new Tag("pet", "\uD83D\uDC36 or \uD83D\uDC31", Color.argb(255, 200, 226, 157), "宠物"));
            put("dream", new Tag("dream", "I have a dream", Color.argb(255, 218, 218, 218), "梦想"));
        }
    };

    /**
     * Used for tags whose key is not in TAG_MAP.
     */
    private static int DEFAULT_COLOR = Color.parseColor("#666666");
    private static String DEFAULT_TEXT ="小夏";

    private MyTagsAdapter mAdapter;

    public int getTagColor(String key){
        Tag tag = TAG_MAP.get(key);
        // For example getTagColor("music") gives the yellow argb(255,254,196,58), while an unknown
        // key gives DEFAULT_COLOR.
        return tag != null ? tag.color : DEFAULT_COLOR;
    }

    public String getTagText(String key){
        Tag tag = TAG_MAP.get(key);
        return tag != null ? tag.text : DEFAULT_TEXT;
    }

    public static String getTagTitle(String key){
        Tag tag = TAG_MAP.get(key);
        return tag != null ? tag.title : "";
    }

    //按下时禁止父View拦截事件，抬起或取消时恢复
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The action is not masked, so multi-touch pointer events fall to the default branch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //告诉父View的事件不拦截
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //告诉父View的事件拦截
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Only the parent's interception is changed; this view's own decision is still the
        // superclass's.
        return super.onInterceptTouchEvent(ev);
    }

    public HobbyTagsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUser(User user) {
        // user must be non-null, because init reads user.tags.
        init(user);
    }

    /**
     * Linear scan by category id; a null or empty list gives false.
     */
    private boolean containTag(List<Tag> tags, String key){
        if(tags != null && tags.size() > 0) {
            for(Tag tag : tags) {
                if(key.equals(tag.id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void init(User user) {
        List<Tag> data = new ArrayList<>();
        // User entries come first, so they precede placeholders in the adapter.
        if(user.tags != null && user.tags.size() > 0){
            Set<String> keys = user.tags.keySet();
            for(String key : keys) {
                List<String> tagStrs = user.tags.get(key);
                if (tagStrs != null && tagStrs.size() > 0) {
                    for(String tagStr : tagStrs) {
                        if(!TextUtils.isEmpty(tagStr)) {
                            // Empty strings are skipped; the three-argument Tag leaves title null,
                            // and a key outside TAG_MAP gets DEFAULT_COLOR.
                            data.add(new Tag(key, tagStr, getTagColor(key)));
                        }
                    }
                }
            }
        }

        //取data中没有的位置
        Set<String> keys = TAG_MAP.keySet();
        for(String key : keys) {
            // Example: with user.tags {"music": ["a","b"], "book": []}, data holds two music tags,
            // then the placeholder of every category except music, including book since its list
            // added nothing.
            if(!containTag(data, key)) {
                data.add(TAG_MAP.get(key));
            }
        }
        // Each call builds a new adapter, replacing the previous cloud entirely.
        mAdapter = new MyTagsAdapter(data);
        setAdapter(mAdapter);
    }

    public List<Tag> getTags(){
        // Valid only after setUser, since mAdapter is null until then.
        return mAdapter.getTags();
    }

    public static class Tag{
        public String id;
        public String text;
        public String title;
        public int color;

        public Tag(String id, String text, int color, String title) {
            this.id = id;
            this.text = text;
            this.color = color;
            this.title = title;
        }

        public Tag(String id, String text, int color) {
            this.id = id;
            this.text = text;
            this.color = color;
        }
    }

    private class MyTagsAdapter extends TagsAdapter{
        /**
         * The constructor copies the caller's list, so later changes to that list do not reach the
         * cloud.
         */
        private List<Tag> data = new ArrayList<>();

        public MyTagsAdapter(List<Tag> data) {
            this.data.clear();
            this.data.addAll(data);
        }

        public List<Tag> getTags(){
            // Returns the adapter's own list, not a copy.
            return data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public View getView(Context context, final int position, ViewGroup parent) {

            final TextView textView = new TextView(context);
            Tag tag = data.get(position);
            textView.setText(tag.text);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            // Text is 10dip, with 5dip side padding and no vertical padding.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
            textView.setPadding(DensityUtil.dip2px(context, 5), 0, DensityUtil.dip2px(context, 5), 0);
            float r = DensityUtil.dip2px(context, 3);
            // Eight values give equal x and y radii of 3dip to all four corners.
            RoundRectShape rr = new RoundRectShape(new float[]{r, r, r, r, r, r, r, r}, null, null);
            ShapeDrawable drawable = new ShapeDrawable(rr);
            drawable.getPaint().setColor(tag.color);
            drawable.getPaint().setStyle(Paint.Style.FILL);
            textView.setBackgroundDrawable(drawable);

            return textView;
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
            // Popularity cycles 0 to 6 by position: positions 0, 7 and 14 give 0, position 9 gives
            // 2.
            return position % 7;
        }
    }

}
