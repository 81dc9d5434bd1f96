/*
 * Hosts the main screen as a sliding-menu fragment activity. onCreate binds the action bar views,
 * registers with the WeChat SDK and Bmob, and builds the left menu with MainFragment as content.
 * It then swaps to SentTextFragment when launched with a "sendText" extra. switchContent is the
 * single path that replaces the content fragment: it sets the title and shows the commit button
 * only while the shared App.slippingMenuCurrentIndex is 1. The commit button forwards to a
 * callback set through setOnclickListener, and touch events are fanned out to registered listeners
 * before normal dispatch.
 */
package com.example.unknowntext.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.update.BmobUpdateAgent;

import com.example.unknowntext.App;
import com.example.unknowntext.R;
import com.example.unknowntext.custom.widget.CustomProgressBar;
import com.example.unknowntext.custom.widget.ShareAlertDialog;
import com.example.unknowntext.fragment.LeftFragment;
import com.example.unknowntext.fragment.MainFragment;
import com.example.unknowntext.fragment.SentTextFragment;
import com.example.unknowntext.util.ActivityManagerUtils;
import com.example.unknowntext.util.NetUtils;
import com.example.unknowntext.util.ToastFactory;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class MainActivity extends SlidingFragmentActivity implements View.OnClickListener
{
	private Fragment mContent;
	private TextView mActionbarTitle;
	private ImageButton mCategory;
	private TextView mActionbarCommit;
	/**
	 * Time in milliseconds of the last back press that opened the 2000 ms window; starting at 0
	 * makes the first press always fall outside it.
	 */
	private long clickTime = 0;
	public IWXAPI wxapi;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before any content view is set, so this stays ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frament_main);

		// Views are bound before initSlidingMenu and setData, because switchContent writes to the
		// title and the commit button.
		initView();
		initListener();

		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		wxapi = WXAPIFactory.createWXAPI(MainActivity.this, "YOUR_WX_APP_ID", false);
		wxapi.registerApp("YOUR_WX_APP_ID");

		Bmob.initialize(this, "YOUR_BMOB_APP_ID");

		// 初始化侧滑Menu
		initSlidingMenu(savedInstanceState);

		setData();

	}

	protected void initView()
	{
		mActionbarTitle = (TextView) findViewById(R.id.action_main_bar_title);
		mCategory = (ImageButton) findViewById(R.id.action_main_bar_category);
		mActionbarCommit = (TextView) findViewById(R.id.action_main_bar_commit);
	}

	protected void initListener()
	{
		mCategory.setOnClickListener(this);
		mActionbarCommit.setOnClickListener(this);
		ActivityManagerUtils.getInstance().addActivity(MainActivity.this);
	}

	/**
	 * Runs after initSlidingMenu, so when the extra is present this replace is committed last and
	 * SentTextFragment wins over MainFragment.
	 */
	public void setData()
	{

		if (this.getIntent().getStringExtra("sendText") != null)
		{

			// The index is set first because switchContent reads it to decide whether to show the
			// send button.
			App.slippingMenuCurrentIndex = 1;
			Fragment newContent = new SentTextFragment();
			switchContent(newContent, getString(R.string.sentText));
		}

		if (NetUtils.isConnected(MainActivity.this))
		{// 检测网络是否已连接
			// With only-WiFi off, the update check also runs over mobile data, but only when a
			// connection exists.
			BmobUpdateAgent.setUpdateOnlyWifi(false);
			BmobUpdateAgent.update(MainActivity.this);
		}

	}

	// 设置actionBar的右侧发送事件的接口回调
	public void setOnclickListener(onClickListener onclick)
	{
		this.onclick = onclick;
	}

	/**
	 * Null until setOnclickListener is called; onClick calls it without a check, so it must be set
	 * before the commit button can be tapped.
	 */
	public onClickListener onclick;

	public interface onClickListener
	{
		public void onClick();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.action_main_bar_commit:
			onclick.onClick();
			break;
		case R.id.action_main_bar_category:
			// 设置actionBar的菜单键事件
			toggle();
			break;
		default:
			break;
		}
	}

	private void initSlidingMenu(Bundle savedInstanceState)
	{

		// Any fragment restored here is overwritten when switchContent runs at the end of this
		// method.
		if (savedInstanceState != null)
		{
			mContent = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
		}

		// set the Behind View
		setBehindContentView(R.layout.menu_frame_left);
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new LeftFragment()).commit();

		// customize the SlidingMenu
		SlidingMenu sm = getSlidingMenu();
		sm.setMode(SlidingMenu.LEFT);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(null);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setFadeDegree(0.9f);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		sm.setBehindScrollScale(0.6f);

		// 设置侧滑菜单MainFragment内容
		Fragment newContent = new MainFragment();
		switchContent(newContent, getString(R.string.app_name));

	}

	/**
	 * Every content change goes through here, so title, fragment, menu state and commit button
	 * visibility stay in step.
	 */
	public void switchContent(Fragment fragment, String resString)
	{
		mContent = fragment;
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
		// Closes the menu so the newly placed fragment is visible.
		getSlidingMenu().showContent();
		mActionbarTitle.setText(resString);

		// 仅当侧滑菜单选中SentText时显示发送按钮
		if (App.slippingMenuCurrentIndex == 1)
		{
			mActionbarCommit.setVisibility(View.VISIBLE);
		}
		else
		{
			mActionbarCommit.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Stores the current fragment under the "mContent" key that initSlidingMenu reads back.
		getSupportFragmentManager().putFragment(outState, "mContent", mContent);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Drops the static references held by ShareAlertDialog and CustomProgressBar each time the
		// activity stops.
		if (ShareAlertDialog.mShareAlertDialog != null)
		{
			ShareAlertDialog.mShareAlertDialog = null;
		}
		if (CustomProgressBar.mCustomProgressBar != null)
		{
			CustomProgressBar.mCustomProgressBar = null;
		}

	}

	@Override
	public void onBackPressed()
	{
		// On the main page, exit needs two presses within 2000 ms. For example, with clickTime
		// 10000, a press at 11500 gives 1500, which is not over 2000, so the activity exits; a
		// press at 13000 gives 3000, which only shows the toast and rearms the window.
		if (App.slippingMenuCurrentIndex == 0)
		{
			if (System.currentTimeMillis() - clickTime > 2000)
			{
				ToastFactory.getToast(MainActivity.this, "再按一次将退出").show();
				clickTime = System.currentTimeMillis();
			}
			else
			{
				super.onBackPressed();

			}
		}
		else
		{
			// On other pages a first press opens the menu. A second press within 2000 ms returns
			// to MainFragment, with the index set to 0 first so switchContent hides the commit
			// button.
			if (System.currentTimeMillis() - clickTime > 2000)
			{
				clickTime = System.currentTimeMillis();
				showMenu();
			}
			else
			{
				Fragment newContent = new MainFragment();
				App.slippingMenuCurrentIndex = 0;
				switchContent(newContent, getString(R.string.app_name));
			}
		}

	}

	public interface MyOnTouchListener
	{
		public boolean onTouch(MotionEvent ev);
	}

	// 保存MyOnTouchListener接口的列表
	private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<MainActivity.MyOnTouchListener>(10);

	/**
	 * 提供给Fragment通过getActivity()方法来注册自己的触摸事件的方法
	 * 
	 * @param myOnTouchListener
	 */
	public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener)
	{
		onTouchListeners.add(myOnTouchListener);
	}

	/**
	 * 提供给Fragment通过getActivity()方法来取消注册自己的触摸事件的方法
	 */
	public void unregisterMyOnTouchListener()
	{
		// Removes every registered listener, not just the caller's.
		onTouchListeners.clear();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Return values are ignored, so listeners cannot consume the event; it always reaches
		// super.
		for (MyOnTouchListener listener : onTouchListeners)
		{
			listener.onTouch(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Resets the shared index so a later instance starts on the main page.
		App.slippingMenuCurrentIndex = 0;
	}

}
