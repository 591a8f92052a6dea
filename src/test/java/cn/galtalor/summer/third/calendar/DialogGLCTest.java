/*
 * Sets a lunar birthday through the birthday page and checks that it is saved. The first row's
 * setting button asks for confirmation, and confirming opens a DialogGLC. Choosing 农历 and then 确定
 * must store 农历 plus a date twenty years before the current year on the current user, and the
 * server's real_birthday_type must be 0.
 */
package cn.galtalor.summer.third.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.birthdaygreetings.BirthdayGreetingsActivity;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * The calendar: setting one's birthday on the birthday page asks first, then the calendar dialog
 * picks a lunar date that is saved as the user's birthday.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogGLCTest {

    /**
     * Depth-first search for the first TextView whose text equals the given string; returns null
     * when none matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aLunarBirthdayPickedIsSaved() throws Exception {
        MainRest.signIn();
        BirthdayGreetingsActivity activity = Robolectric.buildActivity(BirthdayGreetingsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // Measuring and laying out the list by hand makes it create its rows, so getChildAt(0)
        // exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.birthday_setting_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = null;
        // Looks up the dialog by its "confirm" tag through each fragment's own manager, keeping
        // the first one found.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            ask = ask != null ? ask : (DialogFragment) f.getFragmentManager().findFragmentByTag("confirm");
        }
        ask.getView().findViewById(R.id.dialog_confirm_confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The confirm button opens the calendar, which is the latest dialog shown.
        Dialog calendar = ShadowDialog.getLatestDialog();
        assertEquals(DialogGLC.class, calendar.getClass());
        View root = calendar.getWindow().getDecorView();
        withText(root, "农历").performClick();
        withText(root, "确定").performClick();
        // The test expects January 1st twenty years back, with only the lunar switch changed
        // before confirming.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 20;
        Seed.await(() -> SummerApplication.getInstance().getCurrentUser().real_birthday != null);
        assertEquals("农历" + year + "-01-01", SummerApplication.getInstance().getCurrentUser().real_birthday);
        // The server's copy of the user must carry real_birthday_type 0.
        assertEquals(0, Seed.send("GET", "user", null).getAsJsonObject().get("real_birthday_type").getAsInt());
    }
}
