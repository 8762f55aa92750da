/*
 * Lists the invoices issued per station on one chosen day, using the shared list-screen base and
 * InvoiceIssuePresenter. The day comes from the "date" extra, and getParams_2 formats it as the
 * "startTime" parameter the presenter reads on every refresh. initView adds a date header and
 * starts the first load. Changing the date in that header stores the new Calendar and refreshes.
 * baseConvert fills position 1 with column titles and later rows with rank, region, station, count
 * and amount.
 */
package com.leo.ws_oil.sys.ui.invoiceissue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.InvoiceIssueInfo;
import com.leo.ws_oil.sys.ui.base.BaseListActivity;
import com.leo.ws_oil.sys.view.DateView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class InvoiceIssueActivity extends BaseListActivity<InvoiceIssueInfo, InvoiceIssueContract.View, InvoiceIssuePresenter> implements
        InvoiceIssueContract.View {

    /**
     * Keeps only the day, so the time part of newCalendar never reaches the request.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    Calendar newCalendar;

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", sf.format(newCalendar.getTime()));
        return params;
    }

    @Override
    protected void initBundle(@NonNull Bundle bundle) {
        newCalendar = (Calendar) bundle.getSerializable("date");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBarTitle("发票开具列表");
        initRs();
        // The header must be added before the first load: it takes position 0, which places the
        // placeholder title row at position 1 as baseConvert expects.
        getAdapter().addHeaderView(getHeaderView());
        mPresenter.onRefresh();
    }

    @Override
    public void loadEmptyData() {
        super.loadEmptyData();
        // Clearing the adapter data on an empty or failed load removes the previous day's rows,
        // while the date header stays so another day can still be picked.
        getAdapter().setNewData(null);
    }

    @Override
    protected int getItemId() {
        return R.layout.item_no_oil_income;
    }

    @Override
    protected void baseConvert(BaseViewHolder holder, InvoiceIssueInfo item) {
        // Position 0 is the date header, position 1 the column title row
        if (holder.getLayoutPosition() == 1) {
            holder.setText(R.id.tv1, "序号").setText(R.id.tv2, "片区名称").setText(R.id.tv3, "站名称").setText(R.id.tv4, "开具数").setText(R.id.tv5, "开具金额");

        } else {
            // The rank is position minus 1, so the first real record at position 2 shows 1;
            // numbers are turned into text by string concatenation.
            holder.setText(R.id.tv1, (holder.getAdapterPosition() - 1) + "")
                    .setText(R.id.tv2, "" + item.getRegionName())
                    .setText(R.id.tv3, "" + item.getStationName())
                    .setText(R.id.tv4, "" + item.getIvoNum_Total())
                    .setText(R.id.tv5, "" + item.getMoney_Total());

        }
    }

    public View getHeaderView() {
        View header = LayoutInflater.from(this).inflate(R.layout.item_invoice_header, recyclerView, false);
        DateView dateView = header.findViewById(R.id.dateView);
        dateView.setNewDate(newCalendar);
        dateView.setDateClickListener(new DateView.DateClickListener() {
            @Override
            public void onDateChange(Calendar newCaleandar) {
               // The new date is stored before onRefresh because the presenter reads it back
               // through getParams_2.
               InvoiceIssueActivity.this.newCalendar = newCaleandar;
                InvoiceIssueActivity.this.showLoadingDialog();
                mPresenter.onRefresh();
            }
        });
        return header;
    }
}
