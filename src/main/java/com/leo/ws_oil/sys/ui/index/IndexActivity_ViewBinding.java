/*
 * Binds the index screen's views to the fields of an IndexActivity, sends clicks on twenty-one of
 * them to its onViewClick method, and undoes all of it on unbind. The constructor finds each view
 * by resource id under a root view, casts it to the field's type and assigns it directly into the
 * activity. For each clickable view it also keeps the raw View in a field of its own. unbind nulls
 * the activity's fields, removes every listener through those kept references and drops them. It
 * must run once, after the constructor has completed.
 */
package com.leo.ws_oil.sys.ui.index;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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
 * Implements Unbinder so the caller can release every view reference and click listener with one
 * unbind call.
 */
public class IndexActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to refuse a second call.
   */
  private IndexActivity target;

  /**
   * Views kept only so unbind can remove the click listeners set on them; the activity never sees
   * these fields.
   */
  private View rightDateImageView;
  private View leftDateImageView;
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
  private View noOilMonthInComeSaleView;
  private View noOilTodayInComeSaleView;
  /**
   * The three invoice views are kept only for their listeners; the activity gets no field for
   * them.
   */
  private View invoiceView;
  private View invoiceNumView;
  private View invoiceMoneyView;

  /**
   * Searches the whole window from its decor view, so the activity's content must already be set;
   * a view not yet inflated makes the required lookups throw.
   */
  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    // Looks up and casts in one step; the quoted description only appears in the exception message
    // when the id is absent or the type is wrong.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    // One local is reused for every view that also gets a listener, because each needs both a
    // typed cast for the activity field and the raw View for later cleanup.
    View view;
    // Two-step form for views that are both assigned and clicked: find once, cast for the field,
    // then store the raw View and attach the listener.
    view = Utils.findRequiredView(source, R.id.right_date_image, "field 'rightImage' and method 'onViewClick'");
    target.rightImage = Utils.castView(view, R.id.right_date_image, "field 'rightImage'", ImageView.class);
    rightDateImageView = view;
    // DebouncingOnClickListener passes a click to doClick only while clicks are enabled, then
    // disables them until the main thread runs a posted re-enable. A second tap in that gap, on
    // this or another bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClick, which must tell the source views apart
        // by the View it receives.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_date_image, "field 'leftImage' and method 'onViewClick'");
    target.leftImage = Utils.castView(view, R.id.left_date_image, "field 'leftImage'", ImageView.class);
    leftDateImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The four check boxes are bound without a listener, so no click handling for them is attached
    // here.
    target.zeroRadioBtn = Utils.findRequiredViewAsType(source, R.id.zero_radioBtn, "field 'zeroRadioBtn'", CheckBox.class);
    target.nineTwoRadioBtn = Utils.findRequiredViewAsType(source, R.id.ninetwo_radioBtn, "field 'nineTwoRadioBtn'", CheckBox.class);
    target.nineFiveRadioBtn = Utils.findRequiredViewAsType(source, R.id.ninefive_radioBtn, "field 'nineFiveRadioBtn'", CheckBox.class);
    target.nineEightRadioBtn = Utils.findRequiredViewAsType(source, R.id.nineeight_radioBtn, "field 'nineEightRadioBtn'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.xiaoliang_saleView, "field 'xiaoliangTv' and method 'onViewClick'");
    target.xiaoliangTv = Utils.castView(view, R.id.xiaoliang_saleView, "field 'xiaoliangTv'", SaleView.class);
    xiaoliangSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goujin_saleView, "field 'goujinTv' and method 'onViewClick'");
    target.goujinTv = Utils.castView(view, R.id.goujin_saleView, "field 'goujinTv'", SaleView.class);
    goujinSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kucun_saleView, "field 'kucunTv' and method 'onViewClick'");
    target.kucunTv = Utils.castView(view, R.id.kucun_saleView, "field 'kucunTv'", SaleView.class);
    kucunSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.haosun_saleView, "field 'haosunTv' and method 'onViewClick'");
    target.haosunTv = Utils.castView(view, R.id.haosun_saleView, "field 'haosunTv'", SaleView.class);
    haosunSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouru_saleView, "field 'shouruTv' and method 'onViewClick'");
    target.shouruTv = Utils.castView(view, R.id.shouru_saleView, "field 'shouruTv'", SaleView.class);
    shouruSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhekou_saleView, "field 'zhekouTv' and method 'onViewClick'");
    target.zhekouTv = Utils.castView(view, R.id.zhekou_saleView, "field 'zhekouTv'", SaleView.class);
    zhekouSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on several binding fields share names with activity fields. The unqualified name
    // is this binding's copy of the View, and the target-qualified one is the activity's typed
    // field.
    view = Utils.findRequiredView(source, R.id.customer_saleView, "field 'customerSaleView' and method 'onViewClick'");
    target.customerSaleView = Utils.castView(view, R.id.customer_saleView, "field 'customerSaleView'", SaleView.class);
    customerSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oilYear_SaleView, "field 'oilYearSaleView' and method 'onViewClick'");
    target.oilYearSaleView = Utils.castView(view, R.id.oilYear_SaleView, "field 'oilYearSaleView'", SaleView.class);
    oilYearSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oilMonth_SaleView, "field 'oilMonthSaleView' and method 'onViewClick'");
    target.oilMonthSaleView = Utils.castView(view, R.id.oilMonth_SaleView, "field 'oilMonthSaleView'", SaleView.class);
    oilMonthSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The line-sale ids feed the activity's direct-sale fields, while the binding keeps them under
    // the line names.
    view = Utils.findRequiredView(source, R.id.oilYear_line_SaleView, "field 'directOilYearSaleView' and method 'onViewClick'");
    target.directOilYearSaleView = Utils.castView(view, R.id.oilYear_line_SaleView, "field 'directOilYearSaleView'", SaleView.class);
    oilYearLineSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oilMonth_line_SaleView, "field 'directOilMonthSaleView' and method 'onViewClick'");
    target.directOilMonthSaleView = Utils.castView(view, R.id.oilMonth_line_SaleView, "field 'directOilMonthSaleView'", SaleView.class);
    oilMonthLineSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Display-only views get a field but no click listener, so unbind only needs to null them.
    target.saleLineMonthTv = Utils.findRequiredViewAsType(source, R.id.sale_line_tv, "field 'saleLineMonthTv'", TextView.class);
    target.todaySaleView = Utils.findRequiredViewAsType(source, R.id.today_saleView, "field 'todaySaleView'", SaleView.class);
    target.todayProfitSaleView = Utils.findRequiredViewAsType(source, R.id.today_profit_saleView, "field 'todayProfitSaleView'", SaleView.class);
    target.yearProftiCompView = Utils.findRequiredViewAsType(source, R.id.year_profit_compView, "field 'yearProftiCompView'", CompView.class);
    target.monthProfitCompView = Utils.findRequiredViewAsType(source, R.id.month_profit_compView, "field 'monthProfitCompView'", CompView.class);
    target.personAvgOilCompView = Utils.findRequiredViewAsType(source, R.id.person_avg_oil_compView, "field 'personAvgOilCompView'", CompView.class);
    target.personAvgProfitCompView = Utils.findRequiredViewAsType(source, R.id.person_avg_profit_compView, "field 'personAvgProfitCompView'", CompView.class);
    // The image and the text for the unposted item are separate click targets, each with its own
    // listener.
    view = Utils.findRequiredView(source, R.id.not_post_image, "field 'notPostImageView' and method 'onViewClick'");
    target.notPostImageView = Utils.castView(view, R.id.not_post_image, "field 'notPostImageView'", ImageView.class);
    notPostImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_post_tv, "field 'notPostTv' and method 'onViewClick'");
    target.notPostTv = Utils.castView(view, R.id.not_post_tv, "field 'notPostTv'", TextView.class);
    notPostTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_oil_year_income_saleView, "field 'noOilYearIncomeSaleView' and method 'onViewClick'");
    // These three are cast to SaleNewView rather than SaleView, so the layout must use that class
    // for these ids or the cast throws.
    target.noOilYearIncomeSaleView = Utils.castView(view, R.id.no_oil_year_income_saleView, "field 'noOilYearIncomeSaleView'", SaleNewView.class);
    noOilYearIncomeSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_oil_month_income_saleView, "field 'noOilMonthInComeSaleView' and method 'onViewClick'");
    target.noOilMonthInComeSaleView = Utils.castView(view, R.id.no_oil_month_income_saleView, "field 'noOilMonthInComeSaleView'", SaleNewView.class);
    noOilMonthInComeSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_oil_today_income_saleView, "field 'noOilTodayInComeSaleView' and method 'onViewClick'");
    target.noOilTodayInComeSaleView = Utils.castView(view, R.id.no_oil_today_income_saleView, "field 'noOilTodayInComeSaleView'", SaleNewView.class);
    noOilTodayInComeSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.kaijuTv = Utils.findRequiredViewAsType(source, R.id.kaiju_tv, "field 'kaijuTv'", TextView.class);
    target.toujiTv = Utils.findRequiredViewAsType(source, R.id.touji_tv, "field 'toujiTv'", TextView.class);
    target.kaijuMoneyTv = Utils.findRequiredViewAsType(source, R.id.kaiju_money_tv, "field 'kaijuMoneyTv'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userPlaceTv = Utils.findRequiredViewAsType(source, R.id.user_place_tv, "field 'userPlaceTv'", TextView.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.targetTv = Utils.findRequiredViewAsType(source, R.id.today_target_tv, "field 'targetTv'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // Click-only bindings: the activity has no field for these, so only the listener and this
    // binding's reference are set.
    view = Utils.findRequiredView(source, R.id.invoice_view, "method 'onViewClick'");
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_num_view, "method 'onViewClick'");
    invoiceNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_money_view, "method 'onViewClick'");
    invoiceMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * CallSuper makes any subclass override call this method; otherwise the listeners and activity
   * fields would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before anything else. A second call then
    // hits the null check and throws.
    IndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor gave the activity; after this the activity must
    // not use these fields.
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

    // Each stored view loses its listener before its reference is dropped, so a later click on a
    // view still on screen no longer reaches the activity.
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
    noOilMonthInComeSaleView.setOnClickListener(null);
    noOilMonthInComeSaleView = null;
    noOilTodayInComeSaleView.setOnClickListener(null);
    noOilTodayInComeSaleView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    invoiceNumView.setOnClickListener(null);
    invoiceNumView = null;
    invoiceMoneyView.setOnClickListener(null);
    invoiceMoneyView = null;
  }
}
