/*
 * Memory-boost screen. Pressing the boost button disables it, starts the scan animation and kills
 * background processes below foreground importance. Four seconds later MemoryToastRunnable stops
 * the animation, re-enables the button and shows a toast with the megabytes freed. The available
 * memory read at the start of each click is the baseline that runnable compares against.
 */
package com.zalletix.superwifi.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import com.wifizn.wnxhzq.R;

import java.util.List;

public class Yingjianjiasu extends Activity implements View.OnClickListener {
	ImageView imgSaoMiao;
	private Animation anim;
	Button btnAccelerate;
	private Handler handler = new Handler();

	final long getAvailableMemory(Context context) {// 获取可用内存大小
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// 获得系统可用内存，保存在MemoryInfo对象上
		activityManager.getMemoryInfo(mi);
		// Integer division truncates to whole MiB; for example, 1,610,612,736 bytes gives 1536.
		long size = mi.availMem / (1024 * 1024);
		return size;
	}

	public void killBackgroundApps() {
		ActivityManager activityManager = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		// The system may return no list, and in that case nothing is killed.
		if (appProcesses == null)
			return;
		for (int i = 0; i < appProcesses.size(); i++) {
			ActivityManager.RunningAppProcessInfo appProcess = appProcesses
					.get(i);
			String[] pkgNameList = appProcess.pkgList;
			// 杀后台进程
			if (appProcess.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				for (int j = 0; j < pkgNameList.length; j++) {
					Log.i("wo", pkgNameList[j] + ":" + appProcess.importance);
					// Killed once per package that runs in the process.
					activityManager.killBackgroundProcesses(pkgNameList[j]);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// This is read before any process is killed so the later toast can show the gain; it is
		// read on every click, including back.
		final long availableMemory = getAvailableMemory(Yingjianjiasu.this);
		switch (v.getId()) {
		case R.id.jiasu:
			btnAccelerate.setClickable(false);// 若点击优化，设置此按钮不可点击，防止修改UI
			if (anim != null) {
				imgSaoMiao.startAnimation(anim);// 开启扫描动画
			}
			killBackgroundApps();
			// The second memory reading comes 4000 ms later, and the button stays unclickable
			// until that runnable runs.
			handler.postDelayed(
					new MemoryToastRunnable(this,
							availableMemory),
					4000);
			break;
		case R.id.yingjianjiasu_back:
			this.finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_yingjianjiasu);
		imgSaoMiao = (ImageView) findViewById(R.id.saomiao_move);
		// The linear interpolator keeps the scan line moving at a constant speed instead of easing
		// in and out.
		anim = AnimationUtils.loadAnimation(this, R.anim.move_saomiao);// 加载动画
		LinearInterpolator lin = new LinearInterpolator();
		anim.setInterpolator(lin);
		btnAccelerate = (Button) findViewById(R.id.jiasu);
		btnAccelerate.setOnClickListener(this);
		findViewById(R.id.yingjianjiasu_back).setOnClickListener(this);
	}

}
