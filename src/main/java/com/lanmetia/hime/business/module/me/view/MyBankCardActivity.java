/*
 * Bank card edit screen with name, bank, branch and card-number inputs, plus province and city
 * pickers shown as RecyclerViews. createTopView creates BankCardPresenter and asks it for the
 * areas and the saved card. The presenter fills the form through the BankCardView callbacks, and
 * showBankCard then snapshots the form into originalBean. Back and submit both run fillBean into
 * currentBean and compare string forms with that snapshot to choose between leaving, asking to
 * save, or saving. A global layout listener hides the top block while the visible frame shrinks,
 * and switchPicker keeps at most one picker open.
 */
package com.lanmetia.hime.business.module.me.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.base.BaseLayoutActivity;
import com.lanmetia.hime.business.bean.AearBean;
import com.lanmetia.hime.business.bean.RequestChangeBankBean;
import com.lanmetia.hime.business.bean.ResponseMyBankCardBean;
import com.lanmetia.hime.business.module.me.presenter.BankCardPresenter;
import com.lanmetia.hime.business.module.me.adapter.AreaAdapter;
import com.lanmetia.hime.business.module.me.adapter.CityAdapter;
import com.lanmetia.hime.business.util.KeyboardUtil;
import com.lanmetia.hime.business.util.SpUtils;
import com.lanmetia.hime.business.weight.LimitEditText;
import com.lanmetia.hime.business.weight.NormalDialog;
import com.lanmetia.hime.business.weight.ToastUtil;

import java.util.ArrayList;

/***
 * 我的银行卡页面
 */
