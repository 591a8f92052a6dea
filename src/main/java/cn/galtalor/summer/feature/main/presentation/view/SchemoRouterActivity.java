/*
 * Routes an incoming link URI. With no saved user, or an empty token, it opens login. Otherwise it
 * reads the target_type and target_id query parameters. When the application reports no top
 * activity, it starts MainActivity with those values as extras. Otherwise, when target_type is
 * set, it starts the intent from EaseUtils. Any exception falls back to a bare MainActivity, and
 * the activity finishes itself on every path.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.login.presentation.view.LoginActivity;
import cn.galtalor.summer.third.ease.EaseUtils;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;

/**
 * 处理外部链接跳转：读取 target_type 与 target_id 参数
 */

public class SchemoRouterActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash layout shows while routing runs.
        setContentView(R.layout.activity_splash);
        Intent intent = null;

        Uri uri = getIntent().getData();
        try {
            User user =  SummerKeeper.readUser();
            if(user==null|| TextUtil.isEmpty(user.getToken())){
                intent=new Intent(this, LoginActivity.class);
                startActivity(intent);
                // Reset so the shared start below does not launch login a second time.
                intent=null;
            }else{
                // A launch with no data URI throws here and lands in the fallback below.
                String targetType = uri.getQueryParameter("target_type");
                String targetId = uri.getQueryParameter("target_id");
                SLog.d("!!!!!!", "push open Intent, targetType=" + targetType + ",targetId=" + targetId);
                if (SummerApplication.getInstance().getTopActivity() == null) {
                    SLog.d("!!!!!!", "push open MainActivity");
                    // The target id travels under the extra key "id", not "target_id".
                    intent = new Intent(SummerApplication.getInstance(), MainActivity.class);
                    intent.putExtra("from_push", true);
                    intent.putExtra("target_type", targetType);
                    intent.putExtra("id", targetId);
                } else {
                    // With an app already open and no target_type, nothing is started and the
                    // activity just finishes.
                    if(targetType!=null) {
                        intent = EaseUtils.getTargetIntent("h5_router", false, targetType, targetId);
                    }
                }
            }

            if(intent!=null) {
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }catch (Exception e){
            // Fallback for any failure, whether reading the user or parsing the link; no target
            // extras are passed.
            intent=new Intent(SummerApplication.getInstance(),MainActivity.class);

            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        // Runs on every path, so this activity never stays in the back stack.
        finish();
    }
}
