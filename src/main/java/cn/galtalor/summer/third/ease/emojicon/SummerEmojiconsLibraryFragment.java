/*
 * Paged, searchable grid of library emojicons. refresh resets the offset, and getData fetches one
 * page of Const.default_limit_40 items. onDataGeted adds that page to the list the adapter shares,
 * and the adapter's load-more callback calls getData again at the new offset. Tapping an item
 * opens a dialog with two choices. Collect posts the item to the server and puts it at the front
 * of the keeper's saved list. Send returns it to the host activity as the result. Once
 * searchEmojicon sets searchKey, every later page request uses it.
 */
package cn.galtalor.summer.third.ease.emojicon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.third.ease.emojicon.adapter.SummerEmojiconsAdapter;
import cn.galtalor.summer.third.ease.emojicon.dialog.SummerEmojiconCollectOrSendDialogFragment;
import cn.galtalor.summer.third.ease.emojicon.keeper.SummerEmojiconsKeeper;
import cn.galtalor.summer.third.ease.emojicon.model.RefreshChatSummerEmojiconsCollectedEvent;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;
import cn.galtalor.summer.third.ease.emojicon.net.GetSummerEmojiconsLibraryUseCase;
import cn.galtalor.summer.third.ease.emojicon.net.PostCollectSummerEmojiconUseCase;
import cn.galtalor.summer.third.ease.emojicon.net.SummerEmojiconCollectReq;
import cn.galtalor.summer.third.ease.emojicon.net.SummerEmojiconsCollectRepo;
import cn.galtalor.summer.third.ease.emojicon.net.SummerEmojiconsRepo;
import cn.galtalor.summer.third.ease.emojicon.net.SummerEmojiconsReq;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SummerEmojiconsLibraryFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {
    SummerSwipeRefreshLayout srl;
    RecyclerView rv;
    View emptyView;

    /**
     * Count of items already held in mList. It is used as the next page's offset, and refresh sets
     * it to 0 so the next response replaces the list.
     */
    private int offset;
    /**
     * Null until a search is made; each page request sends it as it stands.
     */
    private String searchKey;
    /**
     * The same list instance the adapter renders; it is changed in place and the adapter notified,
     * never replaced.
     */
    private List<SummerEmojiconEntity> mList;
    private SummerEmojiconsAdapter mAdapter;
    private SummerEmojiconCollectOrSendDialogFragment dialogFragment;
    private SummerEmojiconCollectOrSendDialogFragment.OnCollectOrSendListener onCollectOrSendListener = new SummerEmojiconCollectOrSendDialogFragment.OnCollectOrSendListener() {
        @Override
        public void onCollected(SummerEmojiconEntity entity) {
            collectSummerEmojicon(entity);
        }

        @Override
        public void onSend(SummerEmojiconEntity entity) {
            sendMsg(entity);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_summer_emojicons_library;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        rv.setLayoutManager(layoutManager);
        // The cast needs the RecyclerView's item animator to be a SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator) rv.getItemAnimator();
        // With change animations off, notifyItemChanged on the footer redraws it without a
        // cross-fade.
        animator.setSupportsChangeAnimations(false);

        srl.setOnRefreshListener(this);

        mList = new ArrayList<>();
        mAdapter = new SummerEmojiconsAdapter(rv, mList);
        rv.setAdapter(mAdapter);

        mAdapter.setLoadMoreListener(new SummerEmojiconsAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });

        mAdapter.setOnItemClickListener(new SummerEmojiconsAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(SummerEmojiconEntity entity) {
                showCollectOrSendDialog(entity);
            }

            @Override
            public void onBottomVipMoreClicked() {
                // After a successful payment the whole list is reloaded from offset 0.
                PayDialogFragment.startSelf(getFragmentManager(), 0,
                        "summer_gif_emojicons", new PayResultListener() {
                            @Override
                            public void onSuccess() {
                                refresh();
                            }
                        });
            }
        });

        // First load; srl and mAdapter must both be set up before this call.
        refresh();
    }

    private void collectSummerEmojicon(final SummerEmojiconEntity entity){
        showLoadingDialog(getString(R.string.loading_collected));

        // Only the id is sent; the other two request fields are null.
        SummerEmojiconCollectReq req = new SummerEmojiconCollectReq(entity.getId(), null, null);
        SummerEmojiconsCollectRepo repo = new SummerEmojiconsCollectRepo();
        UseCase useCase = new PostCollectSummerEmojiconUseCase(repo);
        useCase.execute(req, new UseCase.UseCaseCallback<SummerEmojiconEntity>() {
            @Override
            public void onSuccess(SummerEmojiconEntity response) {
                hideLoadingDialog();
                ToastUtils.show(getString(R.string.collected_success));
                // Duplicate check: if the keeper already holds an entity with the same id, nothing
                // is stored and no event is posted, although the success toast has already shown.
                List<SummerEmojiconEntity> savedList = SummerEmojiconsKeeper.getInstance().getEmojiconEntities();
                if(savedList != null){
                    for (SummerEmojiconEntity dbEntity : savedList ){
                        // entity.getId() is dereferenced here, so a collected entity needs a
                        // non-null id.
                        if(entity.getId().equals(dbEntity.getId())){
                            return;
                        }
                    }
                }
                // Builds a new list with the server's response first and the saved entries after
                // it, e.g. saved [A, B] plus collected C gives [C, A, B].
                List<SummerEmojiconEntity> list = new ArrayList<>();
                list.add(response);
                if(savedList != null){
                    list.addAll(savedList);
                }
                SummerEmojiconsKeeper.getInstance().setEmojiconEntities(list);
                // Tells EventBus subscribers that the collected set has changed.
                EventBus.getDefault().post(new RefreshChatSummerEmojiconsCollectedEvent(false));
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                showErrorToast(response.getMessage());
            }
        });
    }

    private void sendMsg(SummerEmojiconEntity entity){
        Intent data = new Intent();
        // The caller must read the entity back under this same key.
        data.putExtra("SummerEmojiconEntity", entity);
        getActivity().setResult(Activity.RESULT_OK, data);
        // Finishing the host sends RESULT_OK and the intent to the activity that started it for a
        // result.
        getActivity().finish();
    }

    private void showCollectOrSendDialog(SummerEmojiconEntity entity){
        // Each tap replaces the stored dialog; the shared listener sends the user's choice on to
        // collect or send.
        dialogFragment = SummerEmojiconCollectOrSendDialogFragment.newInstance(entity);
        dialogFragment.setOnCollectOrSendListener(onCollectOrSendListener);
        dialogFragment.show(getFragmentManager(), "SummerEmojiconCollectOrSend");
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh(){
        offset = 0;
        // Shows the pull-to-refresh spinner even when code, not a pull, started the refresh.
        srl.setRefreshing(true);
        getData();
    }

    private void getData(){
        // A new repo and use case are built for each request; the request carries the page size,
        // the current offset and the search key.
        SummerEmojiconsReq req = new SummerEmojiconsReq(Const.default_limit_40, offset, searchKey);
        SummerEmojiconsRepo repo = new SummerEmojiconsRepo();
        UseCase useCase = new GetSummerEmojiconsLibraryUseCase(repo);
        // Only a first-page load puts the adapter into its refreshing state; load-more pages leave
        // it as it is.
        if(offset == 0){
            mAdapter.setRefreshing(true);
        }
        useCase.execute(req, new UseCase.UseCaseCallback<List<SummerEmojiconEntity>>() {
            @Override
            public void onSuccess(List<SummerEmojiconEntity> response) {
                // Both spinners are cleared on success and on error alike.
                srl.setRefreshing(false);
                mAdapter.setRefreshing(false);
                onDataGeted(response);
            }

            @Override
            public void onError(CodeMessageResp response) {
                srl.setRefreshing(false);
                mAdapter.setRefreshing(false);
                showErrorToast(response.getMessage());
            }
        });
    }

    private void onDataGeted(List<SummerEmojiconEntity> data) {
        // A first-page response replaces the list; later pages add to the end.
        if (offset == 0) {
            mList.clear();
        }
        if (data == null || data.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            // A short page marks the end. With a limit of 40, a response of 25 sets end to true.
            // Exactly 40 leaves loading open, even if the next page then comes back empty.
            if(data.size() < Const.default_limit_40) {
                mAdapter.setEnd(true);
            }else{
                mAdapter.setEnd(false);
            }
        }

        // Taken before adding so that only the new rows are announced, e.g. 40 existing plus 40
        // new inserts rows 40 to 79.
        int startPosition = mList.size();
        if (data != null) {
            mList.addAll(data);
        }
        // The offset follows the total held, so the next page starts after the last item shown.
        offset = mList.size();
        // If the list was empty before this response, a full refresh is used instead of a ranged
        // insert.
        if(startPosition <= 0){
            mAdapter.notifyDataSetChanged();
        }else{
            mAdapter.notifyItemRangeInserted(startPosition, mList.size() - startPosition);
            // The footer, after the new rows, shows the end or loading state just set.
            mAdapter.notifyItemChanged(mList.size());
        }

        // The empty view shows only when no items are held at all, such as after a search with no
        // results.
        if (mList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void searchEmojicon(String searchText) {
        this.searchKey = searchText;
        // Hides the keyboard, then reloads the first page with the new key.
        KeyboardUtils.hideSoftInput(getActivity());
        refresh();
    }
}
