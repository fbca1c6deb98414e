/*
 * Checks that both relative layouts report a soft keyboard only in portrait. A 150 px drop in
 * height, held for 50 ms, is heard as true, and the return to full height is heard as false. An 80
 * px drop is not reported. Each test runs the same measure-and-wait script through steps, with
 * time driven by the main looper.
 */
package com.baidu.platformsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenSizeObRelativeLayoutTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects each report in order: true after a shrink, false after a return.
     */
    private final List<Boolean> heard = new ArrayList<Boolean>();

    private void measure(RelativeLayout layout, int height) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    private void wait(int millis) {
        // Moves the paused main looper's clock forward and runs any delayed posts that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The same steps on either layout; density 1, so 100 dp is 100 px. */
    private void steps(RelativeLayout layout) {
        measure(layout, 800);
        wait(100);
        assertEquals(Arrays.asList(), heard);

        // The 150 px drop is reported 50 ms later, so nothing is heard at 49 ms and true is heard
        // at 50 ms.
        measure(layout, 650);
        wait(49);
        assertEquals(Arrays.asList(), heard);
        wait(1);
        assertEquals(Arrays.asList(true), heard);

        measure(layout, 800);
        wait(50);
        assertEquals(Arrays.asList(true, false), heard);

        // A drop that is undone after 20 ms is heard only as the false of its return, never as a
        // true.
        measure(layout, 650);
        wait(20);
        measure(layout, 800);
        wait(100);
        assertEquals(Arrays.asList(true, false, false), heard);

        // An 80 px drop and its return are both too small to report.
        measure(layout, 720);
        measure(layout, 800);
        wait(100);
        assertEquals(3, heard.size());

        // After switching to landscape, even a 300 px shrink is not reported.
        RuntimeEnvironment.setQualifiers("+land");
        measure(layout, 500);
        wait(100);
        assertEquals(3, heard.size());
    }

    @Test
    public void layoutReportsThePortraitKeyboard() {
        ScreenSizeObRelativeLayout layout = new ScreenSizeObRelativeLayout(context);
        layout.setOnInputSoftModeListener(heard::add);
        steps(layout);
    }

    @Test
    public void widgetLayoutReportsThePortraitKeyboard() {
        com.baidu.platformsdk.widget.ScreenSizeObRelativeLayout layout =
                new com.baidu.platformsdk.widget.ScreenSizeObRelativeLayout(context);
        layout.a(heard::add);
        steps(layout);
    }
}
