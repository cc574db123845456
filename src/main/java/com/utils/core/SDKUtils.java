/*
 * Bridges a Lua-driven game on Android to the native SDKs it uses: the Brasaria_Entry account,
 * payment and share SDK, XGPushManager push, GCloudVoiceEngine voice, the Alibaba OSS and OkHttp
 * file transfer, CrashReport, and device and storage queries. All state is static and tied to the
 * one Activity passed to onCreate, which must run before any other method because nearly every
 * path dereferences that activity. Most public methods take a HashMap<String,String> of arguments
 * and return a String, with VOID as the no-value reply. Many post their work to the UI thread and
 * return at once. Their results come back later as integer codes through the SDKCallbacker set
 * with setCallbacker, or through sdkCallLua.
 */
package com.utils.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.meldelix.basic.core.BasicSDK;
import com.meldelix.basic.interfaces.BasicSDKLocationListener;
import com.meldelix.basic.model.MeldelixPackage;
import com.telnovo.heracles.PCCommHelper;
import com.telnovo.heracles.PCLog;
import com.telnovo.shotpic.SavePicListener;
import com.telnovo.shotpic.SavePictures;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.gcloud.voice.GCloudVoiceEngine;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import brasaria.android.callback.Brasaria_CallBackListener;
import brasaria.android.callback.Brasaria_PaymentCallBack;
import brasaria.android.opservice.Brasaria_OpService_Entry;
import brasaria.android.pay.Brasaria_Entry;
import brasaria.android.servicecode.entry.Brasaria_ServiceCode_Entry;
import brasaria.android.share.Brasaria_Share_Callback;
import brasaria.android.uitls.Notch.Brasaria_HasNotchInScreen;
import brasaria.android.voice.Brasaria_GameInfoCallBack;
import brasaria.android.voice.Brasaria_Voice;

public class SDKUtils {
	/**
	 * Fetched once when the class loads and reused for the activity-result, location and
	 * stop-location calls. Other methods call BasicSDK.getInstance() directly.
	 */
	private static BasicSDK basicSDK = BasicSDK.getInstance();
	private static final String XG_ACCESS_KEY = "YOUR_XG_ACCESS_KEY";
	private static final long XG_ACCESS_ID = 0L;

    /**
     * Assigned only in onCreate. Every SDK call, UI-thread post and file path depends on it, so
     * any bridge method called before onCreate fails on a null activity.
     */
    private static Activity activity;
	/**
	 * Both paths end in a slash, because callers append a bare file name to them (SAVE_REAL_PATH +
	 * filepath) and fileInside builds its target the same way.
	 */
	private static String SAVE_REAL_PATH;
	private static String SAVE_TEMP_PATH;

	private static final String SDK_TYPE = "Brasaria";
    /**
     * Returned by bridge methods that have no value to give back, so the caller always receives a
     * non-null string.
     */
    private static final String VOID = "VOID";
	private static final String EMPTY = "";
	private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
	private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

	public static final int MST_NETWORK_CHANGE = SDKCallbacker.MST_NETWORK_CHANGE; //消息类型--网络状态改变
	public static final int MST_ORIENTATION_CHANGE = SDKCallbacker.MST_ORIENTATION_CHANGE; //消息类型--屏幕旋转
	public static final int MST_PUSH_STATUS = SDKCallbacker.MST_PUSH_STATUS; //消息推送设置
	public static final int MST_LOCATION_RESULT = SDKCallbacker.MST_LOCATION_RESULT; //定位信息
    /**
     * Receives every asynchronous result code sent by this class: 1 init fail, 2 login, 3 login
     * fail, 5 logout, 6 logout fail, 8 pay or order success, 9 pay fail, 12 and 13 account switch,
     * 14 and 15 share, 17 and 18 corpImage, 19 and 20 upload, 21 and 22 download. None of the
     * callers null-checks it, so setCallbacker must run before any of these results arrive.
     */
    private static SDKCallbacker gcb;

	private static ClipboardManager mClipboardManager;
    private static Vibrator vibrator;
    /**
     * Stays null until corpImage first runs. onActivityResult forwards results to it only after
     * that.
     */
    private static SavePictures savePictures = null;
	/**
	 * Set on the UI thread at the end of aliInit's runnable. aliDownload checks it inside its own
	 * UI-thread runnable, so a download posted after aliInit sees the client that aliInit built.
	 */
	private static boolean aliyunIsInit = false;
	/**
	 * Makes sure the SavePicListener is registered only once, however many times corpImage is
	 * called.
	 */
	private static boolean corpIsInit = false;
	/**
	 * Holds the arguments of the most recent corpImage request. The single registered listener
	 * reads the file path from here, so a newer request replaces the one the listener reports on.
	 */
	private static HashMap<String,String> corpImageParams;
    private static OSS oss;
    /**
     * Used as the bucket name for every aliDownload object request. The endpoint below is the one
     * given to OSSClient in aliInit.
     */
    private static String bucket = "xianpro-images";
   private static String endpoint = System.getProperty("oss.endpoint", "https://oss-cn-beijing.aliyuncs.com");

	private static boolean hasLuaInited = false; //记录是否lua层已初始化完成

    /**
     * Meant for the Application's startup, before any Activity exists. It only hands the
     * application to BasicSDK.
     */
    public static void initApp(Application application){
		BasicSDK.getInstance().initApplication(application);
    }
    /**
     * Sets up the whole bridge and must be the first Activity-level call. The order inside
     * matters: the activity and both save paths must be set before initSavePath and the SDK inits,
     * which all read them.
     */
    public static void onCreate(Activity act, Bundle savedInstanceState){
        activity = act;
		SAVE_REAL_PATH   = activity.getFilesDir().getAbsolutePath()+"/UserIcon/";
		SAVE_TEMP_PATH = activity.getFilesDir().getAbsolutePath()+ "/temp/";
		initSavePath();

        SDKUtils.savedInstanceState = savedInstanceState;
        // Runs the Brasaria_Entry init, which registers the account callbacks that later call gcb.
        // The push and voice SDKs are set up right after.
        initMostSdk(null);
        initXGSDK();
		initGCloudVoiceSDK();

    }

	/**
	 * Creates only the UserIcon directory. The temp directory is created later, by aliInit.
	 */
	public static void initSavePath(){
		File akpath = new File(SAVE_REAL_PATH);
		if (!akpath.exists()) {
			System.out.println("创建UserIcon文件夹");
			akpath.mkdirs();
		}
	};
	/**
	 * lua层初始化已经完成
	 */
    public static String onLuaInitFinish(HashMap<String,String> params)
	{
		// From now on sdkCallLua forwards messages. Anything sent before this point is dropped,
		// not queued.
		hasLuaInited = true;
        PCCommHelper.onLuaInitFinish();
        return VOID;
	}

