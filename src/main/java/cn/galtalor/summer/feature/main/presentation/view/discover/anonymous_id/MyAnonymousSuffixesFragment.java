/*
 * Lists the user's owned suffixes in a paged four-column grid and, when selection is allowed,
 * applies a tapped suffix as the current identity. refreshFirst resets offset, and refresh loads
 * 40 items per page, putting a local no-suffix entry first on the first page. The adapter's
 * load-more callback calls refresh for later pages. onClickItem posts the chosen id, sends the
 * server's result as an EventUpdateAnonymousId on the default EventBus, and finishes the host
 * activity.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.adapter.AnonymousIDStoreAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data.AnonymousIdentityRepo;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian.GetMyIdentitiesSuffixUseCase;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian.PostUpdateOrAddAnonymousIdentityUseCase;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.EventUpdateAnonymousId;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;
import cn.galtalor.summer.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyAnonymousSuffixesFragment extends BaseLoadFragment implements AnonymousIDStoreAdapter.OnItemClickListener {
    private static final String TAG = "MyAnonymousSuffixesFragment";

    /**
     * Shared by reference with the adapter and changed in place, followed by a notify.
     */
    private List<AnonymousIdentity> identities = new ArrayList<>();
    private AnonymousIDStoreAdapter mAdapter;
    /**
     * Counts server items only, not list size. After one full page the list holds 41 entries,
     * including the extra first one, while offset is 40.
     */
    private int offset = 0;
    /**
     * Set by newInstance and passed to the adapter; when false, onClickItem ignores taps.
     */
    private boolean isCanSelect = false;

    public static MyAnonymousSuffixesFragment newInstance(boolean isCanSelect) {
        MyAnonymousSuffixesFragment fragment = new MyAnonymousSuffixesFragment();
        fragment.isCanSelect = isCanSelect;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_manage_my_anonymous_ids;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        GridLayoutManager gridLayoutManager = new  GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new AnonymousIDStoreAdapter(mRecyclerView, identities,false, isCanSelect);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                refresh();
            }
        });
        refreshFirst();
    }


    private void refreshFirst() {
        showLoadingDialog();
        offset = 0;
        refresh();
    }

    private void refresh() {
        // refresh shows the loading dialog itself, so a call from refreshFirst shows it twice
        // before the single hide in the callback.
        showLoadingDialog();
        GetMyIdentitiesSuffixUseCase get = new GetMyIdentitiesSuffixUseCase(new AnonymousIdentityRepo());
        get.execute(new PageReq(40, offset), new UseCase.UseCaseCallback<List<AnonymousIdentity>>() {
            @Override
            public void onSuccess(List<AnonymousIdentity> anonymousIdentities) {
                hideLoadingDialog();
                // On the first page the list is rebuilt with a synthetic entry whose id is "none".
                // Tapping it sends that id like any real suffix.
                if (offset == 0) {
                    identities.clear();
                    // First entry lets the user choose to show no suffix
                    AnonymousIdentity none = new AnonymousIdentity();
                    none.setId("none");
                    none.setName("不显示后缀");
                    identities.add(none);
                }

                offset += anonymousIdentities.size();
                identities.addAll(anonymousIdentities);
                mAdapter.notifyDataSetChanged();
                // Fewer than 40 items ends paging. For example, 25 items sets offset to 25 and
                // ends the list; exactly 40 leaves load-more open.
                mAdapter.setEnd(anonymousIdentities.size() < 40);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                // An error also ends paging, so load-more does not retry automatically.
                mAdapter.setEnd(true);
                showErrorToast(codeMessageResp.getMessage());
            }
        });
    }




    @Override
    public void onClickItem(AnonymousIdentity idModel) {
        // With selection off, returns before any request or loading dialog.
        if (!isCanSelect) {
            return;
        }
        showLoadingDialog();
        PostUpdateOrAddAnonymousIdentityUseCase post = new PostUpdateOrAddAnonymousIdentityUseCase(new AnonymousIdentityRepo());

        // For the synthetic first entry, the id sent is "none".
        post.execute(new IdReq(idModel.getId()), new UseCase.UseCaseCallback<SelectAnonymousIdentity>() {
            @Override
            public void onSuccess(SelectAnonymousIdentity identity) {
                hideLoadingDialog();
                ToastUtils.show("修改成功");
                EventUpdateAnonymousId eventUpdateAnonymousId = new EventUpdateAnonymousId(identity);
                // Subscribers receive the identity returned by the server, not the tapped list
                // item.
                EventBus.getDefault().post(eventUpdateAnonymousId);
                // If the fragment was detached before the reply arrived, the event is still posted
                // but no activity is finished.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                showErrorToast(codeMessageResp.getMessage());
            }
        });

    }

}
