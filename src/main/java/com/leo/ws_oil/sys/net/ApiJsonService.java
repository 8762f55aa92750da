/*
 * Retrofit interface for the JSON backend. Each method maps one relative path from ApiJsonConfig
 * to an HTTP call and returns an RxJava Observable of the parsed bean. Reads use GET with
 * parameters in the query string, either named one by one or passed whole as a map. The dispose
 * call posts URL-encoded form fields instead. A Retrofit instance must create the implementation,
 * and no request is sent until the Observable is subscribed.
 */
package com.leo.ws_oil.sys.net;

import com.leo.ws_oil.sys.beanjson.BaseBean;
import com.leo.ws_oil.sys.beanjson.BigAlarmType;
import com.leo.ws_oil.sys.beanjson.ChoiceUserBean;
import com.leo.ws_oil.sys.beanjson.DisposeBean;
import com.leo.ws_oil.sys.beanjson.DisposeLogBean;
import com.leo.ws_oil.sys.beanjson.FirstBean;
import com.leo.ws_oil.sys.beanjson.MsgDataBean;
import com.leo.ws_oil.sys.beanjson.MyCareBean;
import com.leo.ws_oil.sys.beanjson.ResultBean;
import com.leo.ws_oil.sys.beanjson.RolesBean;
import com.leo.ws_oil.sys.beanjson.SecondBean;
import com.leo.ws_oil.sys.beanjson.ThirdBean;
import com.leo.ws_oil.sys.beanjson.UnitBean;
import com.leo.ws_oil.sys.beanjson.WarnAllData;
import com.leo.ws_oil.sys.beanjson.WarnBarBean;
import com.leo.ws_oil.sys.beanjson.WarnDetailBean;
import com.leo.ws_oil.sys.beanjson.WarnProcessInfoBean;
import com.leo.ws_oil.sys.beanjson.WarnTargetBean;
import com.leo.ws_oil.sys.beanjson.WarnTypeBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import static com.leo.ws_oil.sys.net.ApiJsonConfig.*;

public interface ApiJsonService {



    @GET(GET_HOME_DATA)
    Observable<WarnAllData> getAlarmData(@QueryMap Map<String, Object> map);

    @GET(GET_FIRSTALARMLIST)
    Observable<FirstBean> getFirstAlarm(@QueryMap Map<String, Object> map);


    @GET(GET_SECONDALARMLIST)
    Observable<SecondBean> getSecondAlarm(@QueryMap Map<String, Object> map);


    @GET(GET_THIRDALARMLIST)
    Observable<ThirdBean> getThirdAlarm(@QueryMap Map<String, Object> map);


    /**
     * The detail record is chosen by the KeyId query parameter, sent as the decimal text of id.
     */
    @GET(GET_WARNING_DETAIL)
    Observable<WarnDetailBean> getWarningDetail(@Query("KeyId") int id);


    /**
     * The argument is sent under the key type, so "1" yields ?type=1 on alarm/getPieAlarm.
     */
    @GET(GET_WARN_TYPE_DATA)
    Observable<WarnTypeBean> getWarnTypeData(@Query("type") String DateType);


    @GET(GET_WARNING_PROCESS)
    Observable<WarnProcessInfoBean> getWarnProcessInfo(@QueryMap Map<String, Object> map);

    /**************
     * 预警处置 获取预警流转日志
     */
    @GET(GET_WARNING_LOG)
    Observable<DisposeLogBean> getWarningLog(@Query("HandleWorkFlowId") int handleWorkFlowId);


    /**
     * Both overloads share alarm/getAlarmType. Without arguments the response is read as
     * BigAlarmType; with an alarmType query value it is read as WarnTargetBean. Calling with or
     * without the parameter therefore decides which bean shape is expected.
     */
    @GET(GET_WARN_TYPE)
    Observable<BigAlarmType> getWarnType();

    @GET(GET_WARN_TYPE)
    Observable<WarnTargetBean> getWarnType(@Query("alarmType") String type);


    /**
     * The first argument goes out under the key type despite its Java name, followed by alarmType,
     * regionCode, stationId, targetUniqueValue and unitId. A null String argument is left out of
     * the URL, while unitId, an int, is always sent.
     */
    @GET(GET_LINE_BAR)
    Observable<WarnBarBean> getLineBar(@Query("type") String alarmDetailId, @Query("alarmType")String alarmType,@Query("regionCode")String regionCode
    ,@Query("stationId")String stationId,@Query("targetUniqueValue") String targetUniqueValue,@Query("unitId")int unitId);

    @GET(GET_BUSIC_UNIT)
    Observable<UnitBean> getBusicUnit();


    @GET(GET_NOTICE_PERSON)
    Observable<ChoiceUserBean> getNoticePerson(@QueryMap Map<String, Object> map);

    @GET(GET_ROLES)
    Observable<RolesBean> getAllRoles();

    @FormUrlEncoded
    @POST(WARING_DISPOSE)
    Observable<DisposeBean> dispose(@FieldMap Map<String, Object> map);



    /**
     * 添加节点
     */
    @FormUrlEncoded
    @POST(ADD_NODE)
    Observable<BaseBean> addNode(@FieldMap Map<String, Object> map);


    /**
     * 获取我的关注 预警信息
     */
    @GET(GET_ATTEN_LIST)
    Observable<MyCareBean> getAtten(@Query("userId") String userId);


    /**
     * 获取申诉原因
     */
    @GET(GET_RESON)
    Observable<ResultBean> getReson(@Query("AlarmUniqueValue") String uniqueValue);

    /**
     * 添加关注
     */
    @GET(ADD_ATTEN)
    Observable<BaseBean> addAtten(@Query("userId") String userId,@Query("targetUniqueValue")String targetUniqueValue);
    /**
     * 删除关注
     */
    @GET(DEL_ATTEN)
    Observable<BaseBean> delAtten(@Query("userId") String userId,@Query("targetUniqueValue")String targetUniqueValue);


    /**
     * 获取消息列表
     */
    @GET(GET_MSG_LIST)
    Observable<MsgDataBean> getMsgList(@QueryMap Map<String, Object> map);

    /**
     * 读消息
     */
    @GET(READ_MSG)
    Observable<BaseBean> readMsg(@QueryMap Map<String, Object> map);

    /**
     * 保存领导user
     */
    @GET(SAVE_NOTICE_PERSON)
    Observable<BaseBean> saveNoticePersion(@QueryMap Map<String, Object> map);
}
