/*
 * Shows voters as a strip of circular avatars and can collapse it to at most COUNT_IN_ROW items.
 * The title view toggles between collapsed and full. addVoter, removeVoter and updateVoters change
 * the shared list, then set the visibility of the container and title, then notify the
 * RecyclerView. Tapping an avatar passes that voter's id, together with the fragment's page name
 * and action type, to OtherActivity.startSelf.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VotersAdapter extends RecyclerView.Adapter<VotersAdapter.ViewHolder> {

    private List<Voter> voters;
    private Context mContext;
    private BaseFragment fm;
    private TextView mTitle;
    private View mContainer;
    /**
     * Serves two purposes: it caps the item count while collapsed and it decides whether the title
     * shows. With 10 voters and collapse on, 8 avatars are listed and the title is visible.
     */
    public static int COUNT_IN_ROW = 8;
    /**
     * Starts collapsed, so the first display is capped. The title text is only set by
     * refreshTitle, so it stays as the layout gave it until the first toggle.
     */
    private boolean collapse = true;

    public VotersAdapter(BaseFragment fm, TextView title, View container) {
        this.mContext = fm.getContext();
        this.fm = fm;
        this.voters = new ArrayList<>();
        this.mTitle = title;
        this.mContainer = container;
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollapse();
            }
        });
    }

    /**
     * The labels mean "tap to expand" while collapsed and "tap to collapse" while expanded.
     */
    private void refreshTitle() {
        if (collapse) {
            mTitle.setText("点击展开");
        } else {
            mTitle.setText("点击收起");
        }
    }

    public List<Voter> getVoters() {
        return voters;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void addVoter(Voter voter) {
        if (voter == null) {
            return;
        }
        // Inserts at index 0, so the newest voter is first and stays inside the collapsed cap of
        // COUNT_IN_ROW.
        voters.add(0, voter);
        refreshShow();
        notifyDataSetChanged();
    }

    public void removeVoter(String voterId) {
        if (TextUtils.isEmpty(voterId)) {
            return;
        }
        Voter voter = null;
        if (voters != null && voters.size() > 0) {
            // Keeps the last voter whose id matches. If none matches, the list is unchanged but
            // visibility and items are still refreshed.
            for (Voter mVoter : voters) {
                if (voterId.equals(mVoter.id)) {
                    voter = mVoter;
                }
            }
        }
        if (voter != null) {
            voters.remove(voter);
        }
        refreshShow();
        notifyDataSetChanged();
    }

    /**
     * Hides the container when the list is empty. Otherwise it shows the container and shows the
     * title only above COUNT_IN_ROW voters: 8 voters leave it INVISIBLE, still holding its space,
     * while 9 make it VISIBLE.
     */
    private void refreshShow() {
        if (voters != null && voters.size() > 0) {
            this.mContainer.setVisibility(View.VISIBLE);
            if (voters.size() <= COUNT_IN_ROW) {
                mTitle.setVisibility(View.INVISIBLE);
            } else {
                mTitle.setVisibility(View.VISIBLE);
            }
        } else {
            this.mContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the given voters into this adapter's own list rather than keeping the caller's list.
     * For null or empty input it only hides the container and returns before clear(), so the
     * previous list and items stay as they were.
     */
    public void updateVoters(List<Voter> voters) {
        if (voters == null || voters.size() <= 0) {
            this.mContainer.setVisibility(View.GONE);
            return;
        }
        this.mContainer.setVisibility(View.VISIBLE);
        this.voters.clear();
        this.voters.addAll(voters);
        if (voters.size() <= COUNT_IN_ROW) {
            mTitle.setVisibility(View.INVISIBLE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the item in code instead of inflating it. The side is the avatar dimension plus
        // 5dp, and the padding is applied only on the left and top, so neighbouring avatars get a
        // gap. For example, a 40px avatar with 10px padding gives a 50x50 item.
        CircleImageView itemView = new CircleImageView(mContext);
        int padding = DensityUtil.dip2px(mContext, 5);
        int dimension = mContext.getResources().getDimensionPixelSize(R.dimen.common_topic_avatar_size);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(padding + dimension,
                padding + dimension);
        itemView.setPadding(padding, padding, 0, 0);
        itemView.setLayoutParams(layoutParams);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        View item = holder.itemView;
        // The listener captures the position at bind time. Rebinding after each list change keeps
        // it in step with the voter list.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherActivity.startSelf(mContext, voters.get(position).id, fm.getSTFromPageName(),
                        fm.getActionType());
            }
        });
        // Appends a resize query to the avatar URL asking the image host for a 150 by 150 image.
        // This assumes avatar holds a plain URL with no query string of its own.
        ImageUtils.load(mContext, (ImageView)item, Uri.parse(voters.get(position).avatar +
                "?imageView2/1/w/150/h/150"));
    }

    @Override
    public int getItemCount() {
        // While collapsed, returns min(size, COUNT_IN_ROW): 5 voters give 5 items and 12 give 8.
        // When expanded it returns all of them.
        if (collapse) {
            if (voters.size() >= COUNT_IN_ROW) {
                return COUNT_IN_ROW;
            }
            return voters.size();
        }
        return voters.size();
    }

    /**
     * Flips the state, updates the title label, then rebinds so getItemCount's new cap takes
     * effect.
     */
    public void toggleCollapse() {
        collapse = !collapse;
        refreshTitle();
        notifyDataSetChanged();
    }
}
