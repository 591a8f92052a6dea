/*
 * Tests how UseCase turns a failed request into the CodeMessageResp its callback gets, and when it
 * calls back at all. FailingUseCase fails at once with a chosen HttpException or IOException.
 * Result records what reaches the callback, and await pumps the Robolectric main looper because
 * results are delivered there. Each case first sets the signed-in user's certification status,
 * since the expected outcome depends on it. A refused token signs the user out with no callback,
 * 406 and 412 keep their codes, CODE_UNAUTH after review becomes 500, and an IOException becomes
 * -1.
 */
package cn.galtalor.summer.base.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules UseCase applies to the server's errors before its callback sees them. */
@RunWith(RobolectricTestRunner.class)
public class UseCaseErrorTest {
    static {
        // Starting the server in a static block sets its base-URL system properties once, before
        // any test here runs; the first test's GetUserUseCase makes a real request.
        TestServer.get();
    }

    /** A use case whose request fails with the given HTTP status and {code, message} body. */
    private static class FailingUseCase extends UseCase<DefaultReq, Object> {
        private final Throwable error;

        FailingUseCase(Throwable error) {
            this.error = error;
        }

        /**
         * Builds a Retrofit error response whose JSON body repeats the code with a message, e.g.
         * http(412) gives status 412 with body {"code":412,"message":"from server"}; only the 412
         * case expects that body message to reach the callback.
         */
        static FailingUseCase http(int code) {
            String body = "{\"code\":" + code + ",\"message\":\"from server\"}";
            return new FailingUseCase(new HttpException(Response.error(code,
                    ResponseBody.create(MediaType.parse("application/json"), body))));
        }

        @Override
        protected Observable buildUseCaseObservable(DefaultReq req) {
            // Every subscription fails with the stored error, so these use cases make no request
            // at all.
            return Observable.error(error);
        }
    }

    /**
     * Either callback sets done, so await can stop early; error stays null if onSuccess ran.
     */
    private static class Result<T> implements UseCase.UseCaseCallback<T> {
        boolean done;
        CodeMessageResp error;

        @Override
        public void onSuccess(T data) {
            done = true;
        }

        @Override
        public void onError(CodeMessageResp resp) {
            error = resp;
            done = true;
        }
    }

    /** Runs the main looper until the io-thread work has been delivered, or 5 seconds pass. */
    private static void await(Result<?> result) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 seconds, idling the main looper so posted deliveries
        // run; it stops as soon as a callback has fired.
        for (int i = 0; i < 500 && !result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle lets main-thread work queued after the callback, such as a toast, run before
        // the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same kind of error is expected to end differently for statuses 3, 0 and 2, which is why
     * each test passes its own.
     */
    private static User signedInUser(int certificationStatus) {
        User user = new User();
        user.setId("u1");
        user.setToken("expired");
        user.setCertification_status(certificationStatus);
        SummerApplication.getInstance().setUser(user);
        return user;
    }

    @Test
    public void aRefusedTokenSignsTheUserOutWithoutCallingBack() throws Exception {
        signedInUser(3);
        // The request goes out with the same token the stored user holds, and the test expects the
        // server to refuse it.
        ServiceGenerator.refreshAuthToken("expired");
        final boolean[] loggedOut = {false};
        LocalBroadcastManager.getInstance(SummerApplication.getInstance()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loggedOut[0] = true;
            }
        }, new IntentFilter("cn.summer.action_logout"));

        Result<User> result = new Result<>();
        new GetUserUseCase(new UserRepo()).execute(new DefaultReq(), result);
        // Waits on the logout broadcast instead of result.done, because a refused token is
        // expected never to reach the callback.
        for (int i = 0; i < 500 && !loggedOut[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(loggedOut[0]);
        // The sign-out takes the place of the callback, so neither onSuccess nor onError may have
        // run.
        assertFalse(result.done);
        assertNull(SummerApplication.getInstance().getCurrentUser());
        assertEquals("token过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void schoolNotChosenAndNotVipReachTheCallerWithTheirCodes() throws Exception {
        signedInUser(0);
        Result<Object> school = new Result<>();
        // With status 0, a 406 keeps its code, but the expected message is the app's own fixed
        // text, not the server's "from server".
        FailingUseCase.http(406).execute(new DefaultReq(), school);
        await(school);
        assertEquals(406, school.error.getCode());
        assertEquals("尚未选择学校进行认证，无法进行此操作", school.error.getMessage());

        Result<Object> vip = new Result<>();
        FailingUseCase.http(412).execute(new DefaultReq(), vip);
        await(vip);
        assertEquals(412, vip.error.getCode());
        // For 412 the server's message is passed on unchanged, while a separate fixed toast is
        // shown.
        assertEquals("from server", vip.error.getMessage());
        assertEquals("您还不是夏星人哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uncertifiedAfterReviewBecomes500AndUnreadableErrorsMinusOne() throws Exception {
        signedInUser(2);
        Result<Object> unauth = new Result<>();
        // CODE_UNAUTH with status 2 is expected to reach the caller as code 500 with the app's own
        // message.
        FailingUseCase.http(CodeMessageResp.CODE_UNAUTH).execute(new DefaultReq(), unauth);
        await(unauth);
        assertEquals(500, unauth.error.getCode());
        assertEquals("尚未认证通过，无法进行此操作", unauth.error.getMessage());

        Result<Object> offline = new Result<>();
        // An IOException carries no HTTP body, so the callback is expected to get code -1 and a
        // fixed network message.
        new FailingUseCase(new IOException("no route")).execute(new DefaultReq(), offline);
        await(offline);
        assertEquals(-1, offline.error.getCode());
        assertEquals("网络不给力", offline.error.getMessage());
    }
}
