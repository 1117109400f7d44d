/*
 * Declares, as nested interfaces of one outer interface, a model contract and a view contract for
 * each screen of the app. Each pair is written against the same presenter class through the type
 * argument of IBaseModel and IBaseView, so that presenter type is the one thing both halves share.
 * Many model methods take the hosting activity and return void, so their outcome has to reach the
 * screen through the view's callbacks, which accept the parsed bean classes from the beangson
 * package. Some model methods instead return a bean or value directly, and several view contracts
 * declare only no-argument setup hooks with no data callbacks.
 */
package com.brilalix.healthclub.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilalix.healthclub.HealthclubModel.MineModel.AddCoustomerImpM;
import com.brilalix.healthclub.HealthclubModel.MineModel.LeftDataEntryImpM;
import com.brilalix.healthclub.HealthclubModel.MineModel.ModifyCustomerOrderdateImpM;
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.CoachListImpP;
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.GcourseListImpP;
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.HomeImpP;
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.MemberListImpP;
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.PcourseListImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.AddCoustOrderImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.AddCoustomerImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.ChangePw2ImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.ChangePwImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CoustomerInfoImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CoustomerRemarkImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CustomerImp;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CustomerShowAllInfoImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.DetailOrderDetailsImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.EvaluateImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.FirmOrderImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.LeftDataEntryImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.ModifyCustomerOrderdateImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.NewBespeakImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.OrderDetailsImpP;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.RightDataEntryImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.BindPhoneImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.ChooseAnswerImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.HealthProblemImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.InterlocutionImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.ListenImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.MasterListImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.MyAnswerImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.MyQuestionImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.PostQuestionImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.ProblemDetailsImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.ProblemImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.QAHomeImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.QAMineImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.QuestionAnsweringImpP;
import com.brilalix.healthclub.HealthclubView.MineView.Adapter.NewCustomerAdaper;
import com.brilalix.healthclub.IBaseModel;
import com.brilalix.healthclub.IBaseView;
import com.brilalix.healthclub.common.beangson.BeanClubGcourseList;
import com.brilalix.healthclub.common.beangson.BeanCoachList;
import com.brilalix.healthclub.common.beangson.BeanCustomer;
import com.brilalix.healthclub.common.beangson.BeanCustomerInfo;
import com.brilalix.healthclub.common.beangson.BeanEvaluate;
import com.brilalix.healthclub.common.beangson.BeanFirmOrder;
import com.brilalix.healthclub.common.beangson.BeanFirmOrderInfo;
import com.brilalix.healthclub.common.beangson.BeanMcoachBespeak;
import com.brilalix.healthclub.common.beangson.BeanMe;
import com.brilalix.healthclub.common.beangson.BeanMemeberList;
import com.brilalix.healthclub.common.beangson.BeanMmyBespeak;
import com.brilalix.healthclub.common.beangson.BeanMrsendCode;
import com.brilalix.healthclub.common.beangson.BeanMvisitorloglist;
import com.brilalix.healthclub.common.beangson.BeanOrderCustomer;
import com.brilalix.healthclub.common.beangson.BeanOrderDetails;
import com.brilalix.healthclub.common.beangson.BeanPcourseList;
import com.brilalix.healthclub.common.beangson.BeanPersonalInfo;
import com.brilalix.healthclub.common.beangson.BeanQAHome;
import com.brilalix.healthclub.common.beangson.BeanQAMine;
import com.brilalix.healthclub.common.beangson.BeanUploadfollowUpInfo;
import com.brilalix.healthclub.common.beangson.BeanVisitorviewlist;
import com.brilalix.healthclub.common.beangson.BeanclubNamePepNum;
import com.brilalix.healthclub.common.beangson.FilterBean;
import com.brilalix.healthclub.ui.activity.CourseBuyActivity;
import com.brilalix.healthclub.ui.activity.EvaluateActivity;
import com.brilalix.healthclub.utils.ScheduleProgressBar;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 功    能：MVP 公有契约类
 */

public interface Covenanter {


    //订单详情
    interface IOrderDetailsM extends IBaseModel<OrderDetailsImpP>{


        /**
         * 获取订单详情数据
         * @param activity
         * @param clubId
         * @param userId
         */
        void getOrderDetails(RxAppCompatActivity activity, String clubId, String userId);

        /**
         * 删除订单
         * @param activity
         * @param userId
         * @param orderId
         */
        void deleteOrder(RxAppCompatActivity activity, String userId, String orderId);


        /**
         * 记录跟进
         * @param activity
         * @param content
         * @param orderId
         * @param userId
         */
        void doFollow(RxAppCompatActivity activity, String content, String orderId, String userId);
    }

