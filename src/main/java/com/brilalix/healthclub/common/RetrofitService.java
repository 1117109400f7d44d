/*
 * Declares the app's server calls as Retrofit methods. Retrofit builds each request from the
 * annotations, and the returned RxJava 1 Observable emits the parsed answer bean, or a raw Gson
 * JsonObject for a few calls, once it is subscribed. Most parameters are plain Strings, so ids,
 * dates, page numbers and flags reach the server exactly as the caller formats them. Nothing is
 * stored here: calls that need a member id (memid), order numbers or a token take them as
 * arguments, and several write calls send a token alongside the ids they change.
 */
package com.brilalix.healthclub.common;

import com.google.gson.JsonObject;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanBBcadataList;
import com.brilalix.healthclub.common.beangson.BeanBalance;
import com.brilalix.healthclub.common.beangson.BeanBindData;
import com.brilalix.healthclub.common.beangson.BeanCardOrderDetailList;
import com.brilalix.healthclub.common.beangson.BeanClubCourse;
import com.brilalix.healthclub.common.beangson.BeanClubGcourseList;
import com.brilalix.healthclub.common.beangson.BeanCoachList;
import com.brilalix.healthclub.common.beangson.BeanCoachesDetail;
import com.brilalix.healthclub.common.beangson.BeanCorderList;
import com.brilalix.healthclub.common.beangson.BeanCustomer;
import com.brilalix.healthclub.common.beangson.BeanCustomerInfo;
import com.brilalix.healthclub.common.beangson.BeanDynamicCommentDetail;
import com.brilalix.healthclub.common.beangson.BeanEssayContent;
import com.brilalix.healthclub.common.beangson.BeanFirmOrder;
import com.brilalix.healthclub.common.beangson.BeanFirmOrderInfo;
import com.brilalix.healthclub.common.beangson.BeanFoodGoods;
import com.brilalix.healthclub.common.beangson.BeanGcourseDetails;
import com.brilalix.healthclub.common.beangson.BeanGroupDetails;
import com.brilalix.healthclub.common.beangson.BeanGroupMemberList;
import com.brilalix.healthclub.common.beangson.BeanKeywordList;
import com.brilalix.healthclub.common.beangson.BeanLunchOrderList;
import com.brilalix.healthclub.common.beangson.BeanMbclub;
import com.brilalix.healthclub.common.beangson.BeanMeDynamic;
import com.brilalix.healthclub.common.beangson.BeanMemeberList;
import com.brilalix.healthclub.common.beangson.BeanMessayTypeList;
import com.brilalix.healthclub.common.beangson.BeanMgettrainingitem;
import com.brilalix.healthclub.common.beangson.BeanMineSign;
import com.brilalix.healthclub.common.beangson.BeanMlogin;
import com.brilalix.healthclub.common.beangson.BeanMmyBespeak;
import com.brilalix.healthclub.common.beangson.BeanMrelation;
import com.brilalix.healthclub.common.beangson.BeanMrsendCode;
import com.brilalix.healthclub.common.beangson.BeanMvisitorloglist;
import com.brilalix.healthclub.common.beangson.BeanOrderDetails;
import com.brilalix.healthclub.common.beangson.BeanOrderList;
import com.brilalix.healthclub.common.beangson.BeanOtherAttention;
import com.brilalix.healthclub.common.beangson.BeanOtherFans;
import com.brilalix.healthclub.common.beangson.BeanPay;
import com.brilalix.healthclub.common.beangson.BeanPcourse;
import com.brilalix.healthclub.common.beangson.BeanPcourseList;
import com.brilalix.healthclub.common.beangson.BeanPersonalInfo;
import com.brilalix.healthclub.common.beangson.BeanReservation;
import com.brilalix.healthclub.common.beangson.BeanScheduleManage;
import com.brilalix.healthclub.common.beangson.BeanSearchResultList;
import com.brilalix.healthclub.common.beangson.BeanTZBG;
import com.brilalix.healthclub.common.beangson.BeanTrainDetails;
import com.brilalix.healthclub.common.beangson.BeanTrainPj;
import com.brilalix.healthclub.common.beangson.BeanUpdata;
import com.brilalix.healthclub.common.beangson.BeanUploadfollowUpInfo;
import com.brilalix.healthclub.common.beangson.BeanVisitorviewlist;
import com.brilalix.healthclub.common.beangson.BeanWallet;
import com.brilalix.healthclub.common.beangson.BeanWeekCourse;
import com.brilalix.healthclub.common.beangson.BeanclubNamePepNum;
import com.brilalix.healthclub.common.beangson.BeanmDynamicList;
import com.brilalix.healthclub.common.beangson.UpdateProcessBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit 接口: every call is a GET on a path relative to the base URL (SERVER_URL + "efithealth2/"),
 * with query parameters named as the Java parameters. Methods taking a @Url go to the full address given.
 * The four calls that carry a password POST it as a form instead, so it stays out of the URL.
 */
