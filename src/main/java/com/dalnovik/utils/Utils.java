/*
 * A single shared instance links the game layer to the Baidu channel object and to DKPlatform.
 * Static methods read channel settings from the app's manifest meta-data using the Activity stored
 * through setActivity, so that must be set first. They also forward pay, login and exit calls, and
 * encode or decode JSON parameters as URL-safe Base64 text. The lifecycle overrides pass onCreate
 * and onDestroy to Baidu, and pause or resume DKPlatform's statistics for the same Activity.
 */
package com.dalnovik.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import com.dalnovik.baidu.Baidu;
import com.bridetra.platform.single.DKPlatform;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

public class Utils implements IMainActivity
{
	private static final String TAG = Utils.class.getSimpleName();
    private static final Utils _instance = new Utils();
    
    public static String GetGameString()
    {
        // Returns this class's fully qualified name, for example "com.dalnovik.utils.Utils".
        return _instance.getClass().getName();
    }
    
    //获取渠道Id
    public static String getChannelId()
    {
    	String CHANNEL_ID = getMetaDataString("CHANNEL_ID");
    	Log.d(TAG, "CHANNEL_ID:" + CHANNEL_ID);
    	return CHANNEL_ID;
    }
    
    //获取渠道版本
    public static String getChannelVer()
    {
    	String CHANNEL_VER = getMetaDataString("CHANNEL_VER");
    	Log.d(TAG, "CHANNEL_VER:" + CHANNEL_VER);
    	return CHANNEL_VER;
    }

  //获取是否支持账号切换
    public static int getLoginSelEnable()
    {
    	int CHANNEL_LOGIN_SEL_ENABLE = getMetaDataInt("CHANNEL_LOGIN_SEL_ENABLE");
    	Log.d(TAG, "CHANNEL_LOGIN_SEL_ENABLE:" + CHANNEL_LOGIN_SEL_ENABLE);
    	return CHANNEL_LOGIN_SEL_ENABLE;
    }
    
  //获取是否支持票兑换
    public static int getTicketExchangeEnable()
    {
    	int CHANNEL_TICKET_EXCHANGE_ENABLE = getMetaDataInt("CHANNEL_TICKET_EXCHANGE_ENABLE");
    	Log.d(TAG, "CHANNEL_TICKET_EXCHANGE_ENABLE:" + CHANNEL_TICKET_EXCHANGE_ENABLE);
    	return CHANNEL_TICKET_EXCHANGE_ENABLE;
    }
    
  //获取是否禁用渠道支付
    public static int getPayDisable()
    {
    	int CHANNEL_PAY_DISABLE = getMetaDataInt("CHANNEL_PAY_DISABLE");
    	Log.d(TAG, "CHANNEL_PAY_DISABLE:" + CHANNEL_PAY_DISABLE);
    	return CHANNEL_PAY_DISABLE;
    }

    //获取是否支持第三方账号
    public static int getThirdAccount()
    {
    	// Calling this also marks the game as initialised; it is the only place here that sets
    	// gameInit.
    	_instance.setGameInit(true);
    	int CHANNEL_IS_THIRD_ACCOUNT = getMetaDataInt("CHANNEL_IS_THIRD_ACCOUNT");
    	Log.d(TAG, "CHANNEL_IS_THIRD_ACCOUNT:" + CHANNEL_IS_THIRD_ACCOUNT);
    	return CHANNEL_IS_THIRD_ACCOUNT;
    }
    
    //获取是否支持第三方登录
    public static int getThirdSpLogin()
    {
    	int CHANNEL_THIRD_SP_LOGIN = getMetaDataInt("CHANNEL_THIRD_SP_LOGIN");
    	Log.d(TAG, "CHANNEL_THIRD_SP_LOGIN:" + CHANNEL_THIRD_SP_LOGIN);
    	return CHANNEL_THIRD_SP_LOGIN;
    }
    
    //获取是否支持第三方支付
    public static int getThirdSpPay()
    {
    	int CHANNEL_THIRD_SP_PAY = getMetaDataInt("CHANNEL_THIRD_SP_PAY");
    	Log.d(TAG, "CHANNEL_THIRD_SP_PAY:" + CHANNEL_THIRD_SP_PAY);
    	return CHANNEL_THIRD_SP_PAY;
    }

    /***
     * 支付请求接口
     */
    public static void pay(int billingIndex, int price, int usePaywayType, String payway){
    	Baidu.getInstance().pay( billingIndex, price, usePaywayType,  payway);
    }

