// Stand-in for the support library's RecyclerView, written for this project: a vertical list that keeps and binds a
// holder for every adapter item (no recycling), applies item decoration offsets and scrolls by touch drag and fling.
package android.support.v7.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static abstract class Adapter<VH extends ViewHolder> {
        private final DataSetObservable observable = new DataSetObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Only offsets here; the support class also calls onDraw and onDrawOver so decorations can
     * paint.
     */
    public static abstract class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static abstract class LayoutManager {
    }

    public static class State {
    }

    /** Views a subclass shows before and after the adapter's items. */
    protected final List<View> headerViews = new ArrayList<>();
    /**
     * The support RecyclerView has no header or footer lists.
     */
    protected final List<View> footerViews = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private final Rect offsets = new Rect(), tmp = new Rect();
    private final OverScroller scroller;
    private final int touchSlop, minFling, maxFling;
    private VelocityTracker velocity;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private int contentHeight, scrollState;
    private float downX, downY, lastY;
    private boolean dragging, unableToDrag;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Rebinds at once, where the support RecyclerView waits for the next layout pass.
            rebuild();
        }
    };

    private final Runnable fling = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(0, clamp(scroller.getCurrY()));
                postOnAnimation(this);
            } else {
                setScrollState(0);
            }
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
    }

    /**
     * Kept but never used: children always stack vertically, while the support RecyclerView lays
     * out nothing without a layout manager.
     */
    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.observable.unregisterObserver(observer);
        adapter = newAdapter;
        holders.clear();
        if (adapter != null) adapter.observable.registerObserver(observer);
        rebuild();
    }

    /** Binds every item (reusing the holder at the same index) and re-adds all views. */
    @SuppressWarnings("unchecked")
    protected void rebuild() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            // There is no getItemViewType here, so every holder is made with type 0; the support
            // adapter asks for the type per position.
            if (i == holders.size()) holders.add(adapter.onCreateViewHolder(this, 0));
            adapter.onBindViewHolder(holders.get(i), i);
        }
        while (holders.size() > count) holders.remove(holders.size() - 1);
        removeAllViews();
        for (View v : headerViews) addView(v);
        for (ViewHolder h : holders) addView(h.itemView);
        for (View v : footerViews) addView(v);
    }

    private void offsetsOf(View child) {
        offsets.setEmpty();
        for (ItemDecoration d : decorations) {
            tmp.setEmpty();
            d.getItemOffsets(tmp, child, this, state);
            offsets.left += tmp.left;
            offsets.top += tmp.top;
            offsets.right += tmp.right;
            offsets.bottom += tmp.bottom;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        int total = getPaddingTop() + getPaddingBottom(), widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            offsetsOf(child);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int across = getPaddingLeft() + getPaddingRight() + offsets.left + offsets.right + lp.leftMargin + lp.rightMargin;
            int along = offsets.top + offsets.bottom + lp.topMargin + lp.bottomMargin;
            int childHeight = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : lp.height == LayoutParams.MATCH_PARENT && heightMode != MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom() - along), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(getChildMeasureSpec(widthMeasureSpec, across, lp.width), childHeight);
            total += child.getMeasuredHeight() + along;
            widest = Math.max(widest, child.getMeasuredWidth() + across);
        }
        contentHeight = total;
        setMeasuredDimension(resolveSize(widest, widthMeasureSpec), resolveSize(total, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            offsetsOf(child);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            y += offsets.top + lp.topMargin;
            int x = getPaddingLeft() + offsets.left + lp.leftMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + offsets.bottom + lp.bottomMargin;
        }
        contentHeight = y + getPaddingBottom();
        scrollTo(0, clamp(getScrollY()));
    }

    private int clamp(int y) {
        return Math.max(0, Math.min(y, contentHeight - getHeight()));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Full width by default, while the support LinearLayoutManager defaults to wrap content
        // both ways.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** A subclass may take a drag step (dy > 0: finger moving up) instead of the list scrolling; true if taken. */
    protected boolean onPull(int dy) {
        return false;
    }

    /** Called when the finger lifts after a drag, before any fling. */
    protected void onRelease() {
    }

    /** 0 idle, 1 dragging, 2 flinging. */
    protected void onScrollStateChanged(int newState) {
    }

    private void setScrollState(int newState) {
        if (scrollState == newState) return;
        scrollState = newState;
        onScrollStateChanged(newState);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        track(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) down(e);
        else if (action == MotionEvent.ACTION_MOVE) maybeStartDrag(e);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) dragging = false;
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) maybeStartDrag(e);
                else drag(e.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) break;
                dragging = false;
                velocity.computeCurrentVelocity(1000, maxFling);
                float v = -velocity.getYVelocity();
                onRelease();
                if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(v) > minFling && canScrollVertically(v > 0 ? 1 : -1)) {
                    scroller.fling(0, getScrollY(), 0, (int) v, 0, 0, 0, Math.max(0, contentHeight - getHeight()));
                    setScrollState(2);
                    postOnAnimation(fling);
                } else {
                    setScrollState(0);
                }
                break;
        }
        return true;
    }

    private void down(MotionEvent e) {
        downX = e.getX();
        downY = lastY = e.getY();
        unableToDrag = false;
        dragging = false;
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            startDrag();
        }
    }

    private void maybeStartDrag(MotionEvent e) {
        if (dragging || unableToDrag) return;
        float dx = Math.abs(e.getX() - downX), dy = Math.abs(e.getY() - downY);
        if (dy > touchSlop && dy > dx) {
            startDrag();
            drag(e.getY());
        } else if (dx > touchSlop) {
            unableToDrag = true;
        }
    }

    private void startDrag() {
        dragging = true;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        setScrollState(1);
    }

    /**
     * No nested scrolling is dispatched to parents and no edge glow shows at the ends, unlike the
     * support RecyclerView.
     */
    private void drag(float y) {
        int dy = (int) (lastY - y);
        if (dy == 0) return;
        lastY -= dy;
        if (!onPull(dy)) scrollTo(0, clamp(getScrollY() + dy));
    }

    private void track(MotionEvent e) {
        if (velocity == null) velocity = VelocityTracker.obtain();
        else if (e.getActionMasked() == MotionEvent.ACTION_DOWN) velocity.clear();
        velocity.addMovement(e);
    }
}