public interface RetrofitService {

    @GET("mwallet.do")
    Observable<BeanWallet> getBeanWalletList(@Query("memid") String memid);

    @GET("msearchResultList.do")
    Observable<BeanSearchResultList> getSearchResultList(@Query("keyword") String keyword);

    /**
     * Looks an order up by msordno, the same kind of key that doPcourseOrder and doClubGlessonSave
     * send next to ordno.
     */
    @GET("mcardOrderDetailList.do")
    Observable<BeanCardOrderDetailList> getCardOrderDetailList(@Query("msordno") String msordno);

    @GET("mcardOrderList.do")
    Observable<BeanOrderList> getCardOrderList(@Query("listtype") String listtype, @Query("memid") String memid);

    /**
     * There is no fixed path and no parameters. The caller supplies the address, absolute or
     * relative to the base URL, with any query string already in it, and Retrofit only parses the
     * answer into BeanFoodGoods.
     */
    @GET
    Observable<BeanFoodGoods> getFoodmers(@Url String url);

    /**
     * payamt and ycoinamt are doubles, which Retrofit turns into text with String.valueOf. For
     * example, 30 is sent as "30.0" and 12345678 as "1.2345678E7", so the server receives that
     * form and not a two-decimal money string.
     */
    @GET("mpay.do")
    Observable<BeanPay> getmPay(@Query("memid") String memid, @Query("ordno") String ordno, @Query("paytype") String paytype, @Query("payamt") double payamt, @Query("ycoinamt") double ycoinamt, @Query("msorderid") String msorderid, @Query("token") String token, @Query("commodities") String commodities);

    /**
     * Same as getmPay without ycoinamt. payamt goes through the same double-to-text conversion.
     */
    @GET("mgoodsPay.do")
    Observable<BeanPay> getmGoodsPay(@Query("memid") String memid, @Query("ordno") String ordno, @Query("paytype") String paytype, @Query("payamt") double payamt, @Query("msorderid") String msorderid, @Query("token") String token, @Query("commodities") String commodities);

    /**
     * Sends the phone number and the code as two query values. Nothing about the result is kept
     * here, so the caller moves on to the next step itself.
     */
    @GET("mcheckCode.do")
    Observable<BeanMrsendCode> checkCode(@Query("mobphone") String mobphone, @Query("identcode") String identcode);

    @FormUrlEncoded
    @POST("mregister.do")
    Observable<BeanMrsendCode> doRegister(@Field("mempass") String mempass, @Field("nickname") String nickname, @Field("gender") String gender, @Field("mobphone") String mobphone, @Field("token") String token);

    /**
     * Carries mempass, nickname and gender together with mobphone, so the server already receives
     * the full account data when the code is requested.
     */
    @FormUrlEncoded
    @POST("mrsendCode.do")
    Observable<BeanMrsendCode> getCode(@Field("mobphone") String mobphone, @Field("mempass") String mempass, @Field("nickname") String nickname, @Field("gender") String gender);

    /**
     * Unlike getCode, this code request is a GET that carries only mobphone.
     */
    @GET("mrpwCode.do")
    Observable<BeanMrsendCode> getRpwCode(@Query("mobphone") String mobphone);