    /**
     * Paired with IOrderDetailsM through OrderDetailsImpP. The model's three requests all return
     * void, so data such as a BeanOrderDetails can only reach the screen through a callback like
     * setData, never as a return value.
     */
    interface IOrderDetailsV extends IBaseView<OrderDetailsImpP>{


        /**
         * 设置所有的界面
         * @param bean
         */
        void setData(BeanOrderDetails bean);

        /**
         * 删除订单成功
         */
        void deleteSuccess(String message);

        /**
         * 跟进成功
         */
        void followSuccess();
    }

    /*********************************************************************************************************************/

    interface IDetailOrderDetailsM extends IBaseModel<DetailOrderDetailsImpP> {

    }

    /**
     * IDetailOrderDetailsM declares no methods, so this contract is made up only of four hooks
     * that take no parameters; nothing in it carries data in.
     */
    interface IDetailOrderDetailsV extends IBaseView<DetailOrderDetailsImpP> {

        /**
         * Takes no arguments, so any input it needs comes from state the implementing class
         * already holds.
         */
        void initData();

        void initEvent();

        void initTool();

        void initView();
    }



    /*****************************************快速添加会员界面*******************************************************************/

    interface IAddCoustOrderM extends IBaseModel<AddCoustOrderImpP>{

        /**
         *布尔值判断用户重复与否
         */
        void  addCoustomerIssave(RxAppCompatActivity activity, String memid, String custname, String custtype, String gender
                , String remark, String mobphone, String wechatid, String imgpath, String issave);

        /**
         * 布尔值 判断用户是否重复
         *
         *
         */
        void addCoustomer(RxAppCompatActivity activity, String name, String phone, String sex
                , String age, String address, String source, String level, String remark);

        /**
         * 添加用户成功后下单 预约
         * @param customerId
         * @param courseId
         * @param subDate
         * @param startTime
         */
        void doOrderCustomer(RxAppCompatActivity activity, String customerId, String courseId, String subDate, String startTime, int duration);


    }

    /**
     * The model's add and book calls return void, so the duplicate notice, the new customer's id
     * and the booking outcome arrive here. addCoustomerSuccess hands back a customerId, the same
     * value the model's doOrderCustomer expects as its first argument.
     */
    interface IAddCoustOrderV extends IBaseView<AddCoustOrderImpP>{

        void dismissLoading();//隐藏加载进度条

        /**
         * Takes only a message string, not the existing record, so an implementation can show the
         * text but receives no customer data to act on.
         */
        void dupCustomerInfo(String message);

        //添加新用户
        void addCoustomerSuccess(String customerId);


        //下单预约成功
        void doOrderSuccess(String customerId, int status, String message, BeanUploadfollowUpInfo beanUploadfollowUpInfo);
    }


/**************************************************************************************************************************/
    interface  IAddCoustomerM extends IBaseModel<AddCoustomerImpP>{
        //快速添加会员
        void addCoustomer(RxAppCompatActivity activity, String name, String phone,String sex, String age
                , String address, String source, String level, String remark);

        //快速添加会员（有照片）
        void addCoustomerPhoto(RxAppCompatActivity activity, String name, String phone, String sex, String age
                , String address, String photoStrBase64, String source, String level);

        //添加进程有无照片
        void addProcess(RxAppCompatActivity activity, String visitor_id, String content, String photoName
                , String keyword,String keyword2, int duration);

        /**
         * Same parameter order as addProcess, except that the base64 photo string sits where
         * content does there; photoName, the two keywords and the int duration follow in the same
         * positions.
         */
        void addProcessPhoto(RxAppCompatActivity activity, String visitor_id, String photoStrBase64
                , String photoName, String keyword,String keyword2, int duration);
        //更新用户
        void updateCustomer(RxAppCompatActivity activity, String club_id, String name, String phone,
                                            String sex, String age, String address, String source, String level, String remark);
        //更新用户（有照片）
        void updateCustomerPhoto(RxAppCompatActivity activity, String club_id, String name, String phone,
                                 String sex, String age, String address, String phptoStrBase64, String source, String level);
        //根据id删除客户
        void deleteCustomer(RxAppCompatActivity activity, String club_id,String userId);
        //获取客户的详细信息
        void getCustomerInfo(RxAppCompatActivity activity, String custid);
        //删除进程记录
        void deleteVisitor(RxAppCompatActivity activity, String visitor_id, String keyword, int duration);
        //修改进程记录的提交
        void updateProcess(RxAppCompatActivity activity, String visitor_id, String content, String keyword, int duration);
        /**
         * Unlike updateProcess it takes no keyword and adds photoName; the base64 string sits
         * where content does there, and duration is last in both.
         */
        void updateProcessPhoto(RxAppCompatActivity activity, String visitor_id, String phptoStrBase64,
                                String photoName, int duration);

