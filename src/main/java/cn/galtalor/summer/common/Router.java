package cn.galtalor.summer.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.galtalor.summer.feature.achievement.AchievementsActivity;
import cn.galtalor.summer.feature.armap.ARMapMainActivity;
import cn.galtalor.summer.feature.birthdaygreetings.BirthdayGreetingsActivity;
import cn.galtalor.summer.feature.dormitory.DormitoryMainActivity;
import cn.galtalor.summer.feature.groupchat.GroupChatLightningActivity;
import cn.galtalor.summer.feature.groupchat.GroupChatMainActivity;
import cn.galtalor.summer.feature.interestgroup.AllInterestGroupActivity;
import cn.galtalor.summer.feature.interestgroup.InterestGroupDetailActivity;
import cn.galtalor.summer.feature.interestgroup.MainInterestGroupActivity;
import cn.galtalor.summer.feature.karaoke.KaraokeMainActivity;
import cn.galtalor.summer.feature.main.presentation.view.CouplingsActivity;
import cn.galtalor.summer.feature.main.presentation.view.DiscoveryActivity;
import cn.galtalor.summer.feature.main.presentation.view.LuckyOrCouplingsActivity;
import cn.galtalor.summer.feature.main.presentation.view.LuckyUserActivity;
import cn.galtalor.summer.feature.main.presentation.view.MainCampusActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.WallQuestionScoreActivity;
import cn.galtalor.summer.feature.main.presentation.view.luck.ShakeActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.FriendsActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.HobbyActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.VisitorsHistoryActivity;
import cn.galtalor.summer.feature.nearbyactivity.NearbyAllActActivity;
import cn.galtalor.summer.feature.pretendlovers.PretendLoversActivity;
import cn.galtalor.summer.feature.qucikexam.QuickExamActivity;
import cn.galtalor.summer.feature.radar.RadarMainActivity;
import cn.galtalor.summer.feature.radio.RadioMainActivity;
import cn.galtalor.summer.feature.radio.RadioMainFragment;
import cn.galtalor.summer.feature.room.activity.RoomListActivity;
import cn.galtalor.summer.feature.search.SearchUserOrGroupActivity;
import cn.galtalor.summer.feature.search.SearchUserOrGroupFragment;
import cn.galtalor.summer.feature.studyhall.SelfStudyMainActivity;
import cn.galtalor.summer.feature.studyhall.SelfStudyMainFragment;
import cn.galtalor.summer.third.ease.VoiceCallActivity;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class Router {
    public static void route(Context context, String target){
        // Null and empty targets are ignored, so callers can pass a link that was never set
        // without checking it first.
        if(TextUtils.isEmpty(target)){
            return;
        }
        if(target.startsWith("summer://")){
            routeNative(context,target);
        } else {
            CommonWebActivity.startSelf(context,getWebUrl(target));
        }
    }

    public static String getWebUrl(String path) {
        if(!path.startsWith("http://") && !path.startsWith("https://")){
            return "https://app.example/"+path;
        } else {
            return path;
        }
    }

    private static void routeNative(Context context, String target) {
        if("summer://luck".equals(target)){
            LuckyOrCouplingsActivity.startSelf(context,LuckyOrCouplingsActivity.TYPE_LUCKY);
        } else if("summer://lucky_ad".equals(target)){
            LuckyUserActivity.show(context);
        } else if("summer://coupling".equals(target)){
            CouplingsActivity.startSelf(context);
        } else if("summer://more_fun".equals(target)){
            SearchUserOrGroupActivity.startSelf(context, SearchUserOrGroupFragment.TAB_USER);
        } else if("summer://shake".equals(target)){
            ShakeActivity.startSelf(context);
        } else if(target.startsWith("summer://friends")){
            if(target.endsWith("tab=1")){
                FriendsActivity.startSelf(context,1);
            } else if(target.endsWith("tab=2")){
                FriendsActivity.startSelf(context,2);
            } else {
                FriendsActivity.startSelf(context,0);
            }
        } else if("summer://hobby_radar".equals(target)){
            RadarMainActivity.startSelf(context);
        } else if("summer://study_hall".equals(target)){
            SelfStudyMainActivity.startSelf(context,SelfStudyMainFragment.TAB_ALL);
        } else if("summer://birthday".equals(target)){
            BirthdayGreetingsActivity.startSelf(context);
        } else if("summer://hobby_tags".equals(target)){
            ActivityUtils.startActivity(context, HobbyActivity.class);
        } else if("summer://university_achievement".equals(target)){
            AchievementsActivity.startSelf(context);
        } else if("summer://group_chat_list".equals(target)){
            GroupChatMainActivity.startSelf(context);
        } else if("summer://recommend_hobby_groups".equals(target)){
            AllInterestGroupActivity.startRecommend(context);
        } else if("summer://hobby".equals(target)){
            MainInterestGroupActivity.startSelf(context,1);
        } else if(target.length() > "summer://hobby?id=".length() && target.contains("summer://hobby?id=")){
            String id = target.substring("summer://hobby?id=".length());
            Intent intent = new Intent(context, InterestGroupDetailActivity.class);
            // The detail screen gets the group id as a String under the "id" extra.
            intent.putExtra("id", id);
            context.startActivity(intent);
        } else if("summer://radio_station_list".equals(target) || "summer://radio_station".equals(target)){
            RadioMainActivity.startSelf(context,RadioMainFragment.TAB_ALL);
        } else if("summer://recommend_nearby_activities".equals(target)){
            NearbyAllActActivity.startRecommend(context);
        } else if("summer://nearby_activities".equals(target)){
            NearbyAllActActivity.startAll(context);
        } else if("summer://random_call".equals(target)){
            VoiceCallActivity.startRandomCall(context,-1,false);
        } else if("summer://small_karaoke".equals(target)){
            KaraokeMainActivity.startSelf(context);
        } else if("summer://moments".equals(target)){
            MainCampusActivity.startSelf(context);
        } else if("summer://brush_paper".equals(target)){
            QuickExamActivity.startMulti(context);
        } else if("summer://score".equals(target)){
            WallQuestionScoreActivity.startSelf(context);
        } else if("summer://dorm_check_in".equals(target)){
            DormitoryMainActivity.startSelf(context);
        } else if("summer://ar_map".equals(target)){
            ARMapMainActivity.startSelf(context);
        } else if("summer://lightning_chat_room".equals(target)){
            GroupChatLightningActivity.startSelf(context);
        } else if("summer://pretend_lovers".equals(target)){
            PretendLoversActivity.startSelf(context);
        } else if("summer://discover_fate".equals(target)){
            DiscoveryActivity.startSelf(context);
        } else if("summer://visitors_records".equals(target)){
            VisitorsHistoryActivity.startSelf(context);
        } else if("summer://voice_room".equals(target)){
            RoomListActivity.start(context);
        } else if(target.length() > "summer://activity?id=".length() && target.contains("summer://activity?id=")){
            String id = target.substring("summer://activity?id=".length());
            Intent intent = new Intent(context, CommonTopicDetailActivity.class);
            intent.putExtra("activity_id", id);
            context.startActivity(intent);
        } else if("summer://wx_launch_mini_program".equals(target)){
            // no mini program id given, nothing to launch
        } else if(target.contains("summer://wx_launch_mini_program")) {
            if(target.contains("?")){
                Map<String, String> params = Parser.getRequestParams(target);
                // Map keys are unique, so at most one launch request is sent. Parameters other
                // than "id" are ignored.
                for(String key : params.keySet()){
                    if("id".equals(key)){
                        // The API handle is created only once an id is present. The request
                        // carries that id as its user name.
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = params.get(key);//原始id
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                }
            }
        }
        else {
            ToastUtils.showErrorMsg(context,"您的版本有点旧了哦，快去升级一下吧");
        }
    }
}