    /**
     * Posts the new mempass with mobphone and a token as named form pairs, so their order in the
     * body does not matter.
     */
    @FormUrlEncoded
    @POST("mrsetPw.do")
    Observable<BeanMrsendCode> doRrsetPw(@Field("mempass") String mempass, @Field("mobphone") String mobphone, @Field("token") String token);

    /**
     * phonedeviceno and iswakeup go in the same form body as the credentials, passed through as
     * the caller's strings.
     */
    @FormUrlEncoded
    @POST("mlogin.do")
    Observable<BeanMlogin> getJsonLogin(@Field("mobphone") String mobphone, @Field("mempass") String mempass, @Field("phonedeviceno") String phonedeviceno, @Field("iswakeup") String iswakeup);

    @GET("mupdata.do")
    Observable<BeanUpdata> getBeanUpdata();

    /**
     * As with getFoodmers, the caller builds the address. Only msgFlag and msgContent can be read
     * from the BaseBean answer.
     */
    @GET
    Observable<BaseBean> getBindbca(@Url String url);

    /**
     * Retrofit leaves a query parameter out when its value is null, so a null date or bcaid is
     * dropped from the request rather than sent empty.
     */
    @GET("manalysis.do")
    Observable<BeanTZBG> getAnalysis(@Query("memid") String memid, @Query("date") String date, @Query("bcaid") String bcaid);

    /**
     * pageIndex is text while pageSize is an int, which Retrofit writes as its decimal text; for
     * example, 20 becomes "20".
     */
    @GET("manalysisList.do")
    Observable<BeanBBcadataList> getAnalysisList(@Query("memid") String memid, @Query("date") String date, @Query("pageIndex") String pageIndex, @Query("pageSize") int pageSize);

    /**
     * Deletes by bcaid alone, the id carried by BeanBBcadata and also sent to getAnalysis.
     */
    @GET("mdelBcadata.do")
    Observable<BaseBean> delBcadata(@Query("bcaid") String bcaid);

    @GET("mpcourseDetails.do")
    Observable<BeanPcourse> getPCourseDetails(@Query("pcourseid") String pcourseid);

    @GET("mtrainPj.do")
    Observable<BeanTrainPj> getTrainPj(@Query("memid") String memid);

    @GET("mtrainDetails.do")
    Observable<BeanTrainDetails> getTrainDetails(@Query("memid") String memid, @Query("date") String date);

    @GET("messayTypeList.do")
    Observable<BeanMessayTypeList> getBeanMessayTypeList();

    /**
     * The fixed authid, content, imgpath and visiable keys are sent, and every entry of map is
     * added as another query pair. Retrofit rejects a null map or a null value inside it, so pass
     * an empty map when there is nothing extra. content is URL-encoded into the query string.
     */
    @GET("mpostDynamic.do")
    Observable<BaseBean> postDynamic(@Query("authid") String authid, @Query("content") String content, @Query("imgpath") String imgpath, @Query("visiable") String visiable, @QueryMap Map<String, String> map);

    @GET("msinginSave.do")
    Observable<BeanMineSign> getBeanSinginSave(@Query("memid") String memid);

    @GET("mgroupInfo.do")
    Observable<BeanGroupDetails> getGroupInfo(@Query("memid") String memid, @Query("groupid") String groupid);

    @GET("mdynamicList.do")
    Observable<BeanmDynamicList> getJsonDynamicList(@Query("tarid") String tarid, @Query("memid") String memid);

    @GET("mbclub.do")
    Observable<BeanMbclub> getClubDynamicList(@Query("tarid") String tarid, @Query("memid") String memid);

    /**
     * Takes exactly the same parameters as getFollowerList; the two differ only in path and answer
     * bean.
     */
    @GET("mattentionList.do")
    Observable<BeanOtherAttention> getAttentionList(@Query("attentionId") String attentionId, @Query("memid") String memid, @Query("pageIndex") String pageIndex);

    /**
     * The caller picks the endpoint through url. Retrofit appends followid and followerid to it as
     * query pairs, after any query already in the address.
     */
    @GET
    Observable<BaseBean> doFollow(@Url String url, @Query("followid") String followid, @Query("followerid") String followerid);

