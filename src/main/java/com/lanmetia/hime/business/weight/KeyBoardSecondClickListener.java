/*
 * A second ButterKnife debounced click listener for the keyboard binder: clicks that pass the
 * debounce go to InputKeyBoardView.onClick, and quick repeated taps are dropped until it
 * re-enables.
 */
package com.lanmetia.hime.business.weight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KeyBoardSecondClickListener extends DebouncingOnClickListener {

    final InputKeyBoardView$$ViewBinder binder;

    final InputKeyBoardView keyBoardView;

    KeyBoardSecondClickListener(InputKeyBoardView$$ViewBinder inputKeyBoardView$$ViewBinder, InputKeyBoardView keyBoard) {
        this.binder = inputKeyBoardView$$ViewBinder;
        this.keyBoardView = keyBoard;
    }

    @Override
    public void doClick(View view) {
        keyBoardView.onClick(view);
    }
}
