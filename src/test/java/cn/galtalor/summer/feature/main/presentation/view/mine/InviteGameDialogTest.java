/*
 * Shows InviteGameDialogFragment over a bare FragmentActivity, with two hand-made games supplied
 * through the lambda passed to newInstance, and records whatever the listener receives. The main
 * looper is idled after show, so the view exists for the clicks, and again after confirming, so
 * the dismissal commits and isAdded turns false.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.feature.main.presentation.model.SummerGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The game invitation dialog (chat and profile screens open it): the tapped game is the one handed on. */
@RunWith(RobolectricTestRunner.class)
public class InviteGameDialogTest {

    @Test
    public void theTappedGameIsHandedOnWhenConfirmed() {
        TestServer.get();
        final List<SummerGame> games = new ArrayList<>();
        for (String name : new String[]{"你画我猜", "谁是卧底"}) {
            SummerGame game = new SummerGame();
            game.name = name;
            games.add(game);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InviteGameDialogFragment dialog = InviteGameDialogFragment.newInstance(() -> games);
        final List<SummerGame> chosen = new ArrayList<>();
        // The cast gives the method reference its target type; the boolean returned by add is
        // discarded.
        dialog.setListener((InviteGameDialogFragment.OnSelectedListener) chosen::add);
        dialog.show(host.getSupportFragmentManager(), "invite_game");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rv = dialog.getView().findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The right shift keeps only the alpha byte; 0xff means the list sits on an opaque card.
        assertEquals(0xff, backdrop(rv) >>> 24); // the list lies on the dialog's own card
        // Child 1 is the second game in list order, so the name received must be 谁是卧底.
        rv.getChildAt(1).performClick();
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming hands on the one game tapped, exactly once.
        assertEquals(1, chosen.size());
        assertEquals("谁是卧底", chosen.get(0).name);
        assertFalse(dialog.isAdded());
    }
}
