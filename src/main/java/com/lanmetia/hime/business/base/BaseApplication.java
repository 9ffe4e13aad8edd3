/*
 * Application subclass that, in onCreate, starts crash reporting, opens the shared preferences
 * store, runs the analytics setup calls, loads area data through AreaLoader and then publishes
 * itself as the static instance. It also keeps a list of live activities, which BaseLayoutActivity
 * fills in onCreate and empties in onDestroy. Logout uses that list to finish every registered
 * screen, send the user from MainActivity to LoginActivity and reset the stored session values.
 * Other classes reach it through getInstance for toasts and logout.
 */
package com.lanmetia.hime.business.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import com.lanmetia.hime.business.data.local.AreaLoader;
import com.lanmetia.hime.business.module.login.view.LoginActivity;
import com.lanmetia.hime.business.module.main.view.MainActivity;
import com.lanmetia.hime.business.util.CrashUtils;
import com.lanmetia.hime.business.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * function：初始化工作；崩溃日志信息记录；全局Toast提示；
 */
public class BaseApplication extends Application {
    /**
     * Set only in onCreate, after the three init calls, so getInstance returns null before and
     * during them.
     */
    private static BaseApplication instance = null;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Created at the end of onCreate. It holds activities in the order addActivity registered
     * them, allows duplicates, and remove drops only the first match.
     */
    private List<Activity> activities;

    /**
     * 获取版本号
     *
     * @return
     */
    public static int getVersionCode() {
        int versionCode = 0;
        // Any exception is swallowed and 0 is returned, including the NullPointerException raised
        // when instance is still null.
        try {
            versionCode = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionCode;
        } catch (Exception e) {

        }
        return versionCode;
    }

    /**
     * 初始化崩溃日志上报
     */
    private void initCrashReport() {
        CrashUtils.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, false);
    }

    /**
     * 初始化SharedPreferences
     */
    private void initPreferences() {
        SpUtils.initSharedPreferences(this, "HimeForBusiness");
    }

    // 友盟统计配置
    private void initUmeng() {
        com.b.a.b_2.b(false);
        com.b.a.b_2.a(getApplicationContext(), com.b.a.b_2.a_2.E_UM_NORMAL);
        com.b.a.b_2.a(false);
    }

    /**
     * 全局Toast提示
     *
     * @param resId
     */
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 将新的Activity添加进列表
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 将Activity从列表中移除
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Each MainActivity in the list starts LoginActivity before finishing; every other
        // activity is only finished.
        for (Activity activity : activities) {
            if (activity instanceof MainActivity) {
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.finish();
            }
        }
        // Session values are overwritten rather than removed: the token and corp name become empty
        // strings, and the two status keys become -1.
        SpUtils.putValue("UserToken", "");
        SpUtils.putValue("CorpName", "");
        SpUtils.putValue("CropStatus", -1);
        SpUtils.putValue("bank_card", -1);

    }


    @Override
    public void onCreate() {
        super.onCreate();
        initCrashReport();
        initPreferences();
        initUmeng();
        instance = this;
        AreaLoader.load(this);
        activities = new ArrayList<>();
    }
}
