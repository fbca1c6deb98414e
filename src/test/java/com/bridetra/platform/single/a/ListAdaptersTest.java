/*
 * Binds the history adapter a and the game adapters c and g to a real ListView and checks each
 * row. It covers row text, colours and backgrounds, the listeners that taps reach, and view reuse.
 * It also covers the random download count given to a game with too few downloads, and icon
 * loading once the image loader is initialised.
 */
package com.bridetra.platform.single.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetra.platform.single.item.h;
import com.bridetra.platform.single.item.n;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    private Activity activity;
    private ListView list;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        list = new ListView(activity);
        activity.setContentView(list);
    }

    /** Binds the adapter through the list and answers its rows. */
    private View[] bind(BaseAdapter adapter) {
        // A list 2000 px tall holds every row, so getChildAt(position) matches the adapter
        // position directly.
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View[] rows = new View[adapter.getCount()];
        for (int position = 0; position < rows.length; position++) {
            rows[position] = list.getChildAt(position);
        }
        return rows;
    }

    private <T extends View> T view(View row, String id) {
        // Looks up view ids by name in the app's package, the same way the SDK's R helper does.
        return row.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private TextView text(View row, String id) {
        return view(row, id);
    }

    @Test
    public void historyRecordsShowTheirStateAndReportTaps() {
        // Two valid records of different kinds, one claimed record and one expired record cover
        // every date case and button case.
        List<n> records = Arrays.asList(new n(1, "金币", 0, "12-01"), new n(5, "礼包", 0, "12-02"),
                new n(1, "门票", 1, "12-03"), new n(1, "奖券", 2, "12-04"));
        final List<Object> taps = new ArrayList<Object>();
        a adapter = new a(activity, records);
        adapter.a((position, item) -> taps.addAll(Arrays.asList(position, item)));
        View[] rows = bind(adapter);

        // The date prefix follows the state, with separate labels for valid, claimed and expired.
        // The button text depends on both kind and state, and an expired record gets no button
        // text.
        String[] dates = {"有效期:12-01", "有效期:12-02", "领奖时间:12-03", "失效期:12-04"};
        String[] buttons = {"领取", "查看", "查看", ""};
        for (int position = 0; position < rows.length; position++) {
            assertEquals(records.get(position).b(), text(rows[position], "id_tv_title").getText().toString());
            assertEquals(dates[position], text(rows[position], "id_tv_validtime").getText().toString());
            assertEquals(buttons[position], text(rows[position], "id_btn_exe").getText().toString());
        }
        // The claim button gets orange text and a pressed-state background, the row 1 button gets
        // blue text, and the expired record's button gets a plain bitmap background.
        Button claim = view(rows[0], "id_btn_exe");
        assertEquals(Color.parseColor("#f88a21"), claim.getCurrentTextColor());
        assertTrue(claim.getBackground() instanceof StateListDrawable);
        assertEquals(Color.parseColor("#448bdc"), text(rows[1], "id_btn_exe").getCurrentTextColor());
        assertTrue(text(rows[3], "id_btn_exe").getBackground() instanceof BitmapDrawable);

        // Tapping a row's button reports that row's position and record.
        text(rows[2], "id_btn_exe").performClick();
        assertEquals(Arrays.asList(2, records.get(2)), taps);
        // Passing a row back as convertView returns the same view, so rows are reused.
        assertSame(rows[1], adapter.getView(1, rows[1], list));
    }

    @Test
    public void gameListsShowDownloadCounts() {
        // Large counts are shown in a larger unit with the fraction dropped: 35000 shows as 3
        // ten-thousands, 250000000 as 2 hundred-millions, and 5000 stays as it is.
        List<h> games = Arrays.asList(new h("A", "file:///a.png", 250000000), new h("B", "file:///b.png", 35000),
                new h("C", "file:///c.png", 5000), new h("D", "file:///d.png", 10));
        // The last game's count is random, so its entry here is unused and it is checked
        // separately.
        String[] counts = {"2亿次下载", "3万次下载", "5000次下载", null};
        BaseAdapter[] adapters = {new c(activity, games), new g(activity, games)};
        String[] ids = {"dk_suspension_item_describe_tv", "dk_recommend_game_num_tv"};
        for (int k = 0; k < adapters.length; k++) {
            // Resets the count before each adapter, because the first binding writes its random
            // value back into the game.
            games.get(3).d(10);
            View[] rows = bind(adapters[k]);
            for (int position = 0; position < 3; position++) {
                assertEquals(counts[position], text(rows[position], ids[k]).getText().toString());
            }
            // The count of 10 is replaced by a random value strictly between 1000 and 10000, which
            // is stored in the item.
            int random = games.get(3).n();
            assertTrue(random > 1000 && random < 10000);
            assertEquals(random + "次下载", text(rows[3], ids[k]).getText().toString());
            // Binding the reused row again keeps the stored count instead of drawing a new random
            // one.
            View again = adapters[k].getView(3, rows[3], list);
            assertSame(rows[3], again);
            assertEquals(random, games.get(3).n());
            assertEquals(random + "次下载", text(again, ids[k]).getText().toString());
        }
    }

    @Test
    public void gameListReportsTapsAndTakesANullList() {
        final List<Integer> taps = new ArrayList<Integer>();
        c adapter = new c(activity, Arrays.asList(new h("A", "file:///a.png", 5000), new h("B", "file:///b.png", 6000)));
        adapter.a(position -> taps.add(position));
        View[] rows = bind(adapter);
        // The count badge is hidden on the first row.
        assertEquals(View.GONE, view(rows[0], "dk_suspension_num_tv").getVisibility());
        view(rows[1], "dk_suspension_item_ib").performClick();
        assertEquals(Arrays.asList(1), taps);

        // A null list is treated as empty.
        adapter.a((List<h>) null);
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void iconsGoToTheImageLoaderOnceInitialised() {
        List<h> games = Arrays.asList(new h("A", "file:///a.png", 5000), new h("B", "file:///b.png", 6000));
        BaseAdapter[] adapters = {new c(activity, games), new g(activity, games)};
        String[] ids = {"dk_suspension_item_iv", "dk_recommend_game_icon"};
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        try {
            for (int k = 0; k < adapters.length; k++) {
                ImageView icon = view(bind(adapters[k])[1], ids[k]);
                // The loader's key for the view begins with the icon address and may carry a size
                // suffix after it.
                assertTrue(ImageLoader.getInstance().getLoadingUriForView(icon).startsWith("file:///b.png"));
            }
        } finally {
            // Destroying the loader leaves it uninitialised for later tests, where f.b() then
            // returns null.
            ImageLoader.getInstance().destroy();
        }
    }
}