        //更新登记日期
        void updateCustomerOrderdate(RxAppCompatActivity activity, String club_id, String date, int duration);

        /**
         * The only method of this model with no activity argument. It returns void and takes a
         * listener of the type nested in AddCoustomerImpM, so the outcome reaches the caller
         * through that listener rather than through IAddCoustomerV.
         */
        void uploadImg(String keyword, AddCoustomerImpM.UploadImgListener listener);

        //快速添加会员
        void  addCoustomerISSave(RxAppCompatActivity activity, String memid, String custname, String custtype, String gender
                , String remark, String mobphone, String wechatid, String imgpath, String issave);

        /**
         * Photo variant of addCoustomerISSave: the picture at imgpath is uploaded first, and its
         * address is saved with the customer.
         */
        void  addCoustomerPhotoIsSave(RxAppCompatActivity activity, String memid, String custname, String custtype, String gender
                , String remark, String mobphone, String wechatid, String imgpath, String issave);

        /**
         * Identical signature to doOrderCustomer in IAddCoustOrderM, and the view-side
         * doOrderSuccess below matches its twin in IAddCoustOrderV as well.
         */
        void doOrderCustomer(RxAppCompatActivity activity, String customerId, String courseId, String subDate, String startTime, int duration);
    }

    /**
     * Results arrive in different shapes: a BeanUploadfollowUpInfo after adding a process, a
     * BeanCustomerInfo after a lookup, a customerId string after adding, and plain ints, strings
     * or nothing for the rest.
     */
    interface IAddCoustomerV extends IBaseView<AddCoustomerImpP>{

        /**
         * duration is an int, the same type the model's update methods take, while isNeedTime is a
         * separate long value.
         */
        void updateProcessSuccess(String content,  String photoName,long isNeedTime,int duration);

        /**
         * Besides the saved record and an int duration, it receives a customerName that none of
         * the model's add-process methods take, so the implementation has to get the name from
         * somewhere other than that request.
         */
        void addProcessSuccess(BeanUploadfollowUpInfo bean,int duration,String customerName);

        //添加新用户
        void addCoustomerSuccess(String customerId);

        //隐藏加载进度条
        void dismissLoading();

        /**
         * Same shape as the callback of the same name in IAddCoustOrderV: a message only.
         */
        void dupCustomerInfo(String message);

        //获得用户信息
        void getCustomerInfoSuccess(BeanCustomerInfo beanCustomerInfo);

        //删除进程
        void deleteVisitorSuccess(int duration);

        //记录跟进，预约课程里面使用到的
        void doOrderSuccess(String customerId, int status, String message, BeanUploadfollowUpInfo beanUploadfollowUpInfo);

        //删除用户后
        void deleteCustomerSuccess();
        //更新用户
        void updateCustomerSuccess();

        //更新登记日期
        void updateCustomerOrderdateSuccess(String photoDate, int position);
    }

    /*********************************************************************************************************************/
    interface IModifyCustomerOrderdateM extends IBaseModel<ModifyCustomerOrderdateImpM>{
        //更新登记日期
        void updateCustomerOrderdate(RxAppCompatActivity activity, String club_id, String date, int duration);
    }

    /**
     * Its success callback has the same shape as the one in IAddCoustomerV, a date string and an
     * int position, while the model request took an int duration. Nothing in these signatures
     * links position to duration, so the implementation decides how they relate.
     */
    interface IModifyCustomerOrderdateV extends IBaseView<ModifyCustomerOrderdateImpP>{

        //更新登记日期
        void updateCustomerOrderdateSuccess(String date, int position);


        void dismissLoading();//隐藏加载进度条
    }
    /*********************************************************************************************************************/

    interface ICustomerM extends IBaseModel<CustomerImp>{

        /**
         * ICustomerV's deleteCustomerSetView takes no parameters, so if it follows this call, the
         * view has to know on its own which customer was removed.
         */
        void deleteCustomerInfo(RxAppCompatActivity activity, String customerId, String keyword);

        /**
         * Gets both the visitor-log list and the adapter that shows it, and returns void, so any
         * reordering has to be done as a side effect on the passed list or the adapter.
         */
        void timeSort(List<BeanCustomer.CustListBean.VisitorlogsBean> list, NewCustomerAdaper adapter);

