package cn.galtalor.summer.feature.main.presentation.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.ease.ChatActivity;

import org.mp4parser.muxer.MemoryDataSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.tracks.AACTrackImpl;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the screen tests of feature/main share: a signed-in student of a school, and views found by their text. */
public final class Screens {
    private Screens() {
    }

    /** Signs a fresh user in, who (as registration leaves every user) studies at a school. */
    public static User signInAtSchool() {
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"小夏\"}");
        return studentOf("9", "夏天大学");
    }

    /**
     * The signed-in user picks a department of the school (kept in the server's catalogue) as registration sends it,
     * and is the app's user as the server answers, a student of the school.
     */
    public static User studentOf(String schoolId, String school) {
        Seed.send("POST", "schools", "{\"id\":\"" + schoolId + "\",\"name\":\"" + school + "\"}");
        Seed.send("POST", "schools/" + schoolId + "/departments", "{\"id\":\"" + schoolId + "01\",\"name\":\"中文系\"}");
        UpdateUserInfoReq department = new UpdateUserInfoReq();
        department.setDepartment_id(schoolId + "01");
        User me = MainRest.run(new UpdateUserInfoUseCase(new UserRepo()), department).ok();
        SummerApplication.getInstance().setUser(me);
        return me;
    }

    /** The signed-in user and this one follow each other, which makes them friends; the first stays signed in. */
    public static void befriend(User me, User other) {
        Seed.send("POST", "user/followings/" + other.getId(), "{}");
        MainRest.as(other);
        Seed.send("POST", "user/followings/" + me.getId(), "{}");
        MainRest.as(me);
    }

    /** The first text view under view that shows text, or null. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many texts on the screen show these words. */
    public static int shown(View view, String text) {
        int count = view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shown(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }

    /** The profile of a student, shown once it shows their name. */
    public static OtherActivity openProfile(String id, String name) throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class).putExtra(OtherActivity.extra_id, id);
        OtherActivity profile = Robolectric.buildActivity(OtherActivity.class, start).setup().get();
        Seed.await(() -> withText(profile.getWindow().getDecorView(), name) != null);
        return profile;
    }

    /** The chat that the messages tab of the main screen lists under this name, opened from its row. */
    public static ChatActivity openChat(String name) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_message_tv).performClick();
        View messages = main.findViewById(R.id.main_fragment_container);
        Seed.await(() -> withText(messages, name) != null);
        row(withText(messages, name)).performClick();
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Waits until a paged list has loaded, as its user sees it: laid out at a phone's size, its footer's spinner gone. */
    public static void awaitLoaded(RecyclerView list) throws Exception {
        Seed.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View spinner = list.findViewById(R.id.recycler_view_pb);
            return spinner != null && spinner.getVisibility() != View.VISIBLE;
        });
    }

    /**
     * Records from the recorder's start view until its next step (done) opens, and half a second past it. The recorder
     * keeps to the host's clock, kept here in step with the real time by which the app counts.
     */
    public static void recordPast(View start, View done) throws Exception {
        start.performClick();
        long end = System.nanoTime() + 30_000_000_000L;
        keepPace(() -> done.isEnabled() || System.nanoTime() >= end);
        long past = System.nanoTime() + 500_000_000L;
        keepPace(() -> System.nanoTime() >= past);
    }

    /** The app holds the microphone and storage permissions, which it asks for before it records. */
    public static void allowRecording() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Holds a finger on the view for this long, sent through its activity's window at the view's middle as a phone sends
     * it, the host's clock kept in step with the real time by which the app counts.
     */
    public static void hold(View view, long millis) throws Exception {
        View window = view.getRootView(); // its window's decor, which hands a touch to the activity as a phone does
        shadowOf(Looper.getMainLooper()).idle(); // laid out as the screen shows it
        Rect at = onScreen(view);
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        long end = System.nanoTime() + millis * 1_000_000;
        keepPace(() -> System.nanoTime() >= end);
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
    }

    /** Lets real time pass until the condition holds, the host's clock kept in step with it. */
    private static void keepPace(BooleanSupplier until) throws InterruptedException {
        for (long last = System.nanoTime(); !until.getAsBoolean(); ) {
            Thread.sleep(50);
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
        }
    }

    /** The list row that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView) && !(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Where the view lies on the screen. */
    public static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The colour the view lies on: the plain-coloured background nearest above it (a window's too); 0 if none. */
    public static int backdrop(View view) {
        for (Object v = view.getParent(); v instanceof View; v = ((View) v).getParent()) {
            Drawable background = ((View) v).getBackground();
            if (background instanceof ColorDrawable) {
                return ((ColorDrawable) background).getColor();
            }
            if (background instanceof GradientDrawable && ((GradientDrawable) background).getColor() != null) {
                return ((GradientDrawable) background).getColor().getDefaultColor();
            }
        }
        return 0;
    }

    /**
     * Stands in for a phone's recorder, where Robolectric's writes no file: at stop() it writes what the app asks for
     * (MPEG-4, one AAC track, 16 kHz mono) as long as the recording ran by the real time that the app counts. Its AAC
     * frames hold no sound.
     */
    @Implements(MediaRecorder.class)
    public static class Mp4Recorder extends ShadowMediaRecorder {
        private long started;

        @Implementation
        @Override
        protected void start() {
            super.start();
            started = System.currentTimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            // an ADTS frame of 1024 samples at 16 kHz, mono AAC LC, of 9 bytes: its 7-byte header and 2 of silence
            byte[] frame = {(byte) 0xFF, (byte) 0xF1, 0x60, 0x40, 0x01, 0x3F, (byte) 0xFC, 0, 0};
            ByteArrayOutputStream adts = new ByteArrayOutputStream();
            for (long at = 0; at < (System.currentTimeMillis() - started) * 16; at += 1024) {
                adts.write(frame, 0, frame.length);
            }
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                Movie movie = new Movie();
                movie.addTrack(new AACTrackImpl(new MemoryDataSourceImpl(adts.toByteArray())));
                new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
