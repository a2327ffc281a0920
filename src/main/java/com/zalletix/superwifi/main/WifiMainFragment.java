/*
 * Drives the main Wi-Fi screen: a toggle that switches Wi-Fi, a list of nearby networks built from
 * scan results, two fixed operator rows and a status area for the current connection. onCreateView
 * creates the helpers first and then fills the toggle and both lists, because those steps read
 * wifiHelper, rootView and scanResults. scanWifiAsync starts a WifiScanThread that posts a
 * ScanTimeoutTask to handler. That task polls until the connected SSID appears in scanResults or
 * 10 s pass, then sends message 1 or 2 to WifiStateHandler, which writes the status views. The
 * package-private fields are the state these helper classes share.
 */
package com.zalletix.superwifi.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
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
  /**
   * Security type codes 4 to 7, returned by securityTypeOf and passed to createConfiguration.
   */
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
  /**
   * Set only by refreshNearWifi and null until Wi-Fi has been seen enabled. Near-list positions
   * index into it, and the operator rows, ScanTimeoutTask and WifiStateHandler all scan it.
   */
  List<ScanResult> scanResults = null;
  MainActivity mainActivity;
  TextView currentWifiName;
  WifiHelper wifiHelper;
  WifiConnectHelper connectHelper;
  TextView currentWifiState;
  PullToRefreshScrollView pullRefreshView;
  WifiManager wifiManager;
  /**
   * Created at field initialization, so it binds to the looper of the thread that builds the
   * fragment. ScanTimeoutTask runs and reposts itself on that thread.
   */
  Handler handler = new WifiStateHandler(this);

  /**
   * Maps capabilities to a type by case-insensitive substring, checking eap, then psk, then wep,
   * so the first hit wins. For example, [WPA2-PSK-CCMP][ESS] gives PSK (7), a string holding both
   * EAP and PSK gives EAP (6), and [ESS] gives OPEN (4).
   */
  final int securityTypeOf(ScanResult scanResult)
  {
    System.out.println(scanResult.capabilities);
    if (scanResult.capabilities.toLowerCase().contains("eap"))
      return EAP;
    if (scanResult.capabilities.toLowerCase().contains("psk"))
      return PSK;
    if (scanResult.capabilities.toLowerCase().contains("wep"))
      return WEP;
    return OPEN;
  }

  /**
   * onCreateView attaches the check listener before this runs, so when this changes the toggle's
   * state, onCheckedChanged also runs and calls enableWifi or disableWifi. setChecked calls the
   * listener only when the state actually changes.
   */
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
   * Sets a list's height to the summed height of its rows. Each row is built fresh from the
   * adapter and measured with measure(0, 0), which passes unspecified specs so rows take their
   * natural size; null rows add nothing, and a null adapter leaves the list as it is.
   */
  public static void adjustListViewHeight(ListView listView)
  {
    ListAdapter adapter = listView.getAdapter();
    if (adapter == null)
      return;
    int totalHeight = 0;
    for (int position = 0; position < adapter.getCount(); position++)
    {
      View row = adapter.getView(position, null, listView);
      if (row != null)
      {
        row.measure(0, 0);
        totalHeight += row.getMeasuredHeight();
      }
    }
    ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
    // Adds one divider between each pair of rows: three rows of 60 px with a 2 px divider give 180
    // + 2 × 2 = 184.
    layoutParams.height = (totalHeight + listView.getDividerHeight() * (-1 + listView.getCount()));
    listView.setLayoutParams(layoutParams);
  }

  final void scanWifiAsync()
  {
    new WifiScanThread(this).start();
  }

  /**
   * Builds two fixed rows, each with an icon, a title, an SSID and a state, and binds them to
   * listView_operwifi through a SimpleAdapter whose four keys map to the four row views in order.
   * For each row the scan results are searched for the SSID, bare or in quotes. A match stores
   * wifiHelper's signal percent for its level and stops the search.
   */
  final void refreshOperatorList()
  {
    ArrayList operatorRows = new ArrayList();
    HashMap cmccRow = new HashMap();
    cmccRow.put("image", R.drawable.index_01);
    cmccRow.put("title", "中国移动");
    cmccRow.put("ssid", "CMCC");
    if (this.scanResults != null)
    {
      Iterator<ScanResult> iterator = this.scanResults.iterator();
      while (iterator.hasNext())
      {
        ScanResult scanResult = iterator.next();
        if (("CMCC".equals(scanResult.SSID)) || ("\"CMCC\"".equals(scanResult.SSID)))
        {
          cmccRow.put("state", this.wifiHelper.getSignalPercent(scanResult.level));
          break;
        }
        // Each result checked before a match writes the not-found text, which a later match
        // overwrites. With scanResults null or empty, the row gets no state key at all.
        cmccRow.put("state", "未发现");
      }
    }
    operatorRows.add(cmccRow);
    Log.i("wo", operatorRows.toString());
    HashMap chinaNetRow = new HashMap();
    chinaNetRow.put("image", R.drawable.index_02);
    chinaNetRow.put("title", "中国电信");
    chinaNetRow.put("ssid", "ChinaNet");
    if (this.scanResults != null)
    {
      Iterator<ScanResult> iterator = this.scanResults.iterator();
      while (iterator.hasNext())
      {
        ScanResult scanResult = iterator.next();
        if (("ChinaNet".equals(scanResult.SSID)) || ("\"ChinaNet\"".equals(scanResult.SSID)))
        {
          chinaNetRow.put("state", this.wifiHelper.getSignalPercent(scanResult.level));
          break;
        }
        chinaNetRow.put("state", "未发现");
      }
    }
    operatorRows.add(chinaNetRow);
    ListView listView = (ListView)this.rootView.findViewById(R.id.listView_operwifi);
    listView.setAdapter(new SimpleAdapter(getActivity(), operatorRows, R.layout.item_wifi_oper, new String[] { "image", "title", "ssid", "state" }, new int[] { R.id.imageView_operwifi, R.id.textView_operwifi, R.id.textView_operwifissid, R.id.textView_operwifistate }));
    adjustListViewHeight(listView);
  }

  /**
   * Does nothing while Wi-Fi is off, so scanResults keeps its earlier value. Otherwise it replaces
   * scanResults and, when the new list is non-null, rebuilds listView_nearwifi with a
   * WifiListAdapter over that same list, so row positions match list indices for
   * WifiItemClickListener.
   */
  final void refreshNearWifi()
  {
    if (this.wifiHelper.isWifiEnabled())
    {
      this.scanResults = this.wifiHelper.getScanResults();
      if (this.scanResults != null)
      {
        ListView listView = (ListView)this.rootView.findViewById(R.id.listView_nearwifi);
        listView.setAdapter(new WifiListAdapter(this, getActivity(), this.scanResults));
        adjustListViewHeight(listView);
        listView.setOnItemClickListener(new WifiItemClickListener(this));
      }
    }
  }

  /**
   * Shows newsDialogView as a full-screen, centered system window with a translucent dark
   * background, the title, and the content after eight non-breaking spaces of indent. Its cancle
   * and nomore views route to onClick here. It needs windowManager and newsDialogView from
   * onCreateView, and calling it while the view is already added makes addView throw.
   */
  public void showNewsDialog(String content, String title)
  {
    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    // A phone-level system window needs the overlay permission; it never takes key focus.
    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
    layoutParams.format = PixelFormat.RGBA_8888;
    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    layoutParams.gravity = Gravity.CENTER;
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    // An alpha of 150 out of 255 covers what lies behind at about 59% opacity.
    int background = Color.argb(150, 8, 8, 8);
    this.mainActivity.setmFloatLayout(this.newsDialogView);
    this.newsDialogView.setBackgroundColor(background);
    TextView contentView = (TextView)this.newsDialogView.findViewById(R.id.news_content);
    TextView cancelView = (TextView)this.newsDialogView.findViewById(R.id.cancle);
    TextView titleView = (TextView)this.newsDialogView.findViewById(R.id.news_title);
    TextView noMoreView = (TextView)this.newsDialogView.findViewById(R.id.nomore);
    cancelView.setOnClickListener(this);
    noMoreView.setOnClickListener(this);
    contentView.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + content));
    titleView.setText(title);
    this.windowManager.addView(this.newsDialogView, layoutParams);
  }

  /**
   * Turning on calls enableWifi and stays on this screen. Turning off calls disableWifi and
   * replaces this screen with a NoWifiFragment through MainActivity.switchFragment.
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // The toggle already holds isChecked, so this setChecked changes nothing and does not call the
    // listener again.
    this.wifiToggle.setChecked(isChecked);
    if (isChecked)
    {
      this.wifiHelper.enableWifi();
      return;
    }
    this.wifiHelper.disableWifi();
    ((MainActivity)getActivity()).switchFragment("开启连接", new NoWifiFragment());
  }

  @Override
  public void onClick(View view)
  {
    // Both dialog buttons remove the window, but only when windowManager is set. nomore also
    // stores isshow as false in the first_pref preferences, written synchronously by commit.
    // removeView needs the view to be attached, so both paths depend on showNewsDialog having
    // added it.
    switch (view.getId())
    {
    case R.id.cancle:
      if (this.windowManager != null)
        this.windowManager.removeView(this.newsDialogView);
      break;
    case R.id.nomore:
    {
      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putBoolean("isshow", false);
      editor.commit();
      if (this.windowManager != null)
        this.windowManager.removeView(this.newsDialogView);
      break;
    }
    default:
      break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Order matters here: rootView, wifiHelper and connectHelper must exist before
    // updateSwitchState, refreshNearWifi and refreshOperatorList run. refreshOperatorList reads
    // the scanResults that refreshNearWifi has just set.
    this.rootView = inflater.inflate(R.layout.fragment_main, container, false);
    this.wifiToggle = ((ToggleButton)this.rootView.findViewById(R.id.toggleButton_wifi));
    this.wifiToggle.setOnCheckedChangeListener(this);
    this.currentWifiName = ((TextView)this.rootView.findViewById(R.id.textView_curwifiname));
    this.mainActivity = ((MainActivity)getActivity());
    this.app = ((MyApp)this.mainActivity.getApplication());
    this.windowManager = this.mainActivity.getWindowManager();
    this.newsDialogView = ((LinearLayout)inflater.inflate(R.layout.news_dialog, null));
    // The content fetch runs only while no news has been shown.
    if (!this.app.isNewsShown())
    {
      new ContentUpdateTask(this).execute();
    }
    Log.i("wo", String.valueOf(this.app.isNewsShown()));
    this.preferences = this.mainActivity.getSharedPreferences("first_pref", Context.MODE_PRIVATE);
    this.currentWifiState = ((TextView)this.rootView.findViewById(R.id.textView_curwifistate));
    this.wifiLevelIcon = ((ImageView)this.rootView.findViewById(R.id.imageView_curwifilevel));
    this.wifiHelper = new WifiHelper(getActivity());
    this.connectHelper = new WifiConnectHelper(getActivity());
    this.wifiManager = ((WifiManager)getActivity().getSystemService(Context.WIFI_SERVICE));
    updateSwitchState();
    refreshNearWifi();
    refreshOperatorList();
    // Starts the background check, whose result arrives as handler message 1 or 2 and updates the
    // status views.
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
    // Ends the MainScreen analytics page; the name must match the onPageStart call in onResume.
    MobclickAgent.onPageEnd("MainScreen");
  }

  @Override
  public void onResume()
  {
    super.onResume();
    MobclickAgent.onPageStart("MainScreen");
    // The near list is refreshed again only when app.isAccelerated is true, while every resume
    // queues one more IdleRefreshHandler.
    if (this.app.isAccelerated())
      refreshNearWifi();
    // The idle handler is added to the current thread's queue.
    Looper.myQueue().addIdleHandler(new IdleRefreshHandler(this));
  }
}
