package cn.galtalor.summer.feature.main.scratchfollows;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchFollowsTest {
    @Test
    public void dump() {
        User a = MainRest.signIn();
        User b = MainRest.signIn();
        System.out.println("S1 " + Seed.send("GET", "user/relationships", null));
        System.out.println("S2 " + Seed.send("POST", "user/followings/" + a.getId(), "{}"));
        System.out.println("S3 " + Seed.send("POST", "user/lovers/" + a.getId(), "{}"));
        System.out.println("S4 " + Seed.send("POST", "user/blocks/" + a.getId(), "{}"));
        ServiceGenerator.refreshAuthToken(a.getToken());
        System.out.println("S5 " + Seed.send("GET", "user/followers", null));
        System.out.println("S6 " + Seed.send("GET", "user/suitors", null));
        System.out.println("S7 " + Seed.send("POST", "user/followings/" + b.getId(), "{}"));
        System.out.println("S8 " + Seed.send("GET", "user/friends", null));
        System.out.println("S9 " + Seed.send("GET", "user/relationships", null));
        System.out.println("S10 " + Seed.send("DELETE", "user/friends/" + b.getId(), null));
        ServiceGenerator.refreshAuthToken(b.getToken());
        System.out.println("S11 " + Seed.send("GET", "user/friends", null));
        System.out.println("S12 " + Seed.send("DELETE", "user/followings/" + a.getId(), null));
        System.out.println("S13 " + Seed.send("DELETE", "user/followings/" + a.getId(), null));
        System.out.println("S14 " + Seed.send("GET", "user/blocks", null));
        System.out.println("S15 " + Seed.send("GET", "app_configs/fate", null));
    }
}
