/*
 * Binds the city holder's tvItemArea to the row view with id tv_item_area, and nulls it on unbind
 * so the holder lets go of the view.
 */
package com.lanmetia.hime.business.module.me.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanmetia.hime.business.R;

public class CityAdapter$AreaViewHolder$$ViewBinder<T extends CityAdapter.AreaViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.tv_item_area, "field 'tvItemArea'");
    target.tvItemArea = finder.castView(view, R.id.tv_item_area, "field 'tvItemArea'");
  }

  @Override public void unbind(T target) {
    target.tvItemArea = null;
  }
}