        /**
         * Takes exactly the same parameters as uploadGJInfo, imginfo included, so the two differ
         * only in their implementation, not in what the caller supplies.
         */
        void uploadGJPhoto(RxAppCompatActivity activity, String custid, String memid, String contentinfo, String imginfo);

        void uploadGJInfo(RxAppCompatActivity activity, String custid, String memid, String contentinfo, String imginfo);

        /**
         * 确定选中的分段
         * @param map
         * @param address
         */
        void selectInitial(LinkedHashMap<Integer, String> map, String address);

        /**
         * 得到分段的尺寸
         * @param dataList
         * @param initial
         * @return
         */
        int initialSelectPos(List<BeanCustomer.CustListBean> dataList, String initial);

        /**
         * 解析数据
         * @param dataList
         * @param map
         */
        void assembleData(List<BeanCustomer.CustListBean> dataList, LinkedHashMap<Integer, String> map);

        /**
         * 在预约客户完成后跟新预约列表
         * @param bean
         * @param dataBeanList
         */
        void refurbishAppointmentList(BeanOrderCustomer bean, List<BeanCustomer.CustListBean> dataBeanList);

        //将数据从网络添加进AdapterList集合中
        void getCustomerListFroNet(RxAppCompatActivity activity, String keyword, String offset, String jsonvalue, String keyword2, String keyword3);

        //增加预约跟进
        void addBespeakTime(RxAppCompatActivity activity, String vid, String orderdata, String ordertime, String keyword);

        //获取用户详细信息，并刷新下划线
        void getCustomerInfo(RxAppCompatActivity activity, String customerId);

    }

    /**
     * Beyond data callbacks this contract covers screen setup (initView, retrieval, initDate,
     * initTool, selectSoftState, selectFunc). On the model side, assembleData and selectInitial
     * work on a LinkedHashMap<Integer, String> that the caller owns; LinkedHashMap keeps insertion
     * order, so entries come back in the order they were put.
     */
    interface ICustomerV extends IBaseView<CustomerImp> {

        //根据数据填充UI
        void setView(BeanCustomer bean);

        void deleteCustomerSetView();//删除客户后更新UI

        //初始化布局
        void initView();

        void retrieval();//初始化检索功能

        /**
         * 添加了预约跟进后，需要改变当前那条用户所有的数据
         */
        void addBespeakTimeSetView(BeanUploadfollowUpInfo beanUploadfollowUpInfo);

        /**
         * Takes the same bean type as addBespeakTimeSetView. setNoDataView, declared next, is the
         * argument-free alternative, so this is the method that gets a bean to render.
         */
        void setfollowUpView(BeanUploadfollowUpInfo bean);

        //如果当前用户上传的跟进信息没有数据展示
        void setNoDataView();

        void initDate();

        void selectSoftState();

        /**
         * Declared with the same signature on INewBespeakV.
         */
        void selectFunc(boolean isSelected);

        void initTool();
    }


    /*********************************************************************************************************************/
    interface ICoustomerInfoM extends IBaseModel<CoustomerInfoImpP> {

        /**
         * Same signature as getCustomerInfo in IAddCoustomerM. It returns void; the only data
         * callback of ICoustomerInfoV, getCustomerInfoSuccess, takes a BeanCustomerInfo.
         */
        void getCustomerInfo(RxAppCompatActivity activity, String custid);



    }

    interface ICoustomerInfoV extends IBaseView<CoustomerInfoImpP> {

        void getCustomerInfoSuccess(BeanCustomerInfo bean);

        void dismissLoading();//隐藏加载进度条
    }
    /*********************************************************************************************************************/

    interface ICustomerShowAllInfoM extends IBaseModel<CustomerShowAllInfoImpP> {

        void getVisitorviewlist(RxAppCompatActivity activity, String keyword, String keyword2);

        /**
         * Same name and parameter list as INewBespeakM.deleteVisitor, but unlike
         * IAddCoustomerM.deleteVisitor, which takes visitor_id, keyword and an int duration.
         */
        void deleteVisitor(RxAppCompatActivity activity, String keyword, String keyword2);

    }

    /**
     * setView receives a whole BeanVisitorviewlist while deleteInfoView takes nothing, so after a
     * deletion this contract hands the view no refreshed list; it has to update itself or request
     * again.
     */
    interface ICustomerShowAllInfoV extends IBaseView<CustomerShowAllInfoImpP> {

        void setView(BeanVisitorviewlist bean);

        void deleteInfoView();

        void initView();

        void initData();
    }

    /*********************************************************************************************************************/

    interface ICoustomerRemarkM extends IBaseModel<CoustomerRemarkImpP> {

