/*
 * Inflates a layout with an avatar and two score texts, and setData fills them from a
 * WallQuestion's first image and its voting figures. The caller's Runnable runs only once Glide
 * delivers the image. A question with no images, or whose first image is audio, never triggers it.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.util.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class QuestionScoreCertificationView extends LinearLayout {

    private Context mContext;
    private ImageView avatarIV;
    private TextView scoreResultTV;
    private TextView scoreResultDetailTV;

    public QuestionScoreCertificationView(Context context) {
        super(context);
        // Kept for inflation and the ImageUtils call; Glide uses getContext() instead.
        this.mContext = context;
        init();

    }

    private void init(){

        // With attachToRoot set to true, the inflated children go under this LinearLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(mContext).inflate(R.layout.question_score_certification_layout, this, true);
        avatarIV = (ImageView) findViewById(R.id.avatar_iv);
        scoreResultTV = (TextView) findViewById(R.id.score_result_tv);
        scoreResultDetailTV = (TextView) findViewById(R.id.score_result_detail_tv);
    }

    public void setData(WallQuestion question, final Runnable runnable){
        // A null or empty image list skips both image loading and the callback.
        if(question.images != null && question.images.size() > 0){
            ImageExt ext = question.images.get(0);
            // Calling equals on the literal avoids a NullPointerException when the type is null; a
            // null type is treated as an image.
            if(!"audio".equals(ext.getType())){
                // The target sets the drawable and then runs the callback, so the callback sees
                // the avatar already in place.
                Glide.with(getContext()).load(ext.getUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                        avatarIV.setImageDrawable(resource);
                        runnable.run();
                    }
                });
                // Also loads the same URL into avatarIV through ImageUtils, separately from the
                // Glide target above.
                ImageUtils.load(mContext, avatarIV, Uri.parse(ext.getUrl()));
            }
        }

        // Appending "" turns the numeric average into text; for example, an average of 7.5
        // displays as "7.5".
        scoreResultTV.setText(question.voting.avg + "");
        // Two lines: the male and female averages, then the overall average and the vote count,
        // with fixed spacing and a newline between them.
        scoreResultDetailTV.setText(("男生评分：" + question.voting.male_avg + "       女生评分：" + question.voting.female_avg + "\n总平均分：" + question.voting.avg + "       评分人数：" + question.voting.votings_count + "人"));

    }


}
