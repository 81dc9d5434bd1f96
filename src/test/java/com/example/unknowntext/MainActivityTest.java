/*
 * Robolectric tests that drive MainActivity and the screens it opens, from taps down to titles,
 * fragments, dialogs, toasts and started intents. Saved rows land in BmobObject.SERVER and WeChat
 * requests in IWXAPI.SENT, and the tests read both. Helpers start the activity, click views or
 * side menu rows, and then run the main looper so that posted work finishes before the assertions.
 */
package com.example.unknowntext;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import cn.bmob.v3.*;
import cn.bmob.v3.update.BmobUpdateAgent;

import com.example.unknowntext.activity.*;
import com.example.unknowntext.custom.widget.*;
import com.example.unknowntext.fragment.*;
import com.example.unknowntext.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.*;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	/**
	 * Static state outlives each test, so the menu index, the version the update check sees, its
	 * listener and the saved rows are reset first. App's three lists and IWXAPI.SENT are not reset
	 * here.
	 */
	@Before
	public void reset() {
		App.slippingMenuCurrentIndex = 0;
		BmobUpdateAgent.serverVersionCode = 0;
		BmobUpdateAgent.setUpdateListener(null);
		BmobObject.SERVER.clear();
	}

	/**
	 * Launches a fresh activity; a null sendText opens the main screen, as startsOnMainScreen
	 * asserts.
	 */
	private void start(String sendText) {
		controller = Launch.launch(sendText);
		activity = controller.get();
	}

	/**
	 * Moves the paused main looper's clock forward by ms and runs the tasks due by then, so
	 * delayed posts fire without real waiting.
	 */
	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Takes the activity as a parameter so it also works on screens built by next.
	 */
	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle(0);
	}

	private Object content() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	private String title() {
		return ((TextView) activity.findViewById(R.id.action_main_bar_title)).getText().toString();
	}

	private boolean shown(int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Clicks a side menu row by position, passing no row view, which is how LeftFragment receives
	 * the tap.
	 */
	private void tapMenu(int position) {
		((ListView) activity.findViewById(android.R.id.list)).performItemClick(null, position, 0);
		idle(0);
	}

	/**
	 * Opens settings, side menu row 2, on a fresh activity and taps one of its buttons.
	 */
	private void settings(int button) {
		start(null);
		tapMenu(2);
		click(activity, button);
	}

	/**
	 * Builds and sets up the activity from the intent that the main activity most recently
	 * started.
	 */
	private <T extends Activity> T next(Class<T> type) {
		return Robolectric.buildActivity(type, shadowOf(activity).getNextStartedActivity()).setup().get();
	}

	/**
	 * A null extra shows the main title and MainFragment, and the send button stays hidden.
	 */
	@Test
	public void startsOnMainScreen() {
		start(null);
		assertEquals("点开全文", title());
		assertTrue(content() instanceof MainFragment);
		assertFalse(shown(R.id.action_main_bar_commit));
	}

	/**
	 * The category button opens and closes the side menu. Choosing settings closes the menu, sets
	 * the title and hides the send button; choosing row 1 shows it again.
	 */
	@Test
	public void menuSwitchesScreens() {
		start(null);
		click(activity, R.id.action_main_bar_category);
		assertTrue(activity.getSlidingMenu().isMenuShowing());
		click(activity, R.id.action_main_bar_category);
		assertFalse(activity.getSlidingMenu().isMenuShowing());
		activity.showMenu();
		tapMenu(2);
		assertTrue(content() instanceof SettingFragment);
		assertEquals("设置", title());
		assertFalse(activity.getSlidingMenu().isMenuShowing() || shown(R.id.action_main_bar_commit));
		tapMenu(1);
		assertTrue(shown(R.id.action_main_bar_commit));
	}

	/**
	 * A non-null sendText opens the send screen. A blank text saves nothing, while hi is saved,
	 * added to App.checkingData and cleared from the box.
	 */
	@Test
	public void sendTextExtraOpensSendScreenThatSendsText() {
		start("x");
		assertTrue(content() instanceof SentTextFragment && shown(R.id.action_main_bar_commit));
		EditText text = (EditText) activity.findViewById(R.id.sent_text_content);
		text.setText(" ");
		click(activity, R.id.action_main_bar_commit);
		assertTrue(BmobObject.SERVER.isEmpty());
		text.setText("hi");
		click(activity, R.id.action_main_bar_commit);
		assertTrue(App.checkingData.contains("hi"));
		assertEquals(0, text.length());
	}

	/**
	 * On the main screen, the first back press only toasts "press again to exit" and the second
	 * finishes the activity. On the send screen, the first back press opens the menu and the
	 * second returns to MainFragment with the index at 0.
	 */
	@Test
	public void backPress() {
		start(null);
		activity.onBackPressed();
		assertEquals("再按一次将退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		start("x");
		activity.onBackPressed();
		assertTrue(activity.getSlidingMenu().isMenuShowing());
		activity.onBackPressed();
		idle(0);
		assertTrue(content() instanceof MainFragment && App.slippingMenuCurrentIndex == 0);
	}

	/**
	 * A registered listener sees the first event. The dispatch after unregistering does not reach
	 * it, so the count is 1.
	 */
	@Test
	public void touchListenersSeeEventsUntilUnregistered() {
		start(null);
		final int[] seen = { 0 };
		activity.registerMyOnTouchListener(ev -> ++seen[0] > 0);
		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
		activity.dispatchTouchEvent(event);
		activity.unregisterMyOnTouchListener();
		activity.dispatchTouchEvent(event);
		assertEquals(1, seen[0]);
	}

	/**
	 * After a recreate the content frame still holds a fragment.
	 */
	@Test
	public void recreates() {
		start(null);
		activity = controller.recreate().get();
		assertNotNull(content());
	}

	/**
	 * The clear cache button shows a progress dialog whose "clearing cache" message turns into
	 * "done" and then closes as the looper advances. Real sleeps give work on other threads time
	 * to run before idling. The second clear leaves settings midway, and the test only checks that
	 * the later steps do not throw.
	 */
	@Test
	public void clearCache() throws InterruptedException {
		settings(R.id.setting_clear_cache);
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("正在清理缓存...", shadowOf(dialog).getMessage());
		Thread.sleep(1000);
		idle(1200);
		assertEquals("清理完成", shadowOf(dialog).getMessage());
		idle(1000);
		assertFalse(dialog.isShowing());
		click(activity, R.id.setting_clear_cache);
		Thread.sleep(1000);
		tapMenu(0);
		idle(2200);
	}

	/**
	 * Taps all five share rows. Rows 0 and 1 send WeChat requests to a chat and to Moments, with
	 * the description ending in app.apk. The mail and SMS intents carry that same text after an
	 * empty address, and the Weibo row adds neither an intent nor a request. After pause and stop,
	 * the shared dialog instance is cleared.
	 */
	@Test
	public void shareChannels() {
		IWXAPI.SENT.clear();
		settings(R.id.setting_share);
		for (int i = 0; i < 5; i++) {
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
		}
		assertEquals(SendMessageToWX.Req.WXSceneSession, IWXAPI.SENT.get(0).scene);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, IWXAPI.SENT.get(1).scene);
		String share = IWXAPI.SENT.get(1).message.description;
		assertTrue(share.endsWith("app.apk"));
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals("mailto:" + share, mail.getDataString() + mail.getStringExtra(Intent.EXTRA_TEXT));
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals("smsto:" + share, sms.getDataString() + sms.getStringExtra("sms_body"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(2, IWXAPI.SENT.size());
		controller.pause().stop();
		assertNull(ShareAlertDialog.mShareAlertDialog);
	}

	/**
	 * errCode 0 reaches the callback and closes the screen; -2 does not reach it, so the count
	 * stays 1.
	 */
	@Test
	public void weChatAnswerReachesCallbackOnlyWhenOk() {
		final int[] succeeded = { 0 };
		WXEntryActivity.setOnShareResult(() -> succeeded[0]++);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent.putExtra("errCode", 0)).setup().get().isFinishing());
		Robolectric.buildActivity(WXEntryActivity.class, intent.putExtra("errCode", -2)).setup();
		assertEquals(1, succeeded[0]);
	}

	/**
	 * Empty feedback neither saves nor closes; nice is saved under content and closes the screen.
	 * The About screen hides submit and closes on back.
	 */
	@Test
	public void feedbackAndAbout() {
		settings(R.id.setting_feeback);
		FeedBackActivity feedback = next(FeedBackActivity.class);
		click(feedback, R.id.action_bar_submit);
		assertFalse(feedback.isFinishing() || BmobObject.SERVER.size() > 0);
		((EditText) feedback.findViewById(R.id.feedback_content)).setText("nice");
		click(feedback, R.id.action_bar_submit);
		assertEquals("nice", BmobObject.SERVER.get(0).get("content"));
		assertTrue(feedback.isFinishing());
		click(activity, R.id.setting_about);
		AboutActivity about = next(AboutActivity.class);
		assertEquals("关于", ((TextView) about.findViewById(R.id.action_bar_title)).getText());
		assertEquals(View.GONE, about.findViewById(R.id.action_bar_submit).getVisibility());
		click(about, R.id.action_bar_back);
		assertTrue(about.isFinishing());
	}

	/**
	 * A server version above the installed one makes start show an update dialog, and a check from
	 * settings adds a second with no toast. Version 1 only toasts "no update".
	 */
	@Test
	public void updateCheckAtStartAndFromSettings() {
		BmobUpdateAgent.serverVersionCode = 2;
		start(null);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		tapMenu(2);
		click(activity, R.id.setting_check_update);
		assertNull(ShadowToast.getLatestToast());
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		BmobUpdateAgent.serverVersionCode = 1;
		click(activity, R.id.setting_check_update);
		assertEquals("暂无更新", ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	/**
	 * Exit is hidden with no stored user and shown once the bmob preferences hold one. Tapping it
	 * logs out, empties App's three lists and returns to the main screen with index 0.
	 */
	@Test
	public void exitShownWhenSignedInAndSignsOut() {
		start(null);
		tapMenu(2);
		assertFalse(shown(R.id.setting_exit));
		RuntimeEnvironment.getApplication().getSharedPreferences("bmob", 0).edit().putString("user", "u").commit();
		tapMenu(2);
		assertTrue(shown(R.id.setting_exit));
		App.checkingData.add("a");
		App.checkedFailureData.add("b");
		App.checkedSuccessData.add("c");
		click(activity, R.id.setting_exit);
		assertNull(BmobUser.getCurrentUser(activity));
		assertEquals("[][][]", "" + App.checkingData + App.checkedFailureData + App.checkedSuccessData);
		assertTrue(content() instanceof MainFragment && App.slippingMenuCurrentIndex == 0);
		assertEquals("点开全文", title());
	}
}
