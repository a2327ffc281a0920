/*
 * Each test seeds four networks with Home connected and reaches the main screen through
 * TestApp.start, the same splash-to-main path as a launch. Small helpers find views in the action
 * bar's custom view and in the bottom bar, and tap them before draining the main looper. They then
 * assert the fragment shown, the title and the icon state, or the class of the next activity
 * started.
 */
package com.zalletix.superwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.activity.ExchangeActivity;
import com.zalletix.superwifi.activity.HelpActivity;
import com.zalletix.superwifi.activity.LoginActivity;
import com.zalletix.superwifi.activity.MainActivity;
import com.zalletix.superwifi.activity.ShowMapActivity;
import com.zalletix.superwifi.activity.WifiSignalEnhance;
import com.zalletix.superwifi.main.MoreFragment;
import com.zalletix.superwifi.main.SpeedTestFragment;
import com.zalletix.superwifi.main.WifiMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The main screen's tabs, side menu, secondary screens and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private MainActivity main;

	@Before
	public void seed() throws Exception {
		TestApp.seedNetworks();
		TestApp.connect("Home");
	}

	/**
	 * The title, slide icon and back arrow sit in the Sherlock action bar's custom view, not in
	 * the activity's content, so they are looked up there.
	 */
	private View bar(Activity activity, int id) {
		return ((SherlockFragmentActivity) activity).getSupportActionBar().getCustomView().findViewById(id);
	}

	private void tap(int id) {
		tap(main.findViewById(id));
	}

	private void tap(View view) {
		view.performClick();
		// With a condition that is already true, waitFor idles the main looper once, running
		// whatever the click posted.
		TestApp.waitFor(() -> true);
	}

	/** The bottom bar's icon: the More tab's list items reuse the id imageView_more. */
	private ImageView nav(int id) {
		// Starting from the parent of imageView_connect keeps the search inside the bottom bar.
		return (ImageView) ((View) main.findViewById(R.id.imageView_connect).getParent()).findViewById(id);
	}

	/**
	 * A selected tab must show its on drawable and be non-clickable. A tab left behind goes back
	 * to its plain drawable and becomes clickable again.
	 */
	private void assertTab(Class<?> fragment, String title, int iconId, int iconRes) {
		assertTrue(fragment.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container_main)));
		assertEquals(title, ((TextView) bar(main, R.id.textview_actionbarTitle)).getText().toString());
		ImageView icon = nav(iconId);
		assertEquals(iconRes, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertFalse(icon.isClickable());
	}

	private void assertStarted(Class<?> type) {
		// getNextStartedActivity removes the intent it returns, so successive calls check the
		// starts in the order they happened.
		assertEquals(type.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	private boolean menuShown() {
		// isShown is false when the menu or any of its ancestors is not visible.
		return main.findViewById(R.id.container_menu).isShown();
	}

	@Test
	public void navIconsSwitchTabsAndBoxOpensEnhance() {
		main = TestApp.start();
		tap(R.id.imageView_test);
		assertTab(SpeedTestFragment.class, "Wifi测速", R.id.imageView_test, R.drawable.nav_02_on);
		tap(R.id.imageView_more);
		assertTab(MoreFragment.class, "更多", R.id.imageView_more, R.drawable.nav_04_on);
		ImageView test = nav(R.id.imageView_test);
		assertEquals(R.drawable.nav_02, shadowOf(test.getDrawable()).getCreatedFromResId());
		assertTrue(test.isClickable());
		tap(nav(R.id.imageView_connect));
		assertTab(WifiMainFragment.class, main.getString(R.string.app_name), R.id.imageView_connect, R.drawable.nav_01_on);
		tap(R.id.imageView_box);
		assertStarted(WifiSignalEnhance.class);
	}

	@Test
	public void slideIconTogglesMenuWhoseItemsOpenScreens() {
		main = TestApp.start();
		assertFalse(menuShown());
		bar(main, R.id.imageview_silding).performClick();
		assertTrue(menuShown());
		bar(main, R.id.imageview_silding).performClick();
		assertFalse(menuShown());

		// The menu is opened again before its items are tapped, since the toggle check above
		// closed it.
		bar(main, R.id.imageview_silding).performClick();
		tap(R.id.qiangliuliang);
		assertStarted(ExchangeActivity.class);
		tap(R.id.redian);
		assertStarted(ShowMapActivity.class);
		tap(R.id.login);
		assertStarted(LoginActivity.class);
		tap(R.id.help);
		// Help is built from its intent so the check can confirm that its own action bar shows the
		// help title.
		HelpActivity help = TestApp.launch(shadowOf(main).getNextStartedActivity(), HelpActivity.class);
		assertEquals("帮助", ((TextView) bar(help, R.id.textview_actionbarTitle)).getText().toString());
		// This item hides the menu and switches to the speed test tab in place.
		tap(R.id.cesu);
		assertFalse(menuShown());
		assertTab(SpeedTestFragment.class, "Wifi测速", R.id.imageView_test, R.drawable.nav_02_on);
	}

	@Test
	public void backArrowAndBackKeyCloseSecondaryScreens() {
		main = TestApp.start();
		int[] items = { R.id.qiangliuliang, R.id.help, R.id.login };
		Class<?>[] types = { ExchangeActivity.class, HelpActivity.class, LoginActivity.class };
		for (int i = 0; i < items.length; i++) {
			tap(items[i]);
			// Each item is tapped twice so that two screens of that type are started: one is
			// closed by the arrow and one by the back key.
			tap(items[i]);
			Activity byArrow = TestApp.launch(shadowOf(main).getNextStartedActivity(), types[i].asSubclass(Activity.class));
			Activity byKey = TestApp.launch(shadowOf(main).getNextStartedActivity(), types[i].asSubclass(Activity.class));
			bar(byArrow, R.id.imageview_back).performClick();
			byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(byArrow.isFinishing());
			assertTrue(byKey.isFinishing());
		}
	}

	@Test
	public void backClosesNewsThenConfirmedExitFinishesAll() throws Exception {
		// The local service is started so the news window can come up. waitFor searches every
		// window the window manager holds for a news_title view.
		TestApp.startService();
		main = TestApp.start();
		ShadowWindowManagerImpl windows = Shadow.extract(main.getWindowManager());
		TestApp.waitFor(() -> windows.getViews().stream().anyMatch(v -> v.findViewById(R.id.news_title) != null));
		tap(R.id.help);
		HelpActivity help = TestApp.launch(shadowOf(main).getNextStartedActivity(), HelpActivity.class);

		// The first back press removes the news window and opens no dialog.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(windows.getViews().stream().noneMatch(v -> v.findViewById(R.id.news_title) != null));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Only the second back press asks for confirmation.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出确认", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.waitFor(() -> true);
		assertTrue(main.isFinishing());
		// Help finishing too shows that a confirmed exit closes the other open screens, not only
		// the main one.
		assertTrue(help.isFinishing());
	}
}
