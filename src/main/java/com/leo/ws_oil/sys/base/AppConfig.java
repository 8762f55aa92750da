package com.leo.ws_oil.sys.base;

import com.leo.ws_oil.sys.BuildConfig;

/**
 * Server addresses and fixed codes shared by the whole app.
 */
public class AppConfig {
    /**
     * Not final; it is assigned once in the static block from the flavor's company string.
     */
    public static String BASE_URL;

    /**
     * This address is the same for every company, unlike BASE_URL.
     */
    public static final String BASE_JSON_URL = "http://203.0.113.10:8080/fcwapp/";

    public static final String STR_COMP = BuildConfig.str_comp;

    /**
     * List screens built on BaseListActivity page by their own PAGE_SIZE of 10, not by this value.
     */
    public static final int PAGE_SIZE = 20;

    static {
        // 按公司选择服务地址
        if ("JT".equals(STR_COMP)) {
            // STR_COMP "JT" selects the first host, and any other company string falls back to the
            // second. The current flavor sets "JT".
            BASE_URL = "http://203.0.113.10/DataWS_JT/WebService/";
        } else {
            BASE_URL = "http://203.0.113.20/DataWS_JT/WebService/";
        }
    }

    /**
     * These short codes are the payment type values. IC_Money has no meaning given in the note
     * above.
     */
    public class PayType {
        //        XJ：现金，YLK：银联卡，WX：微信，ZFB：支付宝，DZQ：代金券，QT：其它
        public static final String WX_Money = "WX";
        public static final String XJ_Money = "XJ";
        public static final String ZFB_Money = "ZFB";
        public static final String DZQ_Money = "DZQ";
        public static final String YLK_Money = "YLK";
        public static final String IC_Money = "IC";
        public static final String QT_Money = "QT";
    }


    /**
     * Target :
     * 95汽油：直属OilTypeInfo 销售汇总
     * 92汽油：直属OilTypeInfo 销售汇总
     * 98汽油：直属OilTypeInfo 销售汇总
     * 0柴油：直属OilTypeInfo 销售汇总
     * 非油品:直属oilCustomerInfo 其中商品和便利店数据综合为零售数据
     */
    public class OilCode {
        /**
         * The codes do not follow grade order: 95 is 101, 92 is 102 and 98 is 103. Never compute a
         * code from the grade number.
         */
        public static final int NINE_FIVE_CODE = 101;
        public static final int NINE_TWO_CODE = 102;
        public static final int NINE_EIGHT_CODE = 103;
        public static final int ZERO_CODE = 77;
        public static final int NOT_OIL_CODE = 9999;
    }

    /**
     * Target : 库存
     * 直属OilTypeInfo 汇总
     * <p>
     * Target : 亏损
     * 直属OilLossInfo
     * <p>
     * Target : 车亏损
     * 直属OilTruckLossInfo
     * <p>
     * Target : 客户
     * 直属OilCustomerInfo
     * <p>
     * Target : 回单
     * 直属OilReceiveInfo
     * <p>
     * Target : 销售
     * 直属OilSaleInfo
     * <p>
     * Target : 每个员工均销售量
     * 直属OilSaleAvgPersonInfo
     * <p>
     * Target : 回款
     * 直属OilIncomeMoney
     * <p>
     * Target : 本日销售
     * 直属DirectOilTodaySaleInfo
     * <p>
     * Target : 本日毛利
     * 直属DirectOilTodayProfitInfo
     * <p>
     * Target : 本月任务
     * 直属DirectOilMonthTaskInfo
     * <p>
     * Target : 本日发出发票金额
     * 直属InvoiceTodayIssueMoneyInfo
     * <p>
     * Target : 本日过票客户
     * 直属InvoiceTodayOutLineInfo
     * <p>
     * Target : 本日开票
     * 直属InvoiceTodayIssueNumInfo
     * <p>
     * Target : 本月销售
     * 直属DirectOilMonthSaleInfo
     * <p>
     * Target : 本月销售任务完成率
     * 直属OilMonthSaleTaskInfo
     * <p>
     * Target : 每个员工月均销售量
     * 直属OilProfitAvgPersonInfo
     * <p>
     * Target : 本月毛利
     * 直属OilMonthProfitInfo
     * <p>
     * Target : 本年销售量
     * 直属DirectOilYearSaleInfo
     * <p>
     * Target : 本年度任务完成率
     * 直属OilYearSaleTaskInfo
     * <p>
     * Target : 每个员工年均销售量
     * 直属OilSaleAvgPersonInfo
     * <p>
     * Target : 本年度毛利
     * 直属OilYearProfitInfo
     * <p>
     * Target : 非油本日毛利
     * 直属NoOilTodayIncomeInfo
     * <p>
     * Target : 非油月毛利
     * 直属NoOilMonthIncomeInfo
     * <p>
     * Target : 非油年毛利
     * 直属NoOilYearIncomeInfo
     * <p>
     * Target : 非油月完成率
     * 直属NoOilMonthTaskInfo
     * <p>
     * Target : 非油年完成率
     * 直属NoOilYearTaskInfo
     */
    public class OilTargetName {

