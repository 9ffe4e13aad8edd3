/*
 * Fragment for the "我的" tab. It shows the stored corp name, opens the bank card, password and
 * feedback screens from the host activity, and runs logout through LogoutPresenter. It receives
 * the outcome back as LogoutView: success hands over to BaseApplication.logout, and failure shows
 * a toast.
 */
package com.lanmetia.hime.business.module.me.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.base.BaseApplication;
import com.lanmetia.hime.business.base.BaseFragment;
import com.lanmetia.hime.business.module.me.presenter.LogoutPresenter;
import com.lanmetia.hime.business.module.me.view.ChangePasswordActivity;
import com.lanmetia.hime.business.module.me.view.FeedbackActivity;
import com.lanmetia.hime.business.module.me.view.MyBankCardActivity;
import com.lanmetia.hime.business.module.me.view.LogoutView;
import com.lanmetia.hime.business.util.ProgressDialogUtils;
import com.lanmetia.hime.business.util.SpUtils;
import com.lanmetia.hime.business.weight.ToastUtil;

/**
 * 我的: the corp name, the entries to the bank card, password and feedback screens, and logout.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener, LogoutView {

    /**
     * Set only by newInstance and not kept in the arguments, so a fragment built another way has
     * no activity for the click handlers.
     */
    private Activity activity;

    private TextView corpNameText;

    public static MeFragment newInstance(Bundle args, Activity activity) {
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        fragment.activity = activity;
        return fragment;
    }

    /**
     * Safe to call before initView because of the null check. initView calls it again once the
     * view exists, so the name shown is read from storage at that time.
     */
    public void refreshInfo() {
        if (corpNameText != null) {
            corpNameText.setText(SpUtils.getString("CorpName"));
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // This is a top-level tab, so the shared title bar's back button is hidden.
        view.findViewById(R.id.tv_back).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_title)).setText("我的");
        corpNameText = (TextView) view.findViewById(R.id.me_corp_name_tv);
        view.findViewById(R.id.me_bankcard_tv).setOnClickListener(this);
        view.findViewById(R.id.me_change_pwd_tv).setOnClickListener(this);
        view.findViewById(R.id.me_feedback_tv).setOnClickListener(this);
        view.findViewById(R.id.me_logout_tv).setOnClickListener(this);
        refreshInfo();
    }

    @Override
    public void onClick(View v) {
        // All four entries share this one listener and are told apart by view id; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.me_bankcard_tv:
                activity.startActivity(new Intent(activity, MyBankCardActivity.class));
                break;
            case R.id.me_change_pwd_tv:
                activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
                break;
            case R.id.me_feedback_tv:
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.me_logout_tv:
                // The loading dialog is shown before the request starts, so it is up while the
                // presenter waits for the server.
                ProgressDialogUtils.showLoading(activity);
                new LogoutPresenter(this).logout();
                break;
        }
    }

    /**
     * Logout succeeded and the session is cleared: every screen closes and Login opens.
     */
    @Override
    public void onLogoutSuccess() {
        BaseApplication.getInstance().logout();
    }

    /**
     * Only shows a toast; the session and the current screen are left as they are.
     */
    @Override
    public void onLogoutFailed() {
        ToastUtil.show("退出登录失败");
    }
}
