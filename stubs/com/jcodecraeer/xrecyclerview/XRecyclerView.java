// Stand-in for the XRecyclerView library, written for this project: a RecyclerView with header views, pull-to-refresh
// (a downward drag at the top opens a refresh row; released past its height it calls onRefresh) and load-more (a drag
// or fling that ends at the bottom after moving the content up calls onLoadMore, unless there is no more).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView refreshRow, footer;
    private final int threshold;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, refreshing, loading, noMore, movedUp;
    private float pulled;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        refreshRow = label(context);
        headerViews.add(refreshRow);
        setRefreshRow(0);
        footer = label(context);
        footer.setVisibility(GONE);
        footerViews.add(footer);
        rebuild();
    }

    private static TextView label(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        text.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    /**
     * The refresh row is a bare text label whose height follows the drag, while the library's
     * header also shows a turning arrow, a spinner while refreshing and the last refresh time.
     */
    private void setRefreshRow(int height) {
        refreshRow.getLayoutParams().height = height;
        refreshRow.setText(refreshing ? "正在刷新..." : height >= threshold ? "释放立即刷新" : "下拉刷新");
        refreshRow.requestLayout();
    }

    /**
     * The footer is text only, while the library's footer also shows a spinner while more items
     * load.
     */
    private void updateFooter() {
        footer.setText(noMore ? "没有了" : "正在加载...");
        footer.setVisibility(loading || noMore ? VISIBLE : GONE);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        rebuild();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) footer.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        listener = loadingListener;
    }

    public void refreshComplete() {
        refreshing = false;
        pulled = 0;
        setRefreshRow(0);
    }

    public void loadMoreComplete() {
        loading = false;
        updateFooter();
    }

    public void setIsnomore(boolean isNoMore) {
        noMore = isNoMore;
        loading = false;
        updateFooter();
    }

    @Override
    protected boolean onPull(int dy) {
        movedUp = dy > 0;
        if (!pullRefreshEnabled || refreshing || getScrollY() > 0 || (dy > 0 && pulled <= 0)) return false;
        pulled = Math.max(0, pulled - dy / 2f);
        setRefreshRow((int) pulled);
        return true;
    }

    @Override
    protected void onRelease() {
        if (refreshing || pulled <= 0) return;
        if (pulled >= threshold && listener != null) {
            refreshing = true;
            pulled = threshold;
            setRefreshRow(threshold);
            listener.onRefresh();
        } else {
            pulled = 0;
            setRefreshRow(0);
        }
    }

    @Override
    protected void onScrollStateChanged(int state) {
        if (state != 0 || !movedUp || !loadingMoreEnabled || listener == null || loading || noMore || refreshing
                || canScrollVertically(1)) return;
        loading = true;
        updateFooter();
        listener.onLoadMore();
    }
}