        /**
         * The order differs from IAddCoustomerM.updateCustomer: describ comes before address,
         * showTime sits where source does there, and there is no remark. Arguments therefore
         * cannot be carried across positionally unchanged.
         */
        void updateCustomer(RxAppCompatActivity activity, String keyword, String name, String phone
                , String sex, String age, String describ, String address, String showTime, String level);

    }

    interface ICoustomerRemarkV extends IBaseView<CoustomerRemarkImpP> {
        /**
         * Takes no arguments, so the saved values are not echoed back through this contract.
         */
        void updateCustomerSuccess();

        void dismissLoading();
    }

    /*********************************************************************************************************************/

    interface INewBespeakM extends IBaseModel<NewBespeakImpP> {

        /**
         * jsonvalue comes before offset here, the reverse of ICustomerM.getCustomerListFroNet and
         * the course-list models, which take offset then jsonvalue; callers copying between them
         * must swap the two.
         */
        void getMvisitorloglistFroNet(RxAppCompatActivity activity, String jsonvalue, String offset, String clubId2);

        void deleteVisitor(RxAppCompatActivity activity, String keyword, String keyword2);

    }

    /**
     * Alongside its setup hooks it has three result-shaped methods: setView with a
     * BeanMvisitorloglist, plus setNoDataView and deleteInfoView with no arguments.
     */
    interface INewBespeakV extends IBaseView<NewBespeakImpP> {

        void initData();

        void initView();

        void selectFunc(boolean isSelected);

        void setView(BeanMvisitorloglist bean);

        void setNoDataView();

        void deleteInfoView();

        void initEvent();
    }

    /*********************************************************************************************************************/

    interface IHealthProblemM extends IBaseModel<HealthProblemImpP> {

    }

    /**
     * IHealthProblemM declares nothing, so stopVoiceFunc has to be carried out by the view itself;
     * no model method exists for it.
     */
    interface IHealthProblemV extends IBaseView<HealthProblemImpP> {

        void initData();

        void initTool();

        void initView();

        /**
         * 停止当前界面的播放
         */
        void stopVoiceFunc();

    }
    /*********************************************************************************************************************/

    interface IProblemDetailsM extends IBaseModel<ProblemDetailsImpP> {

    }

    /**
     * Like IProblemV and IMasterListV, this pairs an empty model with four no-argument hooks, so
     * the shared presenter type is the only link between the two halves.
     */
    interface IProblemDetailsV extends IBaseView<ProblemDetailsImpP> {

        void initEvent();

        void initView();

        void initData();

        void initTool();
    }
    /*********************************************************************************************************************/

    interface IProblemM extends IBaseModel<ProblemImpP> {

    }

    interface IProblemV extends IBaseView<ProblemImpP> {

        void initData();

        void initEvent();

        void initTool();

        void initView();
    }
    /*********************************************************************************************************************/

    interface IMasterListM extends IBaseModel<MasterListImpP> {

    }

    interface IMasterListV extends IBaseView<MasterListImpP> {

        void initData();

        void initEvent();

        void initTool();

        void initView();
    }
    /*********************************************************************************************************************/

    interface IInterlocutionM extends IBaseModel<InterlocutionImpP> {
        //筛选条件数据
        List<FilterBean> initScreeningWasher();
    }

    interface IInterlocutionV extends IBaseView<InterlocutionImpP> {

        void initData();

        void initEvent();

        /**
         * The model's initScreeningWasher returns the filter options as List<FilterBean>, but this
         * one takes only a View and a TextView, so whatever calls both has to hand the list
         * across; neither signature passes it.
         */
        void initScreeningWasher(View view, TextView textView);

        void initTool();

        void initView();
    }
    /*********************************************************************************************************************/

    interface IQAHomeM extends IBaseModel<QAHomeImpP> {
        /**
         * Takes a plain Activity rather than RxAppCompatActivity, as do the other url-based
         * question-and-answer models (IQAMineM, IPostQuestionM, IMyAnswerM, IMyQuestionM,
         * IChooseAnswerM). The endpoint is picked by the caller through url, not fixed by the
         * method.
         */
        void getQAHomeList(Activity v, String url);
    }

    /**
     * Declares only a success callback, whereas IMyAnswerV, IMyQuestionV and IChooseAnswerV each
     * add an argument-free error method.
     */
    interface IQAHomeV extends IBaseView<QAHomeImpP> {

        //渲染返回数据
        void getQAHomeListSuccess(BeanQAHome qaHome);
    }

    /*********************************************************************************************************************/

    interface IQAMineM extends IBaseModel<QAMineImpP> {

        //创建一个请求
        void getQAMineInfo(Activity v, String url);
    }

    /**
     * The only one of the url-driven question-and-answer list callbacks whose bean is not
     * BeanQAHome.
     */
    interface IQAMineV extends IBaseView<QAMineImpP> {