	/**
	 * 重置lua初始化状态
	 */
	public static String resetLuaInitedStatus(HashMap<String,String> params)
	{
		// After this reset, sdkCallLua drops messages again until onLuaInitFinish is called.
		hasLuaInited = false;
		return VOID;
	}

	/**
	 * Defaults to true, so doSdkExitGame hands exit to the SDK unless setSdkExitGameType has been
	 * called with "0".
	 */
	private static boolean isSupportExit = true;

	/**
	 * Same as init() but with the bridge's map-in, string-out shape, so the Lua layer can trigger
	 * it again. onCreate also calls it, with null.
	 */
	public static String initMostSdk(HashMap<String,String> params)
	{
		init();
		return VOID;
	}

	private static Bundle savedInstanceState = null;
	/**
	 * Passes both the application context and the activity to the voice engine, so it must run
	 * after activity is set.
	 */
	private static void initGCloudVoiceSDK()
	{	
		Context cxt = activity.getApplicationContext();
		GCloudVoiceEngine.getInstance().init(cxt, activity);
	}

	/**
	 * The access id and key must be set on the config before registerPush, which uses them to
	 * register the device. The outcome is only logged and never sent to the callbacker.
	 */
	private static void initXGSDK()
	{
		Context cxt = activity.getApplicationContext();
		XGPushConfig.setAccessId(cxt, XG_ACCESS_ID);
		XGPushConfig.setAccessKey(cxt, XG_ACCESS_KEY);
		XGPushConfig.getToken(cxt);

		XGPushManager.registerPush(cxt, new XGIOperateCallback() {
			@Override
			public void onSuccess(Object data, int flag) {
				Log.d("TPush", "注册成功，设备token为：" + data);
			}
			@Override
			public void onFail(Object data, int errCode, String msg) {
				Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
			}
		});
	}

	/**
	 * 注册本地通知
	 */
	public static String registerLocalNotification(HashMap<String,String> paramMap)
	{
		// A null map does nothing and still returns VOID. With a non-null map, the keys type,
		// title, content, date, hour, min and actType are required: a missing one throws a
		// NullPointerException on toString, and a non-numeric type, builder or actType throws a
		// NumberFormatException. This runs on the calling thread.
		if(paramMap!=null){
			XGLocalMessage local_msg = new XGLocalMessage();
			//推送类型
			local_msg.setType(Integer.parseInt(paramMap.get("type").toString()));

			//推送标题
			local_msg.setTitle(paramMap.get("title").toString());

			//推送内容
			local_msg.setContent(paramMap.get("content").toString());

			//推送日期
			local_msg.setDate(paramMap.get("date").toString());

			//推送小时和分钟
			local_msg.setHour(paramMap.get("hour").toString());
			local_msg.setMin(paramMap.get("min").toString());

			//设置通知样式
			int buildId = 0;
			// builder is optional. When it is absent, builder id 0 is used.
			if (paramMap.get("builder")!=null)
			{
				buildId = Integer.parseInt(paramMap.get("builder").toString());
			}
			// The keys activity, url, intent, mm and downloadUrl below are optional, and each is
			// set only when it is present.
			local_msg.setBuilderId(buildId);


			//用户点击时的动作类型
			local_msg.setAction_type(Integer.parseInt(paramMap.get("actType").toString()));

			if (paramMap.get("activity")!=null)
			{
				local_msg.setActivity(paramMap.get("activity").toString());
			}

			if (paramMap.get("url")!=null)
			{
				local_msg.setUrl(paramMap.get("url").toString());
			}

			if (paramMap.get("intent")!=null)
			{
				local_msg.setIntent(paramMap.get("intent").toString());
			}

			if (paramMap.get("mm")!=null)
			{
				local_msg.setRing_raw(paramMap.get("mm").toString());
			}

			if (paramMap.get("downloadUrl")!=null)
			{
				local_msg.setPackageDownloadUrl(paramMap.get("downloadUrl").toString());
			}

			// 设置推送
			XGPushManager.addLocalNotification(activity, local_msg);
		}
		return VOID;
	}

	/**
	 * 清空本地通知
	 */
	public static String clearLocalNotifications(HashMap<String,String> params)
	{
		// Runs on the calling thread and clears every local notification added through
		// addLocalNotification.
		XGPushManager.clearLocalNotifications(activity);
		return VOID;
	}

