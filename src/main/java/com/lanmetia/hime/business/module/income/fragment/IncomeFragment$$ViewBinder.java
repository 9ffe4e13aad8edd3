/*
 * ButterKnife binder for IncomeFragment. bind finds the back and title views by id in the source,
 * casts them to TextView and stores them in the target's fields, failing with the field's name if
 * either is missing. unbind clears both fields and is reached from onDestroyView.
 */
package com.lanmetia.hime.business.module.income.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmetia.hime.business.R;

public class IncomeFragment$$ViewBinder<T extends IncomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvBack = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.tvBack = null;
        target.tvTitle = null;
    }
}
