/*
 * Drives the banner adapter e through a real ViewPager and checks what a tap does for each banner
 * action. Action 2 opens its page in a browser, 3 follows the SDK's init info, 4 goes to the SDK,
 * and any other action downloads the game or launches it if it is installed. Every tap that passes
 * the double-tap guard on a tagged page also reaches the adapter's listener, counted in heard.
 */
package com.bridetra.platform.single.a;

import static com.dalnovik.herbmj.UnityPlayerActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bridetra.platform.single.item.d;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAdapterTest {
    /** Each test starts an hour later than the last, as the double-tap guard outlives the clock's reset. */
    private static int started;
    private Activity activity;
    private int heard;

    @Before
    public void setUp() {
        ShadowSystemClock.advanceBy(Duration.ofHours(++started));
        activity = Robolectric.setupActivity(Activity.class);
        // Drops the activity's setup logs, so logs() returns only this test's messages.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        // Clears the init info held by the shared instance, so no test inherits another test's
        // page mode.
        com.bridetra.platform.single.g.b.c().setInitInfo(null);
    }

    /**
     * Every banner has the same name, Game, and the same download address, which together form the
     * expected download log line; only the action, page and package vary.
     */
    private static d banner(int action, String page, String packageName) {
        return new d("7", action, packageName, "Banner", "http://img/b.png", "http://dl/game.apk", 3, page,
                "http://img/icon.png", "Game", 1024, "a game", "1.2");
    }

    /** Instantiates the banners' pages in a real pager and answers them. */
    private List<View> pages(d... banners) {
        List<ImageView> views = new ArrayList<ImageView>();
        for (d ignored : banners) {
            views.add(new ImageView(activity));
        }
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        // The listener counts each tap the adapter lets through.
        pager.setAdapter(new e(activity, views, Arrays.asList(banners), () -> heard++));
        // Measuring and laying out makes the pager build every page; the child-count check
        // confirms each banner got one.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 200);
        assertEquals(banners.length, pager.getChildCount());
        return new ArrayList<View>(views);
    }

    /** Taps a page after the double-tap guard's window, and answers the activity it started. */
    private Intent tap(View page) {
        // One second is longer than the 501 ms shown below to be enough, so the guard does not
        // treat this click as a double tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.performClick();
        // Returns null when the tap started no activity.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void action2OpensItsPageUnlessEmpty() {
        // The second banner's page is empty, so tapping it starts nothing, yet the tap still
        // counts.
        List<View> pages = pages(banner(2, "http://page/2", "a.game"), banner(2, "", "a.game"));
        Intent opened = tap(pages.get(0));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://page/2"), opened.getData());
        assertNull(tap(pages.get(1)));
        assertEquals(2, heard);
    }

    @Test
    public void action3FollowsTheInitInfo() {
        List<View> pages = pages(banner(3, "http://page/3", "a.game"), banner(1, "", "a.game"));
        // Without init info, an action-3 tap starts nothing and logs no download.
        assertNull(tap(pages.get(0)));
        assertTrue(logs("m").isEmpty());

        // Page mode 2 opens the init info's page, not the banner's own page.
        com.bridetra.platform.single.g.b.c().setInitInfo(new com.bridetra.platform.single.item.e(2, "http://su/three"));
        assertEquals(Uri.parse("http://su/three"), tap(pages.get(0)).getData());

        // Any other page mode downloads the banner's game instead.
        com.bridetra.platform.single.g.b.c().setInitInfo(new com.bridetra.platform.single.item.e(1, "http://su/three"));
        assertNull(tap(pages.get(0)));
        assertEquals(Arrays.asList("download Game http://dl/game.apk"), logs("m"));
        // All three taps count, including the two that opened no page.
        assertEquals(3, heard);
    }

    @Test
    public void action4GoesToTheSdk() {
        // The second banner only fills the pager; only the action-4 page is tapped.
        tap(pages(banner(4, "", "a.game"), banner(2, "", "a.game")).get(0));
        assertEquals(Arrays.asList("answer f"), logs("b"));
        assertEquals(1, heard);
    }

    @Test
    public void otherActionsDownloadUnlessTheGameIsThere() {
        ComponentName installed = new ComponentName("there.game", "there.game.Main");
        // Registers a launcher activity for there.game, so the package counts as installed.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(installed);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(installed, launcher);
        List<View> pages = pages(banner(1, "", "a.game"), banner(5, "", "there.game"));

        assertNull(tap(pages.get(0)));
        assertEquals(Arrays.asList("download Game http://dl/game.apk"), logs("m"));
        // The installed game is launched instead of downloaded, and its opening is logged with the
        // banner source key.
        assertEquals(installed, tap(pages.get(1)).getComponent());
        assertEquals(Arrays.asList("download Game http://dl/game.apk", "open there.game from popularize_banner"),
                logs("m"));
        assertEquals(2, heard);
    }

    @Test
    public void doubleTapsAndUntaggedPagesAreIgnored() {
        List<View> pages = pages(banner(2, "", "a.game"), banner(2, "", "a.game"));
        // A click at the same instant as the previous tap is dropped, even on a different page.
        tap(pages.get(0));
        pages.get(1).performClick();
        assertEquals(1, heard);
        // 501 ms later, the guard lets a click through.
        ShadowSystemClock.advanceBy(Duration.ofMillis(501));
        pages.get(1).performClick();
        assertEquals(2, heard);

        // Once its tag is removed, a page ignores taps completely.
        pages.get(0).setTag(null);
        tap(pages.get(0));
        assertEquals(2, heard);
    }
}
