/*
 * Builds the search input screen for a scope read from its arguments. The scope picks the hint,
 * whether the lyric-creation entry shows and whether hot words are fetched. Hot words arrive
 * asynchronously and become clickable labels. Clicking a label, pressing the keyboard search
 * action and tapping the search button all end in goSearch, which checks the text and opens
 * SearchResultActivity with the same scope. The view fields are filled in by
 * SearchFragment_ViewBinding.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.HotWord;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.interestgroup.domain.GetSearchHotWordsUseCase;
import cn.galtalor.summer.feature.karaoke.CreateKaraokeLyricDialogFragment;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.third.labelsview.LabelsView;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseLoadFragment {
    private static final String TAG = "SearchFragment";
    EditText inputET;
    View labelSV;
    LabelsView labelsView;
    ImageView deleteIV;
    TextView searchTV;
    TextView createLyricTV;
    TextView hotWordsTitleTV;
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RecyclerView mRecyclerView;

    private int offset;
    private String scope;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        // getArguments() must be non-null; SearchActivity supplies its intent extras here.
        scope = getArguments().getString(SearchActivity.extra_scope);
        hideCreate = getArguments().getBoolean("hideCreate");
        // The lyric-creation entry is shown only for the karaoke-song scope.
        if ("small_karaoke_song".equals(scope)) {
            inputET.setHint("请输入你想唱的歌曲/歌手");
            createLyricTV.setVisibility(View.VISIBLE);
        } else if ("summer_user".equals(scope)) {
            inputET.setHint("请输入用户昵称/Summer号");
            createLyricTV.setVisibility(View.GONE);
        } else {
            inputET.setHint("请输入搜索关键字");
            createLyricTV.setVisibility(View.GONE);
        }
        labelsView.setAlignRight(false);
        labelsView.setLabelBackgroundColor(Color.parseColor("#eeeeee"));
        inputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is INVISIBLE rather than GONE, so its space is kept and the input
                // does not shift as text appears.
                if (TextUtils.isEmpty(s)) {
                    deleteIV.setVisibility(View.INVISIBLE);
                } else {
                    deleteIV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputET.setText("");
            }
        });
        inputET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search starts.
                return false;
            }
        });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                // Filling the field first lets goSearch read the label text through the same path
                // as typed input.
                inputET.setText(labelText);
                goSearch();
            }
        });
        // The title stays hidden until hot words actually arrive.
        hotWordsTitleTV.setVisibility(View.GONE);
        // Subscription and user searches show no hot words; every other scope, including a null
        // one, fetches them.
        if ("subscribe".equals(scope) || "summer_user".equals(scope)) {

        } else {
            labelSV.setVisibility(View.VISIBLE);
            getHotWords(scope);
        }
    }

    private boolean hideCreate = false;

    public void onCreateLyricClicked() {
        CreateKaraokeLyricDialogFragment.newInstance(this, "search_song_created").show(getFragmentManager(), "create_karaoke_lyric");
    }

    public void goSearch() {
        String keywords = inputET.getText().toString();
        // Empty text shows a toast and opens nothing; text of only spaces is not empty and is
        // searched as typed.
        if (TextUtils.isEmpty(keywords)) {
            showErrorToast("请输入关键字");
            return;
        }
        SearchResultActivity.startSearch(getContext(), scope, keywords);
    }


    /**
     * 获取热门搜索词
     */
    private void getHotWords(String scope) {
        GetSearchHotWordsUseCase useCase = new GetSearchHotWordsUseCase(new ConfigRepo());
        useCase.execute(new IdReq(scope), new UseCase.UseCaseCallback<List<HotWord>>() {
            @Override
            public void onSuccess(List<HotWord> hotWords) {
                onDataGeted(hotWords);
            }

            // Errors are ignored, leaving the label area empty and the title hidden.
            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }

    private void onDataGeted(List<HotWord> hotWords) {
        // A null or empty result changes nothing; otherwise the labels are each hot word's name in
        // list order, and the title is shown.
        if (hotWords != null && hotWords.size() > 0) {
            ArrayList<String> label = new ArrayList<>();
            for (HotWord hotWord : hotWords) {
                label.add(hotWord.name);
            }
            labelsView.setLabels(label);
            hotWordsTitleTV.setVisibility(View.VISIBLE);
        }
    }
}
