/*
 * Wraps a Retrofit service for the app's backend so that a screen can fire a request with one call
 * and get the parsed reply on the Android main thread. The constructor stores the base URL and
 * builds, once per instance, an OkHttp client with 20-second connect and read timeouts, TLS
 * checked against the platform's default trust store, and the platform's default hostname check,
 * plus Gson parsing and an RxJava call adapter. Each public method asks the service for an
 * Observable and passes it with the activity to toSubscribe. toSubscribe runs the HTTP call on the
 * io scheduler, delivers on the main thread, applies ErrorTransformer and binds the subscription
 * to the activity's lifecycle. The service field must be set before any public method runs, and
 * the constructor does this when setup succeeds.
 */
package com.brilalix.healthclub.retrofitUtils;

import com.google.gson.JsonObject;
import com.brilalix.healthclub.common.RetrofitService;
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
import com.brilalix.healthclub.common.beangson.BeanLunchOrderList;
import com.brilalix.healthclub.common.beangson.BeanMbclub;
import com.brilalix.healthclub.common.beangson.BeanMeDynamic;
import com.brilalix.healthclub.common.beangson.BeanMemeberList;
import com.brilalix.healthclub.common.beangson.BeanMessayTypeList;
import com.brilalix.healthclub.common.beangson.BeanMgettrainingitem;
import com.brilalix.healthclub.common.beangson.BeanMineSign;
import com.brilalix.healthclub.common.beangson.BeanMlogin;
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
import com.brilalix.healthclub.ui.activity.CourseBuyActivity;
import com.brilalix.healthclub.ui.activity.EvaluateActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds one service proxy per instance and caches nothing across instances, so each new
 * RetrofitUtil(baseUrl) builds its own OkHttp client and Retrofit.
 */
public class RetrofitUtil {
    /**
     * Proxy that Retrofit generates from the RetrofitService interface. getRetrofit assigns it,
     * and every wrapper below reads it directly without calling getRetrofit, so it must already be
     * non-null when they run.
     */
    private RetrofitService retrofitService;
    /**
     * Value in seconds, used for both the connect and the read timeout in getRetrofit. No write
     * timeout is set here, so OkHttp's own default applies to writes.
     */
    private static final int DEFAULT_TIMEOUT = 20;
    /**
     * Root URL passed to Retrofit.Builder.baseUrl, against which RetrofitService's relative paths
     * resolve; Retrofit rejects a base URL whose path does not end in a slash. It is read only
     * during the first build, so changing the field afterwards does not retarget the existing
     * proxy.
     */
    String baseUrl;

    /**
     * Stores the URL before calling getRetrofit because the builder reads this.baseUrl. With the
     * two lines swapped, Retrofit would get a null URL. The return value is ignored because
     * getRetrofit also assigns the field.
     */
    public RetrofitUtil(String baseUrl) {
        this.baseUrl = baseUrl;
        getRetrofit();
    }




