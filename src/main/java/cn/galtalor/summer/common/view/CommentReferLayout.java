/*
 * Shows a quoted comment inside another item: a text line prefixed with the author's name and with
 * highlighted links, plus either one audio bar or an image grid. initData decides between audio
 * and images from comment.images and builds the text. After layout it collapses the block to three
 * lines and hides the media behind an expand toggle whenever the text overflows or any media is
 * present. The expand listener switches between collapsed and full by checking the current max
 * line count. Player events are forwarded to the embedded AudioPlayerBar.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.view.adapter.ImageAdapter;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;

/**
 * 引用说说服务器放回的数据
 */

public class CommentReferLayout extends LinearLayout {
    private Context mContext;

    @BindView(R.id.comment_refer_content_tv)
    AutoLinkTextView contentTV;

    @BindView(R.id.comment_refer_expand_tv)
    TextView expandTV;

    @BindView(R.id.comment_refer_audio_player_bar)
    AudioPlayerBar audioPlayerBar;

    @BindView(R.id.comment_refer_image_rv)
    RecyclerView imageRV;

    /**
     * Set on each initData call, then read later by the posted runnable and the expand listener.
     */
    private boolean hasAudio;
    private boolean hasImage;

    public CommentReferLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        init();
    }

    public void notifyState(MediaPlayEvent event) {
        audioPlayerBar.notifyState(event);
    }

    private void init() {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.comment_refer_layout, this, true);
        // Fills the @BindView fields; this must run before any of those fields is used below.
        ButterKnife.bind(this, itemView);
        contentTV.setCanCopy(false);
        // URL mode opens links; custom mode only colors the name prefix.
        contentTV.addAutoLinkMode(
                AutoLinkMode.MODE_URL,
                AutoLinkMode.MODE_CUSTOM);

        contentTV.setCustomModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
        contentTV.setUrlModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));

        contentTV.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedTest) {
                // Clicks on the custom (name) match are ignored.
                if (autoLinkMode == AutoLinkMode.MODE_URL) {
                    CommonWebActivity.startSelf(contentTV.getContext(), matchedTest);
                }
            }
        });

        // Adds 3dp of spacing to the right and bottom of each image cell.
        imageRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = UnitUtils.dip2px(parent.getContext(), 3f);
                outRect.bottom = UnitUtils.dip2px(parent.getContext(), 3f);
            }
        });
    }

    /**
     * 为cell填充数据
     *
     * @param comment
     */
    public void initData(Comment comment) {
        // A null comment hides the whole block.
        if (comment == null) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }
        String content = "";
        // Reset because the view is reused for different comments.
        hasAudio = false;
        hasImage = false;
        if (comment.images != null && comment.images.size() > 0) {
            // Only exactly one item of type audio counts as audio; any other non-empty list, such
            // as one image or audio mixed with images, goes to the grid.
            if (comment.images.size() == 1 && "audio".equals(comment.images.get(0).getType())) {
                hasAudio = true;
                imageRV.setVisibility(View.GONE);
                audioPlayerBar.setVisibility(View.VISIBLE);
                // The comment itself is passed as the bound list item, so its playback state
                // survives rebinding.
                audioPlayerBar.setAudioUrl(comment.images.get(0).getUrl(),
                        comment.getUser() != null ? comment.getUser().getAvatar() : null, comment);
                content = "[音频]";
            } else {
                hasImage = true;
                imageRV.setVisibility(View.VISIBLE);
                audioPlayerBar.setVisibility(View.GONE);
                content = "[图片]";
                // Screen width minus 120dp, split into three; a 1080px screen where 120dp is 360px
                // gives 240px cells.
                int width = (ToolUtils.getScreenWidth() - UnitUtils.dip2px(120f)) / 3 ;
                ImageAdapter imageAdapter = new ImageAdapter(mContext, comment.images, width);
                imageRV.setAdapter(imageAdapter);

                // Four images get 2 columns (a 2x2 grid); any other count gets 3.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, getGridCollumnNum(comment));

                imageRV.setLayoutManager(layoutManager);
            }
        } else {
            hasAudio = false;
            hasImage = false;
            imageRV.setVisibility(View.GONE);
            audioPlayerBar.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(comment.getContent())) {
            content += comment.getContent();
        }

        String name = "";
        if (comment.getIdentity() != null && comment.getIdentity().getName() != null) {
            name = comment.getIdentity().getName();
            if (comment.getIdentity().getIdentity_suffix_name() != null) {
                name += " " + comment.getIdentity().getIdentity_suffix_name();
            }

            name += "：";
            // Pattern.quote makes characters in the name match literally, so exactly the prefix
            // gets the custom color.
            contentTV.setCustomRegex(Pattern.quote(name));
            contentTV.setAutoLinkText(name + content);
        } else if (comment.getUser() != null) {
            name = comment.getUser().getNickname() + "：";
            contentTV.setCustomRegex(Pattern.quote(name));
            contentTV.setAutoLinkText(name + content);
        } else {
            // Clears the regex so a previous comment's name is not highlighted.
            contentTV.setCustomRegex(null);
            contentTV.setAutoLinkText(content);
        }

        // With no name and no content the text view is hidden.
        if (TextUtils.isEmpty(contentTV.getText().toString())) {
            contentTV.setVisibility(View.GONE);
        } else {
            contentTV.setVisibility(View.VISIBLE);
        }

        contentTV.setMaxLines(3);
        // Posted so it runs after layout, when judgeFull can read the measured width.
        contentTV.post(new Runnable() {
            @Override
            public void run() {
                // Media always starts collapsed and hidden, even when the text is short.
                if (judgeFull(contentTV) || hasAudio || hasImage) {
                    expandTV.setVisibility(View.VISIBLE);
                    expandTV.setText("全部");
                    expandTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
                    imageRV.setVisibility(View.GONE);
                    audioPlayerBar.setVisibility(View.GONE);
                } else {
                    expandTV.setVisibility(View.GONE);
                }
            }
        });

        expandTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A max of 3 lines means the block is currently collapsed.
                if (contentTV.getMaxLines() == 3) {
                    contentTV.setMaxLines(Integer.MAX_VALUE);
                    if (hasAudio) {
                        imageRV.setVisibility(View.GONE);
                        audioPlayerBar.setVisibility(View.VISIBLE);
                    } else if (hasImage) {
                        imageRV.setVisibility(View.VISIBLE);
                        audioPlayerBar.setVisibility(View.GONE);
                    }
                    expandTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
                    expandTV.setText("收起");
                } else {
                    contentTV.setMaxLines(3);
                    imageRV.setVisibility(View.GONE);
                    audioPlayerBar.setVisibility(View.GONE);
                    expandTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
                    expandTV.setText("全部");
                }
            }
        });
    }

    /**
     * 判断TextView中内容是否填充完整
     * @param textView
     * @return
     */
    private boolean judgeFull(TextView textView) {
        // Compares the single-line text width with maxLines times the usable width, ignoring where
        // words wrap: 900px of text with a 300px width and 3 lines gives 900 > 900, which is
        // false.
        boolean full = false;
        TextPaint paint = textView.getPaint();

        //计算TextView中字符串的长度
        float textLength = paint.measureText(textView.getText().toString());

        int actualWidth = textView.getWidth() - textView.getPaddingRight() - textView.getPaddingLeft();

        if (textLength > textView.getMaxLines() * actualWidth) {
            full = true;
        }
        return full;
    }

    /**
     * Returns 0 when there are no images; initData calls it only when images exist.
     */
    private int getGridCollumnNum(Comment comment) {
        if (comment == null || comment.images == null || comment.images.size() <= 0) {
            return 0;
        } else {
            if (comment.images.size() == 4) {
                return 2;
            } else {
                return 3;
            }
        }
    }
}
