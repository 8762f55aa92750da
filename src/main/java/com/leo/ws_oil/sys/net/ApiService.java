package com.leo.ws_oil.sys.net;

import com.leo.ws_oil.sys.bean.StringXml;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    @FormUrlEncoded
    @POST("WS_Sys.asmx/LoginUserCheck_New")
    Observable<StringXml> checkLogin(@Field("strComp")String strComp, @Field("strIMEI")String strIMEI);

    @GET("WS_Sys.asmx/GetApkUpate")
    Observable<StringXml> checkUpdate(@Query("strComp") String strComp);


    @GET
    @Streaming
    Observable<ResponseBody> downLoad(@Url String url);

    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetOilDataInfo_Level1")
    Observable<StringXml> GetAllSaleInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("begindate") String date_begin, @Field("enddate") String date_end, @Field("oilcode") String oil_code);


    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetGatherInfo_Level1")
    Observable<StringXml> GetGatherInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("begindate") String date_begin, @Field("enddate") String date_end);


    @FormUrlEncoded
    @POST("WS_Sys.asmx/UseRegisterReq")
    Observable<StringXml> register(@Field("CompCode") String CompCode, @Field("UserName") String UserName, @Field("strIMEI") String strIMEI, @Field("strTelNo") String strTelNo);


    @FormUrlEncoded
    @POST("WS_Invoice.asmx/GetInvoiceIssueInfo_Level2")
    Observable<StringXml> GetInvoiceIssueInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("begindate") String date_begin, @Field("enddate") String date_end);


    @FormUrlEncoded
    @POST("WS_Invoice.asmx/GetInvoiceOutLineInfo")
    Observable<StringXml> GetInvoiceOutLineInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("begindate") String date_begin, @Field("enddate") String date_end);

    /**
     * 获取警铃信息类型
     *
     * @param comp_code
     * @return
     */
    @GET("WS_Alarm.asmx/AlarmQuery_GetAlarmType")
    Observable<StringXml> getAlarmType(@Query("compCode") String comp_code);

    /**
     * 获取关注列表
     *
     * @param comp_code
     * @param user_id
     * @return
     */
    @GET("WS_Alarm.asmx/AlarmQuery_GetAttentionInfo")
    Observable<StringXml> getMyAttention(@Query("compCode") String comp_code, @Query("userId") int user_id);


    /**
     * 获取对应角色
     *
     * @param comp_code
     * @return
     */
    @GET("WS_Alarm.asmx/HandleAlarm_GetRoles")
    Observable<StringXml> getRoles(@Query("compCode") String comp_code);

    /**
     * 添加关注
     *
     * @param comp_code
     * @param user_id
     * @param targetUniqueValue 唯一值 {@link com.leo.ws_oil.sys.bean.AttentionInfo} 中的 target_unique_value
     * @return
     */
    @GET("WS_Alarm.asmx/AlarmHandle_addAttention")
    Observable<StringXml> addAttention(@Query("compCode") String comp_code, @Query("userId") int user_id, @Query("targetUniqueValue") String targetUniqueValue);

    /**
     * 删除关注
     *
     * @param comp_code
     * @param user_id
     * @param targetUniqueValue 唯一值 {@link com.leo.ws_oil.sys.bean.AttentionInfo} 中的 target_unique_value
     * @return
     */
    @GET("WS_Alarm.asmx/AlarmHandle_delAttention")
    Observable<StringXml> delAttention(@Query("compCode") String comp_code, @Query("userId") int user_id, @Query("targetUniqueValue") String targetUniqueValue);

    /**
     * 获取对应的警铃
     *
     * @param mapParams
     * @return
     */
    @GET("WS_Alarm.asmx/GetAlarmHomeData_Part1")
    Observable<StringXml> getTPart1(@QueryMap Map<String, Object> mapParams);

    /**
     * 获取对应的警铃
     *
     * @param mapParams
     * @return
     */
    @GET("WS_Alarm.asmx/GetAlarmHomeData_Part1_1")
    Observable<StringXml> getTPart1_1(@QueryMap Map<String, Object> mapParams);

    @GET("WS_Alarm.asmx/AlarmHandle_AddNode")
    Observable<StringXml> addPoint(@QueryMap Map<String, Object> mapParams);

    /**
     * 获取对应的警铃
     *
     * @param mapParams
     * @return
     */
    @GET("WS_Alarm.asmx/GetAlarmHomeData_Part1_2")
    Observable<StringXml> getTPart1_2(@QueryMap Map<String, Object> mapParams);

    /**
     * 获取对应的警铃
     *
     * @param mapParams
     * @return
     */
    @GET("WS_Alarm.asmx/GetAlarmHomeData_Part1_3")
    Observable<StringXml> getTPart1_3(@QueryMap Map<String, Object> mapParams);

    /**
     * 获取对应的警铃
     *
     * @param mapParams
     * @return
     */
    @GET("WS_Alarm.asmx/GetAlarmHomeData_Part2")
    Observable<StringXml> getTPart2(@QueryMap Map<String, Object> mapParams);

    /**
     * 获取对应的警铃
     *
     * @param mapParams
     * @return
     */
    @GET("WS_Alarm.asmx/GetAlarmHomeData_Part2_1")
    Observable<StringXml> getTPart2_1(@QueryMap Map<String, Object> mapParams);


    /**
     * 处理原因
     *
     * @param mapParams
     * @return
     */
    @GET("WS_Alarm.asmx/HandleAlarm_GetHandleReason")
    Observable<StringXml> getTHandleReason(@QueryMap Map<String, Object> mapParams);

    /**
     * 预处理接口
     *
     * @param mapParams
     * @return
     */
    @GET("WS_Alarm.asmx/HandleAlarm_Commit")
    Observable<StringXml> getTAlarm_Commit(@QueryMap Map<String, Object> mapParams);


    /**
     * 获取历史处理记录
     *
     * @param mapParams compCode          comp_code
     *                  strOrgIdx       orgid
     *                  strStationIdx     stationid
     *                  strA_Code             areacode
     *                  strB_Code             barcode
     *                  strD_dateStart,       begindate
     *                  strD_dateEnd ,        enddate
     *                  isunfinished         isunfinished  1：仅已处理   2：仅未处理
     *                  mTargetID               mTargetID 操作员角色   比如 营业员为 6，  mTargetID 不为 0时才会查询
     * @return
     */
    @GET("WS_Alarm.asmx/GetAlarmHomeData_HandleLog")
    Observable<StringXml> getHandleLog(@QueryMap Map<String, Object> mapParams);


    /**
     * 获取每月汇总日收入数据
     *
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param month_begin
     * @return
     */
    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetOilMonthSaleInfo_Level3")
    Observable<StringXml> getMonthSaleInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("month") String month_begin, @Field("oilcode") String oil_Code);


    @GET("WS_oIL.asmx/GetOilCrudePrice")
    Observable<StringXml> loadCrudePrice(@Query("comp") String org_code, @Query("qdate") String qdate);

    //=============非油相关==================|

    @FormUrlEncoded
    @POST("WS_NoOil.asmx/GetNoOilSuperDept")
    Observable<StringXml> getNoOilSuperDept(@Field("comp") String org_code);

    /**
     * 获取每月非油收入数据
     *
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param month_begin
     * @return
     */
    @FormUrlEncoded
    @POST("WS_NoOil.asmx/GetNoOilMonthSaleInfo_Level2")
    Observable<StringXml> getNoOilMonthDayIncomeInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("month") String month_begin);

    /**
     * 获取月收入
     *
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param month_begin
     * @return
     */
    @FormUrlEncoded
    @POST("WS_NoOil.asmx/GetNoOilMonthSaleInfo")
    Observable<StringXml> getNoOilMonthIncomeInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("month") String month_begin);

    /**
     * 获取年收入
     *
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param year_begin
     * @return
     */
    @FormUrlEncoded
    @POST("WS_NoOil.asmx/GetNoOilYearSaleInfo")
    Observable<StringXml> getNoOilYearIncomeInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("year") String year_begin);

    /**
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param year_begin
     * @param year_end
     * @param catCode
     * @return
     */
    @FormUrlEncoded
    @POST("WS_NoOil.asmx/GetNoOilSaleInfo_Level2")
    Observable<StringXml> getNoOilInCome(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("begindate") String year_begin, @Field("enddate") String year_end, @Field("superdeptid") String catCode);



    @GET("WS_NoOil.asmx/GetNoOilSaleDetailInfo")
    Observable<StringXml> getNoOilDetail(@Query("comp") String org_code, @Query("regioncode") String operator_code, @Query("stationid") String station_code, @Query("begindate") String date_begin, @Query("enddate") String date_end, @Query("superdeptid") String super_code, @Query("barcode") String barcode);

    //==================油品相关===============================|

    /**
     * 获取每月油收入数据
     *
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param month_begin
     * @param code          油品类型
     * @return
     */
    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetOilMonthSaleInfo_Level2")
    Observable<StringXml> getOilMonthSaleInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("oilcode") String code, @Field("month") String month_begin);

    /**
     * 直营销售月份
     *
     * @param org_code
     * @param oilCode
     * @param month_begin
     * @return
     */
    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetOilMonthDirectSaleInfo_Level2")
    Observable<StringXml> getOilMonthDirectSaleInfo(@Field("comp") String org_code,@Field("oilcode") String oilCode, @Field("month") String month_begin) ;

    /**
     * 直营销售年份
     *
     * @param org_code
     * @param oilCode
     * @param year_begin
     * @return
     */
    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetOilYearDirectSaleInfo_Level2")
    Observable<StringXml> getOilYearDirectSaleInfo(@Field("comp") String org_code,@Field("oilcode") String oilCode, @Field("year") String year_begin) ;
    /**
     * 获取每年油收入数据
     *
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param year_begin
     * @param code          油品类型
     * @return
     */
    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetOilYearSaleInfo_Level2")
    Observable<StringXml> getOilYearSaleInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("oilcode") String code, @Field("year") String year_begin);


    /**
     * 获取关键指标每日
     *
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param date_begin
     * @param date_end
     * @param code          oil code
     * @return
     */
    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetOilSaleInfo_Level2")
    Observable<StringXml> getOilSaleInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("oilcode") String code, @Field("begindate") String date_begin, @Field("enddate") String date_end);

    /**
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param date_begin
     * @param date_end
     * @param oil_code
     * @return
     */
    @GET("WS_Oil.asmx/GetOilSaleInfo_Level2_Ex")
    Observable<StringXml> getTLevel2_Ex(@Query("comp") String org_code, @Query("regioncode") String operator_code, @Query("stationid") String station_code, @Query("oilcode") String oil_code, @Query("begindate") String date_begin, @Query("enddate") String date_end);

    /**
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param date_begin
     * @param date_end
     * @param oil_code
     * @return
     */
    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetOilReceiveInfo_Level2")
    Observable<StringXml> getOilReceiveInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("oilcode") String oil_code, @Field("begindate") String date_begin, @Field("enddate") String date_end);


    /**
     * 获取加油站类型
     *
     * @param org_code
     */
    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetStationStatusInfo_Level1")
    Observable<StringXml> GetStationStatusInfo(@Field("comp") String org_code);

    /**
     * 获取油品的损溢情况
     *
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param oil_code
     * @param date_begin
     * @param date_end
     * @return
     */
    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetOilLossInfo_Level2")
    Observable<StringXml> getOillossInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("oilcode") String oil_code, @Field("begindate") String date_begin, @Field("enddate") String date_end);

    /**
     * 获取油品的油罐变动情况
     *
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param oil_code
     * @param date_begin
     * @param date_end
     * @return
     */
    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetOilStoreInfo_Level2")
    Observable<StringXml> getOilStoreInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("oilcode") String oil_code, @Field("begindate") String date_begin, @Field("enddate") String date_end);

    /**
     * 获取油品的收入情况
     *
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param oil_code
     * @param date_begin
     * @param date_end
     * @return
     */
    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetOilIncomeMoneyInfo_Level2")
    Observable<StringXml> getOilInComeInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("oilcode") String oil_code, @Field("begindate") String date_begin, @Field("enddate") String date_end);


    /**
     * 获取车运损耗
     *
     * @param org_code
     * @param operator_code
     * @param station_code
     * @param oil_code
     * @param date_begin
     * @param date_end
     * @return
     */
    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetOilTruckLossInfo_Level2")
    Observable<StringXml> getOilTruckLossInfo(@Field("comp") String org_code, @Field("regioncode") String operator_code, @Field("stationid") String station_code, @Field("oilcode") String oil_code, @Field("begindate") String date_begin, @Field("enddate") String date_end);


    /**
     * 获取关注用户的 体系和组织结构
     *
     * @param org_code
     * @param unit_id
     * @return
     */
    @GET("WS_Alarm.asmx/HandleAlarm_GetBusiUnitAndPerson")
    Observable<StringXml> getUnitPerson(@Query("compCode") String org_code, @Query("unitId") int unit_id);


    //==================交易管理相关===============================|

    @FormUrlEncoded
    @POST("WS_Oil.asmx/GetOilCustomerInfo_Level2")
    Observable<StringXml> getOilCusomerInfo(@Field("comp") String org_code,  @Field("oilcode") String oil_code, @Field("begindate") String date_begin, @Field("enddate") String date_end);


}