    /**
     * Builds the service lazily and returns it. The outer null check skips locking once the proxy
     * exists. The inner check runs while holding the lock, so two threads that both saw null do
     * not build twice for the same instance. The lock is the class object, so builds for different
     * instances also wait on each other. If one of the three caught security exceptions is thrown,
     * its stack trace is printed and the method returns the field as it stands, which is null on a
     * first build.
     */
    public RetrofitService getRetrofit() {
        try {
            if (retrofitService == null) {
                synchronized (RetrofitUtil.class) {
                    if (retrofitService == null) {
                        // Uses the platform's default trust algorithm. Calling init with a null
                        // KeyStore makes the factory load the system's default trusted
                        // certificates rather than a custom set.
                        final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        tmf.init((KeyStore) null);
                        final TrustManager[] trustManagers = tmf.getTrustManagers();

                        // Install the trust manager backed by the system trust store
                        final SSLContext sslContext = SSLContext.getInstance("SSL");
                        // No key managers are supplied (the null argument), so the client presents
                        // no certificate of its own. The trust managers from the factory decide
                        // which server certificate chains are accepted.
                        sslContext.init(null, trustManagers, new SecureRandom());
                        // Create an ssl socket factory with our trust manager
                        final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                        // Both timeouts apply per operation, not per request. A connect attempt
                        // fails after 20 seconds, and a read fails only when a single read waits
                        // 20 seconds. A body that trickles in slowly can therefore take longer in
                        // total without tripping the read timeout.
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//连接超时时间
                        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//读操作 超时时间
                        // Delegates each hostname check to the platform's default
                        // HttpsURLConnection verifier, fetched anew on every call. A verifier
                        // installed globally with setDefaultHostnameVerifier therefore takes
                        // effect here too.
                        builder.hostnameVerifier(new HostnameVerifier() {
                            @Override public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        });

                        // OkHttp needs the X509TrustManager next to the socket factory in order to
                        // clean up certificate chains. This takes the first manager the factory
                        // returned. If that one is not an X509TrustManager, the cast throws
                        // ClassCastException, which none of the catch blocks below handle.
                        builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
                        // Gson turns each response body into the bean type that RetrofitService
                        // declares for that method. The RxJava adapter is what lets those methods
                        // return Observable; without it, Retrofit cannot build a call for them.
                        Retrofit retrofit = new Retrofit.Builder()
                                .client(builder.build())
                                .baseUrl(baseUrl)
                                .addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                .build();
                        // Creates the dynamic proxy. Calling one of its methods only builds an
                        // Observable: nothing goes over the network until toSubscribe subscribes,
                        // and each subscription sends its own request.
                        retrofitService = retrofit.create(RetrofitService.class);
                    }
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return retrofitService;
    }


    /**
     * Shared pipeline for activity-bound requests. subscribeOn moves the HTTP call, which the
     * adapter performs at subscription time, onto the io pool, and unsubscribeOn keeps cancelling
     * that call off the main thread. observeOn switches delivery to the main thread so the
     * subscriber may touch views. ErrorTransformer is composed after observeOn, so whatever
     * operators it adds run on the main thread. bindToLifecycle, from RxLifecycle, ends the stream
     * at the event that mirrors the one current at subscription: subscribing in onCreate ends it
     * at onDestroy.
     */
    private <T> void toSubscribe(RxAppCompatActivity aty,Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io()) //请求数据的事件发生在 io 线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .compose(ErrorTransformer.<T>getInstance())
                .compose(aty.<T>bindToLifecycle())
                .subscribe(s);

    }

    /**
     * Same pipeline without lifecycle binding. The request runs on until it completes or fails
     * even after the starting screen is gone, and the subscriber is still called on the main
     * thread.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io()) //请求数据的事件发生在 io 线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .compose(ErrorTransformer.<T>getInstance())
                .subscribe(s);

    }


    //钱包页面
    public void getBeanWalletList(RxAppCompatActivity aty,String memid, Subscriber<BeanWallet> subscriber) {
        // Every wrapper has this shape: ask the proxy for the Observable, then hand it with the
        // activity to toSubscribe. o is a raw Observable, so the compiler does not check that the
        // subscriber's type matches the bean that RetrofitService declares. A mismatch shows up
        // only at run time, so keep the two in step by hand.
        Observable o= retrofitService.getBeanWalletList(memid);
        toSubscribe(aty,o,subscriber);
    }


    //学员绑定奶牛页面
    public void getSearchResultList(RxAppCompatActivity aty,String keyword, Subscriber<BeanSearchResultList> subscriber) {
        // The keyword is passed through untouched, with no trimming or empty check in this class.
        Observable o= retrofitService.getSearchResultList(keyword);
        toSubscribe(aty,o,subscriber);
    }



    //获取奶牛订单详情
    public void getCardOrderDetailList(RxAppCompatActivity aty,String msordno, Subscriber<BeanCardOrderDetailList> subscriber) {
        // Only the order number is sent; the subscriber receives the detail list parsed into
        // BeanCardOrderDetailList.
        Observable o= retrofitService.getCardOrderDetailList(msordno);
        toSubscribe(aty,o,subscriber);
    }



    //获取订单列表
    public void getCardOrderList(RxAppCompatActivity aty,String listtype,String memid, Subscriber<BeanOrderList> subscriber) {
        // listtype comes before memid, matching the order of RetrofitService.getCardOrderList.
        // Both are Strings, so swapping them would still compile.
        Observable o= retrofitService.getCardOrderList(listtype,memid);
        toSubscribe(aty,o,subscriber);
    }


    //获取食品列表数据
    public void getFoodmers(RxAppCompatActivity aty,String url, Subscriber<BeanFoodGoods> subscriber) {
        // This url is an ordinary argument to the service method and is not combined with baseUrl
        // in this class. What the service does with it is declared on RetrofitService.
        Observable o= retrofitService.getFoodmers(url);
        toSubscribe(aty,o,subscriber);
    }



    //提交订单支付
    public void getmPay(RxAppCompatActivity aty,String memid,String ordno,String paytype,double payamt, double ycoinamt,String msorderid,String token,String commodities,
                        Subscriber<BeanPay> subscriber) {
        // Both amounts go through as doubles with no rounding in this class. For example, a payamt
        // computed as 0.1 + 0.2 arrives as 0.30000000000000004. Six of the eight arguments are
        // Strings, so their order is checked only against the RetrofitService signature.
        Observable o= retrofitService.getmPay(memid,ordno,paytype,payamt,ycoinamt,msorderid,token,commodities);
        toSubscribe(aty,o,subscriber);
    }

    //提交食品订单支付
    public void getmGoodsPay(RxAppCompatActivity aty,String memid,String ordno,String paytype,double payamt,String msorderid,String token,String commodities,
                        Subscriber<BeanPay> subscriber) {
        // Same as getmPay without the ycoinamt amount. memid, ordno, paytype, msorderid, token and
        // commodities are all Strings, so a swapped pair would still compile and send wrong
        // values.
        Observable o= retrofitService.getmGoodsPay(memid,ordno,paytype,payamt,msorderid,token,commodities);
        toSubscribe(aty,o,subscriber);
    }


    //换手机 修改绑定
    public void checkCode(RxAppCompatActivity aty, String mobphone, String identcode, Subscriber<BeanMrsendCode> subscriber) {
        // Sends the phone number together with the code the user typed; the reply is parsed into
        // the same BeanMrsendCode type that the registration and reset calls use.
        Observable o= retrofitService.checkCode(mobphone,identcode);
        toSubscribe(aty,o,subscriber);
    }


    //注册
    public void doRegister(RxAppCompatActivity aty, String mempass, String nickname,String gender,String mobphone,String token,
                           Subscriber<BeanMrsendCode> subscriber) {
        // Argument order differs from getCode below: the password comes first here, the phone
        // number first there. Keep each call site in the order its own method declares.
        Observable o= retrofitService.doRegister(mempass,nickname,gender,mobphone,token);
        toSubscribe(aty,o,subscriber);
    }
    //获取验证码
    public void getCode(RxAppCompatActivity aty, String mobphone, String mempass, String nickname,String gender,Subscriber<BeanMrsendCode> subscriber) {
        // Sends the registration details along with the request for a code, in the order mobphone,
        // mempass, nickname, gender.
        Observable o= retrofitService.getCode(mobphone,mempass,nickname,gender);
        toSubscribe(aty,o,subscriber);
    }


    //忘记密码获取验证码
    public void getRpwCode(RxAppCompatActivity aty, String mobphone, Subscriber<BeanMrsendCode> subscriber) {
        // Takes only the phone number, unlike getCode, which also carries password, nickname and
        // gender.
        Observable o= retrofitService.getRpwCode(mobphone);
        toSubscribe(aty,o,subscriber);
    }
    //忘记密码重新设置密码
    public void doRrsetPw(RxAppCompatActivity aty, String mempass, String mobphone,String token,
                          Subscriber<BeanMrsendCode> subscriber) {
        // The token comes last after the password and phone. All three are Strings, so their order
        // is enforced only by the service signature.
        Observable o= retrofitService.doRrsetPw(mempass,mobphone,token);
        toSubscribe(aty,o,subscriber);
    }




    //登陆界面
    public void doLogin(RxAppCompatActivity aty,String mobphone, String mempass,String phonedeviceno,String iswakeup, Subscriber<BeanMlogin> subscriber) {
        // Calls getJsonLogin on the service, passing the four Strings in the order they arrive.
        Observable o= retrofitService.getJsonLogin(mobphone,mempass,phonedeviceno,iswakeup);
        toSubscribe(aty,o,subscriber);
    }




    //版本更新
    public void getBeanUpdata(RxAppCompatActivity aty, Subscriber<BeanUpdata> subscriber) {
        // Takes no arguments, so the request depends only on the base URL and on what
        // RetrofitService declares for it.
        Observable o= retrofitService.getBeanUpdata();
        toSubscribe(aty,o,subscriber);
    }


    //绑定奶牛
    public void getBindbca(RxAppCompatActivity aty, String url, Subscriber<BaseBean> subscriber) {
        // As in getFoodmers, the caller-supplied url is forwarded to the service method as is. The
        // reply is a plain BaseBean.
        Observable o= retrofitService.getBindbca(url);
        toSubscribe(aty,o,subscriber);
    }

    //身体围度
    public void getAnalysis(RxAppCompatActivity aty, String memid, String date,String bcaid, Subscriber<BeanTZBG> subscriber) {
        Observable o= retrofitService.getAnalysis(memid,date,bcaid);
        // memid, date and bcaid are forwarded in that order to produce one BeanTZBG result.
        toSubscribe(aty,o,subscriber);
    }
    //身体围度列表
    public void getAnalysisList(RxAppCompatActivity aty,String memid, String date,String pageIndex, int pageSize, Subscriber<BeanBBcadataList> subscriber) {
        // pageIndex is a String but pageSize an int. Both pass through unchanged, so paging starts
        // from whatever values the caller supplies.
        Observable o= retrofitService.getAnalysisList(memid,date,pageIndex,pageSize);
        toSubscribe(aty,o,subscriber);
    }

    //删除一条数据包括bca身体数据
    public void delBcadata(RxAppCompatActivity aty, String bcaid, Subscriber<BaseBean> subscriber) {
        // Only the record id is sent; the reply is a plain BaseBean.
        Observable o= retrofitService.delBcadata(bcaid);
        toSubscribe(aty,o,subscriber);
    }


    //课程详情页
    public void getPCourseDetails(RxAppCompatActivity aty, String pcourseid, Subscriber<BeanPcourse> subscriber) {
        Observable o= retrofitService.getPCourseDetails(pcourseid);
        toSubscribe(aty,o,subscriber);
    }

    //拿到练后操作 评价数据
    public void getTrainPj(RxAppCompatActivity aty, String memid, Subscriber<BeanTrainPj> subscriber) {
        Observable o= retrofitService.getTrainPj(memid);
        // Keyed only by memid; the reply is parsed into BeanTrainPj.
        toSubscribe(aty,o,subscriber);
    }

    //训练详情
    public void getTrainDetails(RxAppCompatActivity aty, String memid, String date, Subscriber<BeanTrainDetails> subscriber) {
        Observable o= retrofitService.getTrainDetails(memid,date);
        // memid comes before date, the same order getAnalysis uses.
        toSubscribe(aty,o,subscriber);
    }
    /**
     * Request with no arguments whose reply is parsed into BeanMessayTypeList and delivered
     * through the same lifecycle-bound pipeline.
     */
    public void getBeanMessayTypeList(RxAppCompatActivity aty, Subscriber<BeanMessayTypeList> subscriber) {
        Observable o= retrofitService.getBeanMessayTypeList();
        toSubscribe(aty,o,subscriber);
    }

    //发表的数动态
    public void postDynamic(RxAppCompatActivity aty, String authid,String content,String imgpath,String visiable, Map<String,String> map, Subscriber<BaseBean> subscriber) {
        // The map goes in last, after the four named Strings. How its entries are encoded into the
        // request is decided by the annotation on RetrofitService.postDynamic.
        Observable o= retrofitService.postDynamic(authid,content,imgpath,visiable,map);
        toSubscribe(aty,o,subscriber);
    }

    //签到
    public void getBeanSinginSave(RxAppCompatActivity aty, String memid, Subscriber<BeanMineSign> subscriber) {
        Observable o= retrofitService.getBeanSinginSave(memid);
        // Only memid is sent; the reply is parsed into BeanMineSign.
        toSubscribe(aty,o,subscriber);
    }

    //获取群信息
    public void getGroupInfo(RxAppCompatActivity aty, String memid, String groupid, Subscriber<BeanGroupDetails> subscriber) {
        Observable o= retrofitService.getGroupInfo(memid,groupid);
        // memid comes before groupid, the reverse of quitGroup's pair further down, which starts
        // with memid as well but is declared separately.
        toSubscribe(aty,o,subscriber);
    }


    //拿到id上的用户动态
    public void getPersonalHome(RxAppCompatActivity aty, String tarid, String memid, Subscriber<BeanmDynamicList> subscriber) {
        // Calls getJsonDynamicList on the service. tarid comes before memid, the same order
        // getClubDynamicList uses next.
        Observable o= retrofitService.getJsonDynamicList(tarid,memid);
        toSubscribe(aty,o,subscriber);
    }

    //健身房圈子---我是角色是否显示课程
    public void getClubDynamicList(RxAppCompatActivity aty, String tarid, String memid, Subscriber<BeanMbclub> subscriber) {
        Observable o= retrofitService.getClubDynamicList(tarid,memid);
        toSubscribe(aty,o,subscriber);
    }

    //查看其他人个人页面 用户关注列表
    public void getAttentionList(RxAppCompatActivity aty, String attentionId, String memid, String pageIndex, Subscriber<BeanOtherAttention> subscriber) {
        Observable o= retrofitService.getAttentionList(attentionId, memid, pageIndex);
        // The page index is the third String, after the attention id and memid, the same layout
        // getFollowerList uses.
        toSubscribe(aty,o,subscriber);
    }

    //follow发起关注
    public void doFollow(RxAppCompatActivity aty, String url, String followid, String followerid, Subscriber<BaseBean> subscriber) {
        Observable o= retrofitService.doFollow(url,  followid,followerid);
        // url is the first argument, then the two ids. Which id plays which role is fixed only by
        // their order in RetrofitService.doFollow.
        toSubscribe(aty,o,subscriber);
    }


    /*查看其他人个人页面粉丝列表*/
    public void getFollowerList(RxAppCompatActivity aty, String attentionId, String memid, String pageIndex, Subscriber<BeanOtherFans> subscriber) {
        Observable o= retrofitService.getFollowerList(attentionId, memid,pageIndex);
        toSubscribe(aty,o,subscriber);
    }


    //拿到别人或者 自己的动态列表
    public void getMyDynicList(RxAppCompatActivity aty, String tarmemid, String memid, String pageIndex, Subscriber<BeanMeDynamic> subscriber) {
        Observable o= retrofitService.getMyDynicList(tarmemid, memid,pageIndex);
        // tarmemid, memid and pageIndex go through in that order.
        toSubscribe(aty,o,subscriber);
    }

    //删除动态
    public void delMyDynic(RxAppCompatActivity aty, String postid, String visiable, Subscriber<BaseBean> subscriber) {
        Observable o= retrofitService.delMyDynic( postid,  visiable);
        // postid and visiable are sent as Strings and the reply is a plain BaseBean.
        toSubscribe(aty,o,subscriber);
    }

    //点赞/取消点赞
    public void doLike(RxAppCompatActivity aty, String url, String postid, String visiable, String memid, Subscriber<BaseBean> subscriber) {
        Observable o= retrofitService.doLike( url,  postid,  visiable,  memid);
        // The same url-first layout as doFollow, followed by postid, visiable and memid.
        toSubscribe(aty,o,subscriber);
    }


    //客户聊天作为教练获取教练详情
    public void getCoachDetails(RxAppCompatActivity aty, String tarid, Subscriber<BeanCoachesDetail> subscriber) {
        Observable o= retrofitService.getCoachDetails( tarid);
        // Only tarid is sent; the reply is parsed into BeanCoachesDetail.
        toSubscribe(aty,o,subscriber);
    }

    /**
     * Passes memid, postid, visiable and postindex in that order. The reply is parsed into
     * BeanDynamicCommentDetail, the type the subscriber is declared for.
     */
    public void getDynicDetails(RxAppCompatActivity aty, String memid, String postid, String visiable, String postindex, Subscriber<BeanDynamicCommentDetail> stringSubscriber) {
        Observable o= retrofitService.getDynicDetails( memid,postid, visiable, postindex);
        toSubscribe(aty,o,stringSubscriber);
    }


    //删除评论
    public void delComment(RxAppCompatActivity aty, String postid, String visiable, String commentid, Subscriber<BaseBean> subscriber) {
        Observable o= retrofitService.delComment(postid, visiable,commentid);
        // The comment is identified by postid, visiable and commentid together, in that order.
        toSubscribe(aty,o,subscriber);
    }


    //发送评论
    public void postComment(RxAppCompatActivity aty, String authid, String content, String ppostid, String pvisiable, Subscriber<BaseBean> subscriber) {
        Observable o= retrofitService.postComment( authid,content, ppostid,pvisiable);
        // authid and content come before the parent post's ppostid and pvisiable.
        toSubscribe(aty,o,subscriber);
    }


    //拿到绑定信息
    public void getBindInfo(RxAppCompatActivity aty, String memid, String tarid, String tarrole, Subscriber<BeanMrelation> subscriber) {
        Observable o= retrofitService.getBindInfo( memid,tarid,tarrole);
        // memid, tarid and tarrole are forwarded in that order to produce a BeanMrelation reply.
        toSubscribe(aty,o,subscriber);
    }
    //健身房拿到课程信息
    public void getClubCourse(RxAppCompatActivity aty, String pageIndex, String clubmemid, Subscriber<BeanClubCourse> subscriber) {
        // pageIndex comes first here, unlike most paged calls in this class, where it comes last.
        Observable o= retrofitService.getClubCourse( pageIndex,clubmemid);
        toSubscribe(aty,o,subscriber);
    }
    //预约删除
    public void doCancleCorder(RxAppCompatActivity aty, String coachid, String corderlessonid, Subscriber<BaseBean> subscriber) {
        Observable o= retrofitService.doCancleCorder( coachid,corderlessonid);
        // coachid comes before corderlessonid.
        toSubscribe(aty,o,subscriber);
    }


    //拿到余额
    public void getBalanceList(RxAppCompatActivity aty, String memid, String pageIndex, Subscriber<BeanBalance> subscriber) {
        Observable o= retrofitService.getBalanceList( memid,pageIndex);
        // memid comes before the page index; the reply is parsed into BeanBalance.
        toSubscribe(aty,o,subscriber);
    }

    //获取教练详情一类的数据 私教信息 绑定指导
    public void getBindDataInfo(RxAppCompatActivity aty, String clubid, String coachid, Subscriber<BeanBindData> subscriber) {
        Observable o= retrofitService.getBindDataInfo( clubid,coachid);
        // clubid comes before coachid, the same pair order doBindClub uses.
        toSubscribe(aty,o,subscriber);
    }


    /*绑定sava*/
    public void doBindClub(RxAppCompatActivity aty, String clubid, String coachid, String clubprice, String coachprice, String bapplydescr,String token, Subscriber<BaseBean> subscriber) {
        // The two prices are Strings here, not doubles as in getmPay, so any formatting is left to
        // the caller. The token comes last.
        Observable o= retrofitService.doBindClub( clubid,coachid,clubprice,coachprice,bapplydescr,token);
        toSubscribe(aty,o,subscriber);
    }


    //获取教练排班信息
    public void getManagerSchedule(RxAppCompatActivity aty, String coachid, Subscriber<BeanScheduleManage> subscriber) {
        Observable o= retrofitService.getManagerSchedule( coachid);
        // Only coachid is sent; the reply is parsed into BeanScheduleManage.
        toSubscribe(aty,o,subscriber);
    }

    //保存班表信息
    public void doManangerSave(RxAppCompatActivity aty, String coachid, String schtimeslice, String token, Subscriber<BaseBean> subscriber) {
        // schtimeslice is a caller-built String that is forwarded as is; the token comes last.
        Observable o= retrofitService.doManangerSave( coachid,schtimeslice,token);
        toSubscribe(aty,o,subscriber);
    }


//获取token
    public void getToken(RxAppCompatActivity aty, Subscriber<JsonObject> subscriber) {
        // Delivers the raw Gson JsonObject instead of a bean, so the subscriber reads fields by
        // name. Several calls here take a token String, whose value is supplied by their callers.
        Observable o= retrofitService.getToken();
        toSubscribe(aty,o,subscriber);
    }


    //未来一周健身房团课课程
    public void getWeekCourse(RxAppCompatActivity aty, String clubid, Subscriber<BeanWeekCourse> subscriber) {
        // Only clubid is sent; the reply is parsed into BeanWeekCourse.
        Observable o= retrofitService.getWeekCourse( clubid);
        toSubscribe(aty,o,subscriber);
    }

    //拿到确定 约课明细信息
    public void getFirmOrderConclusionaboutInfo(RxAppCompatActivity aty,  String mertype, String courseid, String memid, Subscriber<BeanFirmOrderInfo> subscriber) {
        // mertype, courseid and memid form the common prefix that the personal-trainer variant
        // below extends.
        Observable o= retrofitService.getFirmOrderConclusionaboutInfo( mertype,courseid, memid);
        toSubscribe(aty,o,subscriber);
    }

    //拿到私教确定 约课明细信息
    public void getFirmOrderPersonalTrainersInfo(RxAppCompatActivity aty,   String mertype, String courseid, String memid, String ordcoursetimes, String ordno, String coachid, String ordamt, Subscriber<BeanFirmOrderInfo> subscriber) {
        // Extends the prefix above with ordcoursetimes, ordno, coachid and ordamt. All seven are
        // Strings, including the amount, so a swapped pair compiles silently.
        Observable o= retrofitService.getFirmOrderPersonalTrainersInfo( mertype,courseid, memid, ordcoursetimes, ordno, coachid, ordamt);
        toSubscribe(aty,o,subscriber);
    }
    //获取个人中心页面信息
    public void getPersonalInfo(RxAppCompatActivity aty, String memid, Subscriber<BeanPersonalInfo> subscriber) {
        Observable o= retrofitService.getPersonalInfo( memid);
        toSubscribe(aty,o,subscriber);
    }
    //提交购买团课课程订单
    public void firmOrderConclusionabout(RxAppCompatActivity aty, String mertype, String courseid, String memid,String token, Subscriber<BeanFirmOrder> subscriber) {
        // The same prefix as the info call, followed by the token.
        Observable o= retrofitService.firmOrderConclusionabout( mertype,courseid, memid,token);
        toSubscribe(aty,o,subscriber);
    }

    //提交私教订单
    public void firmOrderPersonalTrainers(CourseBuyActivity aty, String mertype, String courseid, String memid,String token, String coachid, String ordcoursetimes, String  ordamt, Subscriber<BeanFirmOrder> subscriber) {
        // Takes CourseBuyActivity instead of the general activity type. This compiles only because
        // that class is an RxAppCompatActivity, and it goes through the same lifecycle-bound
        // toSubscribe. The token sits fourth, followed by coachid, ordcoursetimes and ordamt;
        // unlike the info variant, there is no ordno.
        Observable o= retrofitService.firmOrderPersonalTrainers( mertype,courseid, memid,token, coachid, ordcoursetimes,  ordamt);
        toSubscribe(aty,o,subscriber);
    }

    /**
     * Takes EvaluateActivity, which must likewise be an RxAppCompatActivity to reach toSubscribe.
     * The score is sent as a String, after memid and tarid and before corderLessonid.
     */
    public void evaluateSub(EvaluateActivity aty, String memid, String tarid, String score, String corderLessonid, Subscriber<BaseBean> subscriber) {
        Observable o= retrofitService.evaluateSub( memid,tarid, score, corderLessonid);
        toSubscribe(aty,o,subscriber);

    }

    /**
     * Sends tagid and pageindex; the reply is parsed into BeanEssayContent through the
     * lifecycle-bound pipeline.
     */
    public void essayContentFroNet(RxAppCompatActivity aty, String tagid, String pageindex, Subscriber<BeanEssayContent> subscriber) {
        Observable o= retrofitService.essayContentFroNet( tagid,  pageindex);
        toSubscribe(aty,o,subscriber);

    }

    //一周内教练的私教预约课程
    public void getCoachtimeline(RxAppCompatActivity aty, String coachid, Subscriber<BeanReservation> subscriber) {
        // Only coachid is sent; the reply is parsed into BeanReservation.
        Observable o= retrofitService.getCoachtimeline( coachid);
        toSubscribe(aty,o,subscriber);
    }


    //提交个人约课订单
    public void doPcourseOrder(RxAppCompatActivity aty,  String begintime, String ordno, String msordno, String memid,String token, Subscriber<BaseBean> subscriber) {
        // begintime comes first and the token last, with ordno, msordno and memid in between.
        Observable o= retrofitService.doPcourseOrder( begintime,ordno, msordno, memid,token);
        toSubscribe(aty,o,subscriber);
    }

    //健身房团课详情
    public void getClubGlessonList(RxAppCompatActivity aty, String courseid, String memid, Subscriber<BeanGcourseDetails> subscriber) {
        // courseid comes before memid; the reply is parsed into BeanGcourseDetails.
        Observable o= retrofitService.getClubGlessonList( courseid,memid);
        toSubscribe(aty,o,subscriber);
    }
    //提交团课订单====团课约课
    public void doClubGlessonSave(RxAppCompatActivity aty, String memid, String lessonid, String ordno, String msordno, String begintime,String token, Subscriber<BaseBean> subscriber) {
        // The order here is memid, lessonid, ordno, msordno, begintime and token, different from
        // doPcourseOrder, where begintime leads.
        Observable o= retrofitService.doClubGlessonSave( memid,lessonid,ordno, msordno,  begintime,token);
        toSubscribe(aty,o,subscriber);
    }
    //教练列表
    public void getCoachList(RxAppCompatActivity aty, String clubid, String pageIndex, Subscriber<BeanCoachList> subscriber) {
        // Calls coachListFroNet on the service, which is declared under a different name from this
        // wrapper.
        Observable o= retrofitService.coachListFroNet( clubid,pageIndex);
        toSubscribe(aty,o,subscriber);
    }
    //会员和潜在会员
    public void getMemberList(RxAppCompatActivity aty, String clubid, String memid, String pageIndex, Subscriber<BeanMemeberList> subscriber) {
        // Calls memberListFroNet on the service, with clubid, memid and pageIndex in that order.
        Observable o= retrofitService.memberListFroNet( clubid,memid,pageIndex);
        toSubscribe(aty,o,subscriber);
    }
    //健身房私教课程
    public void getClubPCourseList(RxAppCompatActivity aty, String keyword, String clubid, String pageIndex, int pageSize, Subscriber<BeanPcourseList> subscriber) {
        // The same keyword, clubid, pageIndex and pageSize layout as getClubGCourseList below,
        // with an int page size.
        Observable o= retrofitService.getClubPCourseList( keyword,clubid,pageIndex,pageSize);
        toSubscribe(aty,o,subscriber);
    }


    //健身房名称和人数
    public void getclubNnamePepNumFroNet(RxAppCompatActivity  aty, String clubid, Subscriber<BeanclubNamePepNum> subscriber) {
        // Calls clubNnamePepNumFroNet on the service with only clubid.
        Observable o= retrofitService.clubNnamePepNumFroNet( clubid);
        toSubscribe(aty,o,subscriber);
    }

//健身房团课课程
    public void getClubGCourseList(RxAppCompatActivity aty, String keyword, String clubid, String pageIndex, int pageSize, Subscriber<BeanClubGcourseList> subscriber) {
        Observable o= retrofitService.getClubGCourseList( keyword,clubid,pageIndex,pageSize);
        // Same argument layout as getClubPCourseList, but the reply is parsed into
        // BeanClubGcourseList.
        toSubscribe(aty,o,subscriber);
    }

//获取订单详情
    public void getOrderDetails(RxAppCompatActivity aty, String memid, String ordno, Subscriber<BeanOrderDetails> subscriber) {
        // memid comes before ordno.
        Observable o= retrofitService.getOrderDetails( memid, ordno);
        toSubscribe(aty,o,subscriber);
    }
    //订单删除
    public void getJsonMOrderDelete(RxAppCompatActivity aty, String listtype, String ordno, Subscriber<JsonObject> subscriber) {
        // Returns a raw JsonObject, like getToken, rather than a bean.
        Observable o= retrofitService.getJsonMOrderDelete( listtype, ordno);
        toSubscribe(aty,o,subscriber);
    }


    //拿到客户列表
    public void getCustomerListFroNet(RxAppCompatActivity aty, String memid, String custtype, String custname, String sortcolumn, String pageIndex, Subscriber<BeanCustomer> subscriber) {
        // Five Strings in the order memid, custtype, custname, sortcolumn, pageIndex. custtype
        // comes before custname here, the reverse of addCoustomer.
        Observable o= retrofitService.getCustomerListFroNet( memid, custtype, custname, sortcolumn, pageIndex);
        toSubscribe(aty,o,subscriber);
    }
    //删除客户
    public void deleteCustomerInfo(RxAppCompatActivity aty, String memid, String custid, Subscriber<BaseBean> subscriber) {
        // memid comes before custid; the reply is a plain BaseBean.
        Observable o= retrofitService.deleteCustomerInfo( memid, custid);
        toSubscribe(aty,o,subscriber);
    }
    //新增一个客户信息
    public void addCoustomer(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender, String remark, String mobphone, String wechatid,String imgpath,Subscriber<JsonObject> subscriber) {
        // imgpath follows wechatid directly, and the reply is a raw JsonObject.
        Observable o= retrofitService.addCoustomer( memid, custname,custtype,gender,remark,mobphone,wechatid,imgpath);
        toSubscribe(aty,o,subscriber);
    }
    //新增一个客户信息
    public void addCoustomerIssave(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender, String remark, String mobphone, String wechatid,String imgpath,String issave,Subscriber<JsonObject> subscriber) {
        // Identical to addCoustomer except for the trailing issave argument.
        Observable o= retrofitService.addCoustomerIssave( memid, custname,custtype,gender,remark,mobphone,wechatid,imgpath,issave);
        toSubscribe(aty,o,subscriber);
    }

    //预定客户
    public void doOrderCustomer(RxAppCompatActivity aty, String custid, String memid, String orderdate, String remark, BaseSubscriber<BeanUploadfollowUpInfo> stringBaseSubscriber) {
        // Accepts a BaseSubscriber, which reaches toSubscribe's Subscriber parameter, so that type
        // must extend Subscriber.
        Observable o= retrofitService.doOrderCustomer(  custid,memid, orderdate, remark);
        toSubscribe(aty,o,stringBaseSubscriber);
    }
    //修改客户
    public void updateCustomer(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender, String remark, String mobphone, String wechatid,String custid,String imgpath,Subscriber<JsonObject> subscriber) {
        // custid sits between wechatid and imgpath, unlike addCoustomer, where imgpath follows
        // wechatid directly.
        Observable o= retrofitService.updateCustomer( memid,custname,custtype,gender,remark,mobphone,wechatid,custid,imgpath);
        toSubscribe(aty,o,subscriber);
    }
    //修改预约时间
    public void updateCustomerOrderdate(RxAppCompatActivity aty, String visitid, String orderdate, Subscriber<BaseBean> subscriber) {
        // visitid comes before orderdate; the reply is a plain BaseBean.
        Observable o= retrofitService.updateCustomerOrderdate(  visitid,orderdate);
        toSubscribe(aty,o,subscriber);

    }
    //客户详情
    public void getCustomerInfo(RxAppCompatActivity aty, String custid, Subscriber<BeanCustomerInfo> subscriber) {
        // Only custid is sent; the reply is parsed into BeanCustomerInfo.
        Observable o= retrofitService.getCustomerInfo(  custid);
        toSubscribe(aty,o,subscriber);
    }
    //删除拜访记录
    public void deleteVisitor(RxAppCompatActivity aty, String visitid, String memid, Subscriber<BaseBean> subscriber) {
        // visitid comes before memid.
        Observable o= retrofitService.deleteVisitor(  visitid,memid);
        toSubscribe(aty,o,subscriber);
    }



    //客户拜访记录
    public void mvisitorloglist(RxAppCompatActivity aty, String memid, String custname, String pageIndex, Subscriber<BeanMvisitorloglist> subscriber) {
        // memid, custname and pageIndex go through in that order; the reply is parsed into
        // BeanMvisitorloglist.
        Observable o= retrofitService.mvisitorloglist(  memid, custname,pageIndex);
        toSubscribe(aty,o,subscriber);
    }
    //通过群id 拿到群成员信息
    public void getGroupMemberList(RxAppCompatActivity aty, String groupid, Subscriber<BeanGroupMemberList> subscriber) {
        // Only groupid is sent; the reply is parsed into BeanGroupMemberList.
        Observable o= retrofitService.getGroupMemberList(  groupid);
        toSubscribe(aty,o,subscriber);
    }
    //退群
    public void quitGroup(RxAppCompatActivity aty, String memid, String groupid, Subscriber<BaseBean> subscriber) {
        // memid comes before groupid, the same order getGroupInfo uses.
        Observable o= retrofitService.quitGroup( memid, groupid);
        toSubscribe(aty,o,subscriber);
    }

    /**
     * pageIndex comes first and the int pageSize last, with corderlist and memid in between.
     */
    public void getBeanCorderList(RxAppCompatActivity aty, String pageIndex, String corderlist,String memid, int pageSize, Subscriber<BeanCorderList> subscriber) {
        Observable o= retrofitService.getBeanCorderList(  pageIndex,corderlist,memid,pageSize);
        toSubscribe(aty,o,subscriber);
    }
    //拿到会员团体或者 私教课程列表
    public void getBeanLunchOrderList(RxAppCompatActivity aty, String listtype, String memid, String pageIndex, int pageSize, Subscriber<BeanLunchOrderList> subscriber) {
        // listtype comes first, then memid, then the paging pair, where the page index is a String
        // and the page size an int.
        Observable o= retrofitService.getBeanLunchOrderList(  listtype,memid,pageIndex,pageSize);
        toSubscribe(aty,o,subscriber);
    }
    /**
     * createTime is a caller-formatted String and imgurl is forwarded as text; this class uploads
     * no file.
     */
    public void addFollowup( RxAppCompatActivity aty,String custid, String memid, String contentinfo,String  imgurl,String createTime,Subscriber<BeanUploadfollowUpInfo> subscriber) {
        Observable o= retrofitService.addFollowup(  custid,memid,contentinfo,imgurl,createTime);
        toSubscribe(aty,o,subscriber);
    }


    /**
     * Sends followupid with the new text and image info; the reply is parsed into
     * UpdateProcessBean.
     */
    public void updateProcess( RxAppCompatActivity aty,String followupid,String contentinfo,String imginfo,Subscriber<UpdateProcessBean> subscriber) {
        Observable o= retrofitService.updateProcess(  followupid,contentinfo,imginfo);
        toSubscribe(aty,o,subscriber);
    }
    /**
     * Takes only custid and memid from the caller.
     */
    public void visitorviewlist( RxAppCompatActivity aty,String custid,String memid,Subscriber<BeanVisitorviewlist> subscriber) {
        // The last two arguments are the fixed strings "1" and "50", so callers cannot change them
        // through this method.
        Observable o= retrofitService.visitorviewlist(  custid,memid,"1","50");
        toSubscribe(aty,o,subscriber);
    }

    /**
     * imgsfile is forwarded as a String, so whatever it names must already exist where the server
     * expects it; the remark comes last.
     */
    public void addCoachItem(RxAppCompatActivity aty, String coachid,String pitemid, String itemname,String unit, String imgsfile,String remark, Subscriber<BaseBean> subscriber) {
        Observable o= retrofitService.addCoachItem(  coachid,pitemid,itemname,unit,imgsfile,remark);
        toSubscribe(aty,o,subscriber);
    }

    /**
     * Only coachid is sent; the reply is parsed into BeanMgettrainingitem.
     */
    public void getTrainingItemByCoachId(RxAppCompatActivity aty, String coachid,Subscriber<BeanMgettrainingitem> subscriber) {
        Observable o= retrofitService.getTrainingItemByCoachId(  coachid);
        toSubscribe(aty,o,subscriber);
    }

    /**
     * Only the item id is sent; the reply is a plain BaseBean.
     */
    public void deleteCoachItem(RxAppCompatActivity aty, String itemid,Subscriber<BaseBean> subscriber) {
        Observable o= retrofitService.deleteCoachItem(itemid);
        toSubscribe(aty,o,subscriber);
    }

    /**
     * memid, lessonid and corderlessonid are forwarded in that order; the reply is a plain
     * BaseBean.
     */
    public void mconfirmLessionCheck( RxAppCompatActivity aty,String memid,String lessonid,String corderlessonid,Subscriber<BaseBean> subscriber) {
        Observable o= retrofitService.mconfirmLessionCheck( memid,lessonid,corderlessonid);
        toSubscribe(aty,o,subscriber);
    }

}
