/*
 * Binds the views of an IndexFragment layout to the fragment's fields and routes clicks on a set
 * of those views to the fragment's onViewClick method. The constructor looks up each view by
 * resource id under the given root, writes it into a field of the fragment, and for clickable
 * views also keeps its own reference and attaches a debouncing click listener. unbind reverses
 * this: it nulls the fragment's view fields, then detaches every listener and drops the kept
 * references. The constructor must run before unbind, and unbind may run only once per instance.
 */
package com.leo.ws_oil.sys.ui.index;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.view.BarView;
import com.leo.ws_oil.sys.view.CompView;
import com.leo.ws_oil.sys.view.SaleNewView;
import com.leo.ws_oil.sys.view.SaleView;

/**
 * Holds two sets of references: the fragment (target) whose fields receive views, and private View
 * fields for every view that got a click listener, so unbind can detach those listeners later.
 */
public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind also uses a null value here to tell that the
     * bindings were already cleared.
     */
    private IndexFragment target;

    /**
     * These private fields belong to this binder, not to the fragment, even where a name matches a
     * fragment field (customerSaleView, oilYearSaleView, notPostImageView and others). Assigning
     * one never touches the fragment's field of the same name.
     */
    private View xiaoliangSaleView;
    private View goujinSaleView;
    private View kucunSaleView;
    private View haosunSaleView;
    private View shouruSaleView;
    private View zhekouSaleView;
    private View customerSaleView;
    private View oilYearSaleView;
    private View oilMonthSaleView;
    private View oilYearLineSaleView;
    private View oilMonthLineSaleView;
    private View notPostImageView;
    private View notPostTv;
    private View noOilYearIncomeSaleView;
    private View noOilMonthIncomeSaleView;
    private View noOilTodayIncomeSaleView;
    /**
     * The three invoice views have no fragment field at all; they are kept here only so their
     * click listeners can be removed in unbind.
     */
    private View invoiceView;
    private View invoiceNumView;
    private View invoiceMoneyView;

    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an IllegalStateException carrying the quoted
        // description if the id is missing under source or the view has another type. A layout
        // lacking any of these ids therefore stops binding at that lookup.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        // A view that needs both a field and a listener is fetched untyped first, so the same View
        // can be cast for the field and kept raw for the listener. The description names both uses
        // for the error message.
        View view = Utils.findRequiredView(source, R.id.right_date_image, "field 'rightImage' and method 'onViewClick'");

        target.rightImage = Utils.castView(view, R.id.right_date_image, "field 'rightImage'", ImageView.class);
        // rightDateImageView is declared at the bottom of the class; it is assigned here before
        // any use.
        rightDateImageView = view;
        // Every listener in this constructor forwards to the same target.onViewClick with the
        // clicked view, so the fragment must tell views apart itself, for example by id. The
        // debouncing base class filters out rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });


        // The variable view is reused for each clickable lookup; its earlier value is already
        // saved in a private field, so overwriting it loses nothing.
        view = Utils.findRequiredView(source, R.id.left_date_image, "field 'leftImage' and method 'onViewClick'");
        target.leftImage = Utils.castView(view, R.id.left_date_image, "field 'leftImage'", ImageView.class);
        leftDateImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The four check boxes are bound without listeners here; any reaction to checking them has
        // to be set up by the fragment.
        target.zeroRadioBtn = Utils.findRequiredViewAsType(source, R.id.zero_radioBtn, "field 'zeroRadioBtn'", CheckBox.class);
        target.nineTwoRadioBtn = Utils.findRequiredViewAsType(source, R.id.ninetwo_radioBtn, "field 'nineTwoRadioBtn'", CheckBox.class);
        target.nineFiveRadioBtn = Utils.findRequiredViewAsType(source, R.id.ninefive_radioBtn, "field 'nineFiveRadioBtn'", CheckBox.class);
        target.nineEightRadioBtn = Utils.findRequiredViewAsType(source, R.id.nineeight_radioBtn, "field 'nineEightRadioBtn'", CheckBox.class);
        // The same three steps repeat for each clickable view below: find the view, cast it into
        // the fragment's field, save it privately, then attach a listener that calls onViewClick.
        view = Utils.findRequiredView(source, R.id.xiaoliang_saleView, "field 'xiaoliangTv' and method 'onViewClick'");
        target.xiaoliangTv = Utils.castView(view, R.id.xiaoliang_saleView, "field 'xiaoliangTv'", SaleView.class);
        xiaoliangSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.goujin_saleView, "field 'goujinTv' and method 'onViewClick'");
        target.goujinTv = Utils.castView(view, R.id.goujin_saleView, "field 'goujinTv'", SaleView.class);
        goujinSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.kucun_saleView, "field 'kucunTv' and method 'onViewClick'");
        target.kucunTv = Utils.castView(view, R.id.kucun_saleView, "field 'kucunTv'", SaleView.class);
        kucunSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.haosun_saleView, "field 'haosunTv' and method 'onViewClick'");
        target.haosunTv = Utils.castView(view, R.id.haosun_saleView, "field 'haosunTv'", SaleView.class);
        haosunSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.shouru_saleView, "field 'shouruTv' and method 'onViewClick'");
        target.shouruTv = Utils.castView(view, R.id.shouru_saleView, "field 'shouruTv'", SaleView.class);
        shouruSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.zhekou_saleView, "field 'zhekouTv' and method 'onViewClick'");
        target.zhekouTv = Utils.castView(view, R.id.zhekou_saleView, "field 'zhekouTv'", SaleView.class);
        zhekouSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The private customerSaleView and target.customerSaleView both end up pointing at the
        // same view, but they are separate fields cleared separately in unbind.
        view = Utils.findRequiredView(source, R.id.customer_saleView, "field 'customerSaleView' and method 'onViewClick'");
        target.customerSaleView = Utils.castView(view, R.id.customer_saleView, "field 'customerSaleView'", SaleView.class);
        customerSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.oilYear_SaleView, "field 'oilYearSaleView' and method 'onViewClick'");
        target.oilYearSaleView = Utils.castView(view, R.id.oilYear_SaleView, "field 'oilYearSaleView'", SaleView.class);
        oilYearSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.oilMonth_SaleView, "field 'oilMonthSaleView' and method 'onViewClick'");
        target.oilMonthSaleView = Utils.castView(view, R.id.oilMonth_SaleView, "field 'oilMonthSaleView'", SaleView.class);
        oilMonthSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // Id oilYear_line_SaleView fills the fragment's directOilYearSaleView, while this binder
        // keeps it as oilYearLineSaleView; the next block pairs oilMonth_line_SaleView and
        // directOilMonthSaleView the same way.
        view = Utils.findRequiredView(source, R.id.oilYear_line_SaleView, "field 'directOilYearSaleView' and method 'onViewClick'");
        target.directOilYearSaleView = Utils.castView(view, R.id.oilYear_line_SaleView, "field 'directOilYearSaleView'", SaleView.class);
        oilYearLineSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.oilMonth_line_SaleView, "field 'directOilMonthSaleView' and method 'onViewClick'");
        target.directOilMonthSaleView = Utils.castView(view, R.id.oilMonth_line_SaleView, "field 'directOilMonthSaleView'", SaleView.class);
        oilMonthLineSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // These views only display data; they get fields but no click handling.
        target.saleLineMonthTv = Utils.findRequiredViewAsType(source, R.id.sale_line_tv, "field 'saleLineMonthTv'", TextView.class);
        target.todaySaleView = Utils.findRequiredViewAsType(source, R.id.today_saleView, "field 'todaySaleView'", SaleView.class);
        target.todayProfitSaleView = Utils.findRequiredViewAsType(source, R.id.today_profit_saleView, "field 'todayProfitSaleView'", SaleView.class);
        // The fragment field is spelled yearProftiCompView; the description string and the unbind
        // line use the same spelling, so all three must change together if it is renamed.
        target.yearProftiCompView = Utils.findRequiredViewAsType(source, R.id.year_profit_compView, "field 'yearProftiCompView'", CompView.class);
        target.monthProfitCompView = Utils.findRequiredViewAsType(source, R.id.month_profit_compView, "field 'monthProfitCompView'", CompView.class);
        target.personAvgOilCompView = Utils.findRequiredViewAsType(source, R.id.person_avg_oil_compView, "field 'personAvgOilCompView'", CompView.class);
        target.personAvgProfitCompView = Utils.findRequiredViewAsType(source, R.id.person_avg_profit_compView, "field 'personAvgProfitCompView'", CompView.class);
        view = Utils.findRequiredView(source, R.id.not_post_image, "field 'notPostImageView' and method 'onViewClick'");
        target.notPostImageView = Utils.castView(view, R.id.not_post_image, "field 'notPostImageView'", ImageView.class);
        notPostImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.not_post_tv, "field 'notPostTv' and method 'onViewClick'");
        target.notPostTv = Utils.castView(view, R.id.not_post_tv, "field 'notPostTv'", TextView.class);
        notPostTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The three no-oil income views are cast to SaleNewView rather than SaleView; a layout
        // that puts a SaleView under these ids fails the cast.
        view = Utils.findRequiredView(source, R.id.no_oil_year_income_saleView, "field 'noOilYearIncomeSaleView' and method 'onViewClick'");
        target.noOilYearIncomeSaleView = Utils.castView(view, R.id.no_oil_year_income_saleView, "field 'noOilYearIncomeSaleView'", SaleNewView.class);
        noOilYearIncomeSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The description and fragment field use the spelling noOilMonthInComeSaleView, while the
        // private field here is noOilMonthIncomeSaleView; the same split applies to the today view
        // below.
        view = Utils.findRequiredView(source, R.id.no_oil_month_income_saleView, "field 'noOilMonthInComeSaleView' and method 'onViewClick'");
        target.noOilMonthInComeSaleView = Utils.castView(view, R.id.no_oil_month_income_saleView, "field 'noOilMonthInComeSaleView'", SaleNewView.class);
        noOilMonthIncomeSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.no_oil_today_income_saleView, "field 'noOilTodayInComeSaleView' and method 'onViewClick'");
        target.noOilTodayInComeSaleView = Utils.castView(view, R.id.no_oil_today_income_saleView, "field 'noOilTodayInComeSaleView'", SaleNewView.class);
        noOilTodayIncomeSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.kaijuTv = Utils.findRequiredViewAsType(source, R.id.kaiju_tv, "field 'kaijuTv'", TextView.class);
        target.toujiTv = Utils.findRequiredViewAsType(source, R.id.touji_tv, "field 'toujiTv'", TextView.class);
        target.kaijuMoneyTv = Utils.findRequiredViewAsType(source, R.id.kaiju_money_tv, "field 'kaijuMoneyTv'", TextView.class);
        // The SwipeRefreshLayout is only bound here; its refresh listener is not attached by this
        // class.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.userPlaceTv = Utils.findRequiredViewAsType(source, R.id.user_place_tv, "field 'userPlaceTv'", TextView.class);
        target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.targetTv = Utils.findRequiredViewAsType(source, R.id.today_target_tv, "field 'targetTv'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // The tv fields from tv12 to tv45 are bound one to one with ids of the same name, all as
        // TextView.
        target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
        target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
        target.tv32 = Utils.findRequiredViewAsType(source, R.id.tv32, "field 'tv32'", TextView.class);
        target.tv42 = Utils.findRequiredViewAsType(source, R.id.tv42, "field 'tv42'", TextView.class);
        target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
        target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv23, "field 'tv23'", TextView.class);
        target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", TextView.class);
        target.tv43 = Utils.findRequiredViewAsType(source, R.id.tv43, "field 'tv43'", TextView.class);
        target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
        target.tv24 = Utils.findRequiredViewAsType(source, R.id.tv24, "field 'tv24'", TextView.class);
        target.tv34 = Utils.findRequiredViewAsType(source, R.id.tv34, "field 'tv34'", TextView.class);
        target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv44, "field 'tv44'", TextView.class);
        target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
        target.tv25 = Utils.findRequiredViewAsType(source, R.id.tv25, "field 'tv25'", TextView.class);
        target.tv35 = Utils.findRequiredViewAsType(source, R.id.tv35, "field 'tv35'", TextView.class);
        target.tv45 = Utils.findRequiredViewAsType(source, R.id.tv45, "field 'tv45'", TextView.class);

        // The description mentions only the method because no fragment field receives this view;
        // the lookup still fails if the id is absent.
        view = Utils.findRequiredView(source, R.id.invoice_view, "method 'onViewClick'");
        invoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.invoice_num_view, "method 'onViewClick'");
        invoiceNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.invoice_money_view, "method 'onViewClick'");
        invoiceMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied into a local first so it can be nulled immediately while the local
        // is still used to clear the fragment's fields.
        IndexFragment target = this.target;
        if (target == null) {
            // A second call, or a call on a binder whose target was already released, throws
            // instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the remaining steps means that if a later step throws, any
        // further call to unbind still reports the cleared state instead of running twice.
        this.target = null;

        // Nulling the fragment's fields lets the views be collected once the fragment's view
        // hierarchy is gone, while the fragment object itself may live on.
        target.titleView = null;
        target.rightImage = null;
        target.leftImage = null;
        target.zeroRadioBtn = null;
        target.nineTwoRadioBtn = null;
        target.nineFiveRadioBtn = null;
        target.nineEightRadioBtn = null;
        target.xiaoliangTv = null;
        target.goujinTv = null;
        target.kucunTv = null;
        target.haosunTv = null;
        target.shouruTv = null;
        target.zhekouTv = null;
        target.customerSaleView = null;

        target.oilYearSaleView = null;
        target.oilMonthSaleView = null;
        target.directOilYearSaleView = null;
        target.directOilMonthSaleView = null;
        target.saleLineMonthTv = null;
        target.todaySaleView = null;
        target.todayProfitSaleView = null;
        target.yearProftiCompView = null;
        target.monthProfitCompView = null;
        target.personAvgOilCompView = null;
        target.personAvgProfitCompView = null;
        target.notPostImageView = null;
        target.notPostTv = null;
        target.noOilYearIncomeSaleView = null;
        target.noOilMonthInComeSaleView = null;
        target.noOilTodayInComeSaleView = null;
        target.kaijuTv = null;
        target.toujiTv = null;
        target.kaijuMoneyTv = null;
        target.swipeRefreshLayout = null;

        target.userNameTv = null;
        target.userPlaceTv = null;
        target.barView = null;
        target.viewPager = null;
        target.targetTv = null;
        target.appBarLayout = null;
        target.nestedScrollView = null;
        target.tv12 = null;
        target.tv22 = null;
        target.tv32 = null;
        target.tv42 = null;
        target.tv13 = null;
        target.tv23 = null;
        target.tv33 = null;
        target.tv43 = null;
        target.tv14 = null;
        target.tv24 = null;
        target.tv34 = null;
        target.tv44 = null;
        target.tv15 = null;
        target.tv25 = null;
        target.tv35 = null;
        target.tv45 = null;


        // Each listener is an anonymous object that captured the fragment, so removing it keeps
        // the views from holding the fragment reachable. The private references are then nulled
        // too. Any clickable view added to the constructor needs a matching pair of lines here,
        // otherwise its listener stays attached.
        rightDateImageView.setOnClickListener(null);
        rightDateImageView = null;
        leftDateImageView.setOnClickListener(null);
        leftDateImageView = null;
        xiaoliangSaleView.setOnClickListener(null);
        xiaoliangSaleView = null;
        goujinSaleView.setOnClickListener(null);
        goujinSaleView = null;
        kucunSaleView.setOnClickListener(null);
        kucunSaleView = null;
        haosunSaleView.setOnClickListener(null);
        haosunSaleView = null;
        shouruSaleView.setOnClickListener(null);
        shouruSaleView = null;
        zhekouSaleView.setOnClickListener(null);
        zhekouSaleView = null;
        customerSaleView.setOnClickListener(null);
        customerSaleView = null;

        oilYearSaleView.setOnClickListener(null);
        oilYearSaleView = null;
        oilMonthSaleView.setOnClickListener(null);
        oilMonthSaleView = null;
        oilYearLineSaleView.setOnClickListener(null);
        oilYearLineSaleView = null;
        oilMonthLineSaleView.setOnClickListener(null);
        oilMonthLineSaleView = null;
        notPostImageView.setOnClickListener(null);
        notPostImageView = null;
        notPostTv.setOnClickListener(null);
        notPostTv = null;
        noOilYearIncomeSaleView.setOnClickListener(null);
        noOilYearIncomeSaleView = null;
        noOilMonthIncomeSaleView.setOnClickListener(null);
        noOilMonthIncomeSaleView = null;
        noOilTodayIncomeSaleView.setOnClickListener(null);
        noOilTodayIncomeSaleView = null;
        // The invoice views are cleared only in this block, since they never had fragment fields
        // to null above.
        invoiceView.setOnClickListener(null);
        invoiceView = null;
        invoiceNumView.setOnClickListener(null);
        invoiceNumView = null;
        invoiceMoneyView.setOnClickListener(null);
        invoiceMoneyView = null;
    }

    /**
     * Declared after the methods but initialised in the constructor like the other private view
     * fields; they hold the two date images for listener removal in unbind.
     */
    private View rightDateImageView;
    private View leftDateImageView;
}
