/*
 * Shows the registrations for a nearby activity as a list of rows, followed by one footer row, and
 * lets the viewer approve pending ones. The list is shared with the fragment that creates the
 * adapter; the adapter reads it and only changes an entry's status after an approval. A scroll
 * listener set in the constructor calls the LoadMoreListener as the end comes near, and isLoading
 * blocks further calls until setEnd runs. Approval goes through a confirmation dialog, a use case
 * request, a local status change, a full redraw and an EventBus post.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.nearbyactivity.domain.AgreeNearbyActApplyUseCase;
import cn.galtalor.summer.feature.nearbyactivity.event.NearbyActUpdateStatusEvent;
import cn.galtalor.summer.feature.nearbyactivity.model.AgreeNearbyActReq;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.ui.EasePreviewActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NearbyActRegisterMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * isLoading is set when a page is requested and cleared only by setEnd; once isEnd is true, no
     * more pages are requested.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;
    LoadMoreListener loadMoreListener;
    private int threshhold = 5;
    private List<NearbyAct> mList;
    private static final int item_type_item = 0;
    private static final int item_type_prog = 1;
    private boolean loadError = false;
    private BaseFragment fm;
    private RecyclerView mRecyclerView;

    public NearbyActRegisterMembersAdapter(BaseFragment fragment, List<NearbyAct> mList, RecyclerView recyclerView) {
        this.mList = mList;
        this.fm = fragment;
        this.mRecyclerView = recyclerView;
        // The cast requires the RecyclerView to already have a LinearLayoutManager, so the caller
        // must set one before constructing the adapter.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 21 counted positions, a request fires once lastVisibleItem reaches
                // 16, because 21 <= 16 + 5, provided 21 is at least Const.default_limit; shorter
                // lists never trigger loading.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && (totalItemCount <= (lastVisibleItem + threshhold))) {
                    //end has more pull
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Only the last position gets item_type_prog (see getItemViewType); every other position
        // inflates a member row.
        switch (viewType) {
            case item_type_item:
                View v = layoutInflater.inflate(R.layout.item_nearby_act_members_list_item, parent, false);
                return new ItemHolder(v);
            case item_type_prog:
                View pv = layoutInflater.inflate(R.layout.recycler_view_prog_view, parent, false);
                return new ProgHolder(pv);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final Context context = holder.itemView.getContext();
        if (holder instanceof ItemHolder) {
            final ItemHolder viewHolder = (ItemHolder) holder;
            final NearbyAct item = mList.get(i);
            // Without a user, the avatar and text fields are blanked so a recycled row does not
            // keep the previous member's data.
            if (item.user != null) {
                if (!TextUtils.isEmpty(item.user.getAvatar())) {
                    // Appends a fixed image-processing suffix with width and height 150 to the
                    // avatar address.
                    Uri uri = Uri.parse(item.user.getAvatar() + "?imageView2/1/w/150/h/150");
                    ImageUtils.load(context, viewHolder.avatar_iv, uri);
                }
                viewHolder.nicknameTV.setText(item.user.getNickname());
                viewHolder.schoolTV.setText(item.user.getSchoolName());


                // The distance runs from the signed-in user's stored coordinates to the member's
                // and is formatted by Distance.getDistance.
                User user = SummerApplication.getInstance().getCurrentUser();
                String distanceStr = Distance.getDistance(user.getLng(), user.getLat(), item.user.getLng(), item.user.getLat());
                viewHolder.distanceTV.setText(distanceStr);
            } else {
                viewHolder.avatar_iv.setImageDrawable(null);
                viewHolder.nicknameTV.setText("");
                viewHolder.schoolTV.setText("");
                viewHolder.distanceTV.setText("");
            }

            // The listener reads item.user at click time, so tapping the avatar of a row whose
            // entry has no user does nothing.
            viewHolder.avatar_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.user != null) {
                        OtherActivity.startSelf(context, item.user.getId(), "约玩功能", "meet_play");
                    }
                }
            });

            viewHolder.descriptionTV.setText(item.description);
            // With a photo, the image is loaded with four fifths of the screen width (864 px on a
            // 1080 px screen) and 12 dp converted to pixels, and a tap opens a preview of the
            // photo address.
            if (TextUtils.isEmpty(item.photo)) {
                viewHolder.imageIV.setVisibility(View.GONE);
            } else {
                viewHolder.imageIV.setVisibility(View.VISIBLE);
                ImageExt imageExt = new ImageExt(item.photo, 0, 0);
                ImageUtils.loadImageExt(context, viewHolder.imageIV, imageExt, ToolUtils.getScreenWidth(context)*4/5, 0, UnitUtils.dip2px(12));
                viewHolder.imageIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, EasePreviewActivity.class)
                                .putExtra("extra_url", item.photo));
                    }
                });
            }

            // Rows are recycled, so the listener, visibility and colour are reset first; otherwise
            // a row reused for an approved entry could still open the dialog.
            viewHolder.statusTV.setOnClickListener(null);
            viewHolder.statusTV.setVisibility(View.VISIBLE);
            viewHolder.statusTV.setTextColor(Color.WHITE);
            // Status 2 shows the approved label with no action, status 1 shows an approve button
            // that opens the confirmation dialog, and any other value hides the button.
            if (item.status == 2) {
                viewHolder.statusTV.setText("已同意");
                viewHolder.statusTV.setBackgroundResource(R.drawable.common_cancel_btn_bg);
            } else if (item.status == 1) {
                viewHolder.statusTV.setText("同意");
                viewHolder.statusTV.setBackgroundResource(R.drawable.register_confirm_btn_bg);
                viewHolder.statusTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAgreeConfirmDialog(item);
                    }
                });
            } else {
                viewHolder.statusTV.setVisibility(View.GONE);
            }
        } else if (holder instanceof ProgHolder) {
            // The footer shows a retry message after a load error, and a spinner while more may
            // come and at least 20 positions exist. Otherwise it shows an end-of-list message,
            // visible only when the list has entries.
            if (loadError == true) {
                ProgHolder loadHolder = (ProgHolder) holder;
                loadHolder.tv.setVisibility(View.VISIBLE);
                loadHolder.pb.setVisibility(View.GONE);
                loadHolder.tv.setText("网络有点慢哦~请重试");
            } else if (isEnd == false && getItemCount() >= 20) {
                ProgHolder loadHolder = (ProgHolder) holder;
                loadHolder.tv.setVisibility(View.GONE);
                loadHolder.pb.setVisibility(View.VISIBLE);
                loadHolder.pb.setIndeterminate(true);
            } else {
                ProgHolder loadHolder = (ProgHolder) holder;
                loadHolder.pb.setVisibility(View.GONE);
                loadHolder.tv.setText("没有更多啦~(｡˘•ε•˘｡)");

                if (mList != null && mList.size() > 0) {
                    loadHolder.tv.setVisibility(View.VISIBLE);
                } else {
                    loadHolder.tv.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * The approval request is sent only when the user confirms in the dialog, which is shown
     * through the hosting fragment's FragmentManager.
     */
    private void showAgreeConfirmDialog(final NearbyAct nearbyAct) {
        AgreeNearbyActApplyDialogFragment agreeNearbyActApplyDialogFragment = AgreeNearbyActApplyDialogFragment.newInstance();
        agreeNearbyActApplyDialogFragment.setListener(new AgreeNearbyActApplyDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                agreeApply(nearbyAct);
            }
        });
        agreeNearbyActApplyDialogFragment.show(fm.getFragmentManager(), "agree_confirm");
    }

    private void agreeApply(final NearbyAct nearbyAct) {
        CommonRepo commonRepo = new CommonRepo();
        AgreeNearbyActApplyUseCase agreeNearbyActApplyUseCase = new AgreeNearbyActApplyUseCase(commonRepo);
        // On success the entry's status becomes 2 in the shared list, the whole list is redrawn so
        // its button turns into the approved label, and a NearbyActUpdateStatusEvent carrying the
        // entry id is posted on the default EventBus. On error only the server message is shown.
        agreeNearbyActApplyUseCase.execute(new AgreeNearbyActReq(nearbyAct.id), new UseCase.UseCaseCallback<NearbyAct>() {
            @Override
            public void onSuccess(NearbyAct data) {
                ToastUtils.show("已同意");
                nearbyAct.status = 2;

                notifyDataSetChanged();

                EventBus.getDefault().post(new NearbyActUpdateStatusEvent(1, nearbyAct.id));
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.show(error.getMessage());
            }
        });

    }

    @Override
    public int getItemCount() {
        // One position is always reserved for the footer, so a null or empty list still yields one
        // row.
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 entries, positions 0 to 2 are rows and position 3 is the footer.
        return position == getItemCount() - 1 ? item_type_prog : item_type_item;
    }

    /**
     * Called when a page request finishes, whether it succeeded or not. Clearing isLoading
     * re-enables the scroll trigger, and end true keeps it off until it is set false again.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        isEnd = end;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface LoadMoreListener {
        void load();
    }

    /**
     * Footer row holder; ButterKnife.bind fills tv and pb through the matching view binding class.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder {

        View view;

        TextView tv;

        ProgressBar pb;

        public ProgHolder(View itemView) {
            super(itemView);
            view = itemView;
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), UnitUtils.dip2px(60));
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Member row holder whose eight view fields are filled by ButterKnife.bind in the constructor
     * and used by onBindViewHolder.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView avatar_iv;
        TextView nicknameTV;
        TextView schoolTV;
        TextView distanceTV;
        TextView descriptionTV;
        View bottomBtns;
        TextView statusTV;
        ImageView imageIV;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