        //界面渲染
        void getQAMineInfoSuccess(BeanQAMine qaMine);

    }
    /*********************************************************************************************************************/

    interface IPostQuestionM extends IBaseModel<PostQuestionImpP> {

        //post 上传数据
        void postQuestion(Activity v, String url, String imgUrl, String voiceUrl);

    }

    /**
     * postQuestionSuccess has no parameters, so nothing from the reply to postQuestion reaches the
     * view through this contract.
     */
    interface IPostQuestionV extends IBaseView<PostQuestionImpP> {
        //界面跳转
        void postQuestionSuccess();

        void dismissLoading();//隐藏加载进度条
    }
    /*********************************************************************************************************************/

    interface IMyAnswerM extends IBaseModel<MyAnswerImpP> {
        //我的回答！
        void getMyAnswerList(Activity v, String url);
    }

    /**
     * Uses BeanQAHome as its payload, the same type the home, my-question and answer-choice lists
     * use. The error callback carries no detail, so the view can only react in a general way.
     */
    interface IMyAnswerV extends IBaseView<MyAnswerImpP> {
        //界面渲染
        void getMyAnswerListSuccess(BeanQAHome qaHome);

        void getMyAnswerListError();
    }
    /*********************************************************************************************************************/

    interface IMyQuestionM extends IBaseModel<MyQuestionImpP> {
        //我的提问
        void getMyQuestionList(Activity v, String url, String reflush_url);
    }

    /**
     * The model's getMyQuestionList takes a second address, reflush_url, yet this view still
     * exposes one success and one error method.
     */
    interface IMyQuestionV extends IBaseView<MyQuestionImpP> {

        void getMyQuestionListSuccess(BeanQAHome qaHome);

        void getMyQuestionListError();
    }
    /*********************************************************************************************************************/

    interface IListenM extends IBaseModel<ListenImpP> {

    }

    /**
     * IListenM declares nothing, so this contract is just three setup hooks; unlike the other QA
     * views it has no initEvent.
     */
    interface IListenV extends IBaseView<ListenImpP> {
        //界面初始化
        void initView();

        void initTool();

        void initData();
    }
    /*********************************************************************************************************************/


    interface IQuestionAnsweringM extends IBaseModel<QuestionAnsweringImpP> {

        /**
         * Both this and stopRecord take the ScheduleProgressBar itself, so the model is handed the
         * widget rather than reporting progress through a view callback.
         */
        void startRecord(ScheduleProgressBar scheduleProgressBar);

        void stopRecord(ScheduleProgressBar scheduleProgressBar);
    }

    /**
     * Has its own startRecord next to stopRecordSetView and recordCompletedSetView; the last takes
     * the length as a long, and its unit is not fixed by the signature.
     */
    interface IQuestionAnsweringV extends IBaseView<QuestionAnsweringImpP> {

        void stopRecordSetView();// 点击停止录音
        void startRecord();// 点击开始录音
        void initEvent();
        void recordCompletedSetView(long duration);//录音结束之后将数据保存并且录音显示录制的的时间长度

        void initData();

        void initTool();

        void initView();
    }
    /*********************************************************************************************************************/

    interface IChooseAnswerM extends IBaseModel<ChooseAnswerImpP> {

        //回答
        void getAnswerList(Activity v, String url);

    }

    interface IChooseAnswerV extends IBaseView<ChooseAnswerImpP> {

        //渲染
        void getAnswerListSuccess(BeanQAHome qaHome);

        void getAnswerListError();
    }

    /*********************************************************************************************************************/

    interface IBindPhoneM extends IBaseModel<BindPhoneImpP> {

        void getCode(RxAppCompatActivity activity, String phone);

        /**
         * Needs the same phone again along with the code, so the caller has to keep the phone from
         * the getCode step; IChangePwM declares the identical pair.
         */
        void checkCode(RxAppCompatActivity activity, String phone, String code);

    }

    /**
     * Success callbacks receive a BeanMrsendCode while the failure callbacks take nothing, so no
     * failure detail arrives through them. IChangePwV repeats this five-method set exactly.
     */
    interface IBindPhoneV extends IBaseView<BindPhoneImpP> {

        void getCodeSuccess(BeanMrsendCode bean);

        void checkCodeSuccess(BeanMrsendCode bean);

        void getCodeFail();

        void checkCodeFail();

        void dismissLoading();
    }
    /*********************************************************************************************************************/

    interface IChangePwM extends IBaseModel<ChangePwImpP> {

        void getCode(RxAppCompatActivity activity, String phone);

        void checkCode(RxAppCompatActivity activity, String phone, String code);

    }

