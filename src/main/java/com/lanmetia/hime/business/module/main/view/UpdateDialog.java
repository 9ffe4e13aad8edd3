/*
 * Shows an update prompt with a title, a body text and one confirm button. Callers set the title,
 * content and listener before show: the views are filled in onCreate, which runs on the first
 * show, so values set after that are not displayed. Pressing the button calls the listener and
 * then dismisses the dialog.
 */
package com.lanmetia.hime.business.module.main.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanmetia.hime.business.R;

public class UpdateDialog extends AppCompatDialog implements View.OnClickListener{

    private UpdateListener listener;
    private String title;
    private String content;

    public UpdateDialog(Context context) {
        super(context, R.style.FullHeightDialog);
    }

    private void initViews() {
        findViewById(R.id.update_app_btn).setOnClickListener(this);
        TextView contentView = (TextView) findViewById(R.id.update_app_content);
        TextView titleView = (TextView) findViewById(R.id.update_app_title);
        // Empty or null values leave the layout's own text in place.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
    }

    private void confirmUpdate() {
        if(listener != null) {
            listener.onConfirm();
        }
        // Dismiss comes after the optional callback, so the dialog closes even when no listener is
        // set.
        this.dismiss();
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public void setUpdateTitle(String title){
        this.title = title;
    }

    public void setUpdateContent(String content) {
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // The confirm button is the only view wired to this listener.
        switch (v.getId()){
            case R.id.update_app_btn:
                confirmUpdate();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog_layout);
        initViews();
    }

    public interface UpdateListener {
        void onConfirm();
    }

}
