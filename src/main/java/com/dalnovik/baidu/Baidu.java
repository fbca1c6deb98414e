/*
 * A singleton bridge between a Unity game and the DKPlatform SDK, covering SDK init, login,
 * payment and exit. The caller sets the Activity and then calls onCreate, which starts SDK init.
 * When the init response has function_code 5001, the login listener and the game component are set
 * up and the caller's Runnable runs. Login and payment results come back through SDK callbacks,
 * which either show toasts or forward JSON to the Unity object "UIHall" through UnitySendMessage.
 * Every SDK call and toast here uses the stored activity, which onDestroy clears.
 */
package com.dalnovik.baidu;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.dalnovik.utils.AppUtil;
import com.dalnovik.utils.Utils;
import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.DKPlatformSettings;
import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.GamePropsInfo;
import com.bridetra.platform.single.util.SharedUtil;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class Baidu
{
    public final static String LOG_TAG = "Baidu";
    
    private final static Baidu _instance = new Baidu();
    
    private Baidu() {}

    public static Baidu getInstance() {
        return _instance;
    }
    
    private Activity activity = null;

    public Activity getActivity() {
        return activity;
    }
    
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    
	/**
	 * Runs only after the SDK reports init success, not when onCreate returns.
	 */
	private Runnable initCallback;

    /**
     * setActivity must be called first, since initSDK hands activity to the SDK. The true result
     * does not mean init succeeded; that arrives later in initListener.
     */
    public boolean onCreate(Runnable callback)
	{
		this.initCallback = callback;

        initSDK();
        return true;
    }
	
	public void onDestroy()
	{
		Log.d(LOG_TAG, "onDestroy");
		// After this, activity is null, so setActivity has to be called again before any further
		// SDK call or toast.
		this.activity = null;
	}
    
    public void showToastTips(String message)
    {
        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
    }
    
    public void thirdLogin()
    {
        // loginlistener is assigned only inside initLogin, which runs after the init response with
        // code 5001.
        DKPlatform.getInstance().invokeBDLogin(activity, loginlistener);
    }

    public void pay(int money, int sp, int spSub, String args)
	{
        Log.d(Baidu.LOG_TAG, "pay: money=" + money + ", sp=" + sp + ", spSub=" + spSub + ", args=" + args);
		// args is split on the literal "|||" and needs at least four parts. For example
		// "x|||name|||y|||{\"productid\":\"p1\",\"autoid\":\"7\"}" gives words[1]="name" and
		// words[3] as the JSON text. Only a JSONException is caught below.
		String[] words = args.split("\\|\\|\\|");
		try {
			JSONObject json = new JSONObject(words[3]);
			// optString returns "" for a missing key, so an absent productid or autoid is passed
			// on as an empty string.
			String autoid = json.optString("autoid");
			String productid = json.optString("productid");
			GamePropsInfo gamePropsInfo = new GamePropsInfo(productid,
					Integer.toString(money), words[1], autoid);
			gamePropsInfo.setThirdPay("qpfangshua");
			//定制好商品相关信息后，启动百度计费页面，用户支付相关的商品
			DKPlatform.getInstance().invokePayCenterActivity(
					activity, gamePropsInfo, null, null, null, null, null,
					rechargeCallback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        
    }
    
    public void thirdPayG2T()
    {
        // Sends an empty JSON object, encoded by Utils.paramEncode, to the Unity method
        // ThirdPayT2G on UIHall.
        UnityPlayer.UnitySendMessage("UIHall", "ThirdPayT2G", Utils.paramEncode(new JSONObject()));
    }

    // 支付回调
	private IDKSDKCallBack rechargeCallback = new IDKSDKCallBack()
	{
		@Override
		public void onResponse(String paramString)
		{
			Log.d(LOG_TAG, paramString);
			try {
				JSONObject content = new JSONObject(paramString);

				int resultCode = content.getInt("function_status_code");
				if (resultCode == 3010){// 支付成功
					Toast.makeText(activity, "支付提交成功", Toast.LENGTH_LONG).show();
				} else if (resultCode == 3015) {// 用户参数不合法
					Toast.makeText(activity, "用户透传数据不合法", Toast.LENGTH_LONG).show();
				} else if (resultCode == 3014){
					Toast.makeText(activity, "玩家关闭支付中心", Toast.LENGTH_LONG).show();
				} else if (resultCode == 3011) {// 支付失败
					// 保存百度订单id
					if (content.has("bd_order_id")){
                        // The order id is stored under "payment_orderid" only when the response
                        // carries bd_order_id.
                        SharedUtil.getInstance(activity).saveString("payment_orderid",content.getString("bd_order_id"));
					}
					Toast.makeText(activity, "购买失败", Toast.LENGTH_LONG).show();
				} else if (resultCode == 3013) {// 支付出现异常
					Toast.makeText(activity, "购买出现异常", Toast.LENGTH_LONG).show();
				} else if (resultCode == 3012) { // 玩家取消支付
					Toast.makeText(activity, "玩家取消支付" , Toast.LENGTH_LONG).show();
				} else { // 未知情况
					Toast.makeText(activity, "未知情况" , Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				// A response that is not JSON, or has no function_status_code, ends here without
				// any toast.
				e.printStackTrace();
			}

		}
	};
    
    private void initSDK()
    {
		IDKSDKCallBack initListener = new IDKSDKCallBack() {
			@Override
			public void onResponse(String paramString) {
				Log.d(LOG_TAG, paramString);
				try {
					JSONObject jParam = new JSONObject(paramString);
					int resultCode = jParam.getInt("function_code");
					// Any other function_code is logged above and otherwise ignored, so
					// initCallback never runs unless init reports 5001.
					if (resultCode == 5001) {// 初始化成功
						// 这里进行的方法需要在百度SDK初始化成功后才能进行
						initLogin();
						initAds();
                        if (initCallback != null)
                        {
                            initCallback.run();
                        }
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
        // Passes initListener so that all follow-up setup waits for the SDK's asynchronous result.
        DKPlatform.getInstance().init(activity, true, DKPlatformSettings.SdkMode.SDK_PAY, null, null, null, initListener);
    }
    
	// 定义登陆结果回调
	private IDKSDKCallBack loginlistener;
	// 登陆成功时把百度用户id发给游戏
	private void initLogin()
	{
		loginlistener = new IDKSDKCallBack() {
			@Override
			public void onResponse(String paramString) {
				try {
					JSONObject jParam = new JSONObject(paramString);
					int resultCode = jParam.getInt("function_code");
					// bd_uid is read before the code is checked, so a response without it throws
					// and is caught below, and nothing is sent to Unity.
					String bduid = jParam.getString("bd_uid");

					if (resultCode == 7000) {
						try
						{
							JSONObject jRet = new JSONObject();
							jRet.put("uname", bduid);
							Log.d(LOG_TAG, "LoginCallback code=" + jRet.toString());
							// Unity receives {"uname": bd_uid}, encoded by Utils.paramEncode,
							// through UIHall.ThirdLoginCallback.
							UnityPlayer.UnitySendMessage("UIHall", "ThirdLoginCallback", Utils.paramEncode(jRet));
						}
						catch (JSONException e)
						{
							e.printStackTrace();
						}
					}
				}
				// 游戏处理登陆过程中异常
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
        // The same listener object serves this call and later thirdLogin calls, so both report to
        // Unity in the same way.
        DKPlatform.getInstance().invokeBDInit(activity,loginlistener);
	}
    
	private void initAds()
	{
		// bdgameInit is posted to the UI thread because the init callback that calls initAds may
		// arrive on another thread.
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				DKPlatform.getInstance().bdgameInit(activity, new IDKSDKCallBack()
				{
					@Override
					public void onResponse(String paramString)
					{
						Log.d(LOG_TAG, "bggameInit successparamString:" + paramString);
					}
				});
			}
		});
	}

	public void exitGame()
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				DKPlatform.getInstance().bdgameExit(activity, new IDKSDKCallBack()
				{
					@Override
					public void onResponse(String paramString)
					{
						// The process is ended as soon as the SDK answers, whatever paramString
						// contains.
						AppUtil.exitGameProcess(activity);
					}
				});
			}
		});
	}
}
