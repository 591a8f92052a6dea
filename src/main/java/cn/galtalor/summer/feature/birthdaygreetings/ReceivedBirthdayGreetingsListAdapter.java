/*
 * Shows received birthday greetings in a RecyclerView, followed by one footer row that reports
 * loading or the end of the list, and lets the user reply to each greeting. A scroll listener asks
 * the LoadMoreListener for the next page when the last visible row nears the end. Tapping a row's
 * reply button opens SendBirthdayGreetingsDialog and posts the text through
 * PostBirthdayGreetingReplyUseCase; on success the greeting is marked replied and the list is
 * redrawn. The constructor stores the caller's list object without copying it, so the caller's
 * changes appear after the next notify.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.birthdaygreetings.domain.PostBirthdayGreetingReplyUseCase;
import cn.galtalor.summer.feature.birthdaygreetings.model.BirthdayGreeting;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class ReceivedBirthdayGreetingsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Host fragment, used for the fragment manager the reply dialog needs and for the loading
     * dialog and error toast.
     */
    private BaseLoadFragment fm;
    /**
     * Greetings shown as rows; if this is null, only the footer row exists.
     */
    private List<BirthdayGreeting> mList;
    private static final int item_type_prog = 1;
    private static final int item_type_item = 0;
    /**
     * Set when a load-more request fires and cleared only by setEnd, so no second request fires
     * between those two points.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;
    private int threshhold = 5;//距离底部还剩多少项时开始加载更多
    private RecyclerView mRecyclerView;
    private boolean loadError = false;

    /**
     * The RecyclerView must already have a LinearLayoutManager, because it is cast here and then
     * read on every scroll; any other manager makes the cast fail.
     */
    public ReceivedBirthdayGreetingsListAdapter(final BaseLoadFragment fm, List<BirthdayGreeting> mList, RecyclerView recyclerView) {

        this.mList = mList;
        this.fm = fm;
        this.mRecyclerView = recyclerView;

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItemIndex = linearLayoutManager.findLastVisibleItemPosition();
                // The counts include the footer row. Example: 20 greetings give totalItemCount 21;
                // with threshhold 5, a load starts once the last visible position reaches 16,
                // since 21 <= 16 + 5. This holds only if 21 is at least Const.default_limit and no
                // load is pending and the end has not been reached.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && totalItemCount <= (lastVisibleItemIndex + threshhold)) {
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

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());


        switch (viewType) {
            case item_type_item:
                View view = inflater.inflate(R.layout.item_received_birthday_greetings_list_item, parent, false);
                return new ItemHolder(view);
            case item_type_prog:
                View progView = inflater.inflate(R.layout.recycler_view_prog_view, parent, false);
                return new ProgHolder(progView);
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        // Rows are recycled, so the avatar, gift visibility and status button are set in both
        // branches of their checks.
        if (holder instanceof ItemHolder) {
            final ItemHolder ih = (ItemHolder) holder;
            final BirthdayGreeting item = mList.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            if (item.user != null) {
                if (!TextUtils.isEmpty(item.user.getAvatar())) {
                    // Adds the w/150/h/150 query to the avatar URL. An empty avatar clears the image.
                    ImageUtils.load(context, ih.avatar_iv, Uri.parse(item.user.getAvatar() + "?imageView2/1/w/150/h/150"));
                } else {
                    ih.avatar_iv.setImageDrawable(null);
                }
                ih.nicknameTV.setText(item.user.getNickname());
                ih.schoolTV.setText(item.user.getSchoolName());
                ih.dateTV.setText(DateUtils.getDisplayTime(item.created_at));
                // Gender 1 selects the male sign and the boy badge; any other value gets the
                // female sign and the girl badge.
                int age = DateUtils.getAgeByBirthday(item.user.getBirthday());
                String ageStr;
                if (1 == item.user.getGender()) {
                    ageStr = "♂" + age;
                    ih.ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
                } else {
                    ageStr = "♀" + age;
                    ih.ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
                }
                // getConstellation() must be a valid index into Const.constellations, or this
                // throws ArrayIndexOutOfBoundsException. Example: age 22 with gender 1 gives
                // "♂22", then a space and the constellation name.
                ageStr += " " + Const.constellations[item.user.getConstellation()];
                ih.ageTV.setText(ageStr);

                // Status 1 and status 3 each get their own icon; every other value falls back to
                // the secret icon.
                if (item.user.getRelationship_status() == 1) {
                    ih.singleIV.setImageResource(R.drawable.relation_status_single);
                } else if (item.user.getRelationship_status() == 3) {
                    ih.singleIV.setImageResource(R.drawable.relation_status_love);
                } else {
                    ih.singleIV.setImageResource(R.drawable.relation_status_secret);
                }
            }

            // This listener is set outside the user check, so every row gets it, and it does
            // nothing when the greeting has no user.
            ih.avatar_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.user != null) {
                        OtherActivity.startSelf(context, item.user.getId(), "生日祝福", "birthday_blessing");
                    }
                }
            });
            ih.greetingTV.setText(item.description);
            // The gift block shows only for a gift with a non-empty id; giftTV itself is not
            // filled here.
            if (item.gift != null && !TextUtils.isEmpty(item.gift.id)) {
                ih.giftLL.setVisibility(View.VISIBLE);
            } else {
                ih.giftLL.setVisibility(View.GONE);
            }

            // A replied greeting gets the gray style and loses its listener, so a recycled row
            // cannot send a second reply.
            if (item.replied) {
                ih.statusTV.setText("已回复");
                ih.statusTV.setBackgroundResource(R.drawable.register_confirm_btn_bg_gray);
                ih.statusTV.setOnClickListener(null);
            } else {
                ih.statusTV.setText("回复Ta");
                ih.statusTV.setBackgroundResource(R.drawable.register_confirm_btn_bg);
                ih.statusTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is checked again at click time, because it may turn true after
                        // this row was bound and before the redraw.
                        if (!item.replied) {
                            reply(item);
                        }
                    }
                });
            }


        } else if (holder instanceof ProgHolder) {
            if (loadError) {
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
                ((ProgHolder) holder).tv.setText("网络有点慢哦~请重试");
            } else {
                // Example: 5 greetings give getItemCount 6, which is below 20, so the spinner
                // hides and the end text shows even before setEnd is called. With an empty or null
                // list the end text is hidden too, which leaves a blank footer.
                if (isEnd || getItemCount() < 20) {
                    ((ProgHolder) holder).pb.setVisibility(View.GONE);
                    ((ProgHolder) holder).tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                    if (mList == null || mList.size() <= 0) {
                        ((ProgHolder) holder).tv.setVisibility(View.GONE);
                    } else {
                        ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((ProgHolder) holder).tv.setVisibility(View.GONE);
                    ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                    ((ProgHolder) holder).pb.setIndeterminate(true);
                }

            }
        }
    }

    private void reply(final BirthdayGreeting reply) {
        SendBirthdayGreetingsDialog dialog = SendBirthdayGreetingsDialog.newInstance(false);
        dialog.setConfirmListener(new SendBirthdayGreetingsDialog.SendListener() {
            @Override
            public void send(boolean dismiss, String text) {
                deleteReplyReal(reply, text);
            }
        });
        dialog.show(fm.getFragmentManager(), "send_greeting_reply");
    }

    /**
     * Posts the reply text for the greeting's id, with the loading dialog shown for the whole
     * request. On success the greeting object is marked replied in place and the whole list is
     * redrawn, which turns its button gray. On error the flag stays false, so the user can try
     * again, and the server message is shown.
     */
    private void deleteReplyReal(final BirthdayGreeting reply, String greeting) {
        fm.showLoadingDialog();
        new PostBirthdayGreetingReplyUseCase(new UserRepo()).execute(new StringReq(reply.id, greeting), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                fm.hideLoadingDialog();
                reply.replied = true;

                ReceivedBirthdayGreetingsListAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                fm.hideLoadingDialog();
                fm.showErrorToast(resp.getMessage());
            }
        });
    }


    @Override
    public int getItemCount() {
        // Always one more than the number of greetings, to make room for the footer; a null list
        // counts as empty and gives 1.
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. For example, with 3 greetings, positions 0 to 2
        // are items and position 3 is the footer.
        if (position == getItemCount() - 1) {
            return item_type_prog;
        } else {
            return item_type_item;
        }
    }

    /**
     * Called when a page arrives. It clears isLoading so that scrolling can request again, and
     * passing true stops any further loads.
     */
    public void setEnd(boolean b) {
        isLoading = false;
        isEnd = b;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Receives load-more requests from the scroll listener. If it is null, scrolling only sets
     * isLoading.
     */
    LoadMoreListener loadMoreListener;

    static public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_iv)
        ImageView avatar_iv;
        @BindView(R.id.nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.school_tv)
        TextView schoolTV;
        @BindView(R.id.age_tv)
        TextView ageTV;
        @BindView(R.id.date_tv)
        TextView dateTV;
        @BindView(R.id.single_iv)
        ImageView singleIV;
        @BindView(R.id.greetings_tv)
        TextView greetingTV;
        @BindView(R.id.gift_ll)
        View giftLL;
        @BindView(R.id.gift_tv)
        TextView giftTV;
        @BindView(R.id.status_tv)
        TextView statusTV;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public static class ProgHolder extends RecyclerView.ViewHolder {

        View view;

        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;

        public ProgHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            // Removes the top padding and sets the bottom padding to 60 dp, converted by
            // UnitUtils, while keeping the side padding from the layout.
            itemView.setPadding(itemView.getPaddingLeft(), 0, itemView.getPaddingRight(), UnitUtils.dip2px(60));

            ButterKnife.bind(this, itemView);

        }
    }

    public interface LoadMoreListener {
        void load();
    }

}
