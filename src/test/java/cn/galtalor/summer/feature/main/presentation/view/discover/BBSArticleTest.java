package cn.galtalor.summer.feature.main.presentation.view.discover;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** BBS: an article written on the post page opens on its own page, its title and text shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BBSArticleTest {

    @Test
    public void aWrittenArticleOpensWithItsText() throws Exception {
        MainRest.signIn();
        BBSPublishActivity write = Robolectric.buildActivity(BBSPublishActivity.class).setup().get();
        ((EditText) write.findViewById(R.id.publish_title)).setText("期末复习资料");
        ((EditText) ((ViewGroup) ((ViewGroup) write.findViewById(R.id.publish_content)).getChildAt(0)).getChildAt(0))
                .setText("高数第三章的习题答案整理好了");
        write.findViewById(R.id.toolbar_menu_title).performClick();
        await(write::isFinishing);

        String id = Seed.list("posts").get(0).getAsJsonObject().get("id").getAsString();
        BBSArticleActivity article = Robolectric.buildActivity(BBSArticleActivity.class,
                new Intent().putExtra(BBSArticleActivity.extra_article_id, id)).setup().get();
        View screen = article.getWindow().getDecorView();
        await(() -> withText(screen, "习题答案") != null);
        assertEquals(View.VISIBLE, withText(screen, "习题答案").getVisibility());
        assertEquals(View.VISIBLE, withText(screen, "期末复习资料").getVisibility());
    }
}