    @GET("mfollowerList.do")
    Observable<BeanOtherFans> getFollowerList(@Query("attentionId") String attentionId, @Query("memid") String memid, @Query("pageIndex") String pageIndex);

    @GET("mmyDynicList.do")
    Observable<BeanMeDynamic> getMyDynicList(@Query("tarmemid") String tarmemid, @Query("memid") String memid, @Query("pageIndex") String pageIndex);

    /**
     * Each call here that sends postid also sends visiable, so the two travel as a pair.
     */
    @GET("mdelMyDynic.do")
    Observable<BaseBean> delMyDynic(@Query("postid") String postid, @Query("visiable") String visiable);

    /**
     * Same shape as doFollow: the endpoint comes from url, and postid, visiable and memid are
     * appended as query pairs.
     */
    @GET
    Observable<BaseBean> doLike(@Url String url, @Query("postid") String postid, @Query("visiable") String visiable, @Query("memid") String memid);

    /**
     * The answer bean BeanCoachesDetail adds no fields to BaseBean, so only the flag and message
     * are read from it.
     */
    @GET("mcoachDetails.do")
    Observable<BeanCoachesDetail> getCoachDetails(@Query("tarid") String tarid);

    @GET("mdynicDetails.do")
    Observable<BeanDynamicCommentDetail> getDynicDetails(@Query("memid") String memid, @Query("postid") String postid, @Query("visiable") String visiable, @Query("postindex") String postindex);

    @GET("mdelComment.do")
    Observable<BaseBean> delComment(@Query("postid") String postid, @Query("visiable") String visiable, @Query("commentid") String commentid);

    /**
     * The post being commented on is named by ppostid and pvisiable, not by the postid and
     * visiable keys the other post calls use.
     */
    @GET("mpostComment.do")
    Observable<BaseBean> postComment(@Query("authid") String authid, @Query("content") String content, @Query("ppostid") String ppostid, @Query("pvisiable") String pvisiable);

    @GET("mrelation.do")
    Observable<BeanMrelation> getBindInfo(@Query("memid") String memid, @Query("tarid") String tarid, @Query("tarrole") String tarrole);

    /**
     * The answer's clubData holds the club header and its course lists; pageIndex picks which page
     * of courses comes back.
     */
    @GET("mclubCourse.do")
    Observable<BeanClubCourse> getClubCourse(@Query("pageIndex") String pageIndex, @Query("clubmemid") String clubmemid);

    /**
     * Names the lesson by corderlessonid together with the coach's id. By contrast,
     * mconfirmLessionCheck sends memid, lessonid and corderlessonid.
     */
    @GET("mcancleCorder.do")
    Observable<BaseBean> doCancleCorder(@Query("coachid") String coachid, @Query("corderlessonid") String corderlessonid);

    /**
     * The answer is BeanBalance: one page, chosen by pageIndex, of in/out entries for memid.
     */
    @GET("mbalanceList.do")
    Observable<BeanBalance> getBalanceList(@Query("memid") String memid, @Query("pageIndex") String pageIndex);

    /**
     * BeanBindData adds no fields to BaseBean, so only msgFlag and msgContent can be read from the
     * answer.
     */
    @GET("mbindDataInfo.do")
    Observable<BeanBindData> getBindDataInfo(@Query("clubid") String clubid, @Query("coachid") String coachid);

    /**
     * Both prices go as strings exactly as given. Unlike the double amounts of getmPay, no
     * number-to-text conversion happens here.
     */
    @GET("mbindClub.do")
    Observable<BaseBean> doBindClub(@Query("clubid") String clubid, @Query("coachid") String coachid, @Query("clubprice") String clubprice, @Query("coachprice") String coachprice, @Query("bapplydescr") String bapplydescr, @Query("token") String token);

    @GET("mmanagerSchedule.do")
    Observable<BeanScheduleManage> getManagerSchedule(@Query("coachid") String coachid);

