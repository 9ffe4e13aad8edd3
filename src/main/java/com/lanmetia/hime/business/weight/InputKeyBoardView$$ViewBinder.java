/*
 * Attaches click listeners to the delete and query buttons of an InputKeyBoardView.
 * findRequiredView looks each button up in the given source, and unbind does nothing.
 */
package com.lanmetia.hime.business.weight;

import android.view.View;

import butterknife.ButterKnife;

import com.lanmetia.hime.business.R;

public class InputKeyBoardView$$ViewBinder<T extends InputKeyBoardView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.keyboard_delete_btn, "method 'onClick'");
    // Each listener gets this binder and the target view; setOnClickListener replaces whatever
    // listener the button had before.
    view.setOnClickListener(new KeyBoardFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.keyboard_query_btn, "method 'onClick'");
    view.setOnClickListener(new KeyBoardSecondClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
