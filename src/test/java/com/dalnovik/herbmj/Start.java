package com.dalnovik.herbmj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bridetra.platform.single.DKPlatform;
import com.dalnovik.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game under Robolectric (mvn -q test -Dtest=Start): launches UnityPlayerActivity through
 * its lifecycle, then does the game scripts' part, printing the log (what reached Unity under
 * "Unity") and each toast.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ActivityController<UnityPlayerActivity> game =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();

        Utils.getChannelId();
        Utils.getChannelVer();
        Utils.getLoginSelEnable();
        Utils.getTicketExchangeEnable();
        Utils.getPayDisable();
        Utils.getThirdAccount();
        Utils.getThirdSpLogin();
        Utils.getThirdSpPay();

        DKPlatform.getInstance().setAccount("10001");
        Utils.thirdLogin();
        Utils.pay(600, 1, 0, "1|||60金币|||0|||{\"autoid\":\"1\",\"productid\":\"coin60\"}");
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        Utils.thirdPayG2T();
        Utils.Events_Game(4);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("game finished: " + game.get().isFinishing());
    }
}
