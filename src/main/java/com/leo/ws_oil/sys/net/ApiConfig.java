/*
 * Groups the relative paths of the backend web methods as string constants, with one nested class
 * per area: alarms, oil, non-oil, invoices and system. Each value has the form
 * service.asmx/MethodName, so it names a .asmx service file and one of its methods. None of them
 * carries a host or scheme, so a caller has to join each one to a base address. Being static final
 * Strings, they can be used as annotation values.
 */
package com.leo.ws_oil.sys.net;

/**
 * 后台接口地址
 */
public class ApiConfig {


    /**
     * Alarm endpoints, all on WS_Alarm.asmx. The home page is fetched in numbered pieces, so Part1
     * and its _1 to _3 variants are four separate calls, and Part2 and Part2_1 are two more. The
     * remaining methods serve the handling workflow: reasons, alarm types, units and people,
     * roles, adding a node, the handling log and commit. The last group covers looking up, adding
     * and deleting attention entries.
     */
    public static class WRANING {
        /***********
         * 运行一线
         */

        public static final String GET_PART1 = "WS_Alarm.asmx/GetAlarmHomeData_Part1";

        /***********
         * 运行一线 一级台账运行质量
         */

        public static final String GET_PART1_1 = "WS_Alarm.asmx/GetAlarmHomeData_Part1_1";

        /***********
         * 运行一线 分公司指标非法检测，例：不易燃油罐车装入量为负数
         */

        public static final String GET_PART1_2 = "WS_Alarm.asmx/GetAlarmHomeData_Part1_2";
        /***********
         * 运行一线 监控小于2个小时超时预警
         */

        public static final String GET_PART1_3 = "WS_Alarm.asmx/GetAlarmHomeData_Part1_3";

        /**************
         * 特征指标（省给市表）
         */

        public static final String GET_PART2 = "WS_Alarm.asmx/GetAlarmHomeData_Part2";
        /**
         * Companion of GET_PART2 whose web-method name differs only by the _1 suffix.
         */
        public static final String GET_PART2_1 = "WS_Alarm.asmx/GetAlarmHomeData_Part2_1";

        /**************
         * 预警处置 获取预警基本信息
         */
        public static final String GET_HANDLE_REASON = "WS_Alarm.asmx/HandleAlarm_GetHandleReason";
        /**************
         * 预警处置 获取预警等级信息
         */
        public static final String GET_ALARM_TYPE = "WS_Alarm.asmx/AlarmQuery_GetAlarmType";
        /********
         * 预警处置 登录用户可以操作的分公司，营业部的结构体
         */
        public static final String GET_UNIT_PERSON = "WS_Alarm.asmx/HandleAlarm_GetBusiUnitAndPerson";

        /********
         * 预警处置 获取角色信息
         */
        public static final String GET_ROLES = "WS_Alarm.asmx/HandleAlarm_GetRoles";

        /********
         * 预警处置 保存流程信息
         */
        public static final String ADD_POINT = "WS_Alarm.asmx/AlarmHandle_AddNode";

        /********
         * 预警处置  获取预警流转记录
         */
        public static final String GET_HNADLELOG = "WS_Alarm.asmx/GetAlarmHomeData_HandleLog";

        /*****************
         * 申诉结单  申诉提交
         */
        public static final String GET_ALARM_COMMIT = "WS_Alarm.asmx/HandleAlarm_Commit";


        /*****************
         * 申诉结单  获取我的关注信息
         */
        public static final String GET_ATTENTION = "WS_Alarm.asmx/AlarmQuery_GetAttentionInfo";

        /*****************
         * 申诉结单  添加关注
         */
        public static final String ADD_ATTENTION = "WS_Alarm.asmx/AlarmHandle_addAttention";

        /*****************
         * 申诉结单  删除关注
         */
        public static final String DEL_ATTENTION = "WS_Alarm.asmx/AlarmHandle_delAttention";

    }


    /**
     * Oil endpoints on the oil service. The _Level1, _Level2 and _Level3 suffixes are part of the
     * web-method names. Paths that differ only in level, such as GetOilMonthSaleInfo_Level2 and
     * GetOilMonthSaleInfo_Level3, are therefore distinct methods and cannot replace one another.
     * GET_LEVEL2_EX appends _Ex to GetOilSaleInfo_Level2.
     */
    public static class OIL {

        /**
         * 汇集分输
         */
        public static final String GET_GATHER_INFO = "WS_Oil.asmx/GetGatherInfo_Level1";


        /**
         * 获取今日数据
         */
        public static final String GET_OIL_DATA_INFO = "WS_Oil.asmx/GetOilDataInfo_Level1";
        /**
         * 获取销售信息
         */
        public static final String GET_OIL_SALE_INFO = "WS_Oil.asmx/GetOilSaleInfo_Level2";
        /**
         * 根据类型， 获取某个批次对应车辆销售趋势
         */
        public static final String GET_LEVEL2_EX = "WS_Oil.asmx/GetOilSaleInfo_Level2_Ex";
        /**
         * 获取月销售量信息
         */