    interface IChangePwV extends IBaseView<ChangePwImpP> {

        void getCodeSuccess(BeanMrsendCode bean);

        void checkCodeSuccess(BeanMrsendCode bean);

        void getCodeFail();

        void checkCodeFail();

        void dismissLoading();
    }
    /*********************************************************************************************************************/

    interface IChangePw2M extends IBaseModel<ChangePw2ImpP> {

        /**
         * Takes the phone and code again together with the new password, so the values used in
         * IChangePwM.checkCode must be carried to wherever this call is made; nothing in the
         * contract stores them.
         */
        void doRrsetPw(RxAppCompatActivity activity, String phone, String code, String password);

    }

    interface IChangePw2V extends IBaseView<ChangePw2ImpP> {

        /**
         * Reuses BeanMrsendCode, the bean of the code callbacks, for the reset result.
         */
        void doRrsetPwSuccess(BeanMrsendCode bean);

        void doRrsetPwFail();

        void dismissLoading();
    }
    /*********************************************************************************************************************/

    //左边 自定义视图选择数据录入界面
    interface ILeftDataEntryM extends IBaseModel<LeftDataEntryImpP> {

        /**
         * Same parameter list as IRightDataEntryM.addCoachItem; only this left-hand model also
         * declares uploadImg, and imgpath is a plain string.
         */
        void addCoachItem(RxAppCompatActivity activity, String coachid, String pitemid
                , String itemname, String unit, String imgpath, String remark);

        /**
         * Takes the image as a base64 string and a listener nested in LeftDataEntryImpM, a
         * different type from the one IAddCoustomerM.uploadImg uses, even though both are named
         * UploadImgListener.
         */
        void uploadImg(RxAppCompatActivity activity, String photoStrBase64, LeftDataEntryImpM.UploadImgListener listener);

    }

    interface ILeftDataEntryV extends IBaseView<LeftDataEntryImpP> {

        void dismissLoading();

        void addCoachItemSuccess();
    }

    /*********************************************************************************************************************/

    //右边的selfView
    interface IRightDataEntryM extends IBaseModel<RightDataEntryImpP> {
        void addCoachItem(RxAppCompatActivity activity, String coachid, String pitemid, String itemname, String unit, String imgpath, String remark);
    }

    /**
     * Same two callbacks as ILeftDataEntryV in the other order. addCoachItemSuccess takes nothing,
     * so the created item is not returned to the view.
     */
    interface IRightDataEntryV extends IBaseView<RightDataEntryImpP> {

        void addCoachItemSuccess();

        void dismissLoading();
    }
    /*********************************************************************************************************************/

    //首页
    interface IHomeM extends IBaseModel<HomeImpP> {

        /**
         * The return type is int, so the result cannot carry a fractional part; the signature does
         * not exclude a zero denominator.
         */
        int calculatedFraction(int numerator, int denominator);

        void cardFlipFun(ViewPager viewPager, int position);

        void getClubNamePepNumFroNet(RxAppCompatActivity activity, String clubId);

        /**
         * This and getMemBespeakInfoFroNet take a BeanMe in place of an activity, so a BeanMe must
         * already be in hand before either can be called.
         */
        void getCoBespeakInfoFroNet(BeanMe beanMe);

        /**
         * The only request of the home model with no parameters at all.
         */
        void getHomeDataFroNet();

        void getMemBespeakInfoFroNet(BeanMe beanMe);

        void initDisplayTest(LinearLayout linearLayout, FrameLayout frameLayout, ImageView imageView, int position);
    }

    /**
     * The largest view contract here, with seven goto methods alongside setters. setViewData takes
     * BeanMe, BeanMmyBespeak and BeanMcoachBespeak together, while initCardFunc and
     * setCoachBespeakView take parts of that set.
     */
    interface IHomeV extends IBaseView<HomeImpP> {

        void gotoCateringList();

        void gotoClubDetailView();

        void gotoClubListView();

        void gotoCoachesList();

        void gotoEssayView();

        void gotoMemClubView();

        void gotoTeachingAppointmentView();

        void initCardFunc(BeanMe beanMe, BeanMmyBespeak beanMmyBespeak);

        void initFontStyle();

        void initHomeCardState();

        void noClubInfoSetView();

        void openSelectClubFunc(boolean isOpen);

        void setClubNamePepNumView(BeanclubNamePepNum bean);

        void setCoachBespeakView(BeanMcoachBespeak bean);

        void setViewData(BeanMe beanMe, BeanMmyBespeak beanMmyBespeak, BeanMcoachBespeak beanMcoachBespeak);

        void startScan();

        void startSearch();

