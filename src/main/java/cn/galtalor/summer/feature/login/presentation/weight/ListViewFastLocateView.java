/*
 * Side index bar for jumping through a sectioned ListView. init builds one equal-height TextView
 * per tag in a vertical column. It also prepares a popup TextView, which addFloatTextView and
 * removeFloatTextView attach to and detach from the window. onTouchEvent maps the finger's y
 * position to a tag, shows that tag in the popup, and reports its position and text to the
 * IListener. The listener can then pass the section list to setProperIndex or setProperIndex2 to
 * scroll the ListView to the matching section header.
 */
package cn.galtalor.summer.feature.login.presentation.weight;

import android.content.Context;
import android.graphics.PixelFormat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.SLog;

import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ListViewFastLocateView extends RelativeLayout {

    /**
     * The order matters: tagViews is filled in this same order, so the position sent to
     * onTagSelected is a tag's index here. "★" is 0 and "#" is 27.
     */
    private String[] tags = {"★", "A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V", "W","X","Y","Z","#"};

    private LinearLayout contentLayout;
    private TextView selectedTagView;
    private List<TextView> tagViews = new ArrayList<>();
    private TextView floatTextView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams floatViewLayoutParams;


    private IListener listener;

    public interface IListener{
        /**
         * position is the tag's index in tags (0 to 27) and tag is its text. It is called on touch
         * down over a tag, and on a move only when the finger lands on a different tag.
         */
        void onTagSelected(int position, String tag);
    }

    public ListViewFastLocateView(Context context) {
        super(context);
        init(context);
    }

    public ListViewFastLocateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListViewFastLocateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        init(context);
    }

    /**
     * Attaches the popup to the window. It must be called before the popup can appear, and paired
     * with removeFloatTextView, because the same view cannot be added twice.
     */
    public void addFloatTextView(){
        windowManager.addView(floatTextView, floatViewLayoutParams);
    }

    public void removeFloatTextView(){
        windowManager.removeView(floatTextView);
    }

    private void init(Context context){
        int tagTextSize = 10;
        contentLayout = new LinearLayout(context);
        contentLayout.setPadding(DensityUtil.dip2px(context, 7), 0, DensityUtil.dip2px(context, 7), 0);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = DensityUtil.dip2px(context, 6);
        addView(contentLayout, params);
        // Height 0 with weight 1 gives every tag an equal share of the column's full height, so
        // the 28 tags always fill the bar.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        params2.weight = 1.0f;
        for(String s : tags){
            TextView tv = new TextView(context);
            tv.setLayoutParams(params2);
            tv.setIncludeFontPadding(false);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tagTextSize);
            tv.setText(s);
            tv.setTextColor(ContextCompat.getColor(context, R.color.login_hint_color));
            contentLayout.addView(tv);
            tagViews.add(tv);
        }
        floatTextView = new TextView(context);
        floatTextView.setSingleLine(true);
        floatTextView.setIncludeFontPadding(false);
        floatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        floatTextView.setTextColor(0xFFFFFFFF);
        floatTextView.setBackgroundResource(R.drawable.shape_listview_float_view_bg);
        floatTextView.setGravity(Gravity.CENTER);
        floatTextView.setText("A");
        // Starts hidden. onTouchEvent only toggles its visibility and text; it never adds the view
        // itself.
        floatTextView.setVisibility(View.INVISIBLE);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The popup is 50 dp square. Because it is not focusable and not touchable, it never takes
        // input from the list underneath.
        floatViewLayoutParams = new WindowManager.LayoutParams(
                DensityUtil.dip2px(context, 50), DensityUtil.dip2px(context, 50), 2,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
    }


    /**
     * Returning true for every event keeps this view receiving the MOVE, UP and CANCEL events of a
     * drag that began here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                selectedTagView = getViewAt(x, y);
                if(selectedTagView != null){
                    floatTextView.setVisibility(VISIBLE);
                    floatTextView.setText(selectedTagView.getText().toString());
                    if(listener != null) listener.onTagSelected(tagViews.indexOf(selectedTagView), selectedTagView.getText().toString());
                }else{
                    floatTextView.setVisibility(INVISIBLE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                TextView tv = getViewAt(x, y);
                // The popup follows the finger and hides while it is outside every tag. The
                // listener fires only when the tag under the finger changes, so dragging within
                // one tag scrolls once.
                floatTextView.setVisibility(tv == null ? INVISIBLE : VISIBLE);
                if(selectedTagView != tv) {
                    selectedTagView = tv;
                    if (selectedTagView != null) {
                        floatTextView.setText(selectedTagView.getText().toString());
                        if(listener != null) listener.onTagSelected(tagViews.indexOf(selectedTagView), selectedTagView.getText().toString());
                    }else{
                        floatTextView.setText("");
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                floatTextView.setVisibility(INVISIBLE);
                // Resource id 0 clears any background the content column had.
                contentLayout.setBackgroundResource(0);
                selectedTagView = null;
                break;
        }
        return true;
    }

    /**
     * Hit-tests only the vertical position against each tag's top and bottom, so any x over the
     * bar selects a tag. A y exactly on the border between two tags matches neither and returns
     * null.
     */
    private TextView getViewAt(float x, float y){
        for(TextView tv : tagViews){
            if(y > tv.getTop() && y < tv.getBottom()){
                return tv;
            }
        }
        return null;
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Converts a tag into a list position, assuming the adapter shows each section as one header
     * row followed by its items. Example: with sections A (3 items) and B (2 items) and tag "B",
     * skipping A adds 1 + 3, so the list selects position 4, which is B's header.
     */
    public void setProperIndex(ListView listView, List<ListSection> sections, int index, String tag) {
        SLog.d("index = " + index + ", tag = " + tag);
        int sectionSize = sections.size();
        int count = 0;
        for( int i = 0 ; i < sectionSize; i++ ){
            ListSection section = sections.get(i);
            String title = section.getTitle();
            if (tag.equals( title )){
                listView.setSelection(count);
                return;
            } else {
                count ++;
                count += section.getItems().size();
            }
        }

        // A "#" tag with no "#" section goes to the top when index is 0 and otherwise to the end
        // of the list. Any other unmatched tag leaves the list where it is.
        if(tag.equals("#")) {
            if(index == 0) {
                listView.setSelection(0);
            } else {
                listView.setSelection(listView.getAdapter().getCount());
            }
            return;
        }
    }

    /**
     * Uses the same header-plus-items counting as setProperIndex, applied to country sections.
     */
    public void setProperIndex2(ListView listView, List<ListCountrySection> sections, int index, String tag) {
        SLog.d("index = " + index + ", tag = " + tag);
        int sectionSize = sections.size();
        int count = 0;
        for( int i = 0 ; i < sectionSize; i++ ){
            ListCountrySection section = sections.get(i);
            String title = section.getTitle();
            if (tag.equals( title )){
                listView.setSelection(count);
                return;
            } else {
                count ++;
                count += section.getItems().size();
            }
        }

        if(tag.equals("#")) {
            if(index == 0) {
                listView.setSelection(0);
            } else {
                listView.setSelection(listView.getAdapter().getCount());
            }
            return;
        }
    }
}