    /**
     * schtimeslice is a single query value, so the caller has to encode the whole schedule into
     * that one string.
     */
    @GET("mmanangerSave.do")
    Observable<BaseBean> doManangerSave(@Query("coachid") String coachid, @Query("schtimeslice") String schtimeslice, @Query("token") String token);

    /**
     * Returns a raw JsonObject, so the caller reads whatever fields it needs by name. No bean
     * checks the answer's shape.
     */
    @GET("mtoken.do")
    Observable<JsonObject> getToken();

    @GET("mweekCourse.do")
    Observable<BeanWeekCourse> getWeekCourse(@Query("clubid") String clubid);

    /**
     * Takes the same three values that firmOrderConclusionabout sends, without the token.
     */
    @GET("mfirmOrderConclusionaboutInfo.do")
    Observable<BeanFirmOrderInfo> getFirmOrderConclusionaboutInfo(@Query("mertype") String mertype, @Query("courseid") String courseid, @Query("memid") String memid);

    /**
     * Shares mertype, courseid, memid, coachid, ordcoursetimes and ordamt with
     * firmOrderPersonalTrainers. This call adds ordno, while that one adds token instead.
     */
    @GET("mfirmOrderPersonalTrainersInfo.do")
    Observable<BeanFirmOrderInfo> getFirmOrderPersonalTrainersInfo(@Query("mertype") String mertype, @Query("courseid") String courseid, @Query("memid") String memid, @Query("ordcoursetimes") String ordcoursetimes, @Query("ordno") String ordno, @Query("coachid") String coachid, @Query("ordamt") String ordamt);

    @GET("mpersonalInfo.do")
    Observable<BeanPersonalInfo> getPersonalInfo(@Query("memid") String memid);

    @GET("mfirmOrderConclusionabout.do")
    Observable<BeanFirmOrder> firmOrderConclusionabout(@Query("mertype") String mertype, @Query("courseid") String courseid, @Query("memid") String memid, @Query("token") String token);

    @GET("mfirmOrderPersonalTrainers.do")
    Observable<BeanFirmOrder> firmOrderPersonalTrainers(@Query("mertype") String mertype, @Query("courseid") String courseid, @Query("memid") String memid, @Query("token") String token, @Query("coachid") String coachid, @Query("ordcoursetimes") String ordcoursetimes, @Query("ordamt") String ordamt);

    /**
     * corderLessonid has a capital L here, unlike corderlessonid elsewhere. Query keys are sent as
     * written, so keep the spelling.
     */
    @GET("mevaluateSub.do")
    Observable<BaseBean> evaluateSub(@Query("memid") String memid, @Query("tarid") String tarid, @Query("score") String score, @Query("corderLessonid") String corderLessonid);

    /**
     * The key is pageindex in lower case, while most list calls send pageIndex. Copy the exact key
     * of the call being changed.
     */
    @GET("messayContent.do")
    Observable<BeanEssayContent> essayContentFroNet(@Query("tagid") String tagid, @Query("pageindex") String pageindex);

    @GET("mcoachtimeline.do")
    Observable<BeanReservation> getCoachtimeline(@Query("coachid") String coachid);

    /**
     * begintime is passed as text, so the server gets it in whatever format the caller built.
     * ordno and msordno are both required to name the order.
     */
    @GET("mpcourseOrder.do")
    Observable<BaseBean> doPcourseOrder(@Query("begintime") String begintime, @Query("ordno") String ordno, @Query("msordno") String msordno, @Query("memid") String memid, @Query("token") String token);

    @GET("mclubGlessonList.do")
    Observable<BeanGcourseDetails> getClubGlessonList(@Query("courseid") String courseid, @Query("memid") String memid);

    @GET("mclubGlessonSave.do")
    Observable<BaseBean> doClubGlessonSave(@Query("memid") String memid, @Query("lessonid") String lessonid, @Query("ordno") String ordno, @Query("msordno") String msordno, @Query("begintime") String begintime, @Query("token") String token);

    /**
     * No pageSize is sent, unlike getClubPCourseList, so the page length is left to the server.
     */
    @GET("mcoachList.do")
    Observable<BeanCoachList> coachListFroNet(@Query("clubid") String clubid, @Query("pageIndex") String pageIndex);

