package cn.galtalor.summer.feature.login.presentation.view;

import static cn.galtalor.summer.feature.login.PhoneLoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import restserver.RestServer;

/**
 * Registration as RegisterActivity joins its steps: phone code, base info (stored on the stand-in),
 * school certification, then the question paper, which ends on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private final RestServer server = TestServer.get();

    private static boolean shown(Object view) {
        return ((Fragment) view).isAdded();
    }

    @Test
    public void registrationWalksFromThePhoneCodeToTheQuestionPaper() throws Exception {
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.register_phone_number_et)).setText("13900000001");
        activity.findViewById(R.id.register_phone_obtain_code_tv).performClick();
        await(() -> server.codeSentTo("+8613900000001") != null);
        ((EditText) activity.findViewById(R.id.register_phone_code_et)).setText(server.codeSentTo("+8613900000001"));
        activity.findViewById(R.id.register_phone_validate_confirm_tv).performClick();
        await(() -> shown(activity.mBaseInfoPresenter.getView()));

        // What the base-info form builds once every field is filled in.
        UpdateUserInfoReq req = new UpdateUserInfoReq("小夏", "", 2, "2001-06-01", 1, null, true);
        req.setCity_id("1");
        req.setName("夏小雨");
        req.setMajor("数学");
        req.setDegree(1);
        req.setEnroll(2019);
        activity.mBaseInfoPresenter.updateUserInfo(req);
        await(() -> shown(activity.mSchoolAuthPresenter.getView()));
        assertEquals("小夏", SummerApplication.getInstance().getUser_2().getNickname());

        ((RegisterSchoolAuthFragment) activity.mSchoolAuthPresenter.getView()).onConfirm();
        await(() -> shown(activity.mQuestionGuidePresenter.getView()));

        activity.onQuestionGuideCompleted();
        List<Question> questions = new ArrayList<>();
        for (String title : new String[]{"我最喜欢的季节？", "我的家乡在哪里？"}) {
            Question question = new Question();
            question.setContent(title);
            questions.add(question);
        }
        activity.mQuestionSettingPresenter.confirm(questions, "认识一下", 0);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(SummerApplication.getInstance().getUser_2().getPaper_id());
    }
}
