package cn.galtalor.summer.feature.main;

import android.os.Looper;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.ObtainCodeReq;
import cn.galtalor.summer.feature.login.presentation.model.req.ValidateCodeReq;

import java.util.concurrent.locks.LockSupport;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.util.ReflectionHelpers;

import restserver.RestServer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signs a user in at the REST stand-in (as the phone login does) and runs use cases to their callback. */
public final class MainRest {
    private static int phones;

    private MainRest() {
    }

    public static User signIn() {
        settle();
        SummerApplication.getInstance().initSomeSdk(); // the privacy consent comes before the login, as on the splash
        RestServer rest = TestServer.get();
        System.setProperty(ServiceGenerator.API_BASE_PROPERTY, rest.baseUrl());
        String phone = "1380000" + String.format("%04d", ++phones);
        AuthRepo auth = new AuthRepo();
        auth.obtainPhoneCode(new ObtainCodeReq(phone, true)).toBlocking().single();
        return as(auth.validateLoginPhoneCode(new ValidateCodeReq(phone, rest.codeSentTo(phone))).toBlocking().single());
    }

    /**
     * Lets the app's requests still in flight (an earlier test's screens') answer, and their callbacks run, before a
     * user signs in: answered later, they would hand that test's user to this one's screens as the app's user. They
     * are done when no call is running and no io thread (which reads an answer and posts it) is at work; at most 5 s
     * are given to them. What those callbacks do is the earlier test's: they run with no user signed in, and a failure
     * of theirs is not this test's.
     */
    private static void settle() {
        Dispatcher requests = ((OkHttpClient.Builder) ReflectionHelpers.getStaticField(ServiceGenerator.class,
                "okHttpClientBuilder")).build().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end;
                quiet = requests.runningCallsCount() == 0 && !ioAtWork() ? quiet + 1 : 0) {
            LockSupport.parkNanos(10_000_000L);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException gone) {
                // an earlier test's screen, gone with that test, failing without a user
            }
        }
    }

    /** Whether one of the io scheduler's threads (use cases run there) is running or waiting for a lock. */
    private static boolean ioAtWork() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("RxIoScheduler") && (thread.getState() == Thread.State.RUNNABLE
                    || thread.getState() == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    /** Makes a signed-in user the app's user again, as on their own phone (another user signed in since). */
    public static User as(User user) {
        ServiceGenerator.refreshAuthToken(user.getToken());
        SummerApplication.getInstance().setUser(user);
        return user;
    }

    /** What a use case handed to its callback. */
    public static final class Outcome<P> {
        public P data;
        public CodeMessageResp error;
        boolean done;

        public P ok() {
            assertNull(error == null ? null : error.getCode() + " " + error.getMessage(), error);
            return data;
        }
    }

    public static <Q extends IReq, P> Outcome<P> run(UseCase<Q, P> useCase, Q req) {
        final Outcome<P> outcome = new Outcome<>();
        useCase.execute(req, new UseCase.UseCaseCallback<P>() {
            @Override
            public void onSuccess(P data) {
                outcome.data = data;
                outcome.done = true;
            }

            @Override
            public void onError(CodeMessageResp resp) {
                outcome.error = resp;
                outcome.done = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!outcome.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("no callback", outcome.done);
        return outcome;
    }
}
