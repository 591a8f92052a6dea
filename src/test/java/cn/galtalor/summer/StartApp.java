/*
 * A single Robolectric test used as a launcher. It starts the local test server in a static block,
 * then builds an intent for the manifest's launcher activity or for the class named in the
 * activity property, with extras parsed from the extras property. It drives that activity through
 * its lifecycle with native graphics and idles the main looper for the seconds property, 3 by
 * default. Then it prints the view tree, any dialog still showing and the next started activity,
 * and renders the top window to target/screen.png.
 */
package cn.galtalor.summer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the REST stand-in on loopback, then the app as Android starts it, from its
 * manifest: SummerApplication, then the launcher activity, or -Dactivity=CLASS with -Dextras=key=value,...
 * (int:N and bool:B values are typed) as a launcher would start it. It prints what the screen shows and
 * writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static {
        // This runs once when the class loads, before the test, so the server is already up when
        // the app starts.
        TestServer.get();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        // An empty property means the manifest's launcher activity; otherwise the named class is
        // used within this app's package.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // For example, "id=int:7,vip=bool:true,tab=home" gives int 7, boolean true and the string
        // "home". Pairs with no '=' or with '=' first are skipped, and the empty default yields a
        // single empty pair, which is skipped as well.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                // The split is at the first '=', so a value may contain more '=' signs.
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                if (value.startsWith("int:")) {
                    intent.putExtra(key, Integer.parseInt(value.substring(4)));
                } else if (value.startsWith("bool:")) {
                    // parseBoolean gives true only for "true", in any case; anything else gives
                    // false.
                    intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        if (!name.isEmpty()) {
            // a named screen opens as it does after the splash: consent given, the SDKs that the splash starts are up
            SummerKeeper.agreePrivacy();
            SummerApplication.getInstance().initSomeSdk();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start, post-create, resume and becoming
        // visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the tasks and timers due within that span on the main looper, so delayed work
        // scheduled at start has a chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 3)));
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(root, "  ");
        // Only the most recent dialog is checked, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog on top:");
            print(dialog.getWindow().getDecorView(), "  ");
            // The picture then shows the dialog's window instead of the activity's.
            root = dialog.getWindow().getDecorView();
        }
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println("== started next: " + next.getComponent().getClassName());
        }
        // Skipped when the window has no size, because createBitmap rejects a zero width or
        // height.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture: target/screen.png");
        }
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are left out, together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Prints the id's entry name.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                line.append(" \"").append(text.getText()).append('"');
            }
            // The hint is printed too, so empty fields still show what they ask for.
            if (text.getHint() != null && text.getHint().length() > 0) {
                line.append(" hint=\"").append(text.getHint()).append('"');
            }
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of the tree is indented two more spaces.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
