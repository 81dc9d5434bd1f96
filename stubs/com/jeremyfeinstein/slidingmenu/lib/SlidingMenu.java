// Stand-in for SlidingMenu: child 0, the menu, lies behind child 1, the content; no shadow, fade or swipe.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	private int mOffset;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setBehindOffsetRes(int resId) {
		mOffset = getResources().getDimensionPixelSize(resId);
	}

	public boolean isMenuShowing() {
		return getChildAt(0).getVisibility() == VISIBLE;
	}

	public void showMenu() {
		getChildAt(0).setVisibility(VISIBLE);
		getChildAt(1).setTranslationX(getResources().getDisplayMetrics().widthPixels - mOffset);
	}

	public void showContent() {
		getChildAt(0).setVisibility(GONE);
		getChildAt(1).setTranslationX(0);
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	/**
	 * Ignored here, while the SlidingMenu library uses it to choose which side the menu opens
	 * from.
	 */
	public void setMode(int mode) {
	}

	public void setShadowWidthRes(int resId) {
	}

	public void setShadowDrawable(Drawable d) {
	}

	public void setFadeDegree(float f) {
	}

	public void setTouchModeAbove(int mode) {
	}

	public void setBehindScrollScale(float f) {
	}
}
