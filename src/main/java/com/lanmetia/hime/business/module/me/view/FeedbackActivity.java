/*
 * Feedback screen: the user types a suggestion and sends it from the title bar's right text. When
 * the form is built, the input takes focus and a Timer runs FeedbackTimerTask after 500 ms to
 * raise the soft keyboard; onDestroy cancels that timer. Non-empty trimmed text goes to
 * FeedbackPresenter. Its result comes back through onFeedbackSuccess, which closes the screen, or
 * onFeedbackFailed, which only shows a toast.
 */
package com.lanmetia.hime.business.module.me.view;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.base.BaseLayoutActivity;
import com.lanmetia.hime.business.module.me.presenter.FeedbackPresenter;
import com.lanmetia.hime.business.weight.ToastUtil;

import java.util.Timer;

/*****
 * 意见反馈页面
 */
public class FeedbackActivity extends BaseLayoutActivity implements View.OnClickListener,FeedbackView{
    TextView titleText;
    RelativeLayout leftLayout;
    TextView rightText;
    EditText feedbackInput;

    RelativeLayout keyboardLayout;
    FeedbackPresenter presenter;
    /**
     * Created in initViews and cancelled in onDestroy. It holds the single delayed keyboard task.
     */
    Timer inputTimer = null;
    /**
     * 初始化标题控件和监听器
     */
    private void  initTitleBar(View parent){
        titleText = parent.findViewById(R.id.tv_title);
        leftLayout = parent.findViewById(R.id.rl_left);
        rightText = parent.findViewById(R.id.rl_right_text);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getResources().getString(R.string.submit));
        rightText.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.feedback_title));
    }

    private void initViews(View parent){
        presenter = new FeedbackPresenter(this);
        feedbackInput = parent.findViewById(R.id.et_sugesion);
        keyboardLayout = parent.findViewById(R.id.rl_keyborad_else);
        keyboardLayout.setOnClickListener(this);
        feedbackInput.setFocusable(true);
        feedbackInput.setFocusableInTouchMode(true);
        // Requesting focus does not open the keyboard by itself; FeedbackTimerTask asks for it 500
        // ms later.
        feedbackInput.requestFocus();
        inputTimer = new Timer();
        // A one-shot schedule with a 500 ms delay; the task does not repeat.
        inputTimer.schedule(new FeedbackTimerTask(this), 500);

    }

    /*****
     * 隐藏键盘
     */
    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void submitFeedback(){
        String content = feedbackInput.getText().toString().trim();
        // The text is already trimmed, so input made only of spaces counts as empty and shows the
        // prompt toast instead of being submitted.
        if(content == null || content.equals("")){
            ToastUtil.showToast(getResources().getString(R.string.input_sugesion));
        }else {
            presenter.submitFeedback(content);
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
        View view = getLayoutInflater().inflate(R.layout.activity_feedface, null);
        initViews(view);
        return view;
    }

    @Override
    public void onFeedbackSuccess() {
        ToastUtil.showToast(getResources().getString(R.string.feedback_ok));
        finish();
    }

    @Override
    public void onFeedbackFailed() {
        ToastUtil.showToast(getResources().getString(R.string.feedback_error));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right_text:
                submitFeedback();
                break;
            case R.id.rl_keyborad_else:
                hideKeyboard();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel discards the pending task if it has not run yet. purge then drops cancelled tasks
        // from the queue, and the field is cleared.
        inputTimer.cancel();
        inputTimer.purge();
        inputTimer = null;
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
