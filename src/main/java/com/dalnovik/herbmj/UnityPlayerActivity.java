/*
 * Hosts the Unity player as the only content view, and forwards Android lifecycle, memory, focus
 * and input events to it. Most lifecycle methods also notify the Utils singleton, after it has
 * been given this Activity in onCreate. Key, touch and generic motion events go straight to the
 * player, and its return value decides whether they count as handled.
 */
package com.dalnovik.herbmj;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.dalnovik.utils.Utils;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity
{
	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstance)
	{
        // This has to come before any content is added, so it runs before super.onCreate and
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstance);

		getWindow().setFormat(PixelFormat.RGBX_8888);

        // Utils gets the Activity before its own onCreate, so that it can use this Activity there.
        Utils.getInstance().setActivity(this);
        Utils.getInstance().onCreate();

		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Updates getIntent to the newest Intent before Utils handles it.
		this.setIntent(intent);

		Utils.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onDestroy ()
	{
		// The player is shut down before the Activity finishes its destruction, and Utils is
		// notified last.
		mUnityPlayer.quit();
		super.onDestroy();

		Utils.getInstance().onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();

		Utils.getInstance().onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();

		Utils.getInstance().onResume();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	    Utils.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();

		Utils.getInstance().onRestart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		Utils.getInstance().onStop();
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override
	public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Lighter trim levels are ignored; only TRIM_MEMORY_RUNNING_CRITICAL asks the player to
		// free memory.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events are handed to the player here, because they would not reach
		// onKeyDown or onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
		{
			return mUnityPlayer.injectEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Every key-up goes to the player, and the Activity's default key handling is skipped.
		return mUnityPlayer.injectEvent(event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
}
