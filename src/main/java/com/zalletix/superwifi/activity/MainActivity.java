/*
 * The home screen: a content area that swaps fragments under a custom action bar, a bottom row of
 * nav images, and a left sliding menu holding MenuFragment. onCreate must run initSlidingMenu,
 * then initActionBar, then switchFragment, because switchFragment writes to the title view that
 * initActionBar finds. The first page is WifiMainFragment when Wi-Fi is on, otherwise
 * NoWifiFragment. Nav taps reset all icons, mark one as selected and unclickable, and replace the
 * content fragment. Fragments and other code reach back in through switchFragment,
 * selectSpeedTest, setNavigationEnabled and setmFloatLayout; the back key first removes a floating
 * view if one was handed in, else asks before exiting.
 */
package com.zalletix.superwifi.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.main.MenuFragment;
import com.zalletix.superwifi.main.MoreFragment;
import com.zalletix.superwifi.main.NoWifiFragment;
import com.zalletix.superwifi.main.SpeedTestFragment;
import com.zalletix.superwifi.main.WifiMainFragment;
import com.zalletix.superwifi.utils.AppManager;
import com.zalletix.superwifi.utils.WifiHelper;

public class MainActivity extends SlidingFragmentActivity implements
		View.OnClickListener {

	private View actionBarView;
	private TextView titleText;
	private WifiHelper wifiHelper;
	private ActionBar actionBar;
	/**
	 * Public so fragments can drive the sliding menu directly.
	 */
	public SlidingMenu slidingMenu;

	private ImageView connectImage;
	private ImageView testImage;
	private ImageView boxImage;
	private ImageView moreImage;
	private ImageView settingImage;
	private ImageView slidingImage;
	/**
	 * Either freshly added or, after a restore, the instance the fragment manager brought back.
	 */
	private MenuFragment menuFragment;

	private LayoutInflater inflater;
	private WindowManager windowManager;
	/**
	 * Set from outside by setmFloatLayout; null until then, and checked for null before the back
	 * key removes it.
	 */
	private View floatLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		
		AppManager.getInstance().addActivity(this);
		inflater = this.getLayoutInflater();
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		wifiHelper = new WifiHelper(this);

		// Sliding menu first, then the action bar, since the first switchFragment call needs
		// titleText.
		initSlidingMenu(savedInstanceState);
		initActionBar();
		// Wi-Fi on picks WifiMainFragment with the app name as title; Wi-Fi off picks
		// NoWifiFragment titled "开启连接". The connect tab repeats this same choice.
		if (wifiHelper.isWifiEnabled()) {
			switchFragment(getResources().getString(R.string.app_name),new WifiMainFragment());
		} else {
			switchFragment("开启连接", new NoWifiFragment());
		}

		//开启推送
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable();

		// The nav images are only looked up here, after the first fragment switch, so
		// resetNavIcons, selectSpeedTest and setNavigationEnabled must not be called before
		// onCreate reaches this point.
		connectImage = ((ImageView) findViewById(R.id.imageView_connect));
		testImage = ((ImageView) findViewById(R.id.imageView_test));
		boxImage = ((ImageView) findViewById(R.id.imageView_box));
		moreImage = ((ImageView) findViewById(R.id.imageView_more));

		connectImage.setOnClickListener(this);
		testImage.setOnClickListener(this);
		boxImage.setOnClickListener(this);
		moreImage.setOnClickListener(this);

	}

	/**
	 * 初始化滑动菜单
	 * 
	 */
	private void initSlidingMenu(Bundle savedInstanceState) {
		// 在ActionBar中设置
		setSlidingActionBarEnabled(true);

		slidingMenu = getSlidingMenu();
		// 模式（左滑、右滑、左右滑）
		slidingMenu
				.setMode(com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.LEFT);
		// 阴影的宽度
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		// 阴影的图片
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu
				.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// 渐进度
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		setBehindContentView(R.layout.menu_bg);// 设置menu的布局文件

		// Only a fresh start adds a MenuFragment; on restore the fragment manager has already
		// re-created it, and adding another would stack a duplicate in container_menu.
		if (savedInstanceState == null) {
			FragmentTransaction t = this.getSupportFragmentManager()
					.beginTransaction();
			menuFragment = new MenuFragment();
			t.replace(R.id.container_menu, menuFragment);
			t.commit();
		} else {
			menuFragment = (MenuFragment) this.getSupportFragmentManager()
					.findFragmentById(R.id.container_menu);
		}

	}

	/**
	 * 初始化ActionBar
	 * 
	 */
	private void initActionBar() {

		actionBarView = inflater.inflate(R.layout.actionbar_bg, null);
		slidingImage = (ImageView) actionBarView
				.findViewById(R.id.imageview_silding);
		slidingImage.setOnClickListener(this);

		titleText = (TextView) actionBarView
				.findViewById(R.id.textview_actionbarTitle);

		settingImage = (ImageView) actionBarView
				.findViewById(R.id.imageview_setting);

		actionBar = getSupportActionBar();
		settingImage.setOnClickListener(this);
		actionBar.setCustomView(actionBarView);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

	}

	/**
	 * 重置nav图标
	 */
	private void resetNavIcons() {
		// Puts the three tabs back to clickable with their plain icons; boxImage is left alone
		// because tapping it opens another activity instead of selecting a tab.
		connectImage.setClickable(true);
		testImage.setClickable(true);
		moreImage.setClickable(true);
		connectImage.setImageResource(R.drawable.nav_01);
		testImage.setImageResource(R.drawable.nav_02);
		moreImage.setImageResource(R.drawable.nav_04);

	}

	/**
	 * 切换到Wifi测速
	 */
	public void selectSpeedTest() {
		// Called from outside this class: it closes or opens the sliding menu with toggle(), then
		// selects the speed-test tab just like tapping it.
		toggle();
		resetNavIcons();
		testImage.setClickable(false);
		testImage.setImageResource(R.drawable.nav_02_on);
		switchFragment("Wifi测速", new SpeedTestFragment());
	}

	/**
	 * 切换Fragment，并设置标题
	 */
	public void switchFragment(String title, Fragment fragment) {
		// Each call replaces whatever fragment is in container_main; a new instance is passed on
		// every tab tap, so the previous page's state is not kept.
		titleText.setText(title);
		FragmentTransaction t = this.getSupportFragmentManager()
				.beginTransaction();
		t.replace(R.id.container_main, fragment);
		t.commit();

	}

	/**
	 * 设置底部导航栏及侧滑菜单滑动功能是否有效
	 */
	public void setNavigationEnabled(boolean enabled) {
		// The box image is left out, so it stays tappable even while navigation is disabled.
		connectImage.setClickable(enabled);
		testImage.setClickable(enabled);
		moreImage.setClickable(enabled);
		slidingImage.setClickable(enabled);
		settingImage.setClickable(enabled);
		// Re-enabling uses margin touch mode, so after this only an edge swipe opens the menu, not
		// the full-screen swipe set in initSlidingMenu.
		if (enabled) {
			slidingMenu
					.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		} else {
			slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview_silding:
			toggle();
			break;

		// The selected tab is made unclickable, so tapping it again does not reload its page.
		case R.id.imageView_connect:
			resetNavIcons();
			connectImage.setClickable(false);
			connectImage.setImageResource(R.drawable.nav_01_on);
			if (wifiHelper.isWifiEnabled()) {
				switchFragment(getResources().getString(R.string.app_name),
						new WifiMainFragment());
			} else {
				switchFragment("开启连接", new NoWifiFragment());
			}

			break;
		case R.id.imageView_test:
			resetNavIcons();
			testImage.setClickable(false);
			testImage.setImageResource(R.drawable.nav_02_on);
			switchFragment("Wifi测速", new SpeedTestFragment());
			break;
		case R.id.imageView_more:
			resetNavIcons();
			moreImage.setClickable(false);
			moreImage.setImageResource(R.drawable.nav_04_on);
			switchFragment("更多", new MoreFragment());
			break;
		// Opens WifiSignalEnhance as its own activity; the nav icons and current fragment are not
		// changed.
		case R.id.imageView_box:
			startActivity(new Intent(this, WifiSignalEnhance.class));
			break;
		default:
			break;

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// A floating view on screen is removed first; only when none is showing does back ask
			// to exit.
			if (floatLayout != null&&floatLayout.isShown()) {
				windowManager.removeView(floatLayout);
			}

			else {
				// The positive button's MainDialogListener is given this activity; cancelling just
				// dismisses the dialog.
				new AlertDialog.Builder(this)
						.setTitle("退出确认")
						.setMessage("您确认要退出吗?")
						.setNegativeButton("取消", null)
						.setPositiveButton("确定", new MainDialogListener(MainActivity.this))
						.show();
			}
			break;
		default:
			return super.onKeyDown(keyCode, event);

		}
		// Back never reaches the superclass, so the default finish never happens; leaving goes
		// only through the dialog.
		return false;

	}


	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	/**
	 * Stores the view that the next back press removes through windowManager if it is showing.
	 */
	public void setmFloatLayout(View view) {
		this.floatLayout = view;
	}

}
