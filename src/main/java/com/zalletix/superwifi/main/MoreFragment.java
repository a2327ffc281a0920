/*
 * Builds the More screen's menu list and runs the update and share panels, which are added
 * straight to the activity's WindowManager as floating views. onCreateView must run first: it
 * captures the inflater, window manager and host activity that the other methods use, starts
 * feedback syncing and launches AppInfoTask to fill the share fields. Menu taps go to
 * MoreItemClickListener, which runs VersionCheckTask (ending in showUpdateDialog), opens feedback,
 * or calls showShareDialog. Clicks inside either panel come back to onClick, which shares, starts
 * the APK download, or removes the panel held in dialogView.
 */
package com.zalletix.superwifi.main;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.activity.MainActivity;
import com.zalletix.superwifi.utils.ApkDownloadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreFragment extends Fragment implements View.OnClickListener {

	/**
	 * Icons by list position; initMenuList indexes this array with the string array's positions,
	 * so a fourth menu string would throw ArrayIndexOutOfBoundsException.
	 */
	private int[] menuIcons = { R.drawable.more2, R.drawable.more3,
			R.drawable.more4, };
	private View rootView;
	private String[] menuItems;
	private WindowManager windowManager;
	/**
	 * The floating panel most recently added; both panels overwrite it, and every removeView in
	 * onClick removes whatever it points to.
	 */
	private View dialogView;
	private UMSocialService shareService;
	/**
	 * Filled by AppInfoTask, and null until that task completes.
	 */
	String shareUrl;
	String shareContent;
	String shareTitle;
	private MainActivity activity;

	FeedbackAgent feedbackAgent;

	private View updateHead;
	private View updateFoot;
	private ProgressBar downloadBar;
	private TextView progressText;
	/**
	 * Set by VersionCheckTask before showUpdateDialog, and read when the update button starts the
	 * download.
	 */
	String downloadUrl;

	private ApkDownloadTask downloadTask;
	private LayoutInflater inflater;

	/**
	 * Each row is a map whose "image" and "text" keys SimpleAdapter binds, in that order, to the
	 * icon and label views of item_more.
	 */
	private void initMenuList() {
		menuItems = getResources().getStringArray(R.array.array_more);

		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		for (int i = 0; i < menuItems.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", menuIcons[i]);
			map.put("text", menuItems[i]);
			list.add(map);
		}

		ListView listView = (ListView) rootView
				.findViewById(R.id.listView_more);
		SimpleAdapter listAdapter = new SimpleAdapter(getActivity(), list,
				R.layout.item_more, new String[] { "image", "text" },
				new int[] { R.id.imageView_more, R.id.textView_more });
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new MoreItemClickListener(this));
	}

	/**
	 * Builds a new share service configuration from the current share fields on each call; onClick
	 * calls it just before each postShare, so the latest values from AppInfoTask are used.
	 */
	public void shareApp() {
		shareService = UMServiceFactory.getUMSocialService("com.umeng.share",
				RequestType.SOCIAL);

		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setTargetUrl(shareUrl);
		qqShareContent.setShareContent(shareContent);
		qqShareContent.setTitle(shareTitle);
		qqShareContent.setShareImage(new UMImage(getActivity(),
				R.drawable.logo));
		shareService.setShareMedia(qqShareContent);

		shareService.getConfig().supportWXPlatform(getActivity(),
				"YOUR_WECHAT_APP_ID", shareUrl).setWXTitle(shareTitle);

		shareService.getConfig()
				.supportWXCirclePlatform(getActivity(), "YOUR_WECHAT_APP_ID",
						shareUrl).setCircleTitle(shareTitle);

		shareService.getConfig().supportQQPlatform(getActivity(), "YOUR_QQ_APP_ID",
				shareUrl);

		shareService.setShareContent(shareContent);
		QZoneSsoHandler.setTargetUrl(shareUrl);
		shareService.setShareImage(new UMImage(getActivity(),
				R.drawable.logo));

		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(shareContent);
		qzone.setTargetUrl(shareUrl);
		qzone.setTitle(shareTitle);
		qzone.setShareImage(new UMImage(getActivity(),
				R.drawable.logo));
		shareService.setShareMedia(qzone);
	}

	@SuppressWarnings("deprecation")
	public void showUpdateDialog(String newApkVersion, String updateLog,
			boolean haveUpdate) {

		// The panel width is four fifths of the screen, with the integer division done first: a
		// 1080-pixel width gives 4 * 216 = 864.
		Display display = windowManager.getDefaultDisplay();

		DisplayMetrics dm = new DisplayMetrics();

		display.getMetrics(dm);

		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

		RelativeLayout view = (RelativeLayout) inflater.inflate(
				R.layout.xiao_update_dialog, null);
		dialogView = view;

		// A phone-type overlay that never takes focus, so it floats above the activity, centred.
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		wmParams.format = PixelFormat.RGBA_8888;
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		wmParams.gravity = Gravity.CENTER;

		wmParams.width = 4 * (screenWidth / 5);
		wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		TextView update = (TextView) view.findViewById(R.id.updatelog);

		Button updateButton = (Button) view.findViewById(R.id.btn_update);
		View noupdate = view.findViewById(R.id.noupdate);
		View okNoupdateBtId = view.findViewById(R.id.noupdate_comf);
		okNoupdateBtId.setOnClickListener(this);
		Button cancleButton = (Button) view.findViewById(R.id.btn_cancleupdate);
		updateHead = view.findViewById(R.id.update_head);
		updateFoot = view.findViewById(R.id.update_foot);

		TextView versionName = (TextView) view.findViewById(R.id.versionname);
		versionName.setText(newApkVersion);
		downloadBar = (ProgressBar) view.findViewById(R.id.updateprogressBar);
		progressText = (TextView) view.findViewById(R.id.progress);

		update.setText(updateLog);
		updateButton.setOnClickListener(this);
		cancleButton.setOnClickListener(this);
		// MainActivity gets a reference to the panel before it is added to the window.
		activity.setmFloatLayout(view);
		// With no update, the version header and the download footer are hidden, leaving only the
		// no-update notice and its confirm button.
		if (!haveUpdate) {
			noupdate.setVisibility(View.VISIBLE);
			updateFoot.setVisibility(View.GONE);
			updateHead.setVisibility(View.GONE);

		}
		windowManager.addView(view, wmParams);
		Log.i("wo", "boolean" + dialogView.isShown());

	}

	/**
	 * Shows the share panel as a floating window, the same way as the update dialog; each logo
	 * button shares through its platform and removes the panel.
	 */
	public void showShareDialog() {
		final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		wmParams.format = PixelFormat.RGBA_8888;
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// Anchored to the bottom at full width, unlike the centred update panel.
		wmParams.gravity = Gravity.BOTTOM;
		wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		dialogView = inflater.inflate(R.layout.share_panel, null);
		int[] logoIds = { R.id.logo_qzone, R.id.logo_wechatmoments, R.id.logo_qq,
				R.id.logo_wechat, R.id.logo_sinaweibo, R.id.logo_tencentweibo,
				R.id.logo_renren, R.id.logo_douban };
		// Each logo id needs a matching case in onClick, which shares and then removes the panel.
		for (int id : logoIds) {
			dialogView.findViewById(id).setOnClickListener(this);
		}
		activity.setmFloatLayout(dialogView);
		windowManager.addView(dialogView, wmParams);
	}

	/**
	 * Each share case rebuilds the configuration with shareApp, posts to one platform through the
	 * activity, and then removes the panel.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logo_qzone:
			shareApp();
			shareService.postShare(activity, SHARE_MEDIA.QZONE, null);
			windowManager.removeView(dialogView);
			break;

		case R.id.logo_wechatmoments:
			shareApp();
			shareService.postShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE, null);
			windowManager.removeView(dialogView);
			break;
		case R.id.logo_qq:
			shareApp();
			shareService.postShare(activity, SHARE_MEDIA.QQ, null);
			windowManager.removeView(dialogView);
			break;
		case R.id.logo_wechat:
			shareApp();
			shareService.postShare(activity, SHARE_MEDIA.WEIXIN, null);
			windowManager.removeView(dialogView);
			break;
		case R.id.logo_sinaweibo:
			shareApp();
			shareService.postShare(activity, SHARE_MEDIA.SINA, null);
			windowManager.removeView(dialogView);
			break;
		case R.id.logo_tencentweibo:
			shareApp();
			shareService.postShare(activity, SHARE_MEDIA.TENCENT, null);
			windowManager.removeView(dialogView);
			break;
		case R.id.logo_renren:
			shareApp();
			shareService.postShare(activity, SHARE_MEDIA.RENREN, null);
			windowManager.removeView(dialogView);
			break;
		case R.id.logo_douban:
			shareApp();
			shareService.postShare(activity, SHARE_MEDIA.DOUBAN, null);
			windowManager.removeView(dialogView);
			break;
		// Swaps the header for the progress footer in the same panel and starts the download; the
		// panel is not removed here.
		case R.id.btn_update:

			updateHead.setVisibility(View.GONE);
			updateFoot.setVisibility(View.VISIBLE);

			// The bar and text passed in come from the panel built in showUpdateDialog, so this
			// case depends on that panel having been created.
			downloadTask = (ApkDownloadTask) new ApkDownloadTask(downloadBar,
					progressText, getActivity()).execute(downloadUrl);
			break;
		// The no-update confirm and the cancel button both remove the update panel.
		case R.id.noupdate_comf:
		case R.id.btn_cancleupdate:
			windowManager.removeView(dialogView);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		rootView = inflater
				.inflate(R.layout.fragment_more, container, false);
		// showUpdateDialog and showShareDialog both use windowManager, inflater and activity, so
		// they must be set before any menu action.
		windowManager = getActivity().getWindowManager();
		activity = (MainActivity) getActivity();
		initMenuList();
		feedbackAgent = new FeedbackAgent(activity);
		// feedbackAgent must exist before the feedback entry is tapped in MoreItemClickListener.
		feedbackAgent.sync();
		// Share fields are fetched once per view creation, and a share made before the task
		// finishes uses null values.
		AppInfoTask task = new AppInfoTask(this);
		task.execute();

		return rootView;
	}
	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}
	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}
}
