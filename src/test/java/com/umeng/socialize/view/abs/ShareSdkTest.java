/*
 * Drives objects of the bundled share SDK directly on a fresh Robolectric activity. Their effects
 * are checked through fields of the panel and base view, the toast and log shadows, and the queue
 * of started activities. JUnit builds a new instance for each test method, so the activity and
 * service fields are never shared.
 */
package com.umeng.socialize.view.abs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.umeng.c.a.b;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SnsPlatform;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.view.wigets.a_2;
import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.TestApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The bundled share SDK: login and bind callbacks, action board, host click, init callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ShareSdkTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final UMSocialService service = new UMSocialService();

	@Test
	public void loginSuccessRefreshesThePanelFailureToasts() {
		// One success and then one failure go to the same object: only the success raises
		// refreshCount, and the failure leaves the latest toast.
		aa panel = new aa(activity);
		ag login = new ag(panel);
		login.a(b.SUCCESS);
		login.a(b.FAILED);
		assertEquals(1, panel.refreshCount);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bindSuccessGraysTheIconFailureMarksTheItemUnknownPlatformIgnored() {
		aa panel = new aa(activity);
		SnsPlatform qq = new SnsPlatform(R.drawable.logo);
		ImageView icon = new ImageView(activity);
		panel.s.put(qq, new aa.a(qq, icon));
		aj adapter = new aj(panel);
		// This SnsPlatform is a separate object from qq, the key put into panel.s. Neither its
		// failure nor the success for qq below may mark a platform, and that is checked after
		// both.
		new ak(adapter, new SnsPlatform(R.drawable.logo)).a(b.FAILED);
		new ak(adapter, qq).a(b.SUCCESS);
		assertEquals(R.drawable.logo, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertNull(panel.markedPlatform);
		// Only a failure for the registered platform marks it, with markedFlag set.
		new ak(adapter, qq).a(b.FAILED);
		assertSame(qq, panel.markedPlatform);
		assertTrue(panel.markedFlag);
	}

	@Test
	public void boardSitsAtTheBottomUnderAShadeThatTakesClicks() {
		// With five items, the expected panel height is two cells of w/4. On a board 320 wide and
		// 480 high, the panel spans 320 to 480 and the shade spans 0 to 320.
		am board = new am(activity);
		for (int k = 0; k < 5; k++) {
			board.a(new a_2(activity, R.drawable.logo, "P" + k));
		}
		List<View> clicks = new ArrayList<View>();
		board.a(clicks::add);
		activity.setContentView(board);
		// Moving the looper clock on by 100 ms lets the layout pass and any posted work run before
		// sizes are read.
		TestApp.advance(100);
		View panel = board.getChildAt(0);
		View shade = board.getChildAt(1);
		int w = board.getWidth(), h = board.getHeight(), top = h - 2 * (w / 4);
		assertEquals(top + " " + h + " 0 " + top, panel.getTop() + " " + panel.getBottom() + " " + shade.getTop() + " " + shade.getBottom());
		// The board's onMeasure log line must carry the same width and height as the laid-out
		// board.
		assertTrue(ShadowLog.getLogsForTag("onMeasure").stream().anyMatch(l -> l.msg.equals("ActionBoard, width = " + w + ", height = " + h)));
		board.a();
		assertTrue(panel.getAnimation() instanceof TranslateAnimation);
		// A click on the shade reaches the listener passed to board.a, and it is the only click
		// recorded.
		shade.performClick();
		assertEquals(List.of(shade), clicks);
	}

	@Test
	public void hostClickOfflineWithPermissionAlertsOtherwisePostsOnTheHandler() {
		SocializeBaseView view = new SocializeBaseView(activity, service);
		// Three cases run in turn: offline with ACCESS_NETWORK_STATE granted, then the permission
		// denied, then online with it granted.
		i click = new i(new g(activity, service, SHARE_MEDIA.SINA), new Handler(Looper.getMainLooper()), new z(view, new y(view)));
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
		TestApp.setWifiConnected(false);
		click.onClick(null);
		// Offline with the permission granted, the click ends in the toast alone: no view load and
		// no activity start.
		TestApp.advance(0);
		assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
		assertFalse(view.viewLoaded);
		assertNull(shadowOf(activity).getNextStartedActivity());

		shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
		click.onClick(null);
		// This is checked before the looper runs, so with the permission denied the load is posted
		// to the handler rather than done inside onClick.
		assertFalse(view.viewLoaded);
		TestApp.advance(0);
		// Once the handler has run, the view holds the shared service and an ACTION_SEND activity
		// has been started.
		assertSame(service, view.loadedService);
		assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
		view.viewLoaded = false;
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
		TestApp.setWifiConnected(true);
		click.onClick(null);
		TestApp.advance(0);
		assertTrue(view.viewLoaded);
	}

	@Test
	public void initSuccessLoadsTheViewsOwnServiceFailureLoadsNull() {
		SocializeBaseView view = new SocializeBaseView(activity, service);
		// The success passes a different service, yet the view still loads its own.
		new y(view).a(activity, new UMSocialService());
		assertSame(service, view.loadedService);
		// A failure still sets viewLoaded, but the service it loads is null.
		new y(view).a(new SocializeException(500, ""));
		assertTrue(view.viewLoaded);
		assertNull(view.loadedService);
	}

	@Test
	public void onlyStatus200ForTheCurrentEntityInitsOtherCodesFailStaleIsDropped() {
		SocializeBaseView view = new SocializeBaseView(activity, service);
		z done = new z(view, new y(view));
		// Neither an entity other than the service's current one nor a null entity leads to a
		// load.
		done.onComplete(200, new SocializeEntity());
		done.onComplete(200, null);
		assertFalse(view.viewLoaded);
		done.onComplete(200, service.getEntity());
		assertSame(service, view.loadedService);
		// A 503 for the current entity loads null and logs a SocializeException carrying that
		// code, found as the first entry under the tag that has a throwable.
		done.onComplete(503, service.getEntity());
		assertNull(view.loadedService);
		assertEquals(503, ((SocializeException) ShadowLog.getLogsForTag("com.umeng.view.SocialView").stream()
				.filter(l -> l.throwable != null).findFirst().get().throwable).errorCode);
	}
}
