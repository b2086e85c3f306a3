/*
 * Finds the launcher activity through PackageManager and the manifest, not by naming a class, and
 * starts it with Robolectric. Exactly one launcher must exist, and it must be SplashActivity. On a
 * first start, with no consent stored, it shows the agree button and keeps the progress view gone.
 */
package free.vpn.unlimited.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherFromTheManifestShowsThePolicyOnAFirstStart() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(launcher, main).setup().get();
        // Runs the main looper's pending tasks so the splash screen settles into its first state
        // before the views are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.getBinding().agreeButton.isShown());
        assertEquals(View.GONE, splash.getBinding().progress.getVisibility());
    }
}
