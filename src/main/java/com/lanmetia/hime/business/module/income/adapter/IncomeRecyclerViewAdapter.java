/*
 * Shows a list of income orders in a RecyclerView, one row per order with its name, time and
 * price. onCreateViewHolder inflates the row layout and wraps it in a ContentViewHolder, whose
 * constructor binds its TextViews through ButterKnife. onBindViewHolder casts the holder back and
 * fills it from the order at that position. The list passed in is kept by reference, so later
 * changes to it show only after the adapter is notified.
 */
package com.lanmetia.hime.business.module.income.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.bean.IncomeResponseBean;
import com.lanmetia.hime.business.util.DateUtils;

import java.util.List;

public class IncomeRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Row count and row content both come from this list, and positions index straight into it.
     */
    private List<IncomeResponseBean.ResultBean.OrdersBean> orders;

    public IncomeRecyclerViewAdapter(Context context, List<IncomeResponseBean.ResultBean.OrdersBean> orders) {
        this.context = context;
        this.orders = orders;
    }


    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrder((ContentViewHolder) holder, position);
    }

    public void bindOrder(ContentViewHolder holder, int position) {
        // A reused row is cleared first, so a field this order lacks shows nothing.
        holder.orderPrice.setText("");
        holder.orderName.setText("");
        holder.orderTime.setText("");
        // A null entry leaves the row blank from the clearing above.
        if (orders.get(position) != null) {
            if(!TextUtils.isEmpty(orders.get(position).getTotal_price())){
                // The price string gets a leading plus, so "12.50" shows as "+12.50".
                holder.orderPrice.setText("+" + orders.get(position).getTotal_price());
            }
            if(!TextUtils.isEmpty(orders.get(position).getItem_name())){
                holder.orderName.setText(orders.get(position).getItem_name());
            }
            if(!TextUtils.isEmpty(orders.get(position).getConsume_time())){
                // The raw consume-time string goes to DateUtils.formatTimestamp, which decides
                // what form it must take, and comes back as year.month.day hour:minute.
                holder.orderTime.setText(DateUtils.formatTimestamp(orders.get(position).getConsume_time(),"yyyy.MM.dd HH:mm"));
            }
        }
    }

    public ContentViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.income_recyclerview_item_content, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * Static, so it holds no adapter reference; its three views are filled by the generated
     * ViewBinder during construction.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.income_order_name)
        TextView orderName;
        @Bind(R.id.income_order_time)
        TextView orderTime;
        @Bind(R.id.income_order_price)
        TextView orderPrice;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
