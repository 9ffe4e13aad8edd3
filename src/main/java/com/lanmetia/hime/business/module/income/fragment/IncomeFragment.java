/*
 * Shows income for a chosen period: a header with day, week, month and total tabs, arrows, a date
 * label and summary figures sits above a list of orders that supports pull-to-refresh and
 * load-more. Clicks are forwarded to an IncomePresenter, which calls back through the IncomeView
 * methods to update the tabs, date label, summary, empty state and list. initView creates the
 * presenter before initPage, because building the adapter reads presenter.getOrders() and initPage
 * sets the starting week period. The list holds the presenter's orders, and this class only
 * notifies the adapter of changes.
 */
package com.lanmetia.hime.business.module.income.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.base.BaseFragment;
import com.lanmetia.hime.business.bean.IncomeResponseBean;
import com.lanmetia.hime.business.module.income.adapter.IncomeRecyclerViewAdapter;
import com.lanmetia.hime.business.module.income.dialog.DayPickerDialog;
import com.lanmetia.hime.business.module.income.dialog.MonthPickerDialog;
import com.lanmetia.hime.business.module.income.dialog.PickerDialogBase;
import com.lanmetia.hime.business.module.income.dialog.WeekDialog;
import com.lanmetia.hime.business.module.income.presenter.IncomePresenter;
import com.lanmetia.hime.business.util.ProgressDialogUtils;
import com.lanmetia.hime.business.weight.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class IncomeFragment extends BaseFragment implements IncomeView, View.OnClickListener
{

    private TextView dayTab;

    private TextView weekTab;

    private TextView monthTab;

    private TextView totalTab;

    private ImageButton arrowLeftButton;

    private ImageButton arrowRightButton;

    private TextView dateText;

    private TextView orderNumText;

    private TextView rankText;

    private TextView totalText;

    private TextView totalEmptyText;

    private LinearLayout emptyLayout;

    /**
     * The tab currently marked as chosen by being disabled; selectTab enables it again before
     * switching.
     */
    private TextView selectedTab;


    /**
     * Header row added to the list; it holds every tab, arrow and summary view found in
     * inflateHeader.
     */
    private View headView;
    IncomePresenter presenter;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;


    private XRecyclerView recyclerView;
    private IncomeRecyclerViewAdapter incomeAdapter;

    private void initPage()
    {
        tvBack.setVisibility(View.GONE);
        tvTitle.setText("收入");
        // The header must be inflated before setupRecycler adds it to the list.
        inflateHeader();
        setupRecycler();
        // selectTab enables selectedTab first thing, so it must be non-null before the first
        // period change.
        selectedTab = weekTab;
        presenter.setPeriod(IncomePresenter.Period.WEEK);
    }

    @Override
    public String getDateText()
    {
        // Returns what the date label currently shows, as last set through setDateText.
        return dateText.getText().toString();
    }

    @Override
    public void showLoading()
    {
        ProgressDialogUtils.showLoading(getActivity());
    }

    private void inflateHeader()
    {
        headView = LayoutInflater.from(getContext()).inflate(R.layout
                .income_recyclerview_item_head, null);
        dayTab = (TextView) headView.findViewById(R.id.income_head_day_tab);
        weekTab = (TextView) headView.findViewById(R.id.income_head_week_tab);
        monthTab = (TextView) headView.findViewById(R.id.income_head_month_tab);
        totalTab = (TextView) headView.findViewById(R.id.income_head_total_tab);
        arrowLeftButton = (ImageButton) headView.findViewById(R.id
                .income_head_arrow_left_btn);
        arrowRightButton = (ImageButton) headView.findViewById(R.id
                .income_head_arrow_right_btn);
        dateText = (TextView) headView.findViewById(R.id.income_head_data_tv);
        orderNumText = (TextView) headView.findViewById(R.id.income_head_income_info_ordernum);
        rankText = (TextView) headView.findViewById(R.id.income_head_income_info_rank);
        totalText = (TextView) headView.findViewById(R.id.income_head_total_tv);
        totalEmptyText = (TextView) headView.findViewById(R.id.income_head_total_empty_tv);
        emptyLayout = (LinearLayout) headView.findViewById(R.id.income_head_income_empty_ll);
        // Every tab, both arrows and the date label send their clicks to onClick here.
        dayTab.setOnClickListener(this);
        weekTab.setOnClickListener(this);
        monthTab.setOnClickListener(this);
        totalTab.setOnClickListener(this);
        arrowLeftButton.setOnClickListener(this);
        arrowRightButton.setOnClickListener(this);
        dateText.setOnClickListener(this);
    }

    private void setupRecycler()
    {
        // The list is looked up through the activity, so the fragment's layout must already be
        // attached to the activity's view tree.
        recyclerView = (XRecyclerView) getActivity().findViewById(R.id.income_rcv);
        recyclerView.addHeaderView(headView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);

        // Pull-down refresh and load-more both go to the presenter through
        // IncomeRecyclerLoadingListener.
        recyclerView.setLoadingListener(new IncomeRecyclerLoadingListener(this));
        incomeAdapter = new IncomeRecyclerViewAdapter
                (getContext(), presenter.getOrders());
        recyclerView.setAdapter(incomeAdapter);
    }

    private void hideArrows()
    {
        arrowLeftButton.setVisibility(View.GONE);
        arrowRightButton.setVisibility(View.GONE);
    }

    private void showArrows()
    {
        arrowLeftButton.setVisibility(View.VISIBLE);
        arrowRightButton.setVisibility(View.VISIBLE);
    }

    private void showSummary(IncomeResponseBean.ResultBean body)
    {
        // A null body shows the resource's default total text and zero for both orders and rank.
        if (body == null)
        {
            totalText.setText(getResources().getString(R.string.income_total_number));
            orderNumText.setText(String.valueOf(0));
            rankText.setText(String.valueOf(0));
        }
        else
        {
            totalText.setText(body.getMoney());
            orderNumText.setText(String.valueOf(body.getOrdernum()));
            // Rank is clamped for display: -1 shows 0, 12 shows 12, and 73 shows >50.
            if (body.getRank() < 0)
            {
                rankText.setText(String.valueOf(0));
            }
            else if (body.getRank() > 50)
            {
                rankText.setText(">50");
            }
            else
            {
                rankText.setText(String.valueOf(body.getRank()));
            }
        }
    }

    private void setEmptyState(boolean isEmpty)
    {
        // Empty swaps the total figure for its empty-state text and shows the empty block;
        // non-empty does the reverse.
        if (isEmpty)
        {
            totalText.setVisibility(View.GONE);
            totalEmptyText.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            totalText.setVisibility(View.VISIBLE);
            totalEmptyText.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public static IncomeFragment newInstance(Bundle args)
    {
        IncomeFragment instance = new IncomeFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * 初始化view
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_income,
                null);
        // Fills tvBack and tvTitle through the generated binder; they are cleared again in
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化监听
     */
    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        presenter = new IncomePresenter(this);
        initPage();
    }

    @Override
    public void showIncomeData(IncomeResponseBean.ResultBean body, boolean isEmpty)
    {
        // Used for a fresh load: it ends the pull-to-refresh indicator and clears the no-more flag
        // so load-more works again.
        incomeAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
        recyclerView.setIsnomore(false);
        showSummary(body);
        setEmptyState(isEmpty);

    }

    @Override
    public void selectTab(IncomePresenter.Period period)
    {
        // The old tab is enabled and the arrows shown first; only TOTAL hides the arrows again,
        // and the new tab is then disabled to mark it.
        selectedTab.setEnabled(true);
        showArrows();
        switch (period)
        {
            case DAY:
                selectedTab = dayTab;
                break;
            case WEEK:
                selectedTab = weekTab;
                break;
            case MONTH:
                selectedTab = monthTab;
                break;
            case TOTAL:
                hideArrows();
                selectedTab = totalTab;
                break;
        }
        selectedTab.setEnabled(false);
    }

    @Override
    public void showError(int errorMsgId)
    {
        // Both indicators are ended, since the failure may come from either a refresh or a
        // load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        ToastUtil.show(getString(errorMsgId));
    }

    @Override
    public void appendIncomeData(IncomeResponseBean.ResultBean body, boolean isEmpty)
    {
        // Unlike showIncomeData, this does not end the pull-to-refresh indicator; it only clears
        // the no-more flag.
        incomeAdapter.notifyDataSetChanged();
        recyclerView.setIsnomore(false);
        showSummary(body);
        setEmptyState(isEmpty);
    }

    @Override
    public void showPicker(IncomePresenter.Period currentPeriod)
    {
        // TOTAL has no picker: dialog stays null and nothing is shown. Each picker starts from
        // presenter.getPickerDay() and reports back to the presenter.
        PickerDialogBase dialog = null;
        switch (currentPeriod)
        {
            case DAY:
                dialog = new DayPickerDialog(getContext(), presenter.getPickerDay());
                break;
            case WEEK:
                dialog = new WeekDialog(getContext(), presenter.getPickerDay());
                break;
            case MONTH:
                dialog = new MonthPickerDialog(getContext(), presenter.getPickerDay());
                break;
        }

        if (dialog != null && !dialog.isShowing())
        {
            dialog.setCallback(presenter);
            dialog.show();
        }
    }

    @Override
    public void setDateText(String str)
    {
        dateText.setText(str);
    }

    @Override
    public void showError(String err)
    {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        ToastUtil.show(err);
    }

    @Override
    public void handleDateOutOfRange(boolean isOutOfRange)
    {
        // Out of range stops further load-more and shows a toast; in either case the list is
        // redrawn and the load-more indicator ended.
        if (isOutOfRange)
        {
            recyclerView.setIsnomore(true);
            ToastUtil.show(getString(R.string.income_date_outofrange));
        }
        incomeAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        com.b.a.b_2.a("IncomeFragment");//统计页面
    }

    @Override
    public void onPause()
    {
        super.onPause();
        com.b.a.b_2.b("IncomeFragment");
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.income_head_day_tab:
                presenter.setPeriod(IncomePresenter.Period.DAY);
                break;
            case R.id.income_head_week_tab:
                presenter.setPeriod(IncomePresenter.Period.WEEK);
                break;
            case R.id.income_head_month_tab:
                presenter.setPeriod(IncomePresenter.Period.MONTH);
                break;
            case R.id.income_head_total_tab:
                presenter.setPeriod(IncomePresenter.Period.TOTAL);
                break;
            case R.id.income_head_arrow_left_btn:
                // The arrows pass a direction code to the presenter: 0 for the left arrow, 1 for
                // the right.
                presenter.shift(0);
                break;
            case R.id.income_head_arrow_right_btn:
                presenter.shift(1);
                break;

            case R.id.income_head_data_tv:
                // Tapping the date label asks the presenter instead of opening a dialog here.
                presenter.openPicker();
                break;
        }
    }
}
