/*
 * Lists the cities of one province, one city_name per row, and reports the tapped CityBean through
 * an optional OnCityClickListener. It reuses the item_area layout and the same holder shape as the
 * province list. Each bind attaches a new CityClickListener holding that row's bean, and the
 * adapter's listener field is read only when a row is clicked.
 */
package com.lanmetia.hime.business.module.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.bean.AearBean;

import java.util.ArrayList;

/**
 * 描述：选择市的Adapter
 */
public class CityAdapter extends RecyclerView.Adapter {

    private ArrayList<AearBean.CityBean> cities;
    private Context context;
    /**
     * Package-private so CityClickListener can reach it; while null, clicks do nothing.
     */
    OnCityClickListener listener;

    public CityAdapter(Context context, ArrayList<AearBean.CityBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.item_area, null);
        return new AreaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder viewHolder = (AreaViewHolder) holder;
        final AearBean.CityBean bean = cities.get(position);
        viewHolder.tvItemArea.setText(bean.getCity_name());

        // Replaced on every bind, since a recycled holder would otherwise report the previous
        // row's city.
        viewHolder.tvItemArea.setOnClickListener(new CityClickListener(this, bean));
    }


    class AreaViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_area)
        TextView tvItemArea;

        public AreaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * click回调接口
     */
    public interface OnCityClickListener {
        void onCityClick(AearBean.CityBean city);
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }
}