        /**
         * Each value must match its string exactly. Values equal the constant names except
         * OILCustomerInfo, whose value is spelled "OilCustomerInfo".
         */
        public static final String OilStoreInfo = "OilStoreInfo";
        public static final String OilLossInfo = "OilLossInfo";
        public static final String OilTruckLossInfo = "OilTruckLossInfo";
        public static final String OILCustomerInfo = "OilCustomerInfo";
        public static final String OilReceiveInfo = "OilReceiveInfo";
        public static final String OilSaleInfo = "OilSaleInfo";
        public static final String OilSaleAvgPersonInfo = "OilSaleAvgPersonInfo";
        public static final String OilIncomeMoney = "OilIncomeMoney";
        public static final String DirectOilTodaySaleInfo = "DirectOilTodaySaleInfo";
        public static final String DirectOilTodayProfitInfo = "DirectOilTodayProfitInfo";
        public static final String DirectOilMonthTaskInfo = "DirectOilMonthTaskInfo";
        public static final String InvoiceTodayIssueMoneyInfo = "InvoiceTodayIssueMoneyInfo";
        public static final String InvoiceTodayOutLineInfo = "InvoiceTodayOutLineInfo";
        public static final String InvoiceTodayIssueNumInfo = "InvoiceTodayIssueNumInfo";
        public static final String DirectOilMonthSaleInfo = "DirectOilMonthSaleInfo";
        public static final String OilMonthSaleTaskInfo = "OilMonthSaleTaskInfo";
        public static final String OilProfitAvgPersonInfo = "OilProfitAvgPersonInfo";
        public static final String OilMonthProfitInfo = "OilMonthProfitInfo";
        public static final String DirectOilYearSaleInfo = "DirectOilYearSaleInfo";
        public static final String OilYearSaleTaskInfo = "OilYearSaleTaskInfo";
        public static final String OilYearProfitInfo = "OilYearProfitInfo";
        public static final String NoOilTodayIncomeInfo = "NoOilTodayIncomeInfo";
        public static final String NoOilMonthIncomeInfo = "NoOilMonthIncomeInfo";
        public static final String NoOilYearIncomeInfo = "NoOilYearIncomeInfo";
        public static final String NoOilMonthTaskInfo = "NoOilMonthTaskInfo";
        public static final String NoOilYearTaskInfo = "NoOilYearTaskInfo";
        public static final String OilMonthSaleInfo = "OilMonthSaleInfo";
        public static final String OilYearSaleInfo = "OilYearSaleInfo";
        public static final String DirectOilYearTaskInfo = "DirectOilYearTaskInfo";

    }

}
