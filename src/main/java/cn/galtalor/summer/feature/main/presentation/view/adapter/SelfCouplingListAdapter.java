/*
 * Shows users in a grid with a header at position 0 and a footer at the end, so list index i sits
 * at position i + 1. The constructor adds a span lookup, a load-more scroll trigger and fixed item
 * spacing to the RecyclerView, which must already use a GridLayoutManager. Each user card opens
 * that user's profile on tap and has an invite button. Sending an invite posts couplingId and the
 * user's id through a use case with the fragment's loading dialog shown, and on success marks the
 * user invited and redraws the list.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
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
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.PostInviteCouplingUseCase;
import cn.galtalor.summer.common.model.req.InviteCouplingReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SelfCouplingListAdapter extends RecyclerView.Adapter {
    /**
     * These are the view types returned by getItemViewType: user card, footer and header.
     */
    private static final int view_item = 0;
    private static final int view_prog = 1;
    private static final int view_header = 2;
    List<User> mList;
    /**
     * This id is sent with every invite request along with the invited user's id.
     */
    private String couplingId;
    RecyclerView mRecyclerView;
    Context mContext;
    LoadMoreListener loadMoreListener;
    /**
     * The host fragment's loading dialog is shown while an invite request is pending.
     */
    BaseLoadFragment fm;

    /**
     * isLoading blocks repeated load triggers until setEnd clears it; isEnd stops them entirely.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;
    private int threshhold = 5;

    public SelfCouplingListAdapter(BaseLoadFragment fm, RecyclerView rv, List<User> list, String couplingId) {
        this.fm = fm;
        this.mList = list;
        this.couplingId = couplingId;
        mRecyclerView = rv;
        mContext = mRecyclerView.getContext();
        // The RecyclerView must already have a GridLayoutManager, because both the span lookup and
        // the scroll listener use it.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) rv.getLayoutManager();

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header and footer take a span of 2 and each user card takes 1.
                return setSpanSize(position);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = gridLayoutManager.getItemCount();

                int lastItemPosition = gridLayoutManager.findLastVisibleItemPosition();

                // Example: 30 users give a total of 32, and a load fires once the last visible
                // position reaches 27, since 32 <= 27 + 5, provided 32 is at least
                // Const.default_limit.
                if (!isEnd && !isLoading && total >= Const.default_limit && total <= lastItemPosition + threshhold) {
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });

        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, the header and footer included, gets 12dp on each side and 7dp above
                // and below, so neighbouring cards are 24dp apart across and 14dp apart down.
                outRect.left = UnitUtils.dip2px(parent.getContext(), 12);
                outRect.right = UnitUtils.dip2px(parent.getContext(), 12);
                outRect.top = UnitUtils.dip2px(parent.getContext(), 7);
                outRect.bottom = UnitUtils.dip2px(parent.getContext(), 7);
            }
        });
    }

    private int setSpanSize(int position) {
        if (position == 0) {
            return 2;
        } else if (mList == null || position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case view_item:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_user_item, parent, false);
                return new ItemHolder(view);
            case view_prog:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
                return new ProgHolder(view);
            case view_header:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_self_coupling_list_head, parent, false);
                return new HeaderHolder(view);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        if (h instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) h;
            Context context = h.itemView.getContext();
            // The index is one less than the position because the header takes position 0.
            final User user = mList.get(position - 1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the user bound at this moment, so a recycled holder
                    // opens the profile of the user bound most recently.
                    OtherActivity.startSelf(context, user.getId(), "周末CP", "week_end_CP");
                }
            });

            if (!TextUtils.isEmpty(user.getAvatar())) {
                // A fixed image query is appended to the avatar URL. An empty avatar clears the
                // image so a recycled card does not keep the previous user's picture.
                ImageUtils.load(h.itemView.getContext(), holder.avatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
            } else {
                holder.avatarIV.setImageDrawable(null);
            }

            holder.nameTV.setText(user.getNickname());
            holder.schoolTV.setText(user.getSchoolName());
            String age;
            // Gender 1 gets the male sign and the boy background, and any other value gets the
            // female sign; for example, gender 1 at age 21 shows "♂21".
            int a = DateUtils.getAgeByBirthday(user.getBirthday());
            if (1 == user.getGender()) {
                age = "♂" + a;
                holder.ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
            } else {
                age = "♀" + a;
                holder.ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
            }
            holder.ageTV.setText(age);

            // Each flag sets visibility both ways because the holder may still show another user's
            // state.
            if (user.same_city) {
                holder.tagTV.setVisibility(View.VISIBLE);
            } else {
                holder.tagTV.setVisibility(View.GONE);
            }

            if (user.has_photo) {
                holder.photoWallIV.setVisibility(View.VISIBLE);
            } else {
                holder.photoWallIV.setVisibility(View.GONE);
            }
            if (user.has_radio) {
                holder.karaokeIV.setVisibility(View.VISIBLE);
            } else {
                holder.karaokeIV.setVisibility(View.GONE);
            }

            // An invited user gets a grey filled button with white text; otherwise the button has
            // a yellow outline and yellow text.
            if (user.invited) {
                holder.btn.setTextColor(context.getResources().getColor(R.color.white));
                holder.btn.setBackgroundResource(R.drawable.register_confirm_btn_bg_gray);
                holder.btn.setText("已邀请");
            } else {
                holder.btn.setTextColor(context.getResources().getColor(R.color.summerYellow));
                holder.btn.setBackgroundResource(R.drawable.register_confirm_btn_yellow_edge);
                holder.btn.setText("邀请");
            }

            holder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once onSuccess has set the invited flag, further taps do nothing.
                    if (!user.invited) {
                        invite(user);
                    }
                }
            });
        } else if (h instanceof ProgHolder) {
            // When isEnd is set or there are fewer than 20 items (under 18 users), the footer
            // shows the end text instead of a spinner; for example, 10 users give 12 items. With a
            // null or empty list the text is hidden too, leaving the footer blank.
            if (isEnd || getItemCount() < 20) {
                ((ProgHolder) h).pb.setVisibility(View.GONE);
                ((ProgHolder) h).tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                if (null != mList && mList.size() > 0) {
                    ((ProgHolder) h).tv.setVisibility(View.VISIBLE);
                } else {
                    ((ProgHolder) h).tv.setVisibility(View.GONE);
                }
            } else {
                ((ProgHolder) h).tv.setVisibility(View.GONE);
                ((ProgHolder) h).pb.setVisibility(View.VISIBLE);
                ((ProgHolder) h).pb.setIndeterminate(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two slots are added for the header and footer, so a null list still yields both.
        return mList == null ? 2 : mList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, the last position is the footer, and everything between is a
        // user.
        if (position == 0) {
            return view_header;
        } else if (position < getItemCount() - 1) {
            return view_item;
        } else {
            return view_prog;
        }
    }

    /**
     * This is the only place isLoading is cleared, so it must be called after each load to allow
     * the next trigger; passing true stops loading for good.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        this.isEnd = end;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View view) {
            super(view);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        ProgressBar pb;
        TextView tv;

        public ProgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * 头像
         */
        CircleImageView avatarIV;
        /**
         * 昵称
         */
        TextView nameTV;
        /**
         * 年龄
         */
        TextView ageTV;
        /**
         * 是否同城
         */
        TextView tagTV;
        /**
         * 学校
         */
        TextView schoolTV;
        /**
         * 邀请按钮
         */
        TextView btn;
        /**
         * 叉叉
         */
        ImageView closeIV;
        /**
         * 卡拉OK
         */
        ImageView karaokeIV;
        /**
         * 相册
         */
        ImageView photoWallIV;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The button and name are forced visible whatever the layout declares.
            btn.setVisibility(View.VISIBLE);
            nameTV.setVisibility(View.VISIBLE);
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface LoadMoreListener {
        void load();
    }

    private void invite(final User user) {
        // The dialog is shown before the request, and each of the two callbacks hides it.
        fm.showLoadingDialog();
        // Each invite builds a fresh use case and repository.
        PostInviteCouplingUseCase useCase = new PostInviteCouplingUseCase(new CommonRepo());
        useCase.execute(new InviteCouplingReq(couplingId, user.getId()), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                fm.hideLoadingDialog();
                ToastUtils.show("邀请已发送");
                user.invited = true;
                // Redrawing everything rebinds this user's card, which switches its button to the
                // invited style.
                notifyDataSetChanged();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                fm.hideLoadingDialog();
                // A non-empty message from the response is shown; otherwise a fixed failure text
                // is used.
                if (!TextUtils.isEmpty(resp.getMessage())) {
                    ToastUtils.show(resp.getMessage());
                } else {
                    ToastUtils.show("邀请发送失败");
                }
            }
        });
    }
}
