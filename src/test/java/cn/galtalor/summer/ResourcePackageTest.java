/*
 * Checks under Robolectric that the app's resources and the appcompat library's resources load
 * together: with the app theme set, an app layout inflates and an appcompat drawable resolves.
 */
package cn.galtalor.summer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

/** The resource package that aapt links (app and support library resources) loads under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePackageTest {

    @Test
    public void inflatesAnAppLayoutThemedWithTheSupportLibrary() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The theme is set before inflating, so theme attributes used in the layout can resolve.
        context.setTheme(R.style.AppTheme);
        // With attachToRoot false, the FrameLayout only supplies layout params and the view comes
        // back unattached.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_guide, new FrameLayout(context), false);
        assertNotNull(view);
        // Resolving an appcompat drawable through the app's theme shows that the library's
        // resources are reachable from the app context.
        assertNotNull(context.getResources().getDrawable(android.support.v7.appcompat.R.drawable.abc_btn_check_material, context.getTheme()));
    }
}