        void statusController(BeanMe beanMe);
    }
    /*********************************************************************************************************************/

    //团体课程列表
    interface IGcourseListM extends IBaseModel<GcourseListImpP> {
        /**
         * Unlike the void requests elsewhere it returns the bean, yet IGcourseListV still takes
         * the same type in setAdapterData; the personal-course, member and coach lists below
         * follow the same pattern.
         */
        BeanClubGcourseList getGcourseListFroNet(RxAppCompatActivity activity, String clubId, String offset, String jsonvalue);
    }

    interface IGcourseListV extends IBaseView<GcourseListImpP> {
        void setAdapterData(BeanClubGcourseList bean);
    }
    /*********************************************************************************************************************/

    //私教课程列表
    interface IPcourseListM extends IBaseModel<PcourseListImpP> {
        BeanPcourseList getPcourseListFroNet(RxAppCompatActivity activity, String clubId, String offset, String jsonvalue);
    }

    interface IPcourseListV extends IBaseView<PcourseListImpP> {
        void setAdapterData(BeanPcourseList bean);
    }
    /*********************************************************************************************************************/

    //会员列表
    interface IMemberListM extends IBaseModel<MemberListImpP> {
        /**
         * Takes an Intent in place of the offset and jsonvalue strings the course lists take;
         * getCoachListFroNet does the same.
         */
        BeanMemeberList getMemberFroNet(RxAppCompatActivity activity, String clubId, Intent intent);
    }

    interface IMemberListV extends IBaseView<MemberListImpP> {
        void setAdapterData(BeanMemeberList bean);
    }
    /*********************************************************************************************************************/

    //教练列表
    interface ICoachListM extends IBaseModel<CoachListImpP> {
        BeanCoachList getCoachListFroNet(RxAppCompatActivity activity, String clubId, Intent intent);
    }

    interface ICoachListV extends IBaseView<CoachListImpP> {
        void setAdapterData(BeanCoachList bean);
    }
    /*********************************************************************************************************************/

    //评价
    interface IEvaluateV extends IBaseView<EvaluateImpP> {

        void evaluatePrompt(String message);

        void setEvaluateDataView(BeanEvaluate bean);
    }

    interface IEvaluateM extends IBaseModel<EvaluateImpP> {

        /**
         * Returns void and takes only an Intent, so its result has to come back through a callback
         * such as IEvaluateV.setEvaluateDataView.
         */
        void getEvaluateData(Intent intent);

        /**
         * Typed to EvaluateActivity rather than RxAppCompatActivity, so callers must pass that
         * concrete activity or a subclass; the four keywords are positional.
         */
        void submitData(EvaluateActivity activity, String keyword, String keyword2, String keyword3, String keyword4);
    }
    /*********************************************************************************************************************/

    //确认订单
    interface IfirmOrderV extends IBaseView<FirmOrderImpP> {

        void setOrderInfoView(BeanFirmOrderInfo bean);

        void setPersonalInfoView(BeanPersonalInfo bean);
    }

    /**
     * firmOrder, getToken and goPay are typed to CourseBuyActivity, while getFirmOrderInfo and
     * getPersonalInfo accept any RxAppCompatActivity. goPay takes a BeanFirmOrder as its last
     * argument, the type firmOrder returns, so such a bean must be in hand before goPay is called.
     */
    interface IfirmOrderM extends IBaseModel<FirmOrderImpP> {

        /**
         * Eleven positional String keywords follow the activity; goPay takes ten plus the bean,
         * one string fewer than this method.
         */
        BeanFirmOrder firmOrder(CourseBuyActivity activity, String keyword, String keyword2, String keyword3, String keyword4
                , String keyword5, String keyword6, String keyword7, String keyword8, String keyword9, String keyword10
                , String keyword11);

        BeanFirmOrderInfo getFirmOrderInfo(RxAppCompatActivity activity, String keyword, String keyword2, String keyword3
                , String keyword4, String keyword5, String keyword6, String keyword7);

        /**
         * Returns BeanPersonalInfo directly, the type IfirmOrderV.setPersonalInfoView takes, as
         * getFirmOrderInfo does for setOrderInfoView.
         */
        BeanPersonalInfo getPersonalInfo(RxAppCompatActivity activity, String userId);

        /**
         * Takes nothing but the activity, so the token has to be derivable from it or from state
         * the implementation holds.
         */
        String getToken(CourseBuyActivity activity);

        void goPay(CourseBuyActivity activity, String keyword, String keyword2, String keyword3, String keyword4
                , String keyword5, String keyword6, String keyword7, String keyword8, String keyword9, String keyword10
                , BeanFirmOrder beanFirmOrder);
    }

}
