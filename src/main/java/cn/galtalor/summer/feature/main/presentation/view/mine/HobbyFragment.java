/*
 * Shows the current user's interests as a tag cloud, as one row per predefined category, and as a
 * list of questions the user has answered. initView fills the cloud, builds one HobbyItem per
 * TAG_MAP entry, then fetches answered questions, which replace the question rows when they
 * arrive. refresh only redraws the cloud and updates the descriptions of existing rows, so it
 * relies on initView having built hobbyItems first. Row clicks go to the host activity when it
 * implements HobbyFragmentListener. An edited question returned under REQ_CODE_ADD_SelfQ is
 * matched to its row by the question id stored as the view tag.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.GetSelfQAListUseCase;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.achievement.AchievementsActivity;
import cn.galtalor.summer.feature.main.presentation.model.SelfQA;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HobbyFragment extends BaseFragment implements HobbyItem.OnHobbyClickListener{

    @BindView(R.id.tagView)
    HobbyTagsView tagView;
    @BindView(R.id.item_container)
    LinearLayout container;

    @BindView(R.id.mine_songs_tv)
    TextView mySongsTV;

    @BindView(R.id.self_qa_ll)
    LinearLayout selfQALL;

    /**
     * One entry per TAG_MAP key, in the same order as the rows added to container; refreshHobbies
     * walks this list to update them.
     */
    List<HobbyItem> hobbyItems = new ArrayList<>();
    /**
     * Row views for answered questions, each tagged with its question id; kept in step with the
     * children of selfQALL so rows can be found, updated or removed.
     */
    private List<View> selfQAs = new ArrayList<>();
    /**
     * Stays null unless the host context implements the interface, in which case row clicks are
     * silently ignored.
     */
    HobbyFragmentListener hobbyFragmentListener;

    /**
     * Compared against the request code in onActivityResult to tell question edits from song
     * selection.
     */
    private static final int REQ_CODE_ADD_SelfQ = 1032;
    private static final int REQ_CODE_SELECT_SONGS = 1033;

    public static HobbyFragment newInstance(){
        return new HobbyFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HobbyFragmentListener) {
            hobbyFragmentListener = (HobbyFragmentListener) context;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_hobby;
    }

    @Override
    public String getSTPageName() {
        return "兴趣小组";
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The user is read from the application each time, so initView and refresh both see the
        // latest tags.
        User user = SummerApplication.getInstance().getCurrentUser();
        initTagView(user);
        initHobbies(user);
        // Asynchronous; the question rows appear only when the use case calls back.
        getSelfQA();
    }

    public void refresh(){
        User user = SummerApplication.getInstance().getCurrentUser();
        initTagView(user);
        refreshHobbies(user);
    }

    /**
     * Only updates descriptions of rows already built; categories are not added or removed here.
     */
    private void refreshHobbies(User user){
        for(HobbyItem hobbyItem : hobbyItems){
            String key = hobbyItem.getKey();
            // Reads user.tags directly rather than through getMyHobbies, passing the list stored
            // under the key, or null when the key has no entry.
            hobbyItem.updateDesc(user.tags.get(key));
        }
    }

    private void initTagView(User user) {
        tagView.setUser(user);
    }

    private List<String> getMyHobbies(User user, String type){
        // Returns null for an empty type, a null user or missing/empty tags; otherwise the stored
        // list, which can itself be null.
        if(TextUtils.isEmpty(type) || user == null || user.tags == null || user.tags.size() <= 0) return null;
        return user.tags.get(type);
    }

    private void initHobbies(User user) {
        // Clears the list so it matches exactly the views added in the loop below.
        hobbyItems.clear();
        // TAG_MAP is a LinkedHashMap, so rows appear in the order the categories are declared
        // there.
        Set<String> keys = HobbyTagsView.TAG_MAP.keySet();
        for(String key : keys) {
            HobbyTagsView.Tag tag = HobbyTagsView.TAG_MAP.get(key);
            HobbyItem hobbyItem = new HobbyItem(getContext(), key, tag.title, getMyHobbies(user, key), this);
            hobbyItems.add(hobbyItem);
            container.addView(hobbyItem);
        }
    }

    @Override
    public void onClick(String key, String title, ArrayList<String> desc) {
        if(hobbyFragmentListener != null) {
            hobbyFragmentListener.detailHobby(key, title, desc);
        }
    }

    @OnClick(R.id.mine_songs_ll)
    public void onSongsClicked(){
        SelectSelfQAQuestionActivity.startSongs(this, SummerApplication.getInstance().getCurrentUser().song_list_url);
        ThrdStatisticsAPI.submitLog("ev_hobby_little_cosmos_songs_list");
    }

    @OnClick(R.id.mine_achievement_ll)
    public void onAchievementClicked(){
        AchievementsActivity.startSelf(getContext());
        ThrdStatisticsAPI.submitLog("ev_hobby_little_cosmos_university_achievement");
    }

    @OnClick(R.id.add_self_qa_ll)
    public void onAddSelfQAClicked(){
        SelectSelfQAQuestionActivity.startSelectQA(this);
        ThrdStatisticsAPI.submitLog("ev_hobby_little_cosmos_add_my_questions");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_ADD_SelfQ) {
            // Only a successful result with data is consumed here; the SelfQA is read as a
            // serializable extra under "data", and returning skips the superclass handler.
            if (resultCode == Activity.RESULT_OK && data != null) {
                SelfQA selfQA = (SelfQA) data.getSerializableExtra("data");
                addOrUpdateSelfQA(selfQA);
                return;
            }
        }else if(requestCode == REQ_CODE_SELECT_SONGS){
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A successful song selection is consumed with no change to this screen.
                return;
            }
        }
        // Unknown request codes and cancelled or data-less results reach the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addOrUpdateSelfQA(SelfQA selfQA) {
        View target = null;
        // The loop does not stop at a match, so if two rows carried the same id the last one wins.
        for (View itemView : selfQAs) {
            if (itemView.getTag().equals(selfQA.id)) {
                target = itemView;
            }
        }
        if (target != null) {//update
            // A missing answer or empty answer text means the answer was removed, so the row
            // leaves both the layout and selfQAs.
            if(selfQA.answer == null || TextUtils.isEmpty(selfQA.answer.content)) {//删除了
                selfQALL.removeView(target);
                selfQAs.remove(target);
            }else{
                // Only the answer line changes; the question title is kept.
                TextView subTitleTV = (TextView) target.findViewById(R.id.sub_title);
                subTitleTV.setText(selfQA.answer.content);
            }
        } else {//add
            addSelfQA(selfQA);
        }
    }

    private void addSelfQA(final SelfQA selfQA) {
        View itemView = View.inflate(getContext(), R.layout.mine_hobby_item, null);

        TextView titleTV = (TextView) itemView.findViewById(R.id.title);
        titleTV.setTextColor(Color.parseColor("#666666"));
        titleTV.setText(selfQA.content);

        final TextView subTitle = (TextView) itemView.findViewById(R.id.sub_title);
        // Requires a non-null answer when a row is first added.
        subTitle.setText(selfQA.answer.content);
        subTitle.setLines(1);
        subTitle.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the shown text back into the model before editing, because an update in
                // addOrUpdateSelfQA changes only this TextView, not the captured selfQA.
                if(selfQA.answer != null) {
                    selfQA.answer.content = subTitle.getText().toString();
                }
                SelectSelfQAQuestionActivity.startEditQA(HobbyFragment.this, selfQA);
            }
        });
        selfQALL.addView(itemView);
        // The tag is what addOrUpdateSelfQA compares against the returned question id.
        itemView.setTag(selfQA.id);
        selfQAs.add(itemView);
    }

    private void getSelfQA() {
        //自问自答
        new GetSelfQAListUseCase(new CommonRepo())
                .execute(new StringReq(SummerApplication.getInstance().getCurrentUser().getId(), "answered"), new UseCase.UseCaseCallback<List<SelfQA>>() {
                    @Override
                    public void onSuccess(List<SelfQA> data) {
                        // A null result leaves existing rows; any non-null list, even empty,
                        // replaces them all.
                        if (data != null) {
                            selfQALL.removeAllViews();
                            selfQAs.clear();
                            for (SelfQA selfQA : data) {
                                addSelfQA(selfQA);
                            }
                        }
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {

                    }
                });

    }

    public interface HobbyFragmentListener{
        void detailHobby(String key, String title, ArrayList<String> desc);
    }
}
