package com.zenlenix.client.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import cn.zenlenix.lib_core.exception.CrashHandler;
import cn.zenlenix.lib_core.utils.AppCacheManager;
import cn.zenlenix.lib_core.utils.ListUtils;
import cn.zenlenix.lib_core.utils.LogUtil;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.JDLocationManager;
import com.zenlenix.client.R;
import com.zenlenix.client.bean.CityBean;
import com.zenlenix.client.bean.CityVersionBean;
import com.zenlenix.client.model.AddressFromWebEntity;
import com.zenlenix.client.model.PushBean;
import com.zenlenix.client.util.FileConstants;
import com.zenlenix.client.util.PreferenceUtil;
import com.zenlenix.client.util.UserUtil;
import com.zenlenix.client.util.imageloader.ImageLoaderUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * Process-wide state: the instance, a worker thread handler and the cached city list.
 */
public class MallApplication extends Application {
    private static MallApplication instance;
    private        Handler         workerHandler;
    private        Handler         mainHandler;
    private Point screenSize;
    private static String         packageName;
    private static PackageManager packageManager;
    private static int            versionCode;
    public static volatile List<CityBean> cityList=new ArrayList<>();

    public AppCacheManager cacheManager;
    /** The last push message MyJPushReceiver received; read when its notification is opened. */
    public PushBean pushBean;
    private static final String KEY_CITY_NAME = "JD_CITY_NAME";
    private static final String KEY_CITY_SHORT = "JD_CITY_SHORT";
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private boolean updateFound;
    /**
     * The framework builds the application once per process, so getInstance() returns it from then
     * on.
     */
    public MallApplication() {
        MallApplication.instance = this;
    }

    public static MallApplication getInstance() {
        return MallApplication.instance;
    }

    /**
     * Zero means "not read yet": the value is read once and cached. If the lookup fails it stays 0
     * and is retried on the next call. packageManager is set in onCreate(), so this must not run
     * before it.
     */
    public static int getVersionCode() {
        if ( versionCode == 0 ) {
            try {
                versionCode = packageManager.getPackageInfo( packageName , 0 ).versionCode;
            } catch ( PackageManager.NameNotFoundException e ) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    public Handler getWorkerHandler() {
        return workerHandler;
    }

    public void setScreenSize( Point screenSize ) {
        this.screenSize = screenSize;
    }

    @Override
    protected void attachBaseContext( Context base ) {
        super.attachBaseContext( base );
    }

    /**
     * Every BaseActivity registers itself here when created; weak references, so a finished
     * activity is not kept alive.
     */
    public void addActivity(Activity activity) {
        activities.add(new WeakReference<Activity>(activity));
    }

    /** Called when the update check finds a newer version, before its dialog is shown. */
    public void onUpdateFound() {
        updateFound = true;
    }

    public boolean isLogin() {
        return UserUtil.isLoggedIn(this);
    }

    /**
     * Reads an object kept with Java serialization under fileName in the app's cache directory.
     * Returns null when there is no such file or it cannot be read.
     */
    public Object readCache(String fileName) {
        File file = new File(getCacheDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The city the user chose (its name); "" until one is saved. */
    public static String getCityName() {
        return PreferenceUtil.getString(instance, KEY_CITY_NAME, "");
    }

    /** The short code of the city the user chose; "" until one is saved. */
    public static String getCityShort() {
        return PreferenceUtil.getString(instance, KEY_CITY_SHORT, "");
    }

    public static void saveCityName(String cityName) {
        PreferenceUtil.putString(instance, KEY_CITY_NAME, cityName);
    }

    public static void saveCityShort(String cityShort) {
        PreferenceUtil.putString(instance, KEY_CITY_SHORT, cityShort);
    }

    /** The app-wide current city, as the short code addresses carry. */
    public static String getCurrentCity() {
        return getCityShort();
    }

    /** Short code of the city of the last location fix; "" without a fix. */
    public static String getLocationCityShort() {
        BDLocation location = JDLocationManager.getInstance(instance).getLastKnownLocation();
        return location == null || location.getCity() == null ? "" : AddressFromWebEntity.getCityShort(location.getCity());
    }

    public void logout() {
        UserUtil.clearUser( getApplicationContext() );
    }

    /**
     * The load is posted to the worker thread, so the first call returns the list as it stands,
     * usually still empty. The loaded list replaces cityList later. Callers must call again, or
     * hold the static field, to see it.
     */
    public List<CityBean> getCityList() {
        if (ListUtils.isEmpty( cityList ) ) {
            // Load the city list on the worker thread, from cache or else from the bundled raw resource
            getWorkerHandler().post( new Runnable() {
                @Override
                public void run() {
                    try {
                    // A cached copy takes precedence over the list bundled in R.raw.city.
                    if(!TextUtils.isEmpty( cacheManager.readCache( "JD_CITY_LIST" ) )){
                        String jsonStr= cacheManager.readCache( "JD_CITY_LIST" );
                        System.out.println(jsonStr);
                        CityVersionBean bean= JSONObject.parseObject( jsonStr,CityVersionBean.class );
                        cityList=bean.getList();
                    }else{
                        try (InputStream is = getResources().openRawResource( R.raw.city )) {
                        byte[] bs = new byte[is.available()];
                        is.read( bs );
                        CityVersionBean bean= JSONObject.parseObject( new String( bs , "utf-8" ),CityVersionBean.class );
                        cityList=bean.getList();
                        }
                    }
                    } catch ( Exception e ) {
                        e.printStackTrace();
                    }
                }
            } );
        }
        return cityList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The crash handler is set up first, so failures in the rest of the setup are caught too.
        CrashHandler.getInstance().init( this , FileConstants.crashDir );
        JPushInterface.init(this);
        JPushInterface.setDebugMode( false );
        // These feed getVersionCode(), which reads them lazily.
        packageName = getPackageName();
        packageManager = getPackageManager();
        ImageLoaderUtils.init( this );
        // The worker handler has to exist before getCityList() posts to it.
        HandlerThread workerThread = new HandlerThread( "global_worker_thread" );
        workerThread.start();
        workerHandler = new Handler( workerThread.getLooper() );
        mainHandler = new Handler( Looper.getMainLooper() );
        LogUtil.plant( new LogUtil.DebugTree() , FileConstants.logDir , false );
        // cacheManager is only set here; getCityList() relies on it.
        cacheManager = new AppCacheManager( "ZenlenixMall" + File.separator + "Cache", "1", this );
        //初始化xutils
        x.Ext.init( this );
        x.Ext.setDebug( false );
        // The city pickers read cityList directly, so it is loaded at start.
        getCityList();

    }
}