    @GET("mmemberList.do")
    Observable<BeanMemeberList> memberListFroNet(@Query("clubid") String clubid, @Query("memid") String memid, @Query("pageIndex") String pageIndex);

    /**
     * If keyword is null, Retrofit leaves it out of the query instead of sending an empty filter.
     */
    @GET("mclubPCourseList.do")
    Observable<BeanPcourseList> getClubPCourseList(@Query("keyword") String keyword, @Query("clubid") String clubid, @Query("pageIndex") String pageIndex, @Query("pageSize") int pageSize);

    @GET("mclubNamePepNum.do")
    Observable<BeanclubNamePepNum> clubNnamePepNumFroNet(@Query("clubid") String clubid);

    @GET("mclubGCourseList.do")
    Observable<BeanClubGcourseList> getClubGCourseList(@Query("keyword") String keyword, @Query("clubid") String clubid, @Query("pageIndex") String pageIndex, @Query("pageSize") int pageSize);

    @GET("morderDetails.do")
    Observable<BeanOrderDetails> getOrderDetails(@Query("memid") String memid, @Query("ordno") String ordno);

    /**
     * Answers as a raw JsonObject rather than a bean, so callers read the result fields by name.
     */
    @GET("morderDelete.do")
    Observable<JsonObject> getJsonMOrderDelete(@Query("listtype") String listtype, @Query("ordno") String ordno);

    @GET("mcustomerList.do")
    Observable<BeanCustomer> getCustomerListFroNet(@Query("memid") String memid, @Query("custtype") String custtype, @Query("custname") String custname, @Query("sortcolumn") String sortcolumn, @Query("pageIndex") String pageIndex);

    @GET("mdeleteCustomerInfo.do")
    Observable<BaseBean> deleteCustomerInfo(@Query("memid") String memid, @Query("custid") String custid);

    @GET("maddCoustomer.do")
    Observable<JsonObject> addCoustomer(@Query("memid") String memid, @Query("custname") String custname, @Query("custtype") String custtype, @Query("gender") String gender, @Query("remark") String remark, @Query("mobphone") String mobphone, @Query("wechatid") String wechatid, @Query("imgpath") String imgpath);

    /**
     * Sends the same eight values as addCoustomer plus issave.
     */
    @GET("maddCoustomerIssave.do")
    Observable<JsonObject> addCoustomerIssave(@Query("memid") String memid, @Query("custname") String custname, @Query("custtype") String custtype, @Query("gender") String gender, @Query("remark") String remark, @Query("mobphone") String mobphone, @Query("wechatid") String wechatid, @Query("imgpath") String imgpath, @Query("issave") String issave);

    @GET("morderCustomer.do")
    Observable<BeanUploadfollowUpInfo> doOrderCustomer(@Query("custid") String custid, @Query("memid") String memid, @Query("orderdate") String orderdate, @Query("remark") String remark);

    /**
     * Sends the same fields as addCoustomer plus custid, which names the customer to change.
     * Parameter order only matters to Java callers, because each value goes out under its own key.
     */
    @GET("mupdateCustomer.do")
    Observable<JsonObject> updateCustomer(@Query("memid") String memid, @Query("custname") String custname, @Query("custtype") String custtype, @Query("gender") String gender, @Query("remark") String remark, @Query("mobphone") String mobphone, @Query("wechatid") String wechatid, @Query("custid") String custid, @Query("imgpath") String imgpath);

    @GET("mupdateCustomerOrderdate.do")
    Observable<BaseBean> updateCustomerOrderdate(@Query("visitid") String visitid, @Query("orderdate") String orderdate);

    @GET("mcustomerInfo.do")
    Observable<BeanCustomerInfo> getCustomerInfo(@Query("custid") String custid);

    @GET("mdeleteVisitor.do")
    Observable<BaseBean> deleteVisitor(@Query("visitid") String visitid, @Query("memid") String memid);

