/*
 * Runs the search screen for one scope read from the fragment's arguments: a keyword box, media
 * shortcuts and a list driven by HotWordsAdapter. Outside the school scope it requests hot words
 * and reloads search history on each resume; the school scope skips both and shows a tip instead.
 * A search started from the button, the keyboard action or a hot word opens SearchResultActivity.
 * A school search by a non-VIP user first goes through a dialog that offers a VIP purchase or
 * paying with coins.
 */
package cn.galtalor.summer.feature.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.HotWord;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.interestgroup.SearchResultActivity;
import cn.galtalor.summer.feature.interestgroup.domain.GetSearchHotWordsUseCase;
import cn.galtalor.summer.feature.invitefriends.BuySummerCoinDialog;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.presentation.view.NeedUseSummerBeansOrVipDialogFragment;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.feature.vip.PaymentPage;
import cn.galtalor.summer.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFragmentV2 extends BaseLoadFragment {
    private static final String TAG = "SearchFragmentV2";
    @BindView(R.id.input_et)
    EditText inputET;
    @BindView(R.id.rv)
    RecyclerView mRV;
    @BindView(R.id.delete_iv)
    ImageView deleteIV;
    @BindView(R.id.search_tv)
    TextView searchTV;
    @BindView(R.id.media_tags_ll)
    View mediaTagsLL;
    @BindView(R.id.school_search_tips2_tv)
    View school_search_tips2_tv;

    private String scope;
    /**
     * Handed to HotWordsAdapter by reference; onDataGeted refills this same list so the adapter
     * sees the new words.
     */
    List<HotWord> hotWords = new ArrayList<>();
    HotWordsAdapter hotWordsAdapter;

    public static SearchFragmentV2 newInstance() {
        return new SearchFragmentV2();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        // The scope drives the rest of the screen: question and school hide the audio and video
        // shortcuts, and every other value shows them.
        scope = getArguments().getString("scope");
        if ("question".equals(scope) || "school".equals(scope)) {
            mediaTagsLL.setVisibility(View.GONE);
        } else {
            mediaTagsLL.setVisibility(View.VISIBLE);

        }
        inputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box has text. Its click empties the
                // box, which hides the icon again through this watcher.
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
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event unconsumed, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();
                }
                return false;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRV.setLayoutManager(linearLayoutManager);

        hotWordsAdapter = new HotWordsAdapter(getContext(), scope, hotWords);
        mRV.setAdapter(hotWordsAdapter);


        // Non-school scopes load hot words and keep the soft keyboard hidden when the window
        // opens. The school scope gets a gray list, a school hint and its tip, with no hot words
        // or history.
        if (!"school".equals(scope)) {
            getHotWords(scope);
            school_search_tips2_tv.setVisibility(View.GONE);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            school_search_tips2_tv.setVisibility(View.VISIBLE);
            mRV.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_eeeeee));
            inputET.setHint(getString(R.string.school_search_hint));
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the history list every time the fragment resumes; the school scope has none.
        if (!"school".equals(scope)) {
            hotWordsAdapter.refreshSearchHistory();
        }
    }

    /**
     * Shared by the search button and the keyboard search action, and empty text stops with an
     * error toast. Only school searches by non-VIP users are gated; all other searches open
     * results directly.
     */
    @OnClick(R.id.search_tv)
    public void goSearch() {
        String keywords = inputET.getText().toString();
        if (TextUtils.isEmpty(keywords)) {
            showErrorToast("请输入关键字");
            return;
        }
        if ("school".equals(scope)) {
            if (isVip()) {
                SearchResultActivity.startSearch(getContext(), scope, keywords);
            } else {
                pretendLoversOpenInfoWithVipOrSummerBeans(scope, keywords);
            }
        } else {
            SearchResultActivity.startSearch(getContext(), scope, keywords);
        }
    }

    /**
     * Shows a dialog with two paths. The VIP path closes the dialog and opens the payment dialog.
     * The coins path needs a signed-in user with at least 8 coins and then searches at once;
     * otherwise it shows a low-balance toast and the coin-purchase dialog, leaving this dialog
     * open.
     */
    private void pretendLoversOpenInfoWithVipOrSummerBeans(final String scope, final String keywords) {
        NeedUseSummerBeansOrVipDialogFragment dialog = NeedUseSummerBeansOrVipDialogFragment.newInstance(new NeedUseSummerBeansOrVipDialogFragment.NeedUseSummerBeansOrVipDialogClickListener() {
            @Override
            public void onClickVip(NeedUseSummerBeansOrVipDialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
                openVip(scope, keywords);
            }

            @Override
            public void onClickSummerBeans(NeedUseSummerBeansOrVipDialogFragment dialog) {
                // A null current user is treated the same as a low balance.
                if (SummerApplication.getInstance().getCurrentUser() != null && SummerApplication.getInstance().getCurrentUser().summer_coins_count >= 8) {
                    dialog.dismissAllowingStateLoss();
                    SearchResultActivity.startSearch(getContext(), scope, keywords);
                } else {
                    ToastUtils.show("夏豆余额不足");
                    buyCoins();
                }
            }
        }, getString(R.string.school_search_need_vip_title), getString(R.string.school_search_need_vip_vip), "", getString(R.string.school_search_need_vip_summerbeans), getString(R.string.school_search_need_vip_summerbeans_tips));
        dialog.show(getFragmentManager(), "NeedUseSummerBeansOrVip");
    }

    private void openVip(final String scope, final String keywords) {
        // Only onSuccess is handled here: a successful payment shows a toast and runs the pending
        // search with the same scope and keywords.
        PayDialogFragment.startSelf(getFragmentManager(), 0, "search_school", new PayResultListener() {
            @Override
            public void onSuccess() {
                ToastUtils.show("开始守护夏星球");
                SearchResultActivity.startSearch(getContext(), scope, keywords);

            }
        });
    }

    private void buyCoins() {
        // The PaymentPage routes loading dialogs, the fragment manager and the context back to
        // this fragment. A successful purchase only shows a toast and does not start the pending
        // search.
        BuySummerCoinDialog buySummerCoinDialog = new BuySummerCoinDialog(new PaymentPage() {
                    @Override
                    public void showLoading() {
                        showLoadingDialog();
                    }

                    @Override
                    public void hideLoading() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void paySuccess() {
                        ToastUtils.show("夏豆购买成功");
                    }

                    @Override
                    public FragmentManager getFragmentManager() {
                        return SearchFragmentV2.this.getFragmentManager();
                    }

                    @Override
                    public Context getContext() {
                        return SearchFragmentV2.this.getContext();
                    }
                }
        );
        buySummerCoinDialog.show("search_school");
    }

    private void getHotWords(String scope) {
        // Fetches hot words for the scope through the use case. Errors are ignored, which leaves
        // the current list unchanged. History is refreshed right after the call, without waiting
        // for the result.
        GetSearchHotWordsUseCase useCase = new GetSearchHotWordsUseCase(new ConfigRepo());
        useCase.execute(new IdReq(scope),
                new UseCase.UseCaseCallback<List<HotWord>>() {
                    @Override
                    public void onSuccess(List<HotWord> response) {
                        onDataGeted(response);
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {

                    }
                });
        // Always true at the only call site, which already excludes school.
        if (!"school".equals(scope)) {
            hotWordsAdapter.refreshSearchHistory();
        }
    }

    private void onDataGeted(List<HotWord> data) {
        // A null or empty response keeps the words already shown, so a bad fetch never empties the
        // list.
        if (data != null && data.size() > 0) {
            this.hotWords.clear();
            hotWords.addAll(data);
            hotWordsAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.voice_tag_tv)
    public void goSearchWithVoice() {
        // The media shortcuts search the current scope filtered by type: audio here, video below.
        SearchResultActivity.startSearchMedia(getContext(), scope, "audio");
    }

    @OnClick(R.id.video_tag_tv)
    public void goSearchWithVideo() {
        SearchResultActivity.startSearchMedia(getContext(), scope, "video");

    }
}
