/*
 * Screen where the user types a new password twice and submits it. createTopView and
 * createCenterView inflate the title bar and the form and wire click listeners, a length check on
 * the first field and a layout listener that hides the header while the keyboard takes space.
 * checkAndSubmit validates locally and hands the password to ChangePwdPresenter, which answers
 * through onChangeSuccess or onChangeFailed. headHidden is shared with PasswordLayoutListener so
 * that the header changes only when its state changes.
 */
package com.lanmetia.hime.business.module.me.view;

import android.app.Activity;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.base.BaseApplication;
import com.lanmetia.hime.business.base.BaseLayoutActivity;
import com.lanmetia.hime.business.module.me.presenter.ChangePwdPresenter;
import com.lanmetia.hime.business.weight.ToastUtil;

/****
 * 修改密码页面
 */
public class ChangePasswordActivity extends BaseLayoutActivity implements View.OnClickListener,PasswordChangeView{
    AppCompatEditText pwdOneInput;
    AppCompatEditText pwdTwoInput;
    TextView confirmButton;
    RelativeLayout leftLayout;
    TextView backText;
    TextView titleText;
    TextView errorText;
    RelativeLayout headLayout;
    RelativeLayout containerLayout;
    ChangePwdPresenter presenter;
    /**
     * True while the header is hidden. PasswordLayoutListener reads and writes it so that
     * hideHeader and showHeader run only on a change, not on every layout pass.
     */
    boolean headHidden;
    /**
     * Built together with the activity object, so it already exists when initViews registers it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new PasswordLayoutListener(this);

    /**
     * 初始化标题控件和监听器
     *
     */
    private void  initTitleBar(View parent){
        leftLayout = parent.findViewById(R.id.rl_left);
        backText = parent.findViewById(R.id.tv_back);
        titleText = parent.findViewById(R.id.tv_title);
        titleText.setText(getResources().getString(R.string.change_pwd_title));
        leftLayout.setOnClickListener(this);
    }

    /**
     * 初始化页面控件
     */
    private void  initViews(View center){
        pwdOneInput = center.findViewById(R.id.edit_pwd_one);
        pwdTwoInput = center.findViewById(R.id.edit_pwd_two);
        errorText = center.findViewById(R.id.tv_pwd_error);
        confirmButton = center.findViewById(R.id.tv_confrim);
        headLayout = center.findViewById(R.id.rl_changepassword_head);
        containerLayout = center.findViewById(R.id.container);
        // From here on, every layout pass reaches PasswordLayoutListener, which compares the root
        // height with the container height.
        containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        containerLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Only the first field gets this listener. When focus leaves it with fewer than 6
        // characters, it shows the too-short message.
        pwdOneInput.setOnFocusChangeListener(new PasswordFocusListener(this));

    }

    /**
     * 初始化控制类
     */
    private void initPresenter(){
        presenter = new ChangePwdPresenter(this);
    }

    final void hideHeader(){
        headLayout.setVisibility(View.GONE);
    }

    final void showHeader(){
        headLayout.setVisibility(View.VISIBLE);
    }



    /*****
     * 隐藏键盘
     */
    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        // getSystemService may return null, hence the guard. isActive skips the call when no view
        // is using the input method.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void checkAndSubmit(){
        // Both values are trimmed, so surrounding spaces count toward neither the length nor the
        // match. For example, "  abc123 " is checked and sent as "abc123".
        String pwdOne = pwdOneInput.getText().toString().trim();
        String pwdTwo = pwdTwoInput.getText().toString().trim();
        // Length is tested before equality. A 5-character password typed the same way twice
        // therefore reports too short and never reaches the match test.
        if(pwdOne.length() < 6){
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getResources().getString(R.string.pwd_shot));

        }else if(!pwdOne.equals(pwdTwo)){
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getResources().getString(R.string.pwd_isnot_eques));
        }else {
            presenter.changePassword(pwdOne);
        }
    }
    @Override
    protected View createTopView() {
        View view = getLayoutInflater().inflate(R.layout.title_view,null);
        initTitleBar(view);
        return view;
    }

    @Override
    public View createCenterView() {
        View view = getLayoutInflater().inflate(R.layout.activity_changepwd, null);
        initViews(view);
        initPresenter();
        return view;
    }

    @Override
    public void onChangeSuccess() {
        ToastUtil.showToast(getResources().getString(R.string.change_pwd_ok));
        // A successful change ends the session through the application instance instead of only
        // closing this screen.
        BaseApplication.getInstance().logout();

    }

    @Override
    public void onChangeFailed() {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(getResources().getString(R.string.net_error_refer));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_confrim:
                checkAndSubmit();
                break;
            case R.id.container:
                hideKeyboard();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.b.a.b_2.a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.b.a.b_2.b(this);
    }
}
