/*
 * Launches the game activity under Robolectric and checks, through logged messages, what reaches
 * Unity's player and the SDK bridge. Start-up builds a window with no title around a UnityPlayer
 * and initialises the SDK. Lifecycle, memory, configuration, focus and input events are passed on.
 * Teardown quits Unity and releases the activity.
 */
package com.dalnovik.herbmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.dalnovik.baidu.Baidu;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    /**
     * Returns the messages logged under one tag, oldest first; BannerAdapterTest uses it as well.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startShowsUnityWithoutTitleAndInitialisesTheSdk() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // The Baidu bridge holds the running activity until the activity is destroyed.
        assertSame(activity, Baidu.getInstance().getActivity());
        // SDK start-up runs in this order and ends by resuming statistics.
        assertEquals(Arrays.asList("init SDK_PAY", "invokeBDInit", "bdgameInit", "resumeBaiduMobileStatistic"),
                logs("DKPlatform"));
    }

    @Test
    public void lifecycleAndInputReachUnityAndTheSdk() {
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        // Drops the start-up logs, so the later checks begin at the first pause.
        ShadowLog.clear();

        controller.pause().resume();
        Intent intent = new Intent("again");
        controller.newIntent(intent);
        assertSame(intent, activity.getIntent());
        // These three memory callbacks produce only two lowMemory entries, so one of them is not
        // passed on.
        activity.onLowMemory();
        activity.onTrimMemory(15);
        activity.onTrimMemory(10);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Unity receives orientation 2, the landscape constant.
        controller.configurationChange(landscape);
        activity.onWindowFocusChanged(false);
        long now = SystemClock.uptimeMillis();
        // A multi-character key event is consumed; together with the two back keys, the touch and
        // the generic motion, this makes five injected events.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(now, "mj", 0, 0)));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent.changeAction(back, KeyEvent.ACTION_UP)));
        // Back is consumed and does not finish the activity.
        assertFalse(activity.isFinishing());
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertTrue(activity.onTouchEvent(touch));
        assertTrue(activity.onGenericMotionEvent(touch));
        controller.pause().stop().destroy();

        List<String> unity = logs(UnityPlayer.TAG);
        assertEquals(Arrays.asList("pause", "resume", "lowMemory", "lowMemory",
                "configurationChanged 2", "windowFocusChanged false"), unity.subList(0, 6));
        assertEquals(5, unity.stream().filter(m -> m.startsWith("injectEvent")).count());
        assertEquals("quit", unity.get(unity.size() - 1));
        // Statistics pause and resume with the activity: pause, resume, then pause again before it
        // is destroyed.
        assertEquals(Arrays.asList("pauseBaiduMobileStatistic", "resumeBaiduMobileStatistic",
                "pauseBaiduMobileStatistic"), logs("DKPlatform"));
        // Destroying the activity clears the bridge's reference to it.
        assertNull(Baidu.getInstance().getActivity());
    }
}
