/*
 * Detects the soft keyboard opening or closing in portrait by watching this layout's measured
 * height from one measure pass to the next. The height is compared only while ek.f(getContext())
 * returns 0. onMeasure keeps the last height in b and the open state in c, and flips c when the
 * height moves by more than ek.a(getContext(), 100.0F). It then posts a delayed message, and the
 * main-thread Handler passes the current c to the registered listener.
 */
package com.baidu.platformsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.baidu.platformsdk.obf.cu;
import com.baidu.platformsdk.obf.ek;

/*
 * 监听竖屏情况下输入软键盘的状态
 */
public class ScreenSizeObRelativeLayout extends RelativeLayout implements cu {

	private OnPortraitInputSoftModeListener d;
	
	private boolean c = false; // 输入状态，true => 打开, false => 关闭
	private int b;
	
	public ScreenSizeObRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		a(context);
	}
	
	public ScreenSizeObRelativeLayout(Context context) {
		super(context);
		a(context);
	}
	
	private Handler a;
	/**
	 * The Handler uses the main looper, so the listener runs on the UI thread and reads c when the
	 * message is delivered, not when it was posted.
	 */
	private void a(Context context) {
		a = new Handler(context.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (d != null) {
					d.onInputModeOpen(c);
				}
			}
		};
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (ek.f(getContext()) == 0) { // 竖屏下才需要处理软键盘输入
			int measuredHeight = getMeasuredHeight();
			// The first measured height only becomes the baseline, because there is nothing to
			// compare it with yet.
			if (b == 0) {
				b = measuredHeight;
				return;
			}
			if (b < measuredHeight) {
				if (measuredHeight - b > ek
						.a(getContext(), 100.0F)) {
					if (c) {
						c = false;

						// Any pending message is dropped before a new one is posted, so several
						// flips within 50 ms produce one callback carrying the latest state.
						a.removeMessages(0);
						a
								.sendEmptyMessageDelayed(0, 50);
					}
				}
			} else if (b > measuredHeight) {
				if (b - measuredHeight > ek.a(
						getContext(), 100.0F)) {
					if (!c) {
						c = true;

						a.removeMessages(0);
						a
								.sendEmptyMessageDelayed(0, 50);
					}
				}
			}
			b = measuredHeight;
		}
	}
	
	public void setOnInputSoftModeListener(OnPortraitInputSoftModeListener listener) {
		d = listener;
	}
	
	// 竖屏状态下“输入状态”的监听接口
	public static interface OnPortraitInputSoftModeListener {
		public void onInputModeOpen(boolean opened);
	}
}
