/*
 * Stand-in for the channel SDK's platform: its sign-in, billing, ads and statistics services are
 * not rebuilt. Init answers success unless a test's own call to setInitAnswer sets another answer;
 * sign-in answers the account named with setAccount, else a failed sign-in; billing answers unpaid
 * unless a test's own call to setPayAnswer sets another answer; the exit flow answers as if the
 * player confirmed. Each call is logged under "DKPlatform".
 */
package com.bridetra.platform.single;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.GamePropsInfo;

import org.json.JSONObject;

public class DKPlatform {
    private static final String TAG = "DKPlatform";
    private static final String UNPAID = "{\"function_status_code\":3011}";
    private static final String INITIALISED = "{\"function_code\":5001}";
    private static final DKPlatform instance = new DKPlatform();

    private String account;
    private String payAnswer = UNPAID;
    private String initAnswer = INITIALISED;

    public static DKPlatform getInstance() {
        return instance;
    }

    /** The account that the next sign-in answers; null makes it fail. */
    public void setAccount(String uid) {
        account = uid;
    }

    /** The answer of the next payment; null sets it back to unpaid. */
    public void setPayAnswer(String answer) {
        payAnswer = answer == null ? UNPAID : answer;
    }

    /** The answer of the next init; null sets it back to success. */
    public void setInitAnswer(String answer) {
        initAnswer = answer == null ? INITIALISED : answer;
    }

    public void init(Activity activity, boolean option, DKPlatformSettings.SdkMode mode,
                     Object a, Object b, Object c, IDKSDKCallBack callback) {
        Log.i(TAG, "init " + mode);
        String answer = initAnswer;
        initAnswer = INITIALISED;
        callback.onResponse(answer);
    }

    public void invokeBDInit(Context context, IDKSDKCallBack loginListener) {
        Log.i(TAG, "invokeBDInit");
    }

    public void invokeBDLogin(Context context, IDKSDKCallBack loginListener) {
        Log.i(TAG, "invokeBDLogin");
        loginListener.onResponse(account == null ? "{\"function_code\":7001}"
                : "{\"function_code\":7000,\"bd_uid\":" + JSONObject.quote(account) + "}");
    }

    public void invokePayCenterActivity(Context context, GamePropsInfo info, Object a, Object b,
                                        Object c, Object d, Object e, IDKSDKCallBack callback) {
        Log.i(TAG, "invokePayCenterActivity");
        String answer = payAnswer;
        payAnswer = UNPAID;
        callback.onResponse(answer);
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        Log.i(TAG, "bdgameInit");
        callback.onResponse("{\"function_code\":0}");
    }

    public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
        Log.i(TAG, "bdgameExit");
        callback.onResponse("{\"function_code\":0}");
    }

    public void pauseBaiduMobileStatistic(Context context) {
        Log.i(TAG, "pauseBaiduMobileStatistic");
    }

    public void resumeBaiduMobileStatistic(Context context) {
        Log.i(TAG, "resumeBaiduMobileStatistic");
    }
}
