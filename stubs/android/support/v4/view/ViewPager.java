// Stand-in for the support library's ViewPager, written for this project: pages from a PagerAdapter sit side by side,
// one page width apart, with the current page scrolled into view; a horizontal swipe or fling moves one page.
// Pages are made once the pager is attached (on measure), so setAdapter may come before that.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.widget.EdgeEffectCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    /** Page listener: scroll state 0 idle, 1 dragging, 2 settling. */
    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    private static final class Item {
        final int position;
        final Object object;

        Item(int position, Object object) {
            this.position = position;
            this.object = object;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    /**
     * Made but never drawn, so dragging past either end just stops, where the support ViewPager
     * shows an edge glow.
     */
    private final EdgeEffectCompat mLeftEdge;
    private final EdgeEffectCompat mRightEdge;
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFling;
    private VelocityTracker velocity;
    private PagerAdapter adapter;
    /**
     * Not saved with instance state, unlike the support ViewPager, which restores the current page
     * after the view is recreated.
     */
    private int current;
    private int limit = 1;
    private int state;
    private float downX, downY, lastX;
    private boolean dragging, unableToDrag;

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                postOnAnimation(this);
            } else {
                setState(0);
            }
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledPagingTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        scroller = new Scroller(context, new DecelerateInterpolator());
        mLeftEdge = new EdgeEffectCompat(context);
        mRightEdge = new EdgeEffectCompat(context);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.startUpdate(this);
            for (Item item : items) adapter.destroyItem(this, item.position, item.object);
            adapter.finishUpdate(this);
            items.clear();
        }
        adapter = newAdapter;
        current = 0;
        scroller.abortAnimation();
        scrollTo(0, 0);
        if (isAttachedToWindow()) populate();
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setOffscreenPageLimit(int pages) {
        limit = Math.max(1, pages);
        if (isAttachedToWindow()) populate();
    }

    public void setCurrentItem(int item, boolean smooth) {
        if (adapter != null && adapter.getCount() > 0 && item != current) go(item, smooth);
    }

    private void go(int item, boolean smooth) {
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        if (isAttachedToWindow()) populate();
        if (changed) for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
        int x = item * pageWidth();
        scroller.abortAnimation();
        if (smooth && getWidth() > 0 && x != getScrollX()) {
            // A fixed 300 ms here; the support ViewPager scales settle time with distance and
            // fling speed.
            scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 300);
            setState(2);
            postOnAnimation(settle);
        } else {
            scrollTo(x, 0);
            setState(0);
        }
    }

    /** Keeps pages current - limit .. current + limit, making missing ones and dropping the rest. */
    private void populate() {
        if (adapter == null) return;
        int lo = Math.max(0, current - limit), hi = Math.min(adapter.getCount() - 1, current + limit);
        adapter.startUpdate(this);
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            if (item.position < lo || item.position > hi) {
                items.remove(i);
                adapter.destroyItem(this, item.position, item.object);
            }
        }
        for (int p = lo; p <= hi; p++) {
            boolean found = false;
            for (Item item : items) found |= item.position == p;
            if (!found) items.add(new Item(p, adapter.instantiateItem(this, p)));
        }
        adapter.finishUpdate(this);
    }

    private Item itemFor(View child) {
        for (Item item : items) if (adapter.isViewFromObject(child, item.object)) return item;
        return null;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrollStateChanged(newState);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (isAttachedToWindow()) populate();
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int hgt = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) child.measure(w, hgt);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = pageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Item item = itemFor(child);
            if (item == null || child.getVisibility() == GONE) continue;
            int x = getPaddingLeft() + item.position * w;
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (!dragging && scroller.isFinished()) scrollTo(current * w, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int w = pageWidth();
        if (w <= 0) return;
        int position = l / w, pixels = l - position * w;
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageScrolled(position, pixels / (float) w, pixels);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            down(ev);
        } else if (action == MotionEvent.ACTION_MOVE) {
            maybeStartDrag(ev);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) return false;
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) maybeStartDrag(ev);
                else drag(ev.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    endDrag();
                    break;
                }
                velocity.computeCurrentVelocity(1000);
                float moved = ev.getX() - downX;
                int target = Math.abs(velocity.getXVelocity()) > minFling && Math.abs(moved) > touchSlop
                        ? (moved < 0 ? current + 1 : current - 1)
                        : Math.round(getScrollX() / (float) Math.max(1, pageWidth()));
                if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) target = current;
                endDrag();
                go(Math.max(current - 1, Math.min(current + 1, target)), true);
                break;
        }
        return true;
    }

    private void down(MotionEvent ev) {
        downX = lastX = ev.getX();
        downY = ev.getY();
        unableToDrag = false;
        dragging = false;
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            startDrag();
        }
    }

    private void maybeStartDrag(MotionEvent ev) {
        if (dragging || unableToDrag) return;
        float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
        // Children that can scroll sideways are not asked first, unlike the support ViewPager,
        // which lets such a child take the drag.
        if (dx > touchSlop && dx * 0.5f > dy) {
            startDrag();
            drag(ev.getX());
        } else if (dy > touchSlop) {
            unableToDrag = true;
        }
    }

    private void startDrag() {
        dragging = true;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        setState(1);
    }

    private void drag(float x) {
        int w = Math.max(1, pageWidth());
        float max = (adapter.getCount() - 1) * w, target = Math.max(0, Math.min(max, getScrollX() + lastX - x));
        lastX = x;
        scrollTo((int) target, 0);
        lastX += target - (int) target;
    }

    private void endDrag() {
        dragging = false;
        if (velocity != null) {
            velocity.recycle();
            velocity = null;
        }
    }

    private void track(MotionEvent ev) {
        if (velocity == null) velocity = VelocityTracker.obtain();
        else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) velocity.clear();
        velocity.addMovement(ev);
    }
}
