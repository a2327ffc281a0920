package com.zalletix.superwifi.main;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;
import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.activity.MainActivity;
import com.zalletix.superwifi.utils.MyApp;
import com.zalletix.superwifi.utils.WifiConnectHelper;
import com.zalletix.superwifi.utils.WifiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WifiMainFragment extends Fragment
  implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
  private final int OPEN = 4;
  private final int WEP = 5;
  private final int EAP = 6;
  private final int PSK = 7;
  private View rootView;
  private LinearLayout newsDialogView;
  private WindowManager windowManager;
  private ToggleButton wifiToggle;
  MyApp app;
  ImageView wifiLevelIcon;
  SharedPreferences preferences;
  ScrollView scrollView;
  List scanResults = null;
  MainActivity mainActivity;
  TextView currentWifiName;
  WifiHelper wifiHelper;
  WifiConnectHelper connectHelper;
  TextView currentWifiState;
  PullToRefreshScrollView pullRefreshView;
  WifiManager wifiManager;
  Handler handler = new WifiStateHandler(this);

  /**
   * EAP is checked before PSK, so a network advertising both is treated as EAP.
   */
  final int securityTypeOf(ScanResult paramScanResult)
  {
    System.out.println(paramScanResult.capabilities);
    if (paramScanResult.capabilities.toLowerCase().contains("eap"))
      return 6;
    if (paramScanResult.capabilities.toLowerCase().contains("psk"))
      return 7;
    if (paramScanResult.capabilities.toLowerCase().contains("wep"))
      return 5;
    return 4;
  }

  final void updateSwitchState()
  {
    if (this.wifiHelper.isWifiEnabled())
    {
      this.wifiToggle.setChecked(true);
      return;
    }
    this.wifiToggle.setChecked(false);
  }

  /**
   * Makes a ListView inside a ScrollView show every row by summing the measured row heights.
   */
  public static void adjustListViewHeight(ListView paramListView)
  {
    ListAdapter localListAdapter = paramListView.getAdapter();
    if (localListAdapter == null)
      return;
    int i = 0;
    for (int j = 0; j < localListAdapter.getCount(); j++)
    {
      View localView = localListAdapter.getView(j, null, paramListView);
      if (localView != null)
      {
        // Measuring with 0,0 (UNSPECIFIED) gives each row its natural height.
        localView.measure(0, 0);
        i += localView.getMeasuredHeight();
      }
    }
    ViewGroup.LayoutParams localLayoutParams = paramListView.getLayoutParams();
    // Adds n-1 dividers between rows, e.g. 3 rows of 60 and a divider of 2 gives 184.
    localLayoutParams.height = (i + paramListView.getDividerHeight() * (-1 + paramListView.getCount()));
    paramListView.setLayoutParams(localLayoutParams);
  }

  final void scanWifiAsync()
  {
    new WifiScanThread(this).start();
  }

  /**
   * Builds the two fixed carrier rows, each with the signal of its SSID if seen, in quotes or not.
   */
  final void refreshOperatorList()
  {
    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap1 = new HashMap();
    localHashMap1.put("image", Integer.valueOf(R.drawable.index_01));
    localHashMap1.put("title", "中国移动");
    localHashMap1.put("ssid", "CMCC");
    // With null scan results, no "state" key is set and the state text stays empty.
    if (this.scanResults != null)
    {
      Iterator localIterator1 = this.scanResults.iterator();
      while (localIterator1.hasNext())
      {
        ScanResult localScanResult2 = (ScanResult)localIterator1.next();
        if (("CMCC".equals(localScanResult2.SSID)) || ("\"CMCC\"".equals(localScanResult2.SSID)))
        {
          localHashMap1.put("state", this.wifiHelper.getSignalPercent(localScanResult2.level));
          // Breaking at the first match keeps its signal; earlier non-matches only set the "not
          // found" text, which this match replaces.
          break;
        }
        localHashMap1.put("state", "未发现");
      }
    }
    localArrayList.add(localHashMap1);
    Log.i("wo", localArrayList.toString());
    HashMap localHashMap2 = new HashMap();
    localHashMap2.put("image", Integer.valueOf(R.drawable.index_02));
    localHashMap2.put("title", "中国电信");
    localHashMap2.put("ssid", "ChinaNet");
    if (this.scanResults != null)
    {
      Iterator localIterator2 = this.scanResults.iterator();
      while (localIterator2.hasNext())
      {
        ScanResult localScanResult1 = (ScanResult)localIterator2.next();
        if (("ChinaNet".equals(localScanResult1.SSID)) || ("\"ChinaNet\"".equals(localScanResult1.SSID)))
        {
          localHashMap2.put("state", this.wifiHelper.getSignalPercent(localScanResult1.level));
          break;
        }
        localHashMap2.put("state", "未发现");
      }
    }
    localArrayList.add(localHashMap2);
    ListView localListView = (ListView)this.rootView.findViewById(R.id.listView_operwifi);
    localListView.setAdapter(new SimpleAdapter(getActivity(), localArrayList, R.layout.item_wifi_oper, new String[] { "image", "title", "ssid", "state" }, new int[] { R.id.imageView_operwifi, R.id.textView_operwifi, R.id.textView_operwifissid, R.id.textView_operwifistate }));
    adjustListViewHeight(localListView);
  }

  final void refreshNearWifi()
  {
    // When Wi-Fi is off, the old scanResults and list stay as they were.
    if (this.wifiHelper.isWifiEnabled())
    {
      this.scanResults = this.wifiHelper.getScanResults();
      if (this.scanResults != null)
      {
        ListView localListView = (ListView)this.rootView.findViewById(R.id.listView_nearwifi);
        localListView.setAdapter(new WifiListAdapter(this, getActivity(), this.scanResults));
        adjustListViewHeight(localListView);
        localListView.setOnItemClickListener(new WifiItemClickListener(this));
      }
    }
  }

  public void showNewsDialog(String paramString1, String paramString2)
  {
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    this.windowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
    WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
    // Type 2002 is a phone-level system window, needing the overlay permission; flag 8 keeps it
    // from taking key focus.
    localLayoutParams.type = 2002;
    localLayoutParams.format = 1;
    localLayoutParams.flags = 8;
    localLayoutParams.gravity = 17;
    localLayoutParams.width = -1;
    localLayoutParams.height = -1;
    int i = Color.argb(150, 8, 8, 8);
    // The view is also handed to the activity, presumably so it can take it down later.
    this.mainActivity.setmFloatLayout(this.newsDialogView);
    this.newsDialogView.setBackgroundColor(i);
    TextView localTextView1 = (TextView)this.newsDialogView.findViewById(R.id.news_content);
    TextView localTextView2 = (TextView)this.newsDialogView.findViewById(R.id.cancle);
    TextView localTextView3 = (TextView)this.newsDialogView.findViewById(R.id.news_title);
    TextView localTextView4 = (TextView)this.newsDialogView.findViewById(R.id.nomore);
    localTextView2.setOnClickListener(this);
    localTextView4.setOnClickListener(this);
    // The HTML spaces indent the content's first line.
    localTextView1.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + paramString1));
    localTextView3.setText(paramString2);
    // Adding a view that is already attached throws, so the dialog must be removed before it is
    // shown again.
    this.windowManager.addView(this.newsDialogView, localLayoutParams);
  }

  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // Re-setting the state the user just toggled keeps the button in step; this would loop without
    // Android ignoring unchanged values.
    this.wifiToggle.setChecked(paramBoolean);
    if (paramBoolean)
    {
      this.wifiHelper.enableWifi();
      return;
    }
    // Turning Wi-Fi off also swaps this screen for the no-Wi-Fi fragment.
    this.wifiHelper.disableWifi();
    ((MainActivity)getActivity()).switchFragment("开启连接", new NoWifiFragment());
  }

  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.cancle:
      if (this.windowManager != null)
        this.windowManager.removeView(this.newsDialogView);
      break;
    case R.id.nomore:
    {
      SharedPreferences.Editor localEditor = this.preferences.edit();
      // "isshow" false stops the news dialog from appearing again.
      localEditor.putBoolean("isshow", false);
      localEditor.commit();
      if (this.windowManager != null)
        this.windowManager.removeView(this.newsDialogView);
      break;
    }
    default:
      break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView = paramLayoutInflater.inflate(R.layout.fragment_main, paramViewGroup, false);
    this.wifiToggle = ((ToggleButton)this.rootView.findViewById(R.id.toggleButton_wifi));
    this.wifiToggle.setOnCheckedChangeListener(this);
    this.currentWifiName = ((TextView)this.rootView.findViewById(R.id.textView_curwifiname));
    this.mainActivity = ((MainActivity)getActivity());
    this.app = ((MyApp)this.mainActivity.getApplication());
    this.windowManager = this.mainActivity.getWindowManager();
    this.newsDialogView = ((LinearLayout)paramLayoutInflater.inflate(R.layout.news_dialog, null));
    // The content fetch runs only while no news has been shown.
    if (!this.app.isNewsShown())
    {
      ContentUpdateTask localContentUpdateTask = new ContentUpdateTask(this);
      String[] arrayOfString = new String[0];
      localContentUpdateTask.execute(arrayOfString);
    }
    Log.i("wo", new StringBuilder(String.valueOf(this.app.isNewsShown())).toString());
    this.preferences = this.mainActivity.getSharedPreferences("first_pref", 0);
    this.currentWifiState = ((TextView)this.rootView.findViewById(R.id.textView_curwifistate));
    this.wifiLevelIcon = ((ImageView)this.rootView.findViewById(R.id.imageView_curwifilevel));
    this.wifiHelper = new WifiHelper(getActivity());
    this.connectHelper = new WifiConnectHelper(getActivity());
    this.wifiManager = ((WifiManager)getActivity().getSystemService("wifi"));
    // Order matters: refreshNearWifi fills scanResults, which refreshOperatorList and the scan
    // task read.
    updateSwitchState();
    refreshNearWifi();
    refreshOperatorList();
    scanWifiAsync();
    this.pullRefreshView = ((PullToRefreshScrollView)this.rootView.findViewById(R.id.pull_refresh_scrollview));
    this.pullRefreshView.setOnRefreshListener(new ScrollRefreshListener(this));
    this.scrollView = ((ScrollView)this.pullRefreshView.getRefreshableView());
    return this.rootView;
  }

  @Override
  public void onPause()
  {
    super.onPause();
    MobclickAgent.onPageEnd("MainScreen");
  }

  @Override
  public void onResume()
  {
    super.onResume();
    MobclickAgent.onPageStart("MainScreen");
    if (this.app.isAccelerated())
      refreshNearWifi();
    this.mainActivity.getMainLooper();
    // The idle handler is added to the current thread's queue; the getMainLooper call before it
    // has no effect.
    Looper.myQueue().addIdleHandler(new IdleRefreshHandler(this));
  }
}
