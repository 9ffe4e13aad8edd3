/*
 * Debounced click listener that forwards key clicks to InputKeyBoardView.onClick; ButterKnife's
 * DebouncingOnClickListener ignores clicks arriving before it re-enables itself, so rapid repeat
 * taps act once.
 */
package com.lanmetia.hime.business.weight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KeyBoardFirstClickListener extends DebouncingOnClickListener {
    final InputKeyBoardView$$ViewBinder binder;

    final InputKeyBoardView keyBoardView;

    KeyBoardFirstClickListener(InputKeyBoardView$$ViewBinder inputKeyBoardView$$ViewBinder, InputKeyBoardView keyBoard) {
        this.binder = inputKeyBoardView$$ViewBinder;
        this.keyBoardView = keyBoard;
    }

    @Override
    public void doClick(View view) {
        keyBoardView.onClick(view);
    }
}
