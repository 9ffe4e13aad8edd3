/*
 * A vertical keyboard view that collects a check number in a StringBuilder and mirrors it into a
 * TextView after every key. The constructor inflates the layout, points every child of the key
 * container at onClick, then binds the delete and query buttons through ButterKnife. onClick
 * appends a digit key's text, trims the last character on delete, or passes the current text to
 * the OnQueryListener on query.
 */
package com.lanmetia.hime.business.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmetia.hime.business.R;

/**
 * 验证码输入键盘: the digit keys type the check number, the delete key removes its last digit and
 * the query key hands it to the listener.
 */
public class InputKeyBoardView extends LinearLayout implements View.OnClickListener {

    private TextView inputText;

    /**
     * Holds the typed text across clicks; a query reads it but never clears it.
     */
    private StringBuilder input = new StringBuilder();

    private OnQueryListener listener;

    public interface OnQueryListener {
        void onQuery(String checkno);
    }

    public InputKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_input_keyboard, this);
        inputText = (TextView) findViewById(R.id.keyboard_input_tv);
        ViewGroup keys = (ViewGroup) findViewById(R.id.keyboard_keys);
        // Every child other than the delete and query buttons must be a TextView, because
        // onClick's default branch casts it to read its text.
        for (int i = 0; i < keys.getChildCount(); i++) {
            keys.getChildAt(i).setOnClickListener(this);
        }
        // The delete and query keys get their debounced listeners from the binder.
        ButterKnife.bind(this);
    }

    public void setOnQueryListener(OnQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.keyboard_delete_btn:
                // The guard makes delete on empty input a no-op; "12" becomes "1".
                if (input.length() > 0) {
                    input.deleteCharAt(input.length() - 1);
                }
                break;
            case R.id.keyboard_query_btn:
                // With no listener set, the query key changes nothing.
                if (listener != null) {
                    listener.onQuery(input.toString());
                }
                break;
            default:
                input.append(((TextView) v).getText());
                break;
        }
        // Runs after every branch, so the display refreshes on a query too.
        inputText.setText(input);
    }
}
