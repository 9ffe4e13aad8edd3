/*
 * Fills the three TextView fields of an income row holder from its view tree, and clears them
 * again. bind looks up each required view by id through the Finder and casts it into the matching
 * field. unbind sets all three to null, so the fields can only be read between bind and unbind.
 */
package com.lanmetia.hime.business.module.income.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmetia.hime.business.R;

public class IncomeRecyclerViewAdapter$ContentViewHolder$$ViewBinder<T extends IncomeRecyclerViewAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // layout, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.income_order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.income_order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.income_order_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.income_order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.income_order_price, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.income_order_price, "field 'orderPrice'");
  }

  @Override public void unbind(T target) {
    target.orderName = null;
    target.orderTime = null;
    target.orderPrice = null;
  }
}
