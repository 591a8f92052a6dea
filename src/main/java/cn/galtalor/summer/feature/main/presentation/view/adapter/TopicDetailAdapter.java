/*
 * Feeds a RecyclerView with one topic's detail page: a topic header at position 0, a title row at
 * 1, one row per reply after that, and a progress footer in the last position. getItemViewType
 * picks the row kind from the position, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder then fills the holder from the topic, or from replies at index position
 * minus 2. Taps on reply rows go to an OnItemClickListener set by the host. notifyMediaEvent
 * pushes playback events to the audio bars of reply rows that are currently attached.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.util.ABTestUtils;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.TintedBitmapDrawable;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.ui.EasePreviewActivity;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class TopicDetailAdapter extends BasePageAdapter {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. The
     * values must stay distinct.
     */
    public static final int item_type_topic = 0;
    public static final int item_type_title = 1;
    public static final int item_type_reply = 2;
    public static final int item_type_prog = 3;
    /**
     * The list this adapter serves. notifyMediaEvent walks its attached children.
     */
    private final RecyclerView mRecyclerView;
    private Topic topic;

    /**
     * Replies shown from position 2 on. It may be null, and then only the header, title and footer
     * rows exist.
     */
    private List<CommonTopic> replies;

    /**
     * Taken from the first parent seen in onCreateViewHolder and used while binding reply rows.
     * Binding always follows creation, so it is set before use.
     */
    Resources mResources;
    /**
     * May stay null. Every callback checks it before forwarding, so taps then do nothing.
     */
    OnItemClickListener onItemClickListener;

    /**
     * Size limit passed to ImageUtils.loadImageExt for a lone reply image. It is four fifths of
     * the screen width, so 1080 px gives 864.
     */
    int limit = 0;

    /**
     * Host fragment handed to ReportUtil.report when a reply's report icon is tapped.
     */
    private BaseFragment fm;

    public TopicDetailAdapter(BaseFragment fm, RecyclerView recyclerView, Topic topic, List<CommonTopic> replies) {
        super(recyclerView);
        this.fm = fm;
        this.mRecyclerView = recyclerView;
        this.topic = topic;
        this.replies = replies;
        limit = ToolUtils.getScreenWidth() * 4 / 5;
        // The header banner is as wide as the screen and half as tall, so 1080 px gives 1080 by
        // 540.
        itemWidth = ToolUtils.getScreenWidth();
        itemHeiht = (int) ((float) itemWidth / 2);
    }

    /**
     * Only replaces the header's data. Nothing here notifies the list, so the caller must trigger
     * a rebind.
     */
    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    int itemWidth, itemHeiht;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mResources == null) {
            mResources = parent.getResources();
        }
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_topic:
                view = inflater.inflate(R.layout.recycler_view_topic_item, parent, false);
                return new TopicHolder(view);
            case item_type_title:
                view = inflater.inflate(R.layout.recycler_view_comment_title, parent, false);
                return new TitleHolder(view);
            case item_type_reply:
                view = inflater.inflate(R.layout.recycler_view_activity_view, parent, false);
                final ReplyHolder rp = new ReplyHolder(view);
                // Replies with more than one image show them in a three-column grid, and the
                // decoration adds 5 dp to the right and bottom of each cell. Both are set once at
                // creation, so reusing a holder does not stack another decoration on each bind.
                rp.imageRV.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
                rp.imageRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.right = UnitUtils.dip2px(parent.getContext(), 5);
                        outRect.bottom = UnitUtils.dip2px(parent.getContext(), 5);
                    }
                });
                return rp;
            case item_type_prog:
                view = inflater.inflate(R.layout.recycler_view_prog_view, parent, false);
                return new ProgHolder(view);
        }
        return null;
    }

    /**
     * Forwards a playback event to the AudioPlayerBar of each reply row now attached to the list.
     * Rows scrolled off are not reached, and other row kinds are skipped.
     */
    public void notifyMediaEvent(MediaPlayEvent mediaPlayEvent) {
        for (int i = 0; i < mRecyclerView.getChildCount(); i ++) {
            RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if (childViewHolder instanceof ReplyHolder) {
                ((ReplyHolder) childViewHolder).audioPlayerBar.notifyState(mediaPlayEvent);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        // The header is filled only once a topic is set.
        if (holder instanceof TopicHolder && topic != null) {
            TopicHolder th = (TopicHolder) holder;
            ImageUtils.load(context, th.topicIV, Uri.parse(topic.getBanner()));
            th.titleTV.setText("#" + topic.getTitle() + "#");
            th.cntTV.setText(topic.getReplies_count() + "人参与");
            th.dateTV.setText(topic.getDate());
            th.contentTV.setText(topic.getContent());
            th.contentTV.setVisibility(View.VISIBLE);

            // The banner's layout params are cast to RelativeLayout's, so the image must sit
            // directly in a RelativeLayout. Its size is then forced to itemWidth by itemHeiht.
            ViewGroup.LayoutParams layoutParams = th.topicIV.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layoutParams;
            layoutParams1.width = itemWidth;
            layoutParams1.height = itemHeiht;
            th.topicIV.setLayoutParams(layoutParams1);
            // Clips the banner to a rectangle with 5 dp rounded corners, sized from the view's
            // current width and height.
            th.topicIV.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    view.setClipToOutline(true);
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtil.dip2px(context, 5));
                }
            });
        } else if (holder instanceof ReplyHolder) {
            // Positions 0 and 1 are the header and title, so replies start at index 0 at position
            // 2. With five replies, positions 2 to 6 map to indices 0 to 4.
            final CommonTopic bean = replies.get(position - 2);
            final ReplyHolder ah = (ReplyHolder) holder;
            // The avatar URL gets a fixed query suffix before loading. Tapping the avatar opens
            // that user's page.
            ImageUtils.load(context, ah.avatarIV, Uri.parse(bean.getUser().getAvatar() + "?imageView2/1/w/150/h/150"));
            ah.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherActivity.startSelf(context, bean.getUser().getId(), "话题", "topic");
                }
            });
            // The report icon is looked up on each bind because the holder has no field for it. On
            // the viewer's own replies it is INVISIBLE, so it still takes its space.
            View reportIV = holder.itemView.findViewById(R.id.report_iv);
            if(ToolUtils.isMySelf(bean.getUser().getId())) {
                reportIV.setVisibility(View.INVISIBLE);
            }else {
                reportIV.setVisibility(View.VISIBLE);
            }
            reportIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the viewer's own reply the reason listener is null and the own-reply
                    // argument is true. For other replies, the listener forwards a chosen reason
                    // to onItemReport and a block to onItemShield with the author's id. A delete
                    // request goes to onItemDelete with the whole reply.
                    new ReportUtil(ToolUtils.isMySelf(bean.getUser().getId()) ? null : new ReportUtil.OnReportReasonSelectListener() {
                        @Override
                        public void onSelected(String reason, String detail) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemReport(reason, detail);
                            }
                        }

                        @Override
                        public void onShield() {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemShield(bean.getUser().getId());
                            }
                        }
                    }, true, new ReportUtil.OnOptionSelectListener() {
                        @Override
                        public void onFavOrUnfav() {

                        }

                        @Override
                        public void onDelete() {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemDelete(bean);
                            }
                        }
                    }, ToolUtils.isMySelf(bean.getUser().getId()), false, false).report(fm, bean.getId());
                }
            });
            ah.nicknameTV.setText(bean.getUser().getNickname());

            // The school text is cleared when the user has none, so a reused row does not keep the
            // previous reply's school.
            if (bean.getUser().hasSchool()) {
                ah.schoolTV.setText(bean.getUser().getSchoolName());
            }else {
                ah.schoolTV.setText("");
            }
            // Visibility is set in both branches because holders are reused for other replies.
            if(TextUtils.isEmpty(bean.getContent())) {
                ah.contentTV.setVisibility(View.GONE);
            }else {
                ah.contentTV.setVisibility(View.VISIBLE);
                ah.contentTV.setText(bean.getContent());
            }
            final List<ImageExt> images = bean.getImages();
            // Reset first, so the player shows only for a single audio attachment and stays hidden
            // in every other case.
            ah.audioPlayerContainer.setVisibility(View.GONE);
            if (images != null && !images.isEmpty()) {
                // One attachment goes to the large single view, more than one to the grid, and
                // none hides both. A lone audio item replaces the image container with the audio
                // player. A lone gif shows the cover over the image.
                if (images.size() == 1) {
                    ah.itemIVContainer.setVisibility(View.VISIBLE);
                    ah.itemIV.setVisibility(View.VISIBLE);
                    ah.imageRV.setVisibility(View.GONE);
                    final ImageExt imgExt = images.get(0);
                    if ("audio".equals(imgExt.getType())) {
                        ah.audioPlayerContainer.setVisibility(View.VISIBLE);
                        ah.itemIVContainer.setVisibility(View.GONE);
                        ah.audioPlayerBar.setAudioUrl(imgExt.getUrl(), bean.getUser().getAvatar(), bean);
                    } else {
                        if ("gif".equals(imgExt.getType())) ah.gifCover.setVisibility(View.VISIBLE);
                        else ah.gifCover.setVisibility(View.GONE);
                        // Loaded within the four-fifths width limit. Tapping the image opens a
                        // full preview with the item's URL and type.
                        ImageUtils.loadImageExt(context, ah.itemIV, imgExt, limit, UnitUtils.dip2px(15), UnitUtils.dip2px(12));
                        ah.itemIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, EasePreviewActivity.class).putExtra("extra_url", imgExt.getUrl()).putExtra("extra_type", imgExt.getType()));
                            }
                        });
                    }
                } else {
                    ah.itemIVContainer.setVisibility(View.GONE);
                    ah.imageRV.setVisibility(View.VISIBLE);
                    // Each grid cell is a third of the screen width less 40 dp. At 1080 px and 3x
                    // density that is (1080 - 120) / 3 = 320 px. A new ImageAdapter is made on
                    // each bind.
                    ImageAdapter imageAdapter = new ImageAdapter(holder.itemView.getContext(), images, (ToolUtils.getScreenWidth() - UnitUtils.dip2px(40f)) / 3);
                    ah.imageRV.setAdapter(imageAdapter);
                }
            } else {
                ah.itemIVContainer.setVisibility(View.GONE);
                ah.imageRV.setVisibility(View.GONE);
            }
            // A reply can be voted once. A tap counts only when a listener exists and the reply is
            // not yet voted. Then the count rises by one in the reply object, the listener gets
            // the id, and the flag is set. The label and icon change on the next bind, which reads
            // those values.
            ah.likeCntTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null && !bean.isVoted()) {
                        bean.setVotes_count(bean.getVotes_count() + 1);
                        onItemClickListener.onItemVote(bean.getId());
                        bean.setVoted(true);
                    }
                }
            });
            // Voted replies show the liked icon as it is, with orange text. Others show a tinted
            // copy with gray text.
            if (bean.isVoted()) {
                Drawable rightDrawable = mResources.getDrawable(R.drawable.liked_icon);
                ah.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
                ah.likeCntTV.setTextColor(mResources.getColor(R.color.orange));
            } else {
                TintedBitmapDrawable rightDrawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
                ah.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
                ah.likeCntTV.setTextColor(mResources.getColor(R.color.gray_999999));
            }
            ah.dateTV.setText(DateUtils.getDisplayTime(bean.getCreated_at()));
            // Counts are turned into strings because setText with an int would treat the number as
            // a string resource id.
            ah.likeCntTV.setText(bean.getVotes_count() + "");
            ah.commentCntTV.setText(bean.getComments_count() + "");
            // Tapping the comment count, the whole row, the content text or the comment_text view
            // each calls onItemComment with the reply id.
            ah.commentCntTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemComment(bean.getId());
                }
            });
            ah.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemComment(bean.getId());
                }
            });

            ah.contentTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemComment(bean.getId());
                }
            });
            // comment_text is looked up on each bind because the holder has no field for it.
            holder.itemView.findViewById(R.id.comment_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemComment(bean.getId());
                }
            });

            // Share taps pass only the reply id to onItemShare.
            ah.shareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemShare(bean.getId());
                }
            });
        } else if (holder instanceof ProgHolder) {
            // isEnd comes from BasePageAdapter. When it is set, the footer shows its text view;
            // otherwise it shows an indeterminate progress bar.
            if (isEnd) {
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
            } else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setIndeterminate(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // There are always three fixed rows (header, title and footer) plus one per reply. Null
        // replies count as none, so an empty page still has 3 rows.
        return replies == null ? 3 : replies.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Both ends are checked before the reply case, so with no replies position 2 is the
        // footer.
        if (position == 0) {
            return item_type_topic;
        } else if (position == 1) {
            return item_type_title;
        } else if (position == getItemCount() - 1) {
            return item_type_prog;
        } else {
            return item_type_reply;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks the host implements. Ids are reply ids, except that onItemShield gets the author's
     * user id and onItemDelete gets the reply itself.
     */
    public interface OnItemClickListener {
        void onItemVote(String id);

        void onItemUnvote(String id);

        void onItemShare(String id);

        void onItemComment(String id);

        void onItemDelete(CommonTopic id);

        void onItemReport(String reason, String detail);

        void onItemShield(String id);
    }

    /**
     * Header row holder. ButterKnife.bind fills its fields in the constructor.
     */
    static class TopicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topic_iv)
        ImageView topicIV;
        @BindView(R.id.topic_title_tv)
        TextView titleTV;
        @BindView(R.id.topic_cnt_tv)
        TextView cntTV;
        @BindView(R.id.topic_date_tv)
        TextView dateTV;
        @BindView(R.id.topic_content)
        TextView contentTV;

        public TopicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sort_tv)
        TextView sortTV;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The sort label is hidden but keeps its space in the title row.
            sortTV.setVisibility(View.INVISIBLE);
        }
    }

    static class ReplyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.activity_nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.activity_school_tv)
        TextView schoolTV;
        @BindView(R.id.activity_content_tv)
        TextView contentTV;
        @BindView(R.id.activity_item_image_iv)
        ImageView itemIV;
        @BindView(R.id.activity_item_image_iv_container)
        View itemIVContainer;
        @BindView(R.id.activity_image_rv)
        RecyclerView imageRV;
        @BindView(R.id.activity_date_tv)
        TextView dateTV;
        @BindView(R.id.activity_like_cnt_tv)
        TextView likeCntTV;
        @BindView(R.id.activity_comment_cnt_tv)
        TextView commentCntTV;
        @BindView(R.id.activity_share_tv)
        TextView shareTV;
        @BindView(R.id.cover)
        View gifCover;
        @BindView(R.id.audio_player_bar_container)
        View audioPlayerContainer;
        @BindView(R.id.audio_player_bar)
        AudioPlayerBar audioPlayerBar;

        public ReplyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The school label's visibility is fixed once per holder from ABTestUtils, so a later
            // change there reaches only holders created afterwards.
            schoolTV.setVisibility(ABTestUtils.getBBSSchoolIsHidden() ? View.GONE : View.VISIBLE);
        }
    }
}