        public static final String GET_MONTH_SALEINFO = "WS_Oil.asmx/GetOilMonthSaleInfo_Level3";
        /**
         * 获取原油价格
         */
        public static final String GET_OIL_CRUDE_PRICE = "WS_oIL.asmx/GetOilCrudePrice";
        /**
         * 获取库存信息
         */
        public static final String GET_OIL_STORE_INFO = "WS_Oil.asmx/GetOilStoreInfo_Level2";

        /**
         * 日损耗
         */
        public static final String GET_OIL_LOSS_INFO = "WS_Oil.asmx/GetOilLossInfo_Level2";
        /**
         * 运输损耗
         */
        public static final String GET_OIL_TRUCKLOSS_INFO = "WS_Oil.asmx/GetOilTruckLossInfo_Level2";
        /**
         * 月销售指标预测
         */
        public static final String GET_OIL_MONTH_INFO = "WS_Oil.asmx/GetOilMonthSaleInfo_Level2";


        /**
         * 年采卖量指标
         */
        public static final String GET_OIL_YEARSALE_INFO = "WS_Oil.asmx/GetOilYearSaleInfo_Level2";

        /**
         * 百万吨直销最低分销率
         */
        public static final String GET_OIL_YEAR_DIRECTSALE_INFO = "WS_Oil.asmx/GetOilYearDirectSaleInfo_Level2";


        /**
         * 大客户数量情况
         */
        public static final String GET_OIL_CUSTOMER_INFO = "WS_Oil.asmx/GetOilCustomerInfo_Level2";

        /**
         * 油卡年度收入金额达成率
         */
        public static final String GET_OIL_INCOME_INFO = "WS_Oil.asmx/GetOilIncomeMoneyInfo_Level2";

        /**
         * Calls GetOilReceiveInfo_Level2 on WS_Oil.asmx.
         */
        public static final String GET_OIL_RECEIVE_INFO = "WS_Oil.asmx/GetOilReceiveInfo_Level2";


        /**
         * 分公司站的状态
         */
        public static final String GET_STATIONSTATUS_INFO = "WS_Oil.asmx/GetStationStatusInfo_Level1";
    }


    /**
     * Non-oil endpoints on WS_NoOil.asmx. The paths follow the web-method names rather than the
     * constant names. For example, GET_NO_OIL_INCOME_INFO points at GetNoOilSaleInfo_Level2.
     * GET_NOOIL_MONTH_INCOME and GET_NOOIL_MONTH_DAY_INCOME differ only by the _Level2 suffix on
     * GetNoOilMonthSaleInfo.
     */
    public static class NOOIL {

        /**
         * 非常规汇集分输
         */
        public static final String GET_NO_OIL_SUPER_DEPT = "WS_NoOil.asmx/GetNoOilSuperDept";

        /**
         * 非常规营业
         */
        public static final String GET_NO_OIL_SALE_INFO = "WS_NoOil.asmx/GetNoOilSaleInfo_Level1";

        /**
         * 非常规营业
         */
        public static final String GET_NO_OIL_INCOME_INFO = "WS_NoOil.asmx/GetNoOilSaleInfo_Level2";

        /**
         * 非常规营业月合计
         */
        public static final String GET_NOOIL_MONTH_INCOME = "WS_NoOil.asmx/GetNoOilMonthSaleInfo";

        /**
         * 非常规营业月合天
         */
        public static final String GET_NOOIL_MONTH_DAY_INCOME = "WS_NoOil.asmx/GetNoOilMonthSaleInfo_Level2";

        /**
         * 非常规营业年合
         */
        public static final String GET_NOOIL_YEAR_INCOME = "WS_NoOil.asmx/GetNoOilYearSaleInfo";


        /**
         * 获取非常规销售明细数据
         */
        public static final String GET_NOOIL_DETAIL = "WS_NoOil.asmx/GetNoOilSaleDetailInfo";


    }


    /**
     * Invoice endpoints on WS_Invoice.asmx: an outline query and the level-2 invoice issue query.
     */
    public static class INVOICE {

        /**
         * 业务进度
         */
        public static final String GET_OUTLINE_INFO = "WS_Invoice.asmx/GetInvoiceOutLineInfo";

        /**
         * 发票明细
         */
        public static final String GET_INVOICE_DETAIL = "WS_Invoice.asmx/GetInvoiceIssueInfo_Level2";

    }


    /**
     * System endpoints on WS_Sys.asmx for registration, the newer login check and app update info.
     * The web-method names are used verbatim in the path, spelling included, as with
     * UseRegisterReq and GetApkUpate.
     */
    public static class SYS {

        /**
         * 用户注册
         */
        public static final String USER_REGISTER = "WS_Sys.asmx/UseRegisterReq";

        /**
         * 用户登录
         */
        public static final String CHECK_LOGIN_NEW = "WS_Sys.asmx/LoginUserCheck_New";

        /**
         * 获取App更新信息
         */
        public static final String APP_UPDATE = "WS_Sys.asmx/GetApkUpate";
    }
}
