/*
 * An EditText that filters text typed through the soft keyboard against a regular expression from
 * its RegexProvider. onCreateInputConnection wraps the keyboard's connection in
 * LimitInputConnection, whose commitText drops any committed chunk that does not fully match the
 * regex; key events and selection changes pass through unchanged.
 */
package com.lanmetia.hime.business.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * 输入受限的EditText
 */
public class LimitEditText extends EditText {
    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be set before the keyboard commits text, since commitText calls it on every commit.
     */
    public RegexProvider regexProvider;

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // 返回自定义的 InputConnection 以控制输入的文本
        return new LimitInputConnection(connection, false);
    }


    public interface RegexProvider {
        String getRegex();
    }

    public
    void setRegexProvider(RegexProvider provider) {
        this.regexProvider = provider;
    }


    class LimitInputConnection extends InputConnectionWrapper {

        public LimitInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // String.matches needs the whole chunk to match, and only the chunk is checked, not
            // the resulting field text: with regex [0-9]+, committing "12" passes while "1a" is
            // refused and false is returned.
            if (!text.toString().matches(regexProvider.getRegex())) {
                return false;
            }

            return super.commitText(text, newCursorPosition);
        }



        @Override
        public boolean sendKeyEvent(KeyEvent event) {


            return super.sendKeyEvent(event);
        }


        @Override
        public boolean setSelection(int start, int end) {

            return super.setSelection(start, end);

        }
    }
}
