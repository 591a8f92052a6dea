/*
 * Full-screen viewer that a fragment starts for a result, passing the answer id, the image URL and
 * a type. onCreate loads the URL into the image, makes the back icon act as system back, sets
 * RESULT_OK at once and sends a read-state request for the id. The result does not depend on that
 * request, and both its success and its failure are ignored.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuizzesRepo;
import cn.galtalor.summer.feature.main.domain.PutQuizzeImageReadStateUseCase;
import cn.galtalor.summer.util.ImageUtils;

/**
 * Shows a burn-after-reading photo of a paper answer once. Opening it reports the photo as read,
 * which burns it on the server; closing returns RESULT_OK so the answer is reloaded and shows the
 * photo as destroyed.
 */
public class SnapChatImagePreviewActivity extends AppCompatActivity {

    /**
     * Callers match this code in onActivityResult to learn that the viewer has closed.
     */
    public static final int REQUEST_CODE = 1001;

    public static void startSelf(BaseFragment fragment, String quizeeId, String url, String type) {
        Intent intent = new Intent(fragment.getContext(), SnapChatImagePreviewActivity.class);
        intent.putExtra("quizee_id", quizeeId);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_type", type);
        // Started through the fragment, so the fragment's onActivityResult gets REQUEST_CODE, not
        // just the host activity's.
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_chat_image_preview);
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        // The URL extra must be present, because Uri.parse does not accept null.
        ImageUtils.load(this, imageView, Uri.parse(getIntent().getStringExtra("extra_url")));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Set before the request starts, so the caller sees RESULT_OK however the activity is left
        // and whether or not the request succeeds.
        setResult(Activity.RESULT_OK);
        // Fire and forget: both callbacks are empty, so a failed report shows nothing and does not
        // stop the viewing.
        new PutQuizzeImageReadStateUseCase(new QuizzesRepo()).execute(new IdReq(getIntent().getStringExtra("quizee_id")),
                new UseCase.UseCaseCallback<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                    }

                    @Override
                    public void onError(CodeMessageResp error) {
                    }
                });
    }
}
