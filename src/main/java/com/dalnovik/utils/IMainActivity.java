package com.dalnovik.utils;

import android.content.Intent;

/**
 * The activity events that the launcher activity hands on to the channel bridge.
 */
public interface IMainActivity
{
    boolean onCreate();
    boolean onCreate(Runnable runnable);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onNewIntent(Intent intent);
    void onStop();
    void onRestart();
    void onDestroy();
    void onPause();
    void onResume();
}
