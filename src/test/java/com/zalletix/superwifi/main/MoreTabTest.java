/*
 * Opens the More tab, whose list has three rows (update, feedback and share), and follows each.
 * Dialogs and panels opened from the rows are looked for among the windows held by the
 * WindowManager shadow, not in the activity's own views. The service is started before the tab
 * opens, since the update details and the share content are expected from it. A finished download
 * must end in an ACTION_VIEW intent for a package archive, started from the application.
 */
package com.zalletix.superwifi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.TestApp;
import com.zalletix.superwifi.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** More tab: update check with download and install, no update, feedback, share content and sharing. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

	private MainActivity main;
	private MoreFragment more;
	private ListView list;

	@Before
	public void openTab() throws Exception {
		TestApp.startService();
		TestApp.seedNetworks();
		TestApp.connect("Home");
		main = TestApp.start();
		main.findViewById(R.id.imageView_more).performClick();
		// Advancing by zero gives the tab switch posted by the click its turn before the fragment
		// and list are read.
		TestApp.advance(0);
		more = (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
		list = (ListView) main.findViewById(R.id.listView_more);
		assertEquals(3, list.getAdapter().getCount());
	}

	/**
	 * The dialog does not appear within the click, so this waits until a window holding the id
	 * exists and returns that window's root.
	 */
	private View click(int position, int id) {
		list.performItemClick(list.getChildAt(position), position, position);
		TestApp.waitFor(() -> window(id) != null);
		return window(id);
	}

	/**
	 * Returns the first attached window whose tree holds the id, or null; null after a close means
	 * the window was removed.
	 */
	private View window(int id) {
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
			if (v.findViewById(id) != null) {
				return v;
			}
		}
		return null;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void checkUpdateShowsTheNewVersionThenDownloadsAndInstalls() {
		View dialog = click(0, R.id.btn_update);
		assertEquals("2.0", text(dialog, R.id.versionname));
		assertTrue(text(dialog, R.id.updatelog).startsWith("1. 连接更稳定"));
		dialog.findViewById(R.id.btn_cancleupdate).performClick();
		assertNull(window(R.id.btn_update));

		dialog = click(0, R.id.btn_update);
		dialog.findViewById(R.id.btn_update).performClick();
		// The install intent is expected on the application's started activities, not the
		// activity's.
		TestApp.waitFor(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
		assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.updateprogressBar)).getProgress());
		assertEquals("100%", text(dialog, R.id.progress));
		Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void latestVersionShowsTheNoUpdatePanel() {
		// Setting the installed versionName to "2.0", the version the check reports, makes the app
		// look current.
		shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "2.0";
		View dialog = click(0, R.id.noupdate_comf);
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.noupdate).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.update_head).getVisibility());
		dialog.findViewById(R.id.noupdate_comf).performClick();
		assertNull(window(R.id.noupdate_comf));
	}

	@Test
	public void feedbackOpensTheFeedbackScreen() {
		list.performItemClick(list.getChildAt(1), 1, 1);
		// The feedback screen is checked only through the log line the feedback agent writes, not
		// through a started intent.
		assertTrue(ShadowLog.getLogsForTag("FeedbackAgent").stream().anyMatch(l -> l.msg.equals("startFeedbackActivity")));
	}

	@Test
	public void shareLoadsTheServiceContentAndPostsItThroughAPlatform() {
		// Waiting on shareTitle alone expects all three share fields to be set together once the
		// service answers.
		TestApp.waitFor(() -> more.shareTitle != null);
		assertEquals("超级WiFi助手", more.shareTitle);
		assertEquals("http://localhost/download/superwifi.apk", more.shareUrl);
		assertTrue(more.shareContent.startsWith("我在用超级WiFi助手"));
		View panel = click(2, R.id.logo_qq);
		// Eight platform icons in all must be present in the panel.
		for (int id : new int[] { R.id.logo_qzone, R.id.logo_wechatmoments, R.id.logo_wechat, R.id.logo_sinaweibo,
				R.id.logo_tencentweibo, R.id.logo_renren, R.id.logo_douban }) {
			assertNotNull(panel.findViewById(id));
		}
		panel.findViewById(R.id.logo_qq).performClick();
		Intent send = shadowOf(main.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The sent text joins content and URL with one space, and the subject is the title; the
		// panel must close after the pick.
		assertEquals(more.shareContent + " " + more.shareUrl, send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(more.shareTitle, send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertNull(window(R.id.logo_qq));
	}
}
