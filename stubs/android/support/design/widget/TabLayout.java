// Stand-in for the design library's TabLayout, written for this project: a row of tabs sharing the width, one per
// pager page, kept in step with the pager both ways; the selected tab's view is marked selected.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs here always share the width equally and no selection indicator is drawn, unlike the design
 * library's TabLayout, which scrolls in scrollable mode and draws an indicator under the selected
 * tab.
 */
public class TabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        final FrameLayout view;
        private final int position;
        private View custom;

        Tab(final TabLayout parent, int position, CharSequence title) {
            this.position = position;
            view = new FrameLayout(parent.getContext());
            TextView text = new TextView(parent.getContext());
            text.setText(title);
            text.setGravity(Gravity.CENTER);
            view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    parent.select(Tab.this);
                }
            });
        }

        /**
         * Passing null leaves the tab blank in this stub, while the design library shows the
         * default title again.
         */
        public Tab setCustomView(View customView) {
            custom = customView;
            view.removeAllViews();
            if (customView != null) {
                view.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            return this;
        }

        public View getCustomView() {
            return custom;
        }

        public int getPosition() {
            return position;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;
    private ViewPager pager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        tabs.clear();
        selected = null;
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Tab tab = new Tab(this, i, adapter.getPageTitle(i));
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (pager != viewPager) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (pager == viewPager && position < tabs.size() && tabs.get(position) != selected) select(tabs.get(position));
                }
            });
        }
        pager = viewPager;
        if (viewPager.getCurrentItem() < tabs.size()) select(tabs.get(viewPager.getCurrentItem()));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabListener) {
        listener = tabListener;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    void select(Tab tab) {
        if (tab == selected) {
            if (listener != null) listener.onTabReselected(tab);
            return;
        }
        Tab old = selected;
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
            if (listener != null) listener.onTabUnselected(old);
        }
        tab.view.setSelected(true);
        if (listener != null) listener.onTabSelected(tab);
        if (pager != null) pager.setCurrentItem(tab.position, true);
    }
}
