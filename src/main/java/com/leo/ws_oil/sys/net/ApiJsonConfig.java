package com.leo.ws_oil.sys.net;

/**
 * json 方式访问后台数据
 */
public class ApiJsonConfig {


        /**
         * 预警首页数据
         */
        public static final String GET_HOME_DATA = "alarm/initAlarmData";

        /**
         * 1级预警数据
         */
        public static final String GET_FIRSTALARMLIST = "alarm/getFirstAlarmList";

        /**
         * 2级预警数据
         */
        public static final String GET_SECONDALARMLIST = "alarm/getSecondAlarmList";

        /**
         * 3 级预警数据
         */
        public static final String GET_THIRDALARMLIST = "alarm/getThirdAlarmList";


        /** 点击预警的折线图柱状图 */
        public static final String GET_LINE_BAR = "alarm/getLineBar";



        /**
         * 预警类型所占比例
         */
        public static final String GET_WARN_TYPE_DATA = "alarm/getPieAlarm";

        /**
         * 预警详情
         */
        public static final String GET_WARNING_DETAIL = "alarm/getAlarmDetail";

        /**
         * 预警处置流程
         */
        public static final String GET_WARNING_PROCESS = "alarm/getWarningProcessInfo";

        /**************
         * 预警处置 获取预警等级信息
         */
        public static final String GET_WARN_TYPE = "alarm/getAlarmType";



        /**
         * 获取预警操作日志
         */
        public static final String GET_WARNING_LOG = "alarm/getLog";

        /********
         * 预警处置 登录用户可以操作的分公司，营业部的结构体
         */
        public static final String GET_BUSIC_UNIT = "handle/getBusiUnit";

        /********
         * 预警处置 获取受理信息
         */
        public static final String GET_NOTICE_PERSON = "handle/getNoticePerson";


    /** 处置通知领导信息 */
    public static final String SAVE_NOTICE_PERSON = "alarm/sendNoticeInfo";


        /********
         * 预警处置 获取角色信息
         */
        public static final String GET_ROLES = "handle/getRoles";

        /********
         * 预警处置 保存流程信息
         */
        public static final String ADD_NODE = "handle/addNode";

        /*****************
         * 预警处置
         */
        public static final String WARING_DISPOSE = "handle/deal";



        /**
         * ================申诉结单===========================
         */

    /**
     * 申诉结单 根据用户id获取用户关注信息
     */
    public static final String GET_ATTEN_LIST = "alarm/getAttentionInfo";



    /**
     * 申诉结单 获取申诉原因
     */
    public static final String GET_RESON = "alarm/getReson";





    /**
     * 申诉结单 添加关注
     */
    public static final String ADD_ATTEN = "alarm/addAttentionInfo";




    /**
     * 申诉结单 删除关注
     */
    public static final String DEL_ATTEN = "alarm/delAttentionInfo";

    /**
     * ====================消息中心==========================
     */

    /**
     * 获取通知列表
     */
    public static final String GET_MSG_LIST = "alarm/getNoticeList";

    /**
     * 读消息
     */
    public static final String READ_MSG = "alarm/updateNotice";



}
