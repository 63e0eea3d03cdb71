/*
 * Robolectric tests of the QiDong splash screen, which is started from the package's launch intent
 * and must then hand over to MainActivity. On a first launch, with the FIRST preference unset, it
 * shows a five-image banner and a translucent button, and opens MainActivity on a click or within
 * 10.5 s. On later launches it shows one image and moves on within 2.5 s. Pausing the splash holds
 * the hand-over back until onResume. The last test checks that LogUtil.printState logs only while
 * stateLogEnabled is true.
 */
package com.zaldatia.gpnm.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.youth.banner.Banner;
import com.zaldatia.gpnm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.kjframe.util.LogUtil;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Checks that the launcher intent targets QiDong, then runs it through create, start and
     * resume with setup() and returns it.
     */
    private QiDong launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zaldatia.gpnm");
        assertEquals(QiDong.class, shadowOf(intent).getIntentClass());
        return Robolectric.buildActivity(QiDong.class, intent).setup().get();
    }

    /**
     * Sleeps so QiDong's timer can fire, then takes the next started activity and expects
     * MainActivity, with the splash finishing. Building MainActivity from that intent proves it
     * can start.
     */
    private void assertOpensMainActivity(QiDong splash, long waitMs) throws Exception {
        Thread.sleep(waitMs);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class, shadowOf(next).getIntentClass());
        assertTrue(splash.isFinishing());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /**
     * The wait passes while the splash is paused, so it must not finish. After onResume it must
     * open MainActivity at once, so the wait is 0.
     */
    private void assertOpensOnResume(QiDong splash, long waitMs) throws Exception {
        splash.onPause();
        Thread.sleep(waitMs);
        assertFalse(splash.isFinishing());
        splash.onResume();
        assertOpensMainActivity(splash, 0);
    }

    @Test
    public void startsFromLaunchIntent() {
        launch();
    }

    @Test
    public void firstLaunchShowsFiveImagesInOrder() throws Exception {
        QiDong splash = launch();
        // This test and laterLaunchShowsOneImage both use the preference file with a null name.
        // The first launch must have stored FIRST as false there.
        assertFalse(splash.getSharedPreferences((String) null, QiDong.MODE_PRIVATE).getBoolean("FIRST", true));
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Banner banner = splash.findViewById(R.id.banner);
        // The drawables the banner is expected to show, in order; ic_launcher5 comes second.
        int[] ids = {R.drawable.ic_launcher, R.drawable.ic_launcher5, R.drawable.ic_launcher2,
                R.drawable.ic_launcher3, R.drawable.ic_launcher4};
        assertEquals(5, banner.getChildCount());
        for (int i = 0; i < 5; i++) {
            ImageView view = (ImageView) banner.getChildAt(i);
            // Images may arrive later, so this polls up to 50 times, 20 ms apart (about 1 s), and
            // idles the main looper so posted work runs.
            for (int wait = 0; wait < 50 && view.getDrawable() == null; wait++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Compares the bitmap decoded from the resource with the one shown, using the pixel at
            // (24, 24).
            assertEquals(BitmapFactory.decodeResource(splash.getResources(), ids[i]).getPixel(24, 24),
                    ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(24, 24));
        }
        // Auto play must be off, so the banner never starts flipping. 1500 is the delay that
        // setDelayTime passed through.
        assertFalse(banner.isFlipping());
        assertEquals(1500, banner.getFlipInterval());
        View button = splash.findViewById(R.id.bt_click);
        assertTrue(button.isShown());
        // An alpha of 50 out of 255 leaves the button mostly transparent.
        assertEquals(50, button.getBackground().getAlpha());
        assertOpensOnResume(splash, 10500);
    }

    @Test
    public void buttonOpensMainActivityOnce() throws Exception {
        QiDong splash = launch();
        splash.findViewById(R.id.bt_click).performClick();
        assertOpensMainActivity(splash, 0);
        // Waiting past the timer checks that it does not start a second MainActivity after the
        // click.
        Thread.sleep(10500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void timerOpensMainActivity() throws Exception {
        assertOpensMainActivity(launch(), 10500);
    }

    @Test
    public void laterLaunchShowsOneImage() throws Exception {
        // commit() writes synchronously, so the flag is in place before QiDong reads it on launch.
        RuntimeEnvironment.getApplication().getSharedPreferences((String) null, QiDong.MODE_PRIVATE).edit()
                .putBoolean("FIRST", false).commit();
        QiDong splash = launch();
        assertEquals(View.GONE, splash.findViewById(R.id.bt_click).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.banner).getVisibility());
        ImageView show = splash.findViewById(R.id.iv_show);
        assertTrue(show.isShown() && show.getDrawable() != null);
        assertOpensMainActivity(splash, 2500);
        // A second launch checks that pausing also holds back the short timer.
        assertOpensOnResume(launch(), 2500);
    }

    @Test
    public void printStateLogsOnlyWhileEnabled() {
        LogUtil.printState("QiDong", " on");
        // Only the " on" call may log. The tag is activity_state, and the message is the name
        // followed by the text.
        LogUtil.stateLogEnabled = false;
        LogUtil.printState("QiDong", " off");
        assertEquals(Collections.singletonList(new ShadowLog.LogItem(Log.DEBUG, "activity_state", "QiDong on", null)),
                ShadowLog.getLogsForTag("activity_state"));
    }
}
