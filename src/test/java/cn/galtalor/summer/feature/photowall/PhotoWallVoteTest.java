package cn.galtalor.summer.feature.photowall;

import android.content.Intent;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The photo wall against the REST stand-in: a photo on another user's wall gets a vote from its preview. */
@RunWith(RobolectricTestRunner.class)
public class PhotoWallVoteTest {

    @Test
    public void aPhotoIsVotedForFromItsPreview() throws Exception {
        MainRest.signIn();
        PhotoWallItem photo = new Gson().fromJson(Seed.send("POST", "photo_walls",
                "{\"url\":\"https://img.example/p.jpg\",\"user_id\":\"999\"}"), PhotoWallItem.class);
        ArrayList<PhotoWallItem> items = new ArrayList<>();
        items.add(photo);
        Intent intent = new Intent().putExtra("userId", "999").putExtra("position", 0).putParcelableArrayListExtra("data", items);
        PhotoWallPreviewActivity preview = Robolectric.buildActivity(PhotoWallPreviewActivity.class, intent).setup().get();
        preview.findViewById(R.id.like_tv).performClick();
        Seed.await(() -> Seed.list("photo_walls/" + photo.id + "/votes").size() == 1);
    }
}
