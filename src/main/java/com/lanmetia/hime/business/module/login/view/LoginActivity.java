/*
 * Hosts the login form and connects it to LoginPresenter through the LoginView callbacks: the
 * login button passes both fields to attemptLogin, and the presenter answers with showLoading,
 * showError or onLoginSuccess. Helper classes in this package use package-private fields:
 * KeyboardLayoutListener measures containerLayout and flips keyboardShown to toggle the header,
 * and ClearErrorTask empties errorText. The layout listener is added in initViews and removed in
 * onDestroy.
 */
package com.lanmetia.hime.business.module.login.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.base.BaseLayoutActivity;
import com.lanmetia.hime.business.module.login.presenter.LoginPresenter;
import com.lanmetia.hime.business.module.main.view.MainActivity;
import com.lanmetia.hime.business.util.ProgressDialogUtils;

public class LoginActivity extends BaseLayoutActivity implements View.OnClickListener,
        LoginView, ForgetPasswordDialog.ForgetPasswordListener{

    private RelativeLayout headLayout;
    /**
     * Package-private so KeyboardLayoutListener can measure it.
     */
    RelativeLayout containerLayout;
    /**
     * Package-private so ClearErrorTask can empty it.
     */
    TextView errorText;
    /** One clear task, so a newer error restarts the 2 s wait instead of an older task clearing it. */
    private final Runnable clearErrorTask = new ClearErrorTask(this);

    private TextView loginButton;
    private TextView forgetPasswordText;
    private EditText usernameEdit;
    private EditText passwordEdit;

    private LoginPresenter presenter;

    /**
     * The same instance is added in initViews and removed in onDestroy, and removal only works
     * with that identical object.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new KeyboardLayoutListener(this);

    /**
     * Starts false, so the first large height difference hides the header; only
     * KeyboardLayoutListener writes it.
     */
    boolean keyboardShown;

    /**
     * On this screen the back view is gone and the title is the login button text.
     */
    private void initTitleBar(View rootView) {
        TextView back = (TextView) rootView.findViewById(R.id.tv_back);
        TextView title = (TextView) rootView.findViewById(R.id.tv_title);
        back.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.login_btn));
    }


    private void initViews(View rootView) {
        loginButton = (TextView) rootView.findViewById(R.id.login_btn);
        forgetPasswordText = (TextView) rootView.findViewById(R.id.login_forgetpwd_tv);
        usernameEdit = (EditText) rootView.findViewById(R.id.login_username_et);
        passwordEdit = (EditText) rootView.findViewById(R.id.login_pwd_et);
        errorText = (TextView) rootView.findViewById(R.id.login_error_refer_tv);

        loginButton.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);

        headLayout = (RelativeLayout) rootView.findViewById(R.id.login_head_rl);

        containerLayout = (RelativeLayout) rootView.findViewById(R.id.login_container_rl);
        // Registered here so the header toggles as the keyboard opens and closes.
        containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Taps outside the input fields land on the container, and onClick then closes the
        // keyboard.
        containerLayout.setOnClickListener(this);
    }

    //隐藏软键盘
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
        // Skips the call when the service is missing or no input is active.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    final void hideHead() {
        headLayout.setVisibility(View.GONE);
    }

    final void showHead() {
        headLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorMessage) {
        errorText.setText(errorMessage);
        errorText.removeCallbacks(clearErrorTask);
        errorText.postDelayed(clearErrorTask, 2000);
    }

    @Override
    protected View createTopView() {
        View view = getLayoutInflater().inflate(R.layout.title_view, null);
        initTitleBar(view);
        return view;
    }

    @Override
    public View createCenterView() {
        View view = getLayoutInflater().inflate(R.layout.activity_login, null);
        initViews(view);
        return view;
    }

    @Override
    public void onLoginSuccess() {
        // The login screen finishes after starting the main screen, so back from MainActivity does
        // not return here.
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    @Override
    public void showLoading() {
        ProgressDialogUtils.showLoading(this);
    }

    @Override
    public void onConfirm() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri telUri = Uri.parse("tel:555-0100");
        intent.setData(telUri);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of finishing this activity; with false,
        // the task moves only if this activity is the root of its task.
        moveTaskToBack(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_container_rl:
                hideKeyboard();
                break;
            case R.id.login_btn:
                // The raw field text is passed on, and all checking is left to the presenter.
                presenter.attemptLogin(usernameEdit.getText().toString(), passwordEdit.getText().toString());
                break;
            case R.id.login_forgetpwd_tv:
                // Each tap builds a new dialog, with this activity as its confirm listener.
                ForgetPasswordDialog dialog = new ForgetPasswordDialog(this);
                dialog.setListener(this);
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, and the login branch of onClick needs it to be set.
        presenter = new LoginPresenter(this);
    }


    @SuppressWarnings("deprecation")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Below Jelly Bean only the older removal method exists; later versions use
        // removeOnGlobalLayoutListener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            containerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        } else {
            containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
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
