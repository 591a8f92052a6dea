package cn.galtalor.summer.feature.main.presentation.view.luck;

import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.presentation.view.QuizzeActivity;
import cn.galtalor.summer.feature.main.presentation.view.SnapChatImagePreviewActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** An answer to my paper holds a photo that can be seen once: opening it reports it read, and it then shows as burnt. */
@RunWith(RobolectricTestRunner.class)
public class SnapChatImageTest {

    @Test
    public void aBurnAfterReadingPhotoIsSeenOnce() throws Exception {
        User me = LuckScreens.signIn();
        Seed.send("PUT", "user/quizzes/q5", "{\"id\":\"q5\",\"status\":1,\"read_status\":1,\"burn_after_reading\":true,"
                + "\"user\":{\"id\":\"81\",\"nickname\":\"阿秋\"},\"paper\":{\"id\":\"p9\",\"user\":{\"id\":\"" + me.getId()
                + "\",\"nickname\":\"小夏\"},\"questions\":[]},"
                + "\"images\":[{\"url\":\"https://img.example/q5.jpg\",\"type\":\"image\"}]}");
        QuizzeActivity answer = Robolectric.buildActivity(QuizzeActivity.class, new Intent()
                .putExtra("user_id", "81").putExtra("id", "q5")).setup().get();
        RecyclerView list = answer.findViewById(R.id.appraise_quizze_rv);
        await(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder rate = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        assertEquals("查看", ((TextView) rate.itemView.findViewById(R.id.open_photo_tv)).getText().toString());

        rate.itemView.findViewById(R.id.photo_fl).performClick();
        ShadowActivity.IntentForResult start = shadowOf(answer).getNextStartedActivityForResult();
        assertEquals("q5", start.intent.getStringExtra("quizee_id"));
        Activity preview = Robolectric.buildActivity(SnapChatImagePreviewActivity.class, start.intent).setup().get();
        await(() -> Seed.send("GET", "user/quizzes/q5/images_status", null).isJsonObject());
        // the server burns the photo once it is read
        Seed.send("PUT", "user/quizzes/q5", "{\"is_burned\":true}");
        preview.findViewById(R.id.back).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        shadowOf(answer).receiveResult(start.intent, Activity.RESULT_OK, null);
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 6000);
            return "已销毁".equals(((TextView) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1)
                    .itemView.findViewById(R.id.open_photo_tv)).getText().toString());
        });
    }
}
