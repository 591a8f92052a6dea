/*
 * Writes or seeds BBS articles and checks how BBSArticleActivity shows them. The first test
 * publishes through BBSPublishActivity, finds the new post's id on the server, and opens the
 * article by that id. It then adds ten comments and scrolls until the comments' pinned bar
 * appears. The second seeds a post whose content mixes one text block with two images, and checks
 * that tapping the first image opens the preview at its place.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.ImgsPreviewActivity;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * BBS: an article written on the post page opens on its own page, its title and text shown; once its comments scroll
 * up, their title bar stays pinned at the top.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class BBSArticleTest {

    @Test
    public void aWrittenArticleOpensWithItsTextAndItsCommentsTitlePinsOnScroll() throws Exception {
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"小夏\"}"); // no avatar of her own: the server's default
        // The post page is built on its own; its title and first text block are filled in below.
        BBSPublishActivity write = Robolectric.buildActivity(BBSPublishActivity.class).setup().get();
        ((EditText) write.findViewById(R.id.publish_title)).setText("期末复习资料");
        ((EditText) ((ViewGroup) ((ViewGroup) write.findViewById(R.id.publish_content)).getChildAt(0)).getChildAt(0))
                .setText("高数第三章的习题答案整理好了");
        // The toolbar's menu title sends the article, and the page finishing marks the send as
        // done.
        write.findViewById(R.id.toolbar_menu_title).performClick();
        await(write::isFinishing);

        // The id comes from the first post the server lists, taken here as the article just
        // written.
        String id = Seed.list("posts").get(0).getAsJsonObject().get("id").getAsString();
        BBSArticleActivity article = Robolectric.buildActivity(BBSArticleActivity.class,
                new Intent().putExtra(BBSArticleActivity.extra_article_id, id)).setup().get();
        View screen = article.getWindow().getDecorView();
        await(() -> withText(screen, "习题答案") != null);
        assertEquals(View.VISIBLE, withText(screen, "习题答案").getVisibility());
        assertEquals(View.VISIBLE, withText(screen, "期末复习资料").getVisibility());

        EditText input = article.findViewById(R.id.comment_et);
        // Ten comments give the list enough rows that the comments can be scrolled up to the top.
        for (int i = 1; i <= 10; i++) {
            input.setText("第" + i + "条评论");
            article.findViewById(R.id.send_tv).performClick();
            // Each send waits for the input to clear before the next is typed, so the ten go one
            // at a time.
            await(() -> input.length() == 0);
        }
        View bar = article.findViewById(R.id.suspension_bar);
        // Before any scroll the bar is INVISIBLE, keeping its space but not drawn.
        assertEquals(View.INVISIBLE, bar.getVisibility());
        RecyclerView list = article.findViewById(R.id.rv);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // drags up in small steps until the first comment reaches the top
        for (int i = 0; i < 200 && rows.findFirstVisibleItemPosition() < 2; i++) {
            list.scrollBy(0, 10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The pinned bar's label reads 评论, the title of the comments section.
        assertEquals("评论", ((TextView) bar.findViewById(R.id.reply_label)).getText().toString());
    }

    @Test
    public void aPictureBelowTheTextOpensItselfInThePreview() throws Exception {
        MainRest.signIn();
        // content is an array of blocks in order: one text, then two images.
        String id = Seed.send("POST", "posts", "{\"title\":\"社团招新\",\"content\":[{\"text\":\"活动照片如下\"},"
                + "{\"image\":\"https://static.media-cdn.example/a.jpg\"},{\"image\":\"https://static.media-cdn.example/b.jpg\"}]}")
                .getAsJsonObject().get("id").getAsString();
        BBSArticleActivity article = Robolectric.buildActivity(BBSArticleActivity.class,
                new Intent().putExtra(BBSArticleActivity.extra_article_id, id)).setup().get();
        // Waits for content_tv to exist and to hold three children, one for each content block.
        await(() -> article.findViewById(R.id.content_tv) != null && ((ViewGroup) article.findViewById(R.id.content_tv)).getChildCount() == 3);
        ((ViewGroup) article.findViewById(R.id.content_tv)).getChildAt(1).performClick();

        Intent open = shadowOf(article).getNextStartedActivity();
        ImgsPreviewActivity preview = Robolectric.buildActivity(ImgsPreviewActivity.class, open).setup().get();
        // 1/2 means the first of the article's two images, so the preview counts from 1.
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.preview_index_tv)).getText().toString());
    }
}