    /***
     * 登陆接口
     */
    public static void thirdLogin(){
    	Baidu.getInstance().thirdLogin();
    }

    /***
     * 完成第三方促单支付
     */
    public static void thirdPayG2T(){
    	Baidu.getInstance().thirdPayG2T();
    }
    
    public static void getRoleInfoCallback(String roleInfo) {}
    public static void thirdGetAccountCallback(String UID, String accessToken){}
    public static void loginWx(){}
    public static void loginQq(){}
    
    /**
     * 
     * @param state 4:退出;
     */
    public static void Events_Game(int state)
    {
    	// Any state value is recorded first; only 4 then triggers Baidu's exitGame, and other
    	// values are just stored.
    	_instance.setState(state);
    	
		switch( state)
		{
		case 4:
			Baidu.getInstance().exitGame();
			break;
		}
		
    }

    private Activity activity;
	private boolean gameInit;
	private int state = -1;

	public boolean isGameInit() {
		return gameInit;
	}

	public void setGameInit(boolean gameInit) {
		this.gameInit = gameInit;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	private Utils(){}
    
    public static Utils getInstance() { return _instance; }

    public Activity getActivity() { return activity; }
    /**
     * Must be called before onCreate and any meta-data getter, as they all read this field.
     */
    public void setActivity(Activity activity) { this.activity = activity; }

    @Override
    public boolean onCreate()
    {
		// The stored Activity is handed to Baidu before its onCreate runs, and the result of that
		// onCreate is returned.
		Baidu.getInstance().setActivity(activity);
    	return Baidu.getInstance().onCreate(null);
    }

    @Override
    public boolean onCreate(Runnable runnable)
    {
    	// This overload ignores the Runnable and always reports false.
    	return false;
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void onNewIntent(Intent intent) {}

    @Override
    public void onStop(){}
    
    @Override
    public void onRestart(){}
    
    @Override
	public void onDestroy()
	{
        Baidu.getInstance().onDestroy(); 
	}
    
    @Override
    public void onPause()
    {
    	//暂停统计
    	DKPlatform.getInstance().pauseBaiduMobileStatistic( activity);
    }
    
    @Override
    public void onResume()
    {
    	//恢复统计
    	DKPlatform.getInstance().resumeBaiduMobileStatistic( activity);
    }
    

    public static String getMetaDataString(String name)
    {
    	String value = "";
        try 
        {
            // A null activity or a manifest without meta-data throws, and the exception is caught,
            // so the result is "". A missing key or a non-string value also yields "".
            ApplicationInfo ai = _instance.activity.getPackageManager().getApplicationInfo( _instance.activity.getPackageName(), PackageManager.GET_META_DATA);
	        if(null != ai.metaData.getString(name))
	        	value = ai.metaData.getString(name);
	        else
	        	value = "";
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        return value;
    }
    
    public static int getMetaDataInt(String name)
    {
    	int value = 0;
    	try 
        {
            ApplicationInfo ai = _instance.activity.getPackageManager().getApplicationInfo( _instance.activity.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 for a missing or non-int key, and a caught exception also
            // leaves 0, so 0 cannot tell an unset flag from a failed read.
            value = ai.metaData.getInt(name);
        } 
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return value;
    }

    public static String paramEncode(JSONObject obj)
    {
    	try
    	{
    		// The JSON text is Base64-encoded with DEFAULT flags, which can insert line breaks.
    		// URL encoding then escapes those breaks along with '+', '/' and '='. Any failure
    		// returns null.
    		String enStr = Base64.encodeToString(obj.toString().getBytes(),Base64.DEFAULT);
        	return URLEncoder.encode(enStr,"UTF-8");
    	}
    	catch (Exception e)
		{
			e.printStackTrace();
		}
    	return null;
    }
    
    public static JSONObject paramDecode(String obj)
    {
    	try
    	{
    		// Reverses paramEncode by URL-decoding, Base64-decoding, then parsing JSON. So
    		// paramDecode(paramEncode(obj)) gives the same keys and values, and malformed input
    		// returns null.
    		String de_obj = URLDecoder.decode(obj,"UTF-8");
    		String decodeStr = new String(Base64.decode(de_obj,Base64.DEFAULT));
    		return new JSONObject(decodeStr);
    	}
    	catch (Exception e)
		{
			e.printStackTrace();
		}
    	return null;
    }

	/**
	 * 分享
	 */
	public static void share(String title, String content, String uri,
                             String icon, String iconName, String description) {}
}