    @GET("mvisitorloglist.do")
    Observable<BeanMvisitorloglist> mvisitorloglist(@Query("memid") String memid, @Query("custname") String custname, @Query("pageIndex") String pageIndex);

    @GET("mgroupMemberList.do")
    Observable<BeanGroupMemberList> getGroupMemberList(@Query("groupid") String groupid);

    @GET("mquitGroup.do")
    Observable<BaseBean> quitGroup(@Query("memid") String memid, @Query("groupid") String groupid);

    @GET("mcorderList.do")
    Observable<BeanCorderList> getBeanCorderList(@Query("pageIndex") String pageIndex, @Query("corderlist") String corderlist, @Query("memid") String memid, @Query("pageSize") int pageSize);

    @GET("mlunchOrderList.do")
    Observable<BeanLunchOrderList> getBeanLunchOrderList(@Query("listtype") String listtype, @Query("memid") String memid, @Query("pageIndex") String pageIndex, @Query("pageSize") int pageSize);

    /**
     * createTime is camel-cased, unlike most keys in this interface.
     */
    @GET("maddFollowup.do")
    Observable<BeanUploadfollowUpInfo> addFollowup(@Query("custid") String custid, @Query("memid") String memid, @Query("contentinfo") String contentinfo, @Query("imgurl") String imgurl, @Query("createTime") String createTime);

    /**
     * The image goes under imginfo here, while addFollowup names it imgurl. Each endpoint has its
     * own key.
     */
    @GET("mupdateProcess.do")
    Observable<UpdateProcessBean> updateProcess(@Query("followupid") String followupid, @Query("contentinfo") String contentinfo, @Query("imginfo") String imginfo);

    /**
     * pageSize is a String here, unlike the int pageSize of the other paged calls, so callers pass
     * it already as text.
     */
    @GET("mvisitorviewlist.do")
    Observable<BeanVisitorviewlist> visitorviewlist(@Query("custid") String custid, @Query("memid") String memid, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    @GET("maddCoachItem.do")
    Observable<BaseBean> addCoachItem(@Query("coachid") String coachid, @Query("pitemid") String pitemid, @Query("itemname") String itemname, @Query("unit") String unit, @Query("imgsfile") String imgsfile, @Query("remark") String remark);

    @GET("mgettrainingitem.do")
    Observable<BeanMgettrainingitem> getTrainingItemByCoachId(@Query("coachid") String coachid);

    @GET("mdeleteCoachItem.do")
    Observable<BaseBean> deleteCoachItem(@Query("itemid") String itemid);

    @GET("mconfirmLessionCheck.do")
    Observable<BaseBean> mconfirmLessionCheck(@Query("memid") String memid, @Query("lessonid") String lessonid, @Query("corderlessonid") String corderlessonid);

    @GET("mmyBespeak.do")
    Observable<BeanMmyBespeak> getBeanMyBespeak(@Query("pageIndex") String pageIndex, @Query("memid") String memid);

    @GET("mhotKeywordList.do")
    Observable<BeanKeywordList> getHotKeywordList();

    /**
     * The four search calls share one parameter list and the same answer type as
     * getSearchResultList. Only the path decides which kind of result is listed.
     */
    @GET("msearchPCourseList.do")
    Observable<BeanSearchResultList> getSearchPCourseList(@Query("keyword") String keyword, @Query("pageIndex") String pageIndex, @Query("pageSize") int pageSize);

    @GET("msearchGCourseList.do")
    Observable<BeanSearchResultList> getSearchGCourseList(@Query("keyword") String keyword, @Query("pageIndex") String pageIndex, @Query("pageSize") int pageSize);

    @GET("msearchArticleList.do")
    Observable<BeanSearchResultList> getSearchArticleList(@Query("keyword") String keyword, @Query("pageIndex") String pageIndex, @Query("pageSize") int pageSize);

    /**
     * Like the other three search calls, it pages by pageIndex, with pageSize written as decimal
     * text.
     */
    @GET("msearchPeopleList.do")
    Observable<BeanSearchResultList> getSearchPeopleList(@Query("keyword") String keyword, @Query("pageIndex") String pageIndex, @Query("pageSize") int pageSize);
}
