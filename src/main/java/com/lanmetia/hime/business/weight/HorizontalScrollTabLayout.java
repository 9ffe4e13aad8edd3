/*
 * A carousel-style tab strip: each title is a TextView page inside a narrow, centred ViewPager
 * whose neighbouring pages stay visible beside it, and the selected title is larger and darker.
 * Callers set titles with setDataArr and may call setDefaultIndex. The first measure pass after
 * that builds the pager and the side tap areas, fills the tabs and starts listening for page
 * changes. currentIndex is shared with the Prev/Next click listeners and TabPageChangeListener,
 * which move it and restyle the titles; only page changes reach the OnItemSelectedListener.
 */
package com.lanmetia.hime.business.weight;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetia.hime.business.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 横向滑动栏，竖向无法滑动
 */
public class HorizontalScrollTabLayout extends RelativeLayout {

    ViewPager viewPager;

    List<TextView> tabViews;

    List<String> titles;

    int currentIndex = 0;

    /**
     * Set on the first measure that has titles, so the views are built only once even though
     * onMeasure runs many times.
     */
    private boolean initialized;

    private int selectedColor;

    private int normalColor;

    private PagerAdapter pagerAdapter = new TabPagerAdapter(this);

    /**
     * These are the pager's own edge-glow objects, obtained by reflection; both stay null when
     * that lookup fails.
     */
    EdgeEffectCompat leftEdge;

    EdgeEffectCompat rightEdge;

    OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }


    public HorizontalScrollTabLayout(Context context) {
        super(context);
        init();
    }

    public HorizontalScrollTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalScrollTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Moves the pager and restyles at once rather than waiting for onPageSelected, which does not
     * fire when the page does not change, as on a first selection of page 0.
     */
    final void selectTab(int index, boolean smooth) {
        viewPager.setCurrentItem(index, smooth);
        setTextState(index);
    }

    private void init() {
        setClipChildren(false);

        //选中和未选中状态的颜色
        selectedColor = ContextCompat.getColor(getContext(), R.color.colorTextDark);
        normalColor = ContextCompat.getColor(getContext(), R.color.colorTextLight);

        //文字视图数组
        tabViews = new ArrayList<>();

    }

    private void initViews() {

        viewPager = new ViewPager(getContext());

        //处理边缘色条
        fixEdgeEffects();

        //默认保留左右图的空间
        viewPager.setOffscreenPageLimit(3);
        // Clipping is off here and on the layout itself (see init), so pages next to the current
        // one are drawn outside the pager's narrow bounds; with the offscreen limit above, they
        // stay attached and visible on both sides.
        viewPager.setClipChildren(false);

        //重置左右滑动，保证展示item是pager，而不是滑动栏
        setOnTouchListener(new TabTouchListener(this));

        //居中放置ViewPager
        LayoutParams viewPagerLayoutParams = new LayoutParams(getMeasuredWidth() / 3, LayoutParams.MATCH_PARENT);
        // The pager is a third of the measured width, which is why this must run after measuring:
        // a 900px strip gives a centred 300px pager.
        viewPagerLayoutParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(viewPager, viewPagerLayoutParams);

        //新建向左滑动的按钮
        TextView leftContainer = new TextView(getContext());
        leftContainer.setTag(16);
        leftContainer.setOnClickListener(new PrevClickListener(this)
        );
        // Each side area is a quarter of the width (225px of 900px) and pinned to one edge.
        // Because the side areas are added after the pager, they lie above its side pages and take
        // taps there, stepping one tab back or forward.
        LayoutParams leftContainerParams = new LayoutParams(getMeasuredWidth() / 4, LayoutParams.MATCH_PARENT);
        leftContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        addView(leftContainer, leftContainerParams);

        //向右滑动
        TextView rightContainer = new TextView(getContext());
        rightContainer.setTag(1);
        rightContainer.setOnClickListener(new NextClickListener(this));
        LayoutParams rightContainerParams = new LayoutParams(getMeasuredWidth() / 4, LayoutParams.MATCH_PARENT);
        rightContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        addView(rightContainer, rightContainerParams);
    }


    /**
     * 填满表格项
     */
    private void populateTabs() {
        // Clearing first lets refresh rebuild the list from the current titles without leaving old
        // views behind.
        tabViews.clear();

        for (int i = 0; i < titles.size(); i++) {
            TextView tabView = new TextView(getContext());
            tabView.setText(titles.get(i));

            tabView.setGravity(Gravity.CENTER);
            tabViews.add(tabView);
        }
        // Re-setting the adapter after the list is rebuilt makes the pager recreate its pages;
        // selectTab then needs currentIndex to fall within the new list.
        viewPager.setAdapter(pagerAdapter);
        selectTab(currentIndex, false);
    }


    /**
     * 通过反射取得ViewPager左右边缘效果
     */
    private void fixEdgeEffects() {

        try {
            // Reads the ViewPager's private mLeftEdge and mRightEdge fields. If that fails, the
            // exception is printed, both edge fields stay null, and TabPageChangeListener skips
            // its glow suppression.
            Field leftEdgeField = viewPager.getClass().getDeclaredField("mLeftEdge");
            Field rightEdgeField = viewPager.getClass().getDeclaredField("mRightEdge");
            if (leftEdgeField != null && rightEdgeField != null) {
                leftEdgeField.setAccessible(true);
                rightEdgeField.setAccessible(true);
                leftEdge = (EdgeEffectCompat) leftEdgeField.get(viewPager);
                rightEdge = (EdgeEffectCompat) rightEdgeField.get(viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every title returns to the normal colour at size 15 before the chosen one gets the selected
     * colour at size 20, so exactly one title is highlighted; index must be within tabViews.
     */
    final void setTextState(int index) {
        for (TextView tv : tabViews) {
            tv.setTextColor(normalColor);
            tv.setTextSize(15);
        }

        tabViews.get(index).setTextColor(selectedColor);
        tabViews.get(index).setTextSize(20);
    }


    /**
     * 刷新视图界面
     */
    public void refresh() {
        // Needs the pager built during the first measure; it rebuilds the pages from whatever the
        // titles list holds now.
        populateTabs();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //重复使用刷新没有再进行initViews
        if (!initialized && titles != null) {
            initialized = true;

            //初始化所有视图
            initViews();

            populateTabs();

            // Registered after populateTabs, so the initial selection is not reported to the
            // listener.
            viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        }
    }

    /**
     * 设置栏内容文字
     */
    public void setDataArr(List<String> titles) {

        // A null list is ignored and the previous titles stay; the list is stored by reference.
        if (titles != null) {
            this.titles = titles;
        }
    }

    /**
     * 设置默认选中
     */
    public void setDefaultIndex(int defaultIndex) {
        // titles must already be set. Out-of-range values fall back to 0: with 5 titles, 7 or -1
        // gives 0 while 3 stays 3. The new index takes effect on the next populateTabs.
        if (defaultIndex >= titles.size() || defaultIndex <= 0) {
            this.currentIndex = 0;
        } else {
            this.currentIndex = defaultIndex;
        }
    }


    /**
     * 设置选中监听
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