public class MyBankCardActivity extends BaseLayoutActivity implements View.OnClickListener, BankCardView {
    LimitEditText nameInput;
    LimitEditText bankInput;
    LimitEditText branchInput;
    EditText cardNumberInput;
    RelativeLayout provinceLayout;
    RelativeLayout cityLayout;
    RelativeLayout backLayout;
    TextView titleText;
    TextView rightText;
    TextView provinceText;
    TextView cityText;
    RecyclerView cityRecycler;
    RecyclerView provinceRecycler;
    RelativeLayout bgLayout;
    RelativeLayout rightLayout;
    LinearLayout outsideLayout;
    LinearLayout topLayout;
    BankCardPresenter presenter;
    CityAdapter cityAdapter;
    AreaAdapter provinceAdapter;
    /**
     * Bottom of the visible frame seen on the previous isKeyboardShown call. Starting at 9999
     * makes the first comparison count as not grown.
     */
    private int lastBottom = 9999;
    /**
     * Snapshot of the form as first displayed; handleBack and submit compare toString of
     * currentBean with it to detect edits.
     */
    private RequestChangeBankBean originalBean = new RequestChangeBankBean();
    private RequestChangeBankBean currentBean = new RequestChangeBankBean();
    /**
     * Set by showProvince or ProvinceClickListener. fillBean uses it only once provinceText no
     * longer shows the "省份" placeholder.
     */
    String provinceCode;
    String cityCode;
    /**
     * While false, onKeyboardChanged does nothing on a layout pass. switchPicker sets it to false.
     */
    boolean watchKeyboard;
    /**
     * Largest visible-frame bottom seen so far, starting at 1200. A frame whose bottom equals it
     * is treated as keyboard hidden.
     */
    private int maxBottom = 1200;
    /**
     * Hides the keyboard through the given view's window token with no flags.
     */
    public static void hideKeyboard(Context context, View view) {

        InputMethodManager manager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(),0);

    }

    /**
     * 初始化标题控件和监听器
     */
    private void initTitleBar(View parent) {
        titleText = parent.findViewById(R.id.tv_title);
        backLayout = parent.findViewById(R.id.rl_left);
        rightText = parent.findViewById(R.id.rl_right_text);
        rightLayout = parent.findViewById(R.id.rl_right);
        rightLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        titleText.setText(getResources().getString(R.string.mybank));
        rightText.setVisibility(View.VISIBLE);
    }

    /**
     * Opens first and closes second, or closes first if it is already showing. watchKeyboard is
     * cleared before the keyboard is hidden, so the layout pass that follows does not run
     * hidePickers and undo the toggle.
     */
    void switchPicker(View first,View second){

        watchKeyboard = false;
        hideKeyboard(this,first);
        if(second.isShown()){
            KeyboardUtil.hideView(second);
        }
        if(!first.isShown()){
          KeyboardUtil.showView(first);
        }else {
            KeyboardUtil.hideView(first);
        }

    }

    /**
     * Copies the trimmed form into bean as strings, and empty text fields become "". Province and
     * city become "" while their labels still show "省份" and "城市"; otherwise they take the stored
     * codes. A null code becomes the text "null" through the string concatenation.
     */
    private void fillBean(RequestChangeBankBean bean){

        if(TextUtils.isEmpty(nameInput.getText().toString().trim())){
            bean.setAccount_name("");
        }else {
            bean.setAccount_name(""+nameInput.getText().toString().trim());
        }
        if(TextUtils.equals(provinceText.getText().toString().trim(),"省份")){
            bean.setProvince("");
        }else {
            bean.setProvince(""+provinceCode);
        }
        if(TextUtils.equals(cityText.getText().toString().trim(),"城市")){
            bean.setCity("");
        }else {
            bean.setCity(""+cityCode);
        }
        if(TextUtils.isEmpty(bankInput.getText().toString().trim())){
            bean.setAccount_bank("");
        }else {
            bean.setAccount_bank(""+bankInput.getText().toString().trim());
        }
        if(TextUtils.isEmpty(branchInput.getText().toString().trim())){
            bean.setBranch_bank("");
        }else {
            bean.setBranch_bank(""+branchInput.getText().toString().trim());
        }
        if(TextUtils.isEmpty(cardNumberInput.getText().toString().trim())){
            bean.setAccount_no("");
        }else {
            bean.setAccount_no(""+cardNumberInput.getText().toString().trim());
        }
    }
    /**
     * 初始化控件信息和监听器
     *
     * @param parent
     */
    private void initViews(View parent) {
        outsideLayout = parent.findViewById(R.id.ll_outside_layout);
        nameInput = parent.findViewById(R.id.edit_name);
        bankInput = parent.findViewById(R.id.edit_bank);
        branchInput = parent.findViewById(R.id.edit_kaika);
        cardNumberInput = parent.findViewById(R.id.edit_card_number);
        provinceLayout = parent.findViewById(R.id.rl_province);
        cityLayout = parent.findViewById(R.id.rl_city);
        provinceText = parent.findViewById(R.id.tv_province);
        cityText = parent.findViewById(R.id.tv_city);
        cityRecycler = parent.findViewById(R.id.rv_city);
        provinceRecycler = parent.findViewById(R.id.rv_province);
        bgLayout = parent.findViewById(R.id.rl_click_bg);
        topLayout = parent.findViewById(R.id.ll_mybank_top);
        initTextListeners();
        initRecyclers();
        initFocusListeners();
        nameInput.getViewTreeObserver().addOnGlobalLayoutListener(new BankCardLayoutListener(this));
    }

    /***
     * 显示城市列表
     * @param data
     */

    void showCityList(ArrayList<AearBean.CityBean> data){
        // Each call replaces the old adapter with a new one. Its CityClickListener writes the
        // picked city back into this activity.
        cityAdapter = new CityAdapter(this,data);
        cityAdapter.setOnCityClickListener(new CityClickListener(this));
        cityRecycler.setAdapter(cityAdapter);
    }

    // 可见区域底部未变大且低于记录的最大底部时，视为键盘弹出
    private boolean isKeyboardShown(View rootView) {
        // Each call overwrites lastBottom and may raise maxBottom, so results depend on the
        // order of calls.
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        Log.e("BankCardKeyboard","isKeyboardShown: "+lastBottom+":"+r.bottom);
        // For example, a previous bottom of 1920 and a new bottom of 1100 give true; 1920 after
        // 1100 gives false.
        boolean isShown = lastBottom >= r.bottom;
        lastBottom = r.bottom;

        if(maxBottom <= r.bottom){
            maxBottom = r.bottom;
        }

        // lastBottom now equals r.bottom, so this returns false whenever the frame is at its
        // largest bottom. Trace: the first pass has bottom 1920, which raises maxBottom to 1920,
        // and returns false. The keyboard opens, bottom is 1100, and it returns true. The keyboard
        // closes, bottom is back at 1920, which equals maxBottom, and it returns false.
        return lastBottom == maxBottom && r.bottom == maxBottom ? false : isShown;

    }

    final void onKeyboardChanged(){

        if(!watchKeyboard){
            return;
        }
        // outsideLayout is measured, not the field the listener is attached to. Both branches
        // close the pickers and differ only in whether topLayout is shown.
        if(isKeyboardShown(outsideLayout)){
            topLayout.setVisibility(View.GONE);
            hidePickers();
        }else {
            topLayout.setVisibility(View.VISIBLE);
            hidePickers();

        }
    }

    private void initFocusListeners() {
        nameInput.setOnFocusChangeListener(new MyBankCardNameFocusListener(this));
        bankInput.setOnFocusChangeListener(new MyBankCardBankFocusListener(this));

        branchInput.setOnFocusChangeListener(new MyBankCardBranchFocusListener(this));

        // This is the last listener set on bgLayout, so bgLayout clicks go to
        // MyBankCardBackgroundClickListener and not to onClick.
        cardNumberInput.setOnFocusChangeListener(new MyBankCardNumberFocusListener(this));

        bgLayout.setOnClickListener(new MyBankCardBackgroundClickListener(this));

    }

    private void initTextListeners() {
        nameInput.setRegexProvider(new MyBankCardChineseInputFilter(this));
        bankInput.setRegexProvider(new MyBankCardAlnumChineseInputFilter(this));
        branchInput.setRegexProvider(new MyBankCardDigitChineseInputFilter(this));
    }

    private void initRecyclers() {
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        bgLayout.setOnClickListener(this);
        LinearLayoutManager provinceManager = new LinearLayoutManager(this);
        provinceManager.setOrientation(LinearLayoutManager.VERTICAL);
        provinceRecycler.setLayoutManager(provinceManager);
        LinearLayoutManager cityManager = new LinearLayoutManager(this);
        cityManager.setOrientation(LinearLayoutManager.VERTICAL);
        cityRecycler.setLayoutManager(cityManager);
    }

    final void hidePickers(){

        // Only pickers that are currently shown are passed to KeyboardUtil.hideView.
        if(cityRecycler.isShown()){
            KeyboardUtil.hideView(cityRecycler);
        }
        if(provinceRecycler.isShown()){
            KeyboardUtil.hideView(provinceRecycler);
        }
    }

    private void handleBack() {
        // currentBean is refreshed from the form first. An unchanged form finishes at once; any
        // difference leads to the save dialog.
        fillBean(currentBean);
        if (!TextUtils.equals(currentBean.toString(), originalBean.toString())) {
            confirmExit();
        }else {
            finish();
        }
    }

    final void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    private void confirmExit() {
        // Repeats the comparison handleBack already made, so calling this on an unchanged form
        // simply finishes.
        if(!TextUtils.equals(currentBean.toString(),originalBean.toString())) {
            NormalDialog.NormalDialogBuilder builder = new NormalDialog.NormalDialogBuilder(this);
            builder.setMessage(getResources().getString(R.string.save_title));
            // The positive button runs SaveDialogListener, which checks completeness before
            // saving. The negative button goes to MyBankCardCancelDialogListener.
            builder.setPositiveButton(getResources().getString(R.string.save), new SaveDialogListener(this));
            builder.setNegativeButton(getResources().getString(R.string.cancle), new MyBankCardCancelDialogListener(this));
            builder.create().show();
        }else {
            finish();
        }
    }

    final boolean isFormComplete(){

        // True only when card number, bank, name and branch are non-empty after trimming,
        // provinceText is non-empty, and cityText no longer reads the "城市" placeholder.
        return !(TextUtils.isEmpty(cardNumberInput.getText().toString().trim()) || TextUtils.isEmpty(bankInput.getText().toString().trim())
                || TextUtils.isEmpty(nameInput.getText().toString().trim()) ||
                TextUtils.isEmpty(branchInput.getText().toString().trim())
                || TextUtils.isEmpty(provinceText.getText().toString().trim())
                 || TextUtils.equals(cityText.getText().toString().trim(), "城市"));
    }

    final void saveBankCard(){

        // Builds a fresh bean instead of reusing currentBean. It adds the token stored under
        // "UserToken" and passes the province and city codes unconverted. The outcome returns
        // through onSaveResult.
        RequestChangeBankBean bankBean = new RequestChangeBankBean();
        bankBean.setToken(SpUtils.getString("UserToken"));
        bankBean.setAccount_no(cardNumberInput.getText().toString().trim());
        bankBean.setAccount_bank(bankInput.getText().toString().trim());
        bankBean.setAccount_name(nameInput.getText().toString().trim());
        bankBean.setBranch_bank(branchInput.getText().toString().trim());
        bankBean.setProvince(provinceCode);
        bankBean.setCity(cityCode);
        presenter.editBankCard(bankBean);

    }

    @Override
    protected View createTopView() {
        // The presenter is created here, not in createCenterView; loadAreas and requestBankCard run
        // on it before any view is built.
        presenter = new BankCardPresenter(this);
        presenter.loadAreas();
        presenter.requestBankCard();
        View view = getLayoutInflater().inflate(R.layout.title_view, null);
        initTitleBar(view);
        return view;
    }

    @Override
    public View createCenterView() {
        View view = getLayoutInflater().inflate(R.layout.activity_my_bank_card, null);
        initViews(view);
        return view;
    }

    @Override
    public void showBankCard(ResponseMyBankCardBean.ResultBean bean){
        // The bean argument is not read. The snapshot is whatever the other show callbacks have
        // already written into the form when this runs.
        fillBean(originalBean);
    }

    @Override
    public void showAccountName(String accountName) {
        nameInput.setText(accountName);
        // Places the cursor at the end of the filled name.
        nameInput.setSelection(accountName.length());
    }

    @Override
    public void showProvince(String provinceName, String provinceCode) {

        provinceText.setText(provinceName);
        this.provinceCode = provinceCode;
    }

    @Override
    public void showCity(String cityName, String cityCode, ArrayList<AearBean.CityBean> cityList) {
        cityText.setText(cityName);
        this.cityCode = cityCode;
        // Also rebuilds the city picker from the given list.
        showCityList(cityList);
    }

    @Override
    public void showProvinces(ArrayList<AearBean> provinceList) {
        provinceAdapter = new AreaAdapter(this,provinceList);
        // Creates a new adapter on each call. Its ProvinceClickListener updates the province,
        // resets the city and loads that province's cities.
        provinceAdapter.setOnAreaClickListener(new ProvinceClickListener(this));
        provinceRecycler.setAdapter(provinceAdapter);

    }

    @Override
    public void onSaveResult(boolean result) {
        if(result){
            ToastUtil.showToast("修改成功");
            // Stores 1 under "bank_card" in SpUtils before closing the screen.
            SpUtils.putValue("bank_card",1);
            finish();
        }else {
            ToastUtil.showToast("保存失败");
        }
    }

    @Override
    public void showBankName(String bankName) {
        bankInput.setText(bankName);
        bankInput.setSelection(bankName.length());
    }

    @Override
    public void showBranchName(String branchName) {
        branchInput.setText(branchName);

    }

    @Override
    public void showCardNumber(String cardNumber) {
        cardNumberInput.setText(cardNumber);
    }

    @Override
    public void showError(String errorInfo) {
        ToastUtil.showToast(errorInfo);
    }

    @Override
    public void showWarning(String warning) {
        ToastUtil.showToast(warning);
    }

    public void submit() {
       if(!isFormComplete()){
           ToastUtil.showToast("信息填写不完整");
       }else {
           fillBean(currentBean);
           // Saves only when the form differs from the snapshot; an identical form shows a
           // no-change toast.
           if(!TextUtils.equals(currentBean.toString(),originalBean.toString())){
               saveBankCard();
           }else {
               ToastUtil.showToast("没有修改信息");
           }

       }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_left:
                handleBack();
                break;
            case R.id.rl_city:
                switchPicker(cityRecycler,provinceRecycler);
                break;
            case R.id.rl_province:
                switchPicker(provinceRecycler,cityRecycler);
                break;

            case R.id.rl_right:
                submit();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every back key press goes through handleBack, and the method returns false for all keys.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return false;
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
