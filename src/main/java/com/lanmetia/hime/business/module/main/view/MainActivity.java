/*
 * Main screen with three pages held in a ViewPager and driven by a bottom TabLayout whose tabs
 * have custom icons and titles. createTopView starts the version check and returns no top bar, and
 * createCenterView builds the pager, the tabs and the title. VersionPresenter calls
 * onVersionAvailable, which opens an UpdateDialog whose UpdateClickListener starts the download.
 * MainTabListener and ExitTask use package-private fields (viewPager, titles,
 * verificationFragment, meFragment, exiting), and back has to be pressed twice within one second
 * to finish.
 */
package com.lanmetia.hime.business.module.main.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.base.BaseLayoutActivity;
import com.lanmetia.hime.business.bean.CheckUpdateResponseBean;
import com.lanmetia.hime.business.module.income.fragment.IncomeFragment;
import com.lanmetia.hime.business.module.main.adapter.MainPagerAdapter;
import com.lanmetia.hime.business.module.main.presenter.VersionPresenter;
import com.lanmetia.hime.business.module.me.fragment.MeFragment;
import com.lanmetia.hime.business.module.verification.fragment.VerificationFragment;
import com.lanmetia.hime.business.util.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseLayoutActivity implements VersionView{
    /**
     * Static so getTabLayout can hand it out without an instance; it holds the view from the most
     * recent initMainView.
     */
    static TabLayout tabLayout;
    private static RelativeLayout bottomContainer;
    ViewPager viewPager;
    private List<Fragment> fragments;

    /**
     * Set by the first back press and cleared either by ExitTask on the Timer thread or by the
     * second press.
     */
    volatile boolean exiting;
    private Timer exitTimer;
    MeFragment meFragment;
    private static View tabLine;
    private VersionPresenter versionPresenter;
    VerificationFragment verificationFragment;
    /**
     * The index matches both tab position and fragment order; MainTabListener uses these strings
     * as page titles.
     */
    String[] titles = {"验证", "收入", "我的"};

    private void initMainView(View rootView) {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_main_bottom);
        tabLine = rootView.findViewById(R.id.tab_bottom_line);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_main_content);
        // Fragments are built once per instance; verificationFragment and meFragment are assigned
        // only here, and onResume and MainTabListener both rely on them.
        if (fragments == null || fragments.size() == 0) {
            fragments = new ArrayList<>();
            fragments.add(verificationFragment = VerificationFragment.newInstance(null, this));
            fragments.add(IncomeFragment.newInstance(null));
            fragments.add(meFragment = MeFragment.newInstance(null, this));

        }

        MainPagerAdapter mainAdapter = new MainPagerAdapter(getSupportFragmentManager(),
                fragments, titles);
        viewPager.setAdapter(mainAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new MainTabListener(this));

        // Indexes 0 to 2 map to icon selectors, and any other index keeps icon 0.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            int tabIcon = 0;
            switch (i) {
                case 0:
                    tabIcon = R.drawable.tab_verification_selector;
                    break;
                case 1:
                    tabIcon = R.drawable.tab_income_selector;
                    break;
                case 2:
                    tabIcon = R.drawable.tab_me_selector;
                    break;
                default:
                    break;
            }

            View tabTitle = LayoutInflater.from(this).inflate(R.layout.main_tab_title, null);
            TextView title = (TextView) tabTitle.findViewById(R.id.tv_main_tab_txt);
            ImageView icon = (ImageView) tabTitle.findViewById(R.id.iv_main_tab_img);
            title.setText(titles[i]);
            title.setTextColor(ContextCompat.getColorStateList(this, R.drawable.tab_title_color_selector));
            icon.setImageResource(tabIcon);
            tab.setCustomView(tabTitle);
        }

        // Marks the first tab's custom view as selected so its title and icon selectors start in
        // the selected state.
        tabLayout.getTabAt(0).getCustomView().setSelected(true);

        // These values come from LoginPresenter: CropStatus 1 shows the plain name, 2 adds the
        // off-shelf suffix, and any other value leaves the title unchanged.
        if (!TextUtils.isEmpty(SpUtils.getString("CorpName"))) {
            if (SpUtils.getInt("CropStatus") == 1) {
                showCorpName(SpUtils.getString("CorpName"));
            } else if (SpUtils.getInt("CropStatus") == 2) {
                showCorpName(SpUtils.getString("CorpName") + "(已下架)");
            }
        }
    }

    void showCorpName(String corpName) {
        verificationFragment.showTitle(corpName);
    }

    public static View getTabLayout(){
        return tabLayout;
    }

    public static View getTabLine(){
        return tabLine;
    }

    public static View getBottomContainer(){
        return bottomContainer;
    }

    private void initVersionCheck() {
        versionPresenter = new VersionPresenter(this);
        versionPresenter.checkVersion();
    }

    @Override
    public void onVersionAvailable(CheckUpdateResponseBean.ResultBean resultData) {
        UpdateDialog dialog = new UpdateDialog(this);

        // The title is the app update string plus the server's version_code, followed by the
        // upgrade suffix.
        dialog.setUpdateTitle(getString(R.string.updata_app_title) + resultData.getVersion_code() + "升级");
        dialog.setUpdateContent(resultData.getRemark());
        // The listener keeps resultData so that the confirm button can use its download URL.
        dialog.setListener(new UpdateClickListener(this, resultData));
        dialog.show();

    }

    @Override
    protected View createTopView() {
        initVersionCheck();
        return null;
    }

    @Override
    public View createCenterView() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null);
        initMainView(rootView);
        return rootView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // First press: shows the hint, opens a one-second window and replaces any earlier
            // timer, so only one ExitTask is ever pending.
            if (!exiting) {
                Toast.makeText(this, "再按一次退出HiMe", Toast.LENGTH_SHORT).show();
                TimerTask task = new ExitTask(this);

                exiting = true;
                if (exitTimer != null) exitTimer.cancel();
                // The timer runs as a daemon, so a pending task does not keep the process alive.
                exitTimer = new Timer(true);
                exitTimer.schedule(task, 1000);
            } else {
                // A second press inside the window stops the timer and finishes the activity.
                exitTimer.cancel();
                exitTimer.purge();
                exitTimer = null;
                exiting = false;
                MainActivity.this.finish();
            }

            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        com.b.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.b.a.b_2.b(this);
        // Verification data is refreshed on every resume, which needs initMainView to have set
        // verificationFragment.
        verificationFragment.refreshData();

    }

}
