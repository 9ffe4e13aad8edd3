// Stand-in for the design library's TabLayout, written for this project: a row of tabs sharing the width, one per
// pager page, kept in step with the pager both ways; the selected tab's view is marked selected.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ag;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    /** Tab listener: a selected, b unselected, c reselected. */
    public interface a_2 {
        void a(d_2 tab);

        void b(d_2 tab);

        void c(d_2 tab);
    }

    /** One tab: a(View) sets its custom view, a() returns it, c() is its position. */
    public static final class d_2 {
        final FrameLayout view;
        private final int position;
        private View custom;

        d_2(final TabLayout parent, int position, CharSequence title) {
            this.position = position;
            view = new FrameLayout(parent.getContext());
            TextView text = new TextView(parent.getContext());
            text.setText(title);
            text.setGravity(Gravity.CENTER);
            view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    parent.select(d_2.this);
                }
            });
        }

        public d_2 a(View customView) {
            custom = customView;
            view.removeAllViews();
            if (customView != null) {
                view.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            return this;
        }

        public View a() {
            return custom;
        }

        public int c() {
            return position;
        }
    }

    private final List<d_2> tabs = new ArrayList<>();
    private d_2 selected;
    private a_2 listener;
    private ViewPager pager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        tabs.clear();
        selected = null;
        ag adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.b(); i++) {
            d_2 tab = new d_2(this, i, adapter.c(i));
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (pager != viewPager) {
            viewPager.a(new ViewPager.f() {
                @Override
                public void a(int state) {
                }

                @Override
                public void a(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void b(int position) {
                    if (pager == viewPager && position < tabs.size() && tabs.get(position) != selected) select(tabs.get(position));
                }
            });
        }
        pager = viewPager;
        if (viewPager.getCurrentItem() < tabs.size()) select(tabs.get(viewPager.getCurrentItem()));
    }

    public void setOnTabSelectedListener(a_2 tabListener) {
        listener = tabListener;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public d_2 a(int index) {
        return tabs.get(index);
    }

    void select(d_2 tab) {
        if (tab == selected) {
            if (listener != null) listener.c(tab);
            return;
        }
        d_2 old = selected;
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
            if (listener != null) listener.b(old);
        }
        tab.view.setSelected(true);
        if (listener != null) listener.a(tab);
        if (pager != null) pager.a(tab.position, true);
    }
}
