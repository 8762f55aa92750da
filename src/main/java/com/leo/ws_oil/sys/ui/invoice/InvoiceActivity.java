/*
 * Shows, for one chosen day, the stations that have offline records, with their offline counts,
 * using data supplied by InvoicePresenter. The day arrives as a serialized Calendar under the
 * "date" extra. initBundle stores it before initView runs, because both the header DateView and
 * refresh() read newCaleandar. refresh() asks the presenter for that day as both start and end
 * date, and the presenter's callback passes the list to setData. Pull-to-refresh and a date change
 * in the header both call refresh() again, and stopLoadingDialog clears both the dialog and the
 * swipe spinner.
 */
package com.leo.ws_oil.sys.ui.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.InvoiceOutLineInfo;
import com.leo.ws_oil.sys.mvp.MVPBaseActivity;
import com.leo.ws_oil.sys.view.DateView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class InvoiceActivity extends MVPBaseActivity<InvoiceContract.View, InvoicePresenter> implements InvoiceContract.View {
    @BindView(R.id.left_imageView)
    ImageView leftImageView;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.right_imageView)
    ImageView rightImageView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Built in initView and kept for the screen's life; setData replaces its whole item list,
     * while the date header added in initView stays in place.
     */
    BaseQuickAdapter baseQuickAdapter;
    /**
     * The pattern keeps only the day, so any time of day on the same date produces the same
     * request strings.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The day currently shown; set from the bundle, then replaced on each header date change.
     */
    Calendar newCaleandar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // The "date" extra must be present and hold a Calendar, since refresh() and the header
        // call methods on this value without a null check.
        newCaleandar = (Calendar) bundle.getSerializable("date");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rightImageView.setVisibility(View.GONE);
        barTitle.setText("脱机排行");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Every data row uses one item layout; convert decides from the row's layout position
        // whether it is the title row or a ranked row.
        baseQuickAdapter = new BaseQuickAdapter<InvoiceOutLineInfo, BaseViewHolder>(R.layout.item_invoice_outline) {
            @Override
            protected void convert(BaseViewHolder helper, InvoiceOutLineInfo item) {
                // Position 0 is the date header, position 1 the column title row
                if (helper.getLayoutPosition() == 1) {
                    helper.setText(R.id.tv2, "片区名称").setText(R.id.tv3, "站名称").setText(R.id.tv4, "脱机数").setText(R.id.tv1, "序号");
                    helper.getView(R.id.tv1).setVisibility(View.VISIBLE);
                    helper.setBackgroundColor(R.id.tv1, helper.itemView.getContext().getResources().getColor(R.color.color_item_title));
                    helper.setBackgroundColor(R.id.tv2, getResources().getColor(R.color.color_item_title));
                    helper.setBackgroundColor(R.id.tv4, getResources().getColor(R.color.color_item_title));
                    helper.setTextColor(R.id.tv4, getResources().getColor(R.color.color_item_title_textColor));
                    helper.setTextColor(R.id.tv2, getResources().getColor(R.color.color_item_title_textColor));
                    helper.setTextColor(R.id.tv1, getResources().getColor(R.color.color_item_title_textColor));
                } else {
                    helper.setBackgroundColor(R.id.tv1, getResources().getColor(R.color.color_item));
                    helper.setBackgroundColor(R.id.tv4, getResources().getColor(R.color.color_item_num));
                    helper.setBackgroundColor(R.id.tv2, getResources().getColor(R.color.color_item));
                    // Layout positions 2 to 4, the first three ranked rows, get the highlight
                    // colours; from position 5 on, the plainer palette is used.
                    if (helper.getLayoutPosition() < 5) {
                        helper.setTextColor(R.id.tv4, getResources().getColor(R.color.color_item_num_textColor));
                        helper.setTextColor(R.id.tv2, getResources().getColor(R.color.white));
                        helper.setTextColor(R.id.tv1, getResources().getColor(R.color.white));
                    } else {
                        helper.setTextColor(R.id.tv4, getResources().getColor(R.color.color_item_num_textColor1));
                        helper.setTextColor(R.id.tv2, getResources().getColor(R.color.color_item_name_textColor));
                        helper.setTextColor(R.id.tv1, getResources().getColor(R.color.white));
                    }

                    // The rank is layout position minus 1: the first real record sits at position
                    // 2 (header at 0, placeholder title at 1), so it shows rank 1.
                    helper.setText(R.id.tv1, "" + (helper.getLayoutPosition() - 1)).setText(R.id.tv2, item.getRegionName()).setText(R.id.tv3, item.getGisShowName())
                            .setText(R.id.tv4, "" + item.getOutLineNum());
                }
            }
        };
        // The header is added before the adapter is attached, and it shifts every data row down by
        // one position, which the convert logic relies on.
        baseQuickAdapter.addHeaderView(getHeaderView());
        recyclerview.setAdapter(baseQuickAdapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // The first load shows the swipe spinner rather than the loading dialog; the presenter
        // ends it through stopLoadingDialog on both success and failure.
        swipeRefresh.setRefreshing(true);
        refresh();
    }

    public void refresh() {
        // The same formatted day is passed as both start and end of the range.
        mPresenter.getInvoiceOutLineInfo(sf.format(newCaleandar.getTime()), sf.format(newCaleandar.getTime()));
    }


    @OnClick({R.id.left_imageView})
    public void onViewClicked() {
        closeActivity();
    }

    @Override
    public void stopLoadingDialog() {
        super.stopLoadingDialog();
        // Overridden so that one call clears whichever indicator started the load, the dialog
        // after a date change or the spinner after a pull or the first load.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void setData(List<InvoiceOutLineInfo> data) {
        // Placeholder item shown as the column title row
        data.add(0, new InvoiceOutLineInfo());
        // The incoming list is changed in place: the blank item inserted at index 0 becomes the
        // title row at layout position 1.
        baseQuickAdapter.setNewData(data);
    }

    public View getHeaderView() {
        View header = LayoutInflater.from(this).inflate(R.layout.item_invoice_header, recyclerview, false);
        DateView dateView = header.findViewById(R.id.dateView);
        // The header is built once, so its initial date is the one taken from the bundle.
        dateView.setNewDate(newCaleandar);
        dateView.setDateClickListener(new DateView.DateClickListener() {
            @Override
            public void onDateChange(Calendar newCaleandar) {
                // The new date is stored before refresh() because refresh() reads the field, not
                // the listener's argument.
                InvoiceActivity.this.newCaleandar = newCaleandar;
                InvoiceActivity.this.showLoadingDialog();
                refresh();
            }
        });
        return header;
    }
}