	/**
	 * Does nothing unless both action and tag are present. The work then runs on the UI thread,
	 * where a non-numeric action throws a NumberFormatException.
	 */
	public static String setPushTag(final HashMap<String,String> paramMap)
	{
		if(paramMap!=null && paramMap.get("action")!=null && paramMap.get("tag")!=null ){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					System.out.println("TPush action="+paramMap.get("action").toString());
					// action "1" adds the tag and "0" deletes it. Any other number is only logged
					// and has no effect.
					if(Integer.parseInt(paramMap.get("action").toString())==1){
						XGPushManager.setTag(activity, paramMap.get("tag").toString());
						System.out.println("TPush set tag ok tag="+paramMap.get("tag").toString()+"!");
					}else if(Integer.parseInt(paramMap.get("action").toString())==0){
						XGPushManager.deleteTag(activity, paramMap.get("tag").toString());
					}
				}
			});
		}
		return VOID;
	}

	/**
	 * 判断当前手机是否开启通知
	 * @return 1 表示开启通知,0 没有开启通知
	 */
	@SuppressLint("NewApi") public static String isNotificationEnabled(HashMap<String,String> params) {
		// Answers synchronously with "1" or "0", as a string for the Lua side.
		return XGPushManager.isNotificationOpened(activity)?"1":"0";
	}

    /**
     * Drops the message when Lua has not finished initialising. For example, a location result
     * that arrives before onLuaInitFinish is lost, not delivered later.
     */
    public static void sdkCallLua(int code,String jsonData){
		if(hasLuaInited){
			PCCommHelper.sdkCallLua(code, jsonData);
		}
    }

    /**
     * The lifecycle methods from here to onConfigurationChanged forward the host Activity's
     * callbacks to Brasaria_Entry. They must be called from the matching Activity callbacks, after
     * onCreate.
     */
    public static void onStart(){
        Brasaria_Entry.getInstance(activity).Brasaria_onStart();
    }

    public static void onRestart(){
        Brasaria_Entry.getInstance(activity).Brasaria_onRestart();
    }

    /**
     * The push SDK is told that the activity started before Brasaria resumes. onPause mirrors this
     * by telling it the activity stopped.
     */
    public static void onResume(){
		XGPushManager.onActivityStarted(activity);
      	Brasaria_Entry.getInstance(activity).Brasaria_onResume();
    }

    public static void onPause(){
		XGPushManager.onActivityStoped(activity);
        Brasaria_Entry.getInstance(activity).Brasaria_onPause();
    }

    public static void onStop(){
        Brasaria_Entry.getInstance(activity).Brasaria_onStop();
    }

    public static void onDestroy(){
        Brasaria_Entry.getInstance(activity).Brasaria_onDestroy();
    }
    public static void onNewIntent(Intent intent){
        Brasaria_Entry.getInstance(activity).Brasaria_onNewIntent(intent);
    }

    public static void onConfigurationChanged(Configuration newConfig){
        Brasaria_Entry.getInstance(activity).Brasaria_onConfigurationChanged(newConfig);
    }

    /**
     * Forwards the result to BasicSDK, then to Brasaria_Entry, then to the picture helper once
     * corpImage has created it.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data){
		basicSDK.onActivityResult(requestCode, resultCode, data);
        Brasaria_Entry.getInstance(activity).Brasaria_onActivityResult(requestCode, resultCode, data);

		if(savePictures!=null){
			savePictures.onActivityResult(requestCode, resultCode, data);
		}
    }

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

    /**
     * Must run before any SDK callback can arrive, because the callbacks in init, charge, share
     * and the file methods dereference gcb directly.
     */
    public static void setCallbacker(SDKCallbacker scb) {
        gcb = scb;
    }


    /**
     * Returns true only when exit was handed to the SDK, which later calls Brasaria_ExitGame and
     * ends the process through exitGame. Returns false when exit is disabled, and then nothing is
     * done here.
     */
    public static boolean doSdkExitGame(){
		if (isSupportExit) {
			Brasaria_Entry.getInstance(activity).Brasaria_ExitGame(true);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * exitType "0" disables SDK exit, and any other value enables it again. A missing key or a
	 * null map leaves the setting unchanged.
	 */
	public static String setSdkExitGameType(HashMap<String,String> paramMap){
		if(paramMap!=null&&paramMap.get("exitType")!=null){
			String exitType = paramMap.get("exitType");
			if("0".equals(exitType)){
				isSupportExit = false;
			} else {
				isSupportExit = true;
			}
		}
		return VOID;
	}

	/**
	 * Registers the single account listener with Brasaria_Entry. Each SDK event below is turned
	 * into a gcb result code. Login and account switch pass a JSON string built by getUserInfo,
	 * and the other events pass an empty string.
	 */
	public static void init(){
		PCLog.info("mostsdk-游戏启动时，调用了初始化接口");

		Brasaria_Entry.getInstance(activity).Brasaria_Init("1","","", new Brasaria_CallBackListener() {
			
			@Override
			public void Brasaria_PayInventorySuccess(String jsonResult,
					String PublicRsaKey) {
				
			}
			
			@Override
			public void Brasaria_LogoutSuccess() {

				// Logout success is code 5 and logout failure is code 6, both with an empty
				// payload.
				gcb.finish(SDKCallbacker.MST_LOGOUT_SUCCESS, "");

			}
			
			@Override
			public void Brasaria_LogoutFail(int code) {
				gcb.finish(SDKCallbacker.MST_LOGOUT_FAIL, "");
						
			}
			
			@Override
			public void Brasaria_LoginSuccess(String tokenId, String data) {

				System.out.println("!!!!!!!!!!!!!!!!!!!登录成功!!!!!!!!!!!!!!!!!!!!!!");
				System.out.println("!!!!!!!!!!!!!!!!!!!登录成功!!!!!!!!!!!!!!!!!!!!!!");
				System.out.println("data--->"+data);
				System.out.println("!!!!!!!!!!!!!!!!!!!登录成功!!!!!!!!!!!!!!!!!!!!!!");
				// Login success is code 2. The payload is the JSON that getUserInfo builds from
				// the token and the SDK's user data string.
				gcb.finish(SDKCallbacker.MST_LOGIN_SUCCESS, getUserInfo(tokenId,data));
			}
			
			@Override
			public void Brasaria_LoginFail(int code) {
				gcb.finish(SDKCallbacker.MST_LOGIN_FAIL, "");
			}
			
			@Override
			public void Brasaria_InitSuccess() {
			}
			
			@Override
			public void Brasaria_InitFail(int code) {
				// Init failure is code 1. Init success is not reported to gcb.
				gcb.finish(SDKCallbacker.MST_INIT_FAIL, "");

            }
			
			@Override
			public void Brasaria_ExitGame() {
				// The SDK's exit confirmation ends the app: the activity is finished and the
				// process is killed.
				SDKUtils.exitGame();
			}

			@Override
			public void Brasaria_SwitchingAccount(boolean Success,
					String tokenId, String userInfo) {
				// A successful switch is code 12, with the new account's user info. A failed
				// switch is code 13.
				if (Success) {
					gcb.finish(SDKCallbacker.MST_SWITCH_USER_SUCCESS, getUserInfo(tokenId, userInfo));
				}else {
					gcb.finish(SDKCallbacker.MST_SWITCH_USER_FAIL, "");
				}
			}
		});
		// Called after Brasaria_Init has been issued, and turns the SDK's logging off.
		Brasaria_Entry.getInstance(activity).SetLogs(false);
	}

	/**
	 * Returns VOID at once, and the login runs later on the UI thread. The outcome arrives through
	 * gcb as code 2 or 3. logout, switchUser and openUserCenter below follow the same
	 * post-and-return pattern.
	 */
	public static String login(final HashMap<String,String> params){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Brasaria_Entry.getInstance(activity).Brasaria_Login();
			}
		});
		return VOID;
	}
    public static String logout(final HashMap<String,String> params){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Brasaria_Entry.getInstance(activity).Brasaria_Logout();
			}
		});
		return VOID;
    }

    /**
     * Reads propId, chargeCash, currencyType, propName, propCount, propDes, Gameurl and
     * ExtendParams, then rolelv and roleviplv, and passes them in that order. A missing key is
     * passed as null. The payment runs on the UI thread.
     */
    public static String charge(final HashMap<String,String> params){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Brasaria_Entry.getInstance(activity).
				Brasaria_Pay(params.get("propId"), params.get("chargeCash"), params.get("currencyType"), params.get("propName"), params.get("propCount"), params.get("propDes"), params.get("Gameurl"),params.get("ExtendParams"),new Brasaria_PaymentCallBack() {
					@Override
					public void Brasaria_PaymentSuccess(int code, String ssid,
							String pbid) {

						// On payment success, gcb gets code 8 with ssid and pbid, for example
						// {"ssid":"s1","pbid":"p1"}. Payment failure sends code 9 with an empty
						// payload.
						JSONObject json = new JSONObject();
						try {
							json.put("ssid", ssid);
							json.put("pbid", pbid);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						gcb.finish(SDKCallbacker.MST_CHARGE_SUCCESS, json.toString());
					}

					@Override
					public void Brasaria_PaymentFail(int code, String ssid,
							String pbid) {
						gcb.finish(SDKCallbacker.MST_CHARGE_FAIL, "");
					}

					@Override
					public void Brasaria_OrderSuccess(int code, String ssid,
							String pbid) {
						JSONObject json = new JSONObject();
						try {
							json.put("ssid", ssid);
							json.put("pbid", pbid);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Order success reports the same code 8 and payload as payment success, so
						// the receiver cannot tell the two apart.
						gcb.finish(SDKCallbacker.MST_CHARGE_SUCCESS, json.toString());
					}
				},params.get("rolelv"),params.get("roleviplv"));
			}
		});
		return VOID;
    }
    public static String switchUser(final HashMap<String,String> params){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Brasaria_Entry.getInstance(activity).Brasaria_SwitchAccount();
			}
		});
		return VOID;
    }

    public static String openUserCenter(final HashMap<String,String> params){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Brasaria_Entry.getInstance(activity).Brasaria_GoCenter();
			}
		});
		return VOID;
    }

    /**
     * openForum, openVplayer and QGSK differ only in the fixed arguments they pass to
     * Brasaria_Channel_Spreads on the UI thread.
     */
    public static String openForum(final HashMap<String,String> params){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Brasaria_Entry.getInstance(activity).Brasaria_Channel_Spreads("TencentBBS");
			}
		});
		return VOID;
    }

	public static String openVplayer(final HashMap<String,String> params){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Brasaria_Entry.getInstance(activity).Brasaria_Channel_Spreads("TencentVplayer");

			}
		});
		return VOID;
	}
	public static String QGSK(final HashMap<String,String> params){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Brasaria_Entry.getInstance(activity).Brasaria_Channel_Spreads("UwanBuyQQVip", "1", "svip", "1");

			}
		});
		return VOID;
	}

    /**
     * Opens the service screen through Brasaria_OpService_Entry, not Brasaria_Entry. No result is
     * reported.
     */
    public static String openUserFeedback(final HashMap<String,String> params){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Brasaria_OpService_Entry.getInstance().EnterServiceQuestion();
			}
		});

		return VOID;
    }

    /**
     * Splits the params into the log id, the log key and a map of every other entry. For example,
     * {log_id:"a", log_key:"b", lv:"3"} sends id "a", key "b" and the map {lv:"3"}.
     */
    public static String sendLog(final HashMap<String,String> params)
	{
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				HashMap<String, Object> map = new HashMap<String, Object>();
				Iterator iter = params.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					Object key = entry.getKey();
					// The two identifier keys are left out of the map because they are passed as
					// separate arguments below.
					if ("log_id".equals(key) || "log_key".equals(key)) {
						continue;
					} else {
						Object val = entry.getValue();
						map.put((String) key, val);
					}
				}
				String logId = params.get("log_id");
				String logKey = params.get("log_key");
				Brasaria_Entry.getInstance(activity).Brasaria_SendGameInfoLog(logId, logKey, map);

			}
		});

		return VOID;
	}

	public static String share(final HashMap<String,String> params){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(params.get("image_url")!=null){
				}

				Bundle shareData = new Bundle();
				String type = "";
				// shareType is sent one lower than given, so "1" becomes 0. A missing or
				// non-numeric value throws a NumberFormatException on the UI thread.
				int shareType = Integer.parseInt(params.get("shareType"))-1;

				// type 1 maps to "text", 2 to "textimage" and 3 to "link". Any other number leaves
				// the flag as an empty string.
				switch (Integer.parseInt(params.get("type"))) {
					case 1:
						type = "text";
						break;
					case 2:
						type = "textimage";
						break;
					case 3:
						type = "link";
						break;
				}

				shareData.putString("our_share_flag", type);
				shareData.putString("our_share_text", params.get("text"));
				shareData.putString("our_share_linkurl", params.get("url"));
				shareData.putString("our_share_linktitle", params.get("title"));
				shareData.putString("our_share_linkDescription", params.get("des"));
				shareData.putString("our_share_imagepath", params.get("image_url"));
				// Success shows a toast and sends code 14, and failure shows a toast and sends
				// code 15, both with an empty payload.
				Brasaria_Entry.getInstance(activity).Brasaria_SendShare(shareType,shareData,new Brasaria_Share_Callback() {
					@Override
					public void Brasaria_Success() {
						Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
						gcb.finish(SDKCallbacker.MST_SHARE_SUCCESS,"");
					}

					@Override
					public void Brasaria_Fail(int code) {
						Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
						gcb.finish(SDKCallbacker.MST_SHARE_FAIL,"");
					}
				});

			}
		});

		return VOID;
	}

	/**
	 * Resolves base+name and accepts it only if the canonical result lies strictly inside the
	 * canonical base. For example, with base ".../UserIcon/", "a.png" resolves to
	 * ".../UserIcon/a.png" and passes, while "../x" resolves to ".../files/x" and throws. An empty
	 * name resolves to the base itself, which also throws because the check requires the base path
	 * plus a separator.
	 */
	private static File fileInside(String base, String name) throws IOException {
		// Canonical form removes "." and ".." and resolves links, so the prefix test compares real
		// locations rather than the raw strings.
		File baseDir = new File(base).getCanonicalFile();
		File file = new File(base + name).getCanonicalFile();
		// The separator is appended so that a sibling such as ".../UserIconX/f" does not pass as
		// inside ".../UserIcon".
		if (!file.getPath().startsWith(baseDir.getPath() + File.separator)) {
			throw new FileNotFoundException(name);
		}
		return file;
	}

	private static String corpImage(HashMap<String,String> params){
		// Checks the requested path before anything else. A path outside UserIcon gets code 18 and
		// nothing is stored or started.
		try {
			fileInside(SAVE_REAL_PATH, params.get("filepath"));
		} catch (IOException e) {
			e.printStackTrace();
			gcb.finish(SDKCallbacker.MST_SAVE_PICTURES_FAIL, "");
			return VOID;
		}
		// Stored before the listener can fire, because the listener reads filepath from this field
		// rather than from the local params.
		corpImageParams = params;
		if(!corpIsInit){
			savePictures = SavePictures.getInstance();
			savePictures.initData(activity, new SavePicListener() {
				@Override
				public void status(int status, String describe) {
					// Status 0 reports code 17 with the request params as JSON, but only when the
					// file exists. Status -1 reports code 18. Any other status, or status 0 with
					// no file present, reports nothing.
					if(status == 0){
						File file =  new File(SAVE_REAL_PATH + corpImageParams.get("filepath"));
						if(file.exists()){
							// Starts the permission change as a separate process and does not wait
							// for it, so code 17 may be sent before the change finishes.
							String[] command={"chmod","777",SAVE_REAL_PATH + corpImageParams.get("filepath")};
							ProcessBuilder builder=new ProcessBuilder(command);
							try {
								builder.start();
							} catch (IOException e) {
								e.printStackTrace();
							}
							JSONObject json = new JSONObject(corpImageParams);
							gcb.finish(SDKCallbacker.MST_SAVE_PICTURES_SUCCESS, json.toString());
						}
					}
					else if(status == -1){
						gcb.finish(SDKCallbacker.MST_SAVE_PICTURES_FAIL, "");
					}
				}
			});
		corpIsInit = true;
	}
		// Runs on the UI thread and reads filepath from the shared field, so if a newer request
		// arrives before this runnable runs, the newer path is used.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				savePictures.corpImage(SAVE_REAL_PATH, corpImageParams.get("filepath"), "100");
			}
		});


		return VOID;
	}

	/**
	 * Creates both save directories and builds the OSS client from the STS values AccessKeyId,
	 * AccessKeySecret and SecurityToken, all on the UI thread. It returns before the client
	 * exists, and no result code is sent.
	 */
	public static String aliInit(final HashMap<String,String> params){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				File akpath = new File(SAVE_REAL_PATH);
				if (!akpath.exists()) {
					System.out.println("alioss-SAVE_REAL_PATH文件夹不存在，创建。。。。。。");
					akpath.mkdirs();
				}

				akpath = new File(SAVE_TEMP_PATH);
				if (!akpath.exists()) {
					System.out.println("alioss-SAVE_TEMP_PATH文件夹不存在，创建。。。。。。");
					akpath.mkdirs();
				}

				OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(params.get("AccessKeyId"),params.get("AccessKeySecret"),params.get("SecurityToken"));
				ClientConfiguration conf = new ClientConfiguration();
				conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
				conf.setSocketTimeout(15 * 1000); // socket超时15秒
				conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
				conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
				// The client uses the endpoint field, which the oss.endpoint system property can
				// point elsewhere. Calling aliInit again replaces the
				// client, for example with new STS values.
				oss = new OSSClient(activity,endpoint,credentialProvider);
				aliyunIsInit = true;
			}
		});


		return VOID;
	}
	/**
	 * Unlike most methods here, this runs synchronously on the calling thread and blocks until the
	 * PUT completes or times out, with up to 600 seconds allowed to connect and to write. It does
	 * not use the OSS client, so aliInit is not required.
	 */
	public static String aliUpload(final HashMap<String,String> params){
		String url = params.get("url");
		String fileFullPath = params.get("fileFullPath");
		JSONObject json = new JSONObject(params);
		// When url or fileFullPath is missing, the request is never sent and code 20 is reported
		// with the params echoed back as JSON.
		if(url != null && fileFullPath != null){
			MediaType mediaType = MediaType.parse("");
			try {

				File file= new File(fileFullPath);
				RequestBody body = RequestBody.create(mediaType, file);

				Request request = new Request.Builder()
						.url(url)
						.put(body)
						.build();
				OkHttpClient client = new OkHttpClient.Builder()
						.connectTimeout(600, TimeUnit.SECONDS)
						.readTimeout(200, TimeUnit.SECONDS)
						.writeTimeout(600, TimeUnit.SECONDS)
						.build();
				Response response = client.newCall(request).execute();
				// Only HTTP 200 counts as success, with code 19. Any other status, for example
				// 403, sends code 20 with resCode added to the echoed params. A thrown exception
				// also sends code 20, without resCode.
				if(response.code() == 200){
					gcb.finish(SDKCallbacker.MST_ALI_UPLOAD_SUCCESS, json.toString());
				}else {
					json.put("resCode", response.code());
					gcb.finish(SDKCallbacker.MST_ALI_UPLOAD_FAIL, json.toString());
				}
				response.close();

			} catch (Exception e) {
				e.printStackTrace();
				gcb.finish(SDKCallbacker.MST_ALI_UPLOAD_FAIL, json.toString());
			}
		}else {
			gcb.finish(SDKCallbacker.MST_ALI_UPLOAD_FAIL, json.toString());
		}
		return VOID;
	}

	/**
	 * Downloads the object named by filepath from the bucket and saves it under the same relative
	 * name. The result is code 21 on success and code 22 on any failure, each with the params
	 * echoed as JSON.
	 */
	public static String aliDownload(final HashMap<String,String> params){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject json = new JSONObject(params);
				// Checked inside the UI-thread runnable, so an aliInit posted earlier has already
				// finished by this point.
				if(!aliyunIsInit){
					gcb.finish(SDKCallbacker.MST_ALI_DOWNLOAD_FAIL, json.toString());
				}else{

					// filepath serves both as the object key here and as the local file name
					// below.
					GetObjectRequest get = new GetObjectRequest(bucket, params.get("filepath"));
					get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
						@Override
						public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
							OSSLog.logDebug("getobj_progress: "+currentSize+"  total_size: "+totalSize, false);

						}
					});


					oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
						@Override
						public void onSuccess(GetObjectRequest request, GetObjectResult result) {
							InputStream inputStream = result.getObjectContent();
							OutputStream outputStream = null;
							try {
								// The tempPath key only has to be present, and then the file goes
								// under temp. Without it the file goes under UserIcon. Either
								// target must pass fileInside, or code 22 is sent before anything
								// is written.
								if(params.get("tempPath")!=null){
									outputStream = new FileOutputStream (fileInside(SAVE_TEMP_PATH, params.get("filepath")));
								}else {
									outputStream = new FileOutputStream (fileInside(SAVE_REAL_PATH, params.get("filepath")));
								}
							} catch (IOException e1) {
								e1.printStackTrace();
								try { inputStream.close(); } catch (IOException e2) { e2.printStackTrace(); }
								gcb.finish(SDKCallbacker.MST_ALI_DOWNLOAD_FAIL, json.toString());
								return;
							}
							// Copies the stream in 2048-byte chunks until read returns -1. Both
							// streams are closed before code 21 is sent, so the file is complete
							// when the receiver sees success.
							byte[] buffer = new byte[2048];
							int len = 0;
							try{
								while ((len = inputStream.read(buffer)) != -1) {
									// buffer中的数据写到outputStream对象中
									outputStream.write(buffer, 0, len);
								}
								// 关闭资源
								outputStream.close();
								inputStream.close();
								gcb.finish(SDKCallbacker.MST_ALI_DOWNLOAD_SUCCESS, json.toString());

							} catch (IOException e) {
								try { outputStream.close(); } catch (IOException e2) { e2.printStackTrace(); }
								try { inputStream.close(); } catch (IOException e2) { e2.printStackTrace(); }
								gcb.finish(SDKCallbacker.MST_ALI_DOWNLOAD_FAIL, json.toString());
								e.printStackTrace();
							}

						}
						@Override
						public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
							// 请求异常
							if (clientException != null) {
								// 本地异常如网络异常等
								gcb.finish(SDKCallbacker.MST_ALI_DOWNLOAD_FAIL, json.toString());
								clientException.printStackTrace();
							}
							// The client and service checks are separate, so when both exceptions
							// are non-null, code 22 is sent twice.
							if (serviceException != null) {
								// 服务异常
								gcb.finish(SDKCallbacker.MST_ALI_DOWNLOAD_FAIL, json.toString());
								Log.e("ErrorCode", serviceException.getErrorCode());
								Log.e("RequestId", serviceException.getRequestId());
								Log.e("HostId", serviceException.getHostId());
								Log.e("RawMessage", serviceException.getRawMessage());
							}
						}
					});


				}
			}
		});
		return VOID;
	}
    /**
     * Answers synchronously with whatever BasicSDK reports. getDeviceInfo below works the same
     * way.
     */
    public static String getDeviceID(HashMap<String,String> params){
        return BasicSDK.getInstance().getDeviceID();
    }

    public static String getDeviceInfo(HashMap<String,String> params){
        return BasicSDK.getInstance().getDeviceInfo();
    }
	
	/**
	 * Gathers android.os.Build fields into one JSON object. sdk is stored as a number and every
	 * other field as a string.
	 */
	public static String getOSInfo(HashMap<String,String> params){
		JSONObject jsonInfo = new JSONObject();
		String model = Build.MODEL;
		String release = Build.VERSION.RELEASE;
		String product = Build.PRODUCT;
		String display = Build.DISPLAY;
		String brand = Build.BRAND;
		String device = Build.DEVICE;
		int sdk = Build.VERSION.SDK_INT;
		String cpu = Build.CPU_ABI;
		String hardware = Build.HARDWARE;
		String host = Build.HOST;
		String manufacturer = Build.MANUFACTURER;

		try {
			jsonInfo.put("model",model);
			jsonInfo.put("release",release);
			jsonInfo.put("product",product);
			jsonInfo.put("display",display);
			jsonInfo.put("brand",brand);
			jsonInfo.put("device",device);
			jsonInfo.put("sdk",sdk);
			jsonInfo.put("cpu",cpu);
			jsonInfo.put("hardware",hardware);
			jsonInfo.put("host",host);
			jsonInfo.put("manufacturer",manufacturer);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonInfo.toString();
	}

	/**
	 * Returns the version code as a decimal string. getVersionText returns BasicSDK's text form
	 * unchanged.
	 */
	public static String getVersionCode(HashMap<String,String> params){
		MeldelixPackage versionInfo = BasicSDK.getInstance().getMeldelixPackage();
		return Integer.toString(versionInfo.getVersionCode());
	}

	public static String getVersionText(HashMap<String,String> params){
		MeldelixPackage versionInfo = BasicSDK.getInstance().getMeldelixPackage();
		return versionInfo.getVersionText();
	}

	/**
	 * Turns Brasaria's interface-availability JSON into the bridge's method names with 1 or 0. For
	 * example, {"Logout":"Enabled","SwitchAccount":"Off"} gives
	 * {"logout":1,"switchUser":0,"share":1,"openForum":0}.
	 */
	public static String getSupportedMethods(HashMap<String,String> params) {
		JSONObject reJson = new JSONObject();
		try {
			// If the SDK string is not valid JSON, the outer catch leaves reJson empty and "{}" is
			// returned.
			JSONObject json = new JSONObject(Brasaria_Entry.getInstance(activity).Brasaria_GetEnableInterface());
			System.out.println("掌趣方法：" + json.toString());
			//json实例 {"Logout":"Enabled","SwitchAccount":"Enabled","UserCenter":"Enabled"}
			//Enabled  可用，其他值不可用
			HashMap<String, String> dicHashMap = new HashMap<String, String>();
			// Only these three SDK keys are translated. Any other key in the SDK JSON is ignored.
			dicHashMap.put("Logout", "logout");
			dicHashMap.put("SwitchAccount", "switchUser");
			dicHashMap.put("UserCenter", "openUserCenter");
			try {
				Iterator<String> keys = json.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					String value = json.get(key).toString();
					String tmpK = dicHashMap.get(key);
					if(tmpK != null){
						reJson.put(tmpK, "Enabled".equals(value)?1:0);
					}
				}
				// share and openForum are always reported with these fixed values, whatever the
				// SDK says.
				reJson.put("share", 1);
				reJson.put("openForum", 0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return reJson.toString();

	}


    /**
     * getServiceId, getServiceCode, getChannelId and getChannelName answer synchronously from the
     * SDK. Each takes the same params map as the public bridge methods and ignores it.
     */
    private static String getServiceId(HashMap<String,String> params){
        return Brasaria_Entry.getInstance(activity).getServiceId();
    }

    private static String getServiceCode(HashMap<String,String> params){
		return Brasaria_ServiceCode_Entry.getInstance(activity).Brasaria_getServiceCode("");
    }

    private static String getChannelId(HashMap<String,String> params){
        return Brasaria_Entry.getInstance(activity).getChannelId();
    }

	private static String getChannelName(HashMap<String,String> params){
		return Brasaria_Entry.getInstance(activity).getChannelName();
	}

    /**
     * Finishes the activity and then kills its own process, so no code after this call can be
     * relied on to run.
     */
    private static void exitGame(){
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

	/**
	 * Builds the login payload. For example, token "t" with data {"userName":"a","userId":"7"}
	 * gives account_token "t", account_name "a", account_id "7", sdk_type SDK_TYPE, an empty
	 * push_token, the channel name as channel_alias, and origin_data holding the Base64 of the
	 * data with sessionId "t" added.
	 */
	private static String getUserInfo(String tokenID, String data) {
		JSONObject retJson = new JSONObject();

		try {
			// If data is not valid JSON, or userName or userId is missing, the exception is caught
			// and the partly filled object is still returned. In the worst case that is "{}".
			JSONObject json = new JSONObject(data);
			json.put("sessionId",tokenID);
			retJson.put("account_token", tokenID);
			retJson.put("account_name", json.getString("userName"));
			retJson.put("account_id", json.getString("userId"));
			retJson.put("sdk_type", SDK_TYPE);
			// NO_WRAP keeps the Base64 text on a single line, with no line breaks inside the JSON
			// string value.
			retJson.put("origin_data", Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP));
			retJson.put("push_token", "");
			retJson.put("channel_alias", Brasaria_Entry.getInstance(activity).getChannelName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retJson.toString();
	}

    /**
     * 获取渠道信息
     */
    public static String getChannelInfo(HashMap<String, String> params) {
    	// Only logs the call and returns VOID, so no channel data reaches the caller from here.
    	PCLog.info("获取渠道信息");
		return VOID;
    }

    /**
     * Sends the role and server data to Brasaria_Entry, then gives the same values to the voice
     * SDK. Both steps run on the UI thread.
     */
    public static String sendUserInfo(final HashMap<String,String> params){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// type must be numeric, or a NumberFormatException is thrown on the UI thread
				// before any data is sent.
				int type = Integer.parseInt(params.get("type"));
				String gameservername = params.get("gameservername");
				String gameserverid = params.get("gameserverid");

				String rolename = params.get("rolename");
				String roleid = params.get("roleid");
				String rolelv = params.get("rolelv");
				String roleviplv = params.get("roleviplv");

				// The voice callback below returns these captured values, so the voice SDK sees
				// this call's data until sendUserInfo runs again.
				Brasaria_Entry.getInstance(activity).Brasaria_SetGameInfo(type, gameservername,gameserverid, rolename, roleid, rolelv, roleviplv);
				// 将角色信息传给语音sdk
				Brasaria_Voice.getInstance().setGameInfo(new Brasaria_GameInfoCallBack() {
					@Override
					public String getGameServerId() {
						return gameserverid;
					}

					@Override
					public String getGameRoleVipLevel() {
						return roleviplv;
					}

					@Override
					public String getGameRoleName() {
						return rolename;
					}

					@Override
					public String getGameRoleLevel() {
						return rolelv;
					}

					@Override
					public String getGameRoleId() {
						return roleid;
					}
				});

			}
		});


		return VOID;
    }

	/**
	 * Runs on the calling thread. type must be present and numeric, or Integer.valueOf throws
	 * before the URL is opened.
	 */
	public static String loadUrl(final HashMap<String,String> paramMap) {
		String url = paramMap.get("url");
		int type = Integer.valueOf(paramMap.get("type"));
		BasicSDK.getInstance().loadUrl(activity, url, type);
		return VOID;
	}

	/**
	 * Copies content to the system clipboard on the UI thread. A null content is passed through as
	 * it is.
	 */
	@SuppressLint("NewApi") public static String copyWithString(final HashMap<String, String> paramMap) {
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				String content = paramMap.get("content");
				// Below API 11 only the older text ClipboardManager exists. From API 11 the text
				// is wrapped in a plain-text ClipData.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					//包含低于API 11（Android v3.0）的代码
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(content);
				} else {
					//包含API 11（Android v3.0）及更高版本的代码
					ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData clipData = ClipData.newPlainText("label", content);
					clipboard.setPrimaryClip(clipData);
				}
			}
		});
		return VOID;
	}

    /**
     * Looks up the vibrator service on each call and starts one non-repeating pattern.
     */
    public static String vibrate(HashMap<String,String> params){

        vibrator = (Vibrator) activity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 100 ms and then vibrates for 400 ms. A repeat index of -1 plays it
        // only once.
        long[] pattern= new long[]{100,400};
        vibrator.vibrate(pattern,-1);
        return VOID;
    }

    /**
     * Returns "true" when the store view intent starts. If no activity can handle the market URI,
     * startActivity throws, a toast is shown and "false" is returned.
     */
    public static String jumpAppShop(HashMap<String,String> params)
    {
		String errorTips = params.get("errorTips");
        try{
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return "true";
        }catch (Exception e)
        {
			Toast.makeText(activity, "您的手机没有安装安卓应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return "false";
    }

    /**
     * Binds the push registration to the given account on the UI thread. The outcome is only
     * logged, and nothing is sent to Lua or gcb.
     */
    public static String setPushAccount(final HashMap<String,String> paramMap)
    {
		final Context cxt = activity.getApplicationContext();
		final String account = paramMap.get("account");
        PCLog.info("setPushAccount account="+account);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
				XGPushManager.registerPush(cxt, account,new XGIOperateCallback() {
					@Override
					public void onSuccess(Object data, int flag) {
						Log.d("TPush", "注册account成功，设备token为：" + data);
					}
					@Override
					public void onFail(Object data, int errCode, String msg) {
						Log.d("TPush", "注册account失败，错误码：" + errCode + ",错误信息：" + msg);
					}
				});
            }
        });
        return VOID;
    }

    /**
     * Removes the push account binding on the UI thread. As with setPushAccount, the outcome is
     * only logged.
     */
    public static String deletePushAccount(final HashMap<String,String> paramMap)
    {
		final Context cxt = activity.getApplicationContext();
		final String account = paramMap.get("account");
        PCLog.info("setPushAccount account="+account);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
				XGPushManager.delAccount(cxt,account,new XGIOperateCallback() {
					@Override
					public void onSuccess(Object data, int flag) {
						Log.d("TPush", "删除account成功，设备token为：" + data);
					}
					@Override
					public void onFail(Object data, int errCode, String msg) {
						Log.d("TPush", "删除account失败，错误码：" + errCode + ",错误信息：" + msg);
					}
				});
            }
        });


        return VOID;
    }

    /**
     * Starts location updates on the UI thread. Each result is forwarded to Lua as
     * MST_LOCATION_RESULT (33) and is dropped while Lua is not initialised.
     */
    public static String startLocationServiceWithTime(final HashMap<String,String> paramMap)
    {
        System.out.println("LBS startLocationServiceWithTime");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // These defaults apply when a key is missing. For example, {time:"30"} gives time
                // 30 and distance 1000. Note that distance is passed before time in the call
                // below.
                int time            = 10;
                int distance        = 1000;
                if(paramMap.get("time") != null){
                    time = Integer.valueOf(paramMap.get("time").toString());
                }
                if(paramMap.get("distance") != null) {
                    distance = Integer.valueOf(paramMap.get("distance").toString());
                }
                basicSDK.startLocationService(activity, new BasicSDKLocationListener(){
                    @Override
                    public void locationFinish(JSONObject result) {
                        System.out.println("LBS result.toString()="+result.toString());
                        sdkCallLua(MST_LOCATION_RESULT, result.toString());
                    }
                },distance,time);
            }
        });
        return VOID;
    }

    /**
     * Runs on the calling thread, with no UI-thread post.
     */
    public static String stopLocationService(HashMap<String,String> params){
        basicSDK.stopLocationService();
        return VOID;
    }

	/**
	 * Sets the crash report user id from rid, stores one user-data entry built from the value and
	 * key params, and sets the app version.
	 */
	public static String setBuglyUserInfo(HashMap<String,String> paramMap)
	{
		CrashReport.setUserId(paramMap.get("rid"));
		CrashReport.putUserData(activity,paramMap.get("value"),paramMap.get("key"));
		CrashReport.setAppVersion(activity,paramMap.get("version"));
		return VOID;
	}
	/**
	 * Despite its name, this checks ACCESS_COARSE_LOCATION. It returns the raw check result as
	 * text: "0" when granted (PERMISSION_GRANTED) and "-1" when denied.
	 */
	public static String checkNetWorkPermission(HashMap<String,String> params){
		int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
		return String.valueOf(permission);
	}

	/**
	 * Returns an empty string when the package lookup fails.
	 */
	public static String getGameDisplayName(HashMap<String,String> params){
		String gameName = "";
		PackageManager packageManager = null;
		try {
			packageManager = activity.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					activity.getPackageName(), 0);
			// Reads the label through its resource id, which gives the app name in the current
			// locale.
			int labelRes = packageInfo.applicationInfo.labelRes;
			gameName = activity.getResources().getString(labelRes);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return gameName;
	}

    /**
     * 判断屏幕是否存在刘海
     */
    public static String isNotchInScreen(HashMap<String,String> paramMap)
    {
        // The result is "0" whenever the notch setting switch is on, even on a notch device.
        // Otherwise it is "1" if a notch is detected or the reported notch width is above 0, and
        // "0" if not.
        boolean rt = Brasaria_HasNotchInScreen.hasNotchInScreen(activity);
        String s = "";
        if(Brasaria_HasNotchInScreen.IsNotchSwitchOpen(activity)){
            s = "0";
        }else if(rt){
            s = "1";
        }else {
            int length = Brasaria_HasNotchInScreen.getNotchPixelSize_width(activity);
            if(length>0) {
                s = "1";
            }
            else {
                s = "0";
            }
        }
        return s;
    }
	/**
	 * Reports storage sizes in bytes, as strings. External values stay "-1" when external storage
	 * is not mounted.
	 */
	public static String getStorageInfo(HashMap<String,String> paramMap){
		final String state = Environment.getExternalStorageState();
		long externalAvailableBytes = -1;
		long externalTotalBytes = -1;

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			final File sdcardFiledir = Environment.getExternalStorageDirectory();
			externalTotalBytes = sdcardFiledir.getTotalSpace();
			externalAvailableBytes = sdcardFiledir.getUsableSpace();
		}
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		// blockSize is a long, so the product is computed as a long. For example, 1,000,000 blocks
		// × 4096 gives 4,096,000,000 without overflowing an int.
		long  internalAvailableBytes = stat.getAvailableBlocks() * blockSize;
		long totalBlocks = stat.getBlockCount();
		long  internalTotalBytes = totalBlocks * blockSize;
		JSONObject json = new JSONObject();
		try {
			json.put("externalTotal",String.valueOf(externalTotalBytes));
			json.put("externalAvailable",String.valueOf(externalAvailableBytes));
			json.put("internalTotal",String.valueOf(internalTotalBytes));
			json.put("internalAvaliable",String.valueOf(internalAvailableBytes));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * Returns the fixed fallback name only when the package lookup throws. Otherwise it returns
	 * the activity's own package name.
	 */
	public static String getPackageName(HashMap<String,String> paramMap){

		String packageName = "examplestudio";
		try {
			PackageManager packageManager = activity.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
			packageName = packageInfo.packageName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return packageName;
	}

	/**
	 * 获取SDCard的目录路径功能
	 * @return String
	 */
	public static String getSdcardRootPath(HashMap<String,String> paramMap){
		// This default, with its trailing slash, is returned when external storage is not mounted.
		// A mounted directory's path comes from File.toString, which has no trailing slash, so
		// callers should not assume either form.
		String sdcardRootPath ="/sdcard/";
		// 得到当前外部存储设备的目录
		// ( SDCARD )
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (sdCardExist)
		{
			File sdDir = Environment.getExternalStorageDirectory();// 获取根目录
			if (sdDir != null)
			{
				sdcardRootPath = sdDir.toString();
			}
		}
		return sdcardRootPath;
	}

	/**
	 * Returns "1" only when filePath is given and something exists there, whether a file or a
	 * directory. A missing key returns "0".
	 */
	public static String isFileExist(HashMap<String,String> paramMap){
		String result = "0";
		File file = null;
		String filePath = paramMap.get("filePath");
		if(filePath != null){
			try {
				file = new File(filePath);
				if(file != null && file.exists()){
					result = "1";
				}
			} catch (Exception e) {
				System.out.println("share-e="+e);
			}
		}
		return result;
	}

	/**
	 * Returns "1" when the directory already exists or was created, and "0" when mkdirs fails.
	 * dirPath must be present, because new File(null) throws a NullPointerException.
	 */
	public static String createFolderDir(HashMap<String,String> paramMap){
		String result = "0";
		String dirPath = paramMap.get("dirPath");
		File file = new File(dirPath);
		if(file != null){
			if(file.exists()){
				result = "1";
			}else{
				file.mkdirs();
				file = new File(dirPath);
				if(file != null && file.exists()){
					result = "1";
				}
			}
		}
		return result;
	}

	/**
	 * Reads the target SDK level from the application info and returns it as a decimal string, for
	 * example "26".
	 */
	public static String getTargetSdkVersion(HashMap<String,String> paramMap){
		 int sdkVersion = SDKUtils.activity.getApplicationInfo().targetSdkVersion;
		 return "" + sdkVersion;
	}
}
