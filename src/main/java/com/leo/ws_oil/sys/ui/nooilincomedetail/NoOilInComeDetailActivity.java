/*
 * Shows one station's non-oil sales for a chosen day as a ranked table, with a header that holds a
 * date picker and a row of department tags. The presenter's onRefresh fetches the departments and
 * passes them to setSuperData, then reads getSuperdeptId to fetch the detail rows. Those rows come
 * back through setNewData already framed by an empty title bean and a totals bean, and baseConvert
 * styles them by position. Toggling tags or picking a region calls the presenter's change, which
 * refetches with the current selection. newCaleandar is filled by initBundle and read by
 * getParams_2 and the header, so it must be set before either runs.
 */
package com.leo.ws_oil.sys.ui.nooilincomedetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.flexbox.widght.TagFlowLayout;
import com.leo.sys.utils.LogUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.NoOilDetailBean;
import com.leo.ws_oil.sys.bean.SuperDept;
import com.leo.ws_oil.sys.ui.base.BaseListActivity;
import com.leo.ws_oil.sys.view.DateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoOilInComeDetailActivity extends BaseListActivity<NoOilDetailBean, NoOilInComeDetailActivityContract.View, NoOilInComeDetailActivityPresenter> implements
        NoOilInComeDetailActivityContract.View {
    /**
     * Turns the chosen day into the startTime request value; the presenter sends it as both the
     * start and the end of the range.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    Calendar newCaleandar;
    /**
     * Region label shown as the bar's right text; setMenuList resets it to 全部 whenever it rebuilds
     * the menu.
     */
    String regionName = "全部";
    /**
     * Department id from the bundle, used only to preselect the matching tag the first time
     * departments arrive.
     */
    String SuperDeptId;
    PopupMenu popupMenu;
    /**
     * Region list that built the current popup menu; setMenuList compares each new list against
     * it.
     */
    List<String> popupData = new ArrayList<>();
    TagFlowLayout flexboxLayout;
    /**
     * May be null or empty, in which case the presenter falls back to the logged-in user's
     * station.
     */
    String stationId;

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", sf.format(newCaleandar.getTime()));
        map.put("stationId", stationId);
        return map;
    }

    @Override
    protected void initBundle(@NonNull Bundle bundle) {
        newCaleandar = (Calendar) bundle.getSerializable("date");
        SuperDeptId = bundle.getString("SuperDeptId");
        stationId = bundle.getString("stationId");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBarTitle("非油排行");
        initRs();
        // The header takes adapter position 0, which is why baseConvert treats position 1 as the
        // column title row.
        getAdapter().addHeaderView(getHeaderView());
        // The right text starts hidden, and a click does nothing until setMenuList has built a
        // popup menu.
        barView.setRightTvVisible(View.GONE)
                .setOnBarRightClickListener(() -> {
                    if (popupMenu != null) popupMenu.show();
                });
        mPresenter.onRefresh();
    }

    @Override
    protected int getItemId() {
        return R.layout.item_oil_view1;
    }

    /**
     * Layout positions count the header, so data index i sits at position i + 1: index 0 is the
     * empty title bean and the last index is the totals bean.
     */
    @Override
    protected void baseConvert(BaseViewHolder helper, NoOilDetailBean item) {
        // Position 0 is the header view, position 1 is the column title row
        if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.tv_name, "商品名称")
                    .setText(R.id.tv_stationName, "金额")
                    .setText(R.id.tv_num, "数量")
                    .setText(R.id.tv_position, "序号");


            // Only the title row forces tv_position visible here.
            helper.getView(R.id.tv_position).setVisibility(View.VISIBLE);

            helper.setBackgroundColor(R.id.tv_position, helper.itemView.getContext().getResources().getColor(R.color.color_item_title));
            helper.setBackgroundColor(R.id.tv_name, getResources().getColor(R.color.color_item_title));
            helper.setBackgroundColor(R.id.tv_num, getResources().getColor(R.color.color_item_title));
            helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.color_item_title_textColor));
            helper.setTextColor(R.id.tv_name, getResources().getColor(R.color.color_item_title_textColor));
            helper.setTextColor(R.id.tv_position, getResources().getColor(R.color.color_item_title_textColor));
        } else {
            // Data rows reset every color because views are recycled, and a view that last showed
            // the title row would otherwise keep the title colors.
            helper.setBackgroundColor(R.id.tv_image_position, getResources().getColor(R.color.color_item));
            helper.setBackgroundColor(R.id.tv_position, getResources().getColor(R.color.color_item));
            helper.setBackgroundColor(R.id.tv_num, getResources().getColor(R.color.color_item_num));
            helper.setBackgroundColor(R.id.tv_name, getResources().getColor(R.color.color_item));


            helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_name, getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_position, getResources().getColor(R.color.white));
            // The first real item is at position 2 and shows 1, so each number is its position in
            // the sorted list.
            helper.setText(R.id.tv_position, "" + (helper.getLayoutPosition() - 1))
                    .setText(R.id.tv_name, item.getItemName())
                    .setText(R.id.tv_stationName, item.getSaleMoney() + "")
                    .setText(R.id.tv_num, item.getSaleNum() + "");
            // The last row holds the totals
            if (helper.getLayoutPosition()==getAdapter().getData().size()){
                // With n fetched items the data list holds n + 2 beans, and the totals bean is at
                // position n + 2; for 3 items that is position 5, which shows 合计 instead of 4.
                helper.setText(R.id.tv_position,"合计");
            }
        }
    }

    /**
     * Builds the date picker and the tag container; setSuperData fills flexboxLayout later, so
     * this must run before departments arrive.
     */
    public View getHeaderView() {
        View header = LayoutInflater.from(this).inflate(R.layout.item_no_oil_in_come_detail_header_view, recyclerView, false);
        DateView dateView = header.findViewById(R.id.dateView);

        dateView.setTitleText(newCaleandar);
        // Picking a date replaces the shared calendar that getParams_2 reads, then reloads with
        // the loading dialog shown.
        dateView.setDateClickListener(newCaleandar -> {
            this.newCaleandar = newCaleandar;
            showLoadingDialog();

            onRefresh();
        });
        flexboxLayout = header.findViewById(R.id.flex_boxLayout);
        return header;
    }

    List<SuperDept> superDepts;
    List<SuperDept> selectedItem;

    /**
     * Joins the selected ids with commas and drops a leading all entry; for example, a selection
     * of -1, 3 and 7 gives "-1,3,7" and then "3,7". An empty selection gives "", and a selection
     * holding only -1 stays "-1" because it has no trailing comma.
     */
    @Override
    public String getSuperdeptId() {
        String str = "";
        for (SuperDept item : selectedItem) {
            str += "," + item.getSuperdeptid();
        }
        if (str.startsWith(",")) str = str.substring(1);
        // "-1" is the "all" entry and is not sent to the server
        if (str.startsWith("-1,")) return str.substring(3);
        return str;
    }

    /**
     * Runs on every onRefresh, and returns early when the new list has the same size as the stored
     * one, which keeps the existing tags and selection. The selection is seeded from SuperDeptId
     * only when it is still null.
     */
    @Override
    public void setSuperData(List<SuperDept> data) {
        if (superDepts != null && superDepts.size() == data.size()) return;
        this.superDepts = data;
        if (selectedItem == null) {
            selectedItem = new ArrayList<>();
            for (SuperDept item : data) {
                if (item.getSuperdeptid().equals(SuperDeptId)) selectedItem.add(item);
            }
        }
        StringTagAdapter stringTagAdapter = new StringTagAdapter(this, data, selectedItem);
        // Keeps the all tag (-1) consistent with the others, redraws the tags only when the
        // selection differs from the user's taps, and then always refetches through change.
        stringTagAdapter.setOnSubscribeListener(selectedItems -> {

            LogUtil.v("onSubscribe" + selectedItems.size());
            boolean all = false;
            for (SuperDept deptChild : selectedItems) {
                if (deptChild.getSuperdeptid().equals("-1")) all = true;
            }
            if (all) {


                // Every branch here has -1 in the new selection. If it grew, all was just ticked
                // and everything is selected. If it did not grow, a tag was unticked while all was
                // on; for example, with -1, A, B and C all selected, unticking B leaves -1, A and
                // C, which becomes A and C.
                if (selectedItem == null) selectedItem = superDepts;
                else {
                    if (selectedItem.size() < selectedItems.size()) {
                        selectedItem = superDepts;
                    } else {
                        selectedItem = new ArrayList<>();
                        for (SuperDept item : selectedItems) {
                            if (!item.getSuperdeptid().equals("-1"))
                                selectedItem.add(item);
                        }
                    }
                }
                stringTagAdapter.setSource(superDepts);
                stringTagAdapter.setSelectItems(selectedItem);
                stringTagAdapter.notifyDataSetChanged();
                mPresenter.change();
            } else {
                if (selectedItem != null) {
                    boolean oldAll = false;
                    for (SuperDept item : selectedItem) {
                        if (item.getSuperdeptid().equals("-1")) oldAll = true;
                    }
                    // All was just unticked, so every tag is cleared.
                    if (oldAll) {
                        selectedItem = new ArrayList<>();
                        stringTagAdapter.setSource(superDepts);
                        stringTagAdapter.setSelectItems(selectedItem);
                        stringTagAdapter.notifyDataSetChanged();
                        mPresenter.change();
                    } else {
                        // The user has ticked every real department, one less than the list that
                        // includes -1, so the selection becomes the full list and the all tag
                        // lights up too.
                        if (selectedItems.size() == superDepts.size() - 1) {
                            selectedItem = superDepts;
                            stringTagAdapter.setSource(superDepts);
                            stringTagAdapter.setSelectItems(selectedItem);
                            stringTagAdapter.notifyDataSetChanged();
                            mPresenter.change();
                        } else {
                            selectedItem = selectedItems;
                            mPresenter.change();
                        }

                    }
                } else {
                    selectedItem = selectedItems;
                    mPresenter.change();
                }
            }
        });

        flexboxLayout.setAdapter(stringTagAdapter);

    }

    @Override
    public List<SuperDept> getSuperDeptSelectedList() {
        return selectedItem;
    }

    @Override
    public String getRegionName() {
        return regionName;
    }

    /**
     * Inserts 全部 at index 0 of the caller's list and rebuilds the menu only if some region is
     * missing from popupData. It returns whether the menu was rebuilt.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean setMenuList(List<String> data) {
        data.add(0, "全部");
        boolean hasAll = true;
        for (String region : data) {
            if (!popupData.contains(region)) hasAll = false;
        }
        if (!hasAll) {
            popupData = data;
            regionName = "全部";
            barView.setRightText(regionName);
            popupMenu = new PopupMenu(this, barView.barRightTv, Gravity.CENTER);
            Menu menu = popupMenu.getMenu();
            menu.clear();
            barView.setRightText(regionName);
            for (int i = 0; i < data.size(); i++) {
                // Each menu item id is its index in data, and the click listener maps the id back
                // to the region name through that index.
                menu.add(Menu.NONE, i, Menu.NONE, data.get(i));
            }
            popupMenu.setOnMenuItemClickListener(item -> {
                regionName = data.get(item.getItemId());
                mPresenter.setRegionName(regionName);
                barView.setRightText(NoOilInComeDetailActivity.this.regionName);
                mPresenter.change();
                return true;
            });
            return true;
        }
        return false;
    }

    @Override
    public void loadEmptyData() {
        super.loadEmptyData();
        List<NoOilDetailBean> datas = new ArrayList<>();
        datas.add(new NoOilDetailBean());
        getAdapter().setNewData(datas);
    }
}
