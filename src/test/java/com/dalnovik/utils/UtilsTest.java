/*
 * Robolectric tests that check Utils and Baidu against a launched UnityPlayerActivity, through
 * what they leave behind: log lines read with logs(tag), toasts, shared preferences, and the
 * process-kill record. Messages to the engine show up under UnityPlayer.TAG, and DKPlatform logs
 * each of its calls under "DKPlatform". The DKPlatform singleton keeps its account and next
 * answers between tests. Each set answer is used by one call and then goes back to its default, so
 * a test sets the answer just before the call it is for.
 */
package com.dalnovik.utils;

import static com.dalnovik.herbmj.UnityPlayerActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.bridetra.platform.single.DKPlatform;
import com.dalnovik.baidu.Baidu;
import com.dalnovik.herbmj.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * Four fields joined by "|||", the last a JSON object; the bad-JSON test shows a malformed
     * last field stops pay before the pay centre.
     */
    private static final String PAY_ARGS = "1|||60金币|||0|||{\"autoid\":\"7\",\"productid\":\"coin60\"}";
    private UnityPlayerActivity activity;

    @Before
    public void launch() {
        // The singleton outlives a test, so the account is cleared here; with null, invokeBDLogin
        // answers the failure code 7001.
        DKPlatform.getInstance().setAccount(null);
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Drops the lines logged while the activity was set up, so each logs() call sees only what
        // the test itself caused.
        ShadowLog.clear();
    }

    @Test
    public void channelSettingsComeFromTheManifest() {
        // Set false first so that the checks at 55 and 57 show getThirdAccount is the call that
        // turns gameInit on.
        Utils.getInstance().setGameInit(false);
        assertEquals("com.dalnovik.utils.Utils", Utils.GetGameString());
        assertEquals("baidu_single", Utils.getChannelId());
        assertEquals("v1.0", Utils.getChannelVer());
        assertEquals(0, Utils.getLoginSelEnable());
        assertEquals(0, Utils.getTicketExchangeEnable());
        assertEquals(0, Utils.getPayDisable());
        assertFalse(Utils.getInstance().isGameInit());
        assertEquals(1, Utils.getThirdAccount());
        assertTrue(Utils.getInstance().isGameInit());
        assertEquals(1, Utils.getThirdSpLogin());
        assertEquals(1, Utils.getThirdSpPay());
        // A meta-data key the manifest lacks reads as "" and as 0.
        assertEquals("", Utils.getMetaDataString("CHANNEL_ABSENT"));
        assertEquals(0, Utils.getMetaDataInt("CHANNEL_ABSENT"));
    }

    @Test
    public void loginSendsTheUidToUnity() throws Exception {
        DKPlatform.getInstance().setAccount("10001");
        Utils.thirdLogin();
        // Builds the expected message with paramEncode itself, so the test holds whatever encoding
        // it uses.
        String expected = Utils.paramEncode(new JSONObject().put("uname", "10001"));
        assertEquals(Collections.singletonList("UnitySendMessage UIHall.ThirdLoginCallback " + expected),
                logs(UnityPlayer.TAG));
    }

    @Test
    public void failedLoginSendsNothingToUnity() {
        // The account is still null from launch, so sign-in fails and only the invokeBDLogin call
        // is logged.
        Utils.thirdLogin();
        assertEquals(Collections.singletonList("invokeBDLogin"), logs("DKPlatform"));
        assertTrue(logs(UnityPlayer.TAG).isEmpty());
    }

    @Test
    public void initAnswerOtherThan5001RunsNothing() {
        // Applies to the next init only; the second activity's init, in SDK_PAY mode, gets 5002
        // and must trigger no further platform call.
        DKPlatform.getInstance().setInitAnswer("{\"function_code\":5002}");
        Robolectric.buildActivity(UnityPlayerActivity.class).create();
        assertEquals(Collections.singletonList("init SDK_PAY"), logs("DKPlatform"));
    }

    @Test
    public void payToastsEachStatusAndSavesTheOrderOnFailure() {
        // No answer is set, so the pay centre answers 3011 with no bd_order_id, which gives the
        // failure toast and saves no order id.
        Utils.pay(600, 1, 0, PAY_ARGS);
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
        SharedPreferences saved = activity.getSharedPreferences("dk_shared", Context.MODE_PRIVATE);
        assertNull(saved.getString("payment_orderid", null));

        // Insertion order fixes the run order; only the 3011 entry carries bd_order_id, so "bd42"
        // is what is saved at the end.
        Map<String, String> toasts = new LinkedHashMap<String, String>();
        toasts.put("{\"function_status_code\":3010}", "支付提交成功");
        toasts.put("{\"function_status_code\":3015}", "用户透传数据不合法");
        toasts.put("{\"function_status_code\":3014}", "玩家关闭支付中心");
        toasts.put("{\"function_status_code\":3011,\"bd_order_id\":\"bd42\"}", "购买失败");
        toasts.put("{\"function_status_code\":3013}", "购买出现异常");
        toasts.put("{\"function_status_code\":3012}", "玩家取消支付");
        toasts.put("{\"function_status_code\":1}", "未知情况");
        for (Map.Entry<String, String> answer : toasts.entrySet()) {
            DKPlatform.getInstance().setPayAnswer(answer.getKey());
            Utils.pay(600, 1, 0, PAY_ARGS);
            // The answer string is the failure message, so a mismatch names its status code.
            assertEquals(answer.getKey(), answer.getValue(), ShadowToast.getTextOfLatestToast());
        }
        assertEquals("bd42", saved.getString("payment_orderid", null));
    }

    @Test
    public void payWithBadJsonReachesNoPayCentre() {
        Utils.pay(600, 1, 0, "1|||60金币|||0|||{autoid");
        assertTrue(logs("DKPlatform").isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void thirdPayG2TAnswersUnity() {
        Utils.thirdPayG2T();
        assertEquals(Collections.singletonList("UnitySendMessage UIHall.ThirdPayT2G "
                + Utils.paramEncode(new JSONObject())), logs(UnityPlayer.TAG));
    }

    @Test
    public void eventsGame4ExitsTheGame() {
        // State 4 runs the exit flow; its answer of code 0 finishes the activity and kills the
        // process.
        Utils.Events_Game(4);
        assertEquals(4, Utils.getInstance().getState());
        assertEquals(Collections.singletonList("bdgameExit"), logs("DKPlatform"));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void eventsGameOtherStateIsOnlyStored() {
        Utils.Events_Game(3);
        assertEquals(3, Utils.getInstance().getState());
        assertTrue(logs("DKPlatform").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paramEncodeRoundTrips() throws Exception {
        // 200 multi-byte characters check that encoding keeps long non-ASCII text intact.
        char[] longName = new char[200];
        Arrays.fill(longName, '麻');
        JSONObject obj = new JSONObject().put("uname", new String(longName)).put("id", 10001);
        assertEquals(obj.toString(), Utils.paramDecode(Utils.paramEncode(obj)).toString());
        // Text that is not JSON decodes to null instead of throwing.
        assertNull(Utils.paramDecode("not%20json"));
    }

    @Test
    public void showToastTipsShowsTheMessage() {
        Baidu.getInstance().showToastTips("欢迎");
        assertEquals("欢迎", ShadowToast.getTextOfLatestToast());
    }
}
