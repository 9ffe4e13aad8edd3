/*
 * Shows one province name per row from a list of AearBean and reports the tapped province through
 * an optional OnAreaClickListener. Each bind attaches a fresh AreaClickListener that holds that
 * row's bean and reads the adapter's listener field only when clicked. Because of that,
 * setOnAreaClickListener may be called before or after rows are bound.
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
 * 描述：选择省地址的Adapter
 */
public class AreaAdapter extends RecyclerView.Adapter {

    private ArrayList<AearBean> areas;
    private Context context;
    /**
     * Package-private so AreaClickListener can read it; while null, row taps are ignored.
     */
    OnAreaClickListener listener;

    public AreaAdapter(Context context, ArrayList<AearBean> areas) {
        this.context = context;
        this.areas = areas;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data is given.
        return areas == null ? 0 : areas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.item_area, null);
        return new AreaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder viewHolder = (AreaViewHolder) holder;
        AearBean bean = areas.get(position);
        viewHolder.tvItemArea.setText(bean.getProvince_name());

        // Set again on every bind because holders are reused; the old listener would still carry
        // the previous row's bean.
        viewHolder.tvItemArea.setOnClickListener(new AreaClickListener(this, bean));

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
    public interface OnAreaClickListener {

        void onAreaClick(AearBean bean);
    }

    public void setOnAreaClickListener(OnAreaClickListener listener) {
        this.listener = listener;
    }
}
