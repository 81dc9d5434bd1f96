// Stand-in for SlidingMenu's SlidingFragmentActivity: content and menu share the window's SlidingMenu.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
	private SlidingMenu mSlidingMenu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSlidingMenu = new SlidingMenu(this);
		super.setContentView(mSlidingMenu);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Each call adds another child here, while the library's version replaces the content view
		// instead.
		mSlidingMenu.addView(View.inflate(this, layoutResID, null));
	}

	public void setBehindContentView(int layoutResID) {
		View menu = View.inflate(this, layoutResID, null);
		menu.setVisibility(View.GONE);
		mSlidingMenu.addView(menu, 0);
	}

	public SlidingMenu getSlidingMenu() {
		return mSlidingMenu;
	}

	public void toggle() {
		mSlidingMenu.toggle();
	}

	public void showMenu() {
		mSlidingMenu.showMenu();
	}
}
