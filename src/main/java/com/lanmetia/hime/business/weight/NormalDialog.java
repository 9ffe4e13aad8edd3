/*
 * Builds a message dialog from the dialog_normal_layout resource. The builder collects the
 * message, button texts and callbacks, and create inflates the layout, hides the parts left unset
 * and returns a new NormalDialog. Button clicks go through PositiveClickListener and
 * NegativeClickListener, which call the builder's DialogInterface listeners with the dialog and
 * BUTTON_POSITIVE or BUTTON_NEGATIVE. That routing does not dismiss the dialog, so the callback
 * must do it if needed.
 */
package com.lanmetia.hime.business.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetia.hime.business.R;

/**
 * 自定义对话框
 */
public class NormalDialog extends Dialog {

    public NormalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class NormalDialogBuilder {
        private Context context;
        private String message;

        /**
         * Package-visible so the click routers can read it when clicked; a later setPositiveButton
         * call therefore changes the callback of a dialog already created, but not its button
         * text.
         */
        DialogInterface.OnClickListener positiveListener;

        private String positiveText;

        DialogInterface.OnClickListener negativeListener;

        private String negativeText;

        private String title;

        private View customView;

        public NormalDialogBuilder(Context context) {
            this.context = context;
        }


        public NormalDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }


        public NormalDialogBuilder setPositiveButton(String str,
                                                     DialogInterface.OnClickListener listener) {
            this.positiveText = str;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Each call builds a fresh dialog from the builder's current values. The message takes
         * precedence: customView replaces the content area only when message is null.
         */
        public NormalDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final NormalDialog dialog = new NormalDialog(context,
                    R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_normal_layout, null);
            dialog.addContentView(layout, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            // set the dialog title
            if (title == null || title.equals("")){
                ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
            }else{
                ((TextView) layout.findViewById(R.id.title)).setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            }

            // set the confirm button
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.positiveButton)).setText(positiveText);
                // A button with text but no listener stays visible yet gets no click handler here.
                if (positiveListener != null) {
                    ((TextView) layout.findViewById(R.id.positiveButton)).setOnClickListener(new PositiveClickListener(this, dialog));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }

            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.negativeButton)).setText(negativeText);
                if (negativeListener != null) {
                    ((TextView) layout.findViewById(R.id.negativeButton)).setOnClickListener(new NegativeClickListener(this, dialog));
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }

            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (customView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(customView, new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(layout);
            // Touches outside the dialog do not close it, though the Dialog default still lets the
            // back key cancel it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        public NormalDialogBuilder setNegativeButton(String negativeButtonText,
                                                     DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }
    }
}
