/*
 * Network and list logic for the customer-management screens. Each request method passes the
 * activity and its arguments to the app's Retrofit helper with a subscriber, and that subscriber's
 * onNext hands accepted results to the CustomerImp presenter, so results arrive asynchronously and
 * never as return values. assembleData, initialSelectPos and selectInitial together drive the
 * alphabetical index: assembleData sorts the list and records where each initial starts, and the
 * other two look an initial up in that list or header map. A follow-up with an image first goes
 * through an OSS upload, and its callback then calls uploadGJInfo with the uploaded object name.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import android.util.Log;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CustomerImp;
import com.brilalix.healthclub.HealthclubView.MineView.Adapter.NewCustomerAdaper;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanCustomer;
import com.brilalix.healthclub.common.beangson.BeanCustomerInfo;
import com.brilalix.healthclub.common.beangson.BeanOrderCustomer;
import com.brilalix.healthclub.common.beangson.BeanUploadfollowUpInfo;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.retrofitUtils.ProgressSubscriber;
import com.brilalix.healthclub.utils.AliUpdata;
import com.brilalix.healthclub.utils.LanguageConvent;
import com.brilalix.healthclub.utils.OssService;
import com.brilalix.healthclub.utils.PinyinComparator;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

//客户管理相关model层
public class CustomerM implements Covenanter.ICustomerM {


    /**
     * Presenter that receives every result from this model; it is set once in the constructor.
     */
    private CustomerImp customerImp;


    public CustomerM(CustomerImp customerImp) {
        this.customerImp = customerImp;
    }


    //根据custtype,memid查询客户列表
    @Override
    public void getCustomerListFroNet(RxAppCompatActivity aty,String memid,String custtype,String custname,String sortcolumn,String pageIndex) {
        Log.e("getCustomerListFroNet","memid===="+memid+"custtype==="+custtype+"custname==="+custname);
        // Any non-null response goes to setView without a msgFlag check, unlike the delete and
        // booking calls.
        App.getRetrofitUtil().getCustomerListFroNet(aty,memid, custtype, custname,sortcolumn,pageIndex,new ProgressSubscriber<BeanCustomer>(aty, true) {
            @Override
            public void onNext(BeanCustomer beanCustomer) {
                super.onNext(beanCustomer);
                if (beanCustomer!=null){
                    customerImp.setView(beanCustomer);
                }
            }
        });
   }



    //客户删除
    @Override
    public void deleteCustomerInfo(RxAppCompatActivity aty, String memid, String custid) {
        App.getRetrofitUtil().deleteCustomerInfo(aty,memid, custid, new ProgressSubscriber<BaseBean>(aty, true) {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                // Only a msgFlag of "1" counts as a successful delete; otherwise the view is left
                // as it is.
                if (baseBean != null && baseBean.getMsgFlag().equals("1")) {
                    customerImp.deleteCustomerSetView();
                }
            }
        });
    }



    //获取客户信息
    @Override
    public void getCustomerInfo(RxAppCompatActivity aty, String custid) {
        App.getRetrofitUtil().getCustomerInfo(aty,custid, new BaseSubscriber<BeanCustomerInfo>(aty) {
            @Override
            public void onNext(BeanCustomerInfo beanCustomerInfo) {
                if (beanCustomerInfo!= null&&beanCustomerInfo.getMsgFlag().equals("1")) {

                }
            }
        });
    }



    //添加预约
    @Override
    public void addBespeakTime(RxAppCompatActivity aty, String custid, String memid, String orderdate, String remark) {
        App.getRetrofitUtil().doOrderCustomer(aty,custid,memid,orderdate,remark, new BaseSubscriber<BeanUploadfollowUpInfo>(aty){
            @Override
            public void onNext(BeanUploadfollowUpInfo beanUploadfollowUpInfo) {
                // A null response or any flag other than "1" falls to the long failure toast, and
                // the presenter is called only on success.
                if (beanUploadfollowUpInfo!=null&&beanUploadfollowUpInfo.getMsgFlag().equals("1")){
                    ToastUtil.showToastShort("添加预约时间成功");
                    customerImp.addBespeakTimeSetView(beanUploadfollowUpInfo);
                }else {
                    ToastUtil.showToastLong("添加预约时间失败");
                }
            }
        });
    }



    @Override
    public void timeSort(List<BeanCustomer.CustListBean.VisitorlogsBean> visitorlogs, NewCustomerAdaper adapter) {

    }






    //组装数据,按照A-Z排列(按首字母)，原理是先按照自定义规则排序然后按照排好的list来组装header数据
    @Override
    public void assembleData(List<BeanCustomer.CustListBean> list, LinkedHashMap<Integer, String> mHeaderList) {


        // A null or empty list leaves mHeaderList unchanged. Existing entries are not cleared
        // here, so a caller rebuilding the headers should clear the map first.
        if (list != null && list.size() > 0) {
            for (int i = 0;i<list.size();i++){
                // Each item's sortLetters is set from the first character of its name before
                // sorting, so the header loop below can compare neighbours.
                String initial= LanguageConvent.getFirstChar(list.get(i).getCustname());
                list.get(i).setSortLetters(initial);
            }
            Collections.sort(list, new PinyinComparator());
            // Example: sorted initials A, A, B, D give headers {0:"A", 2:"B", 3:"D"}. Index 0
            // always starts a group; a later index starts one only when its letter differs from
            // the previous item's.
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    mHeaderList.put(i, list.get(i).getSortLetters());
                } else {
                    if (!list.get(i - 1).getSortLetters().equals(list.get(i).getSortLetters())) {//首字母与上一条不同
                        //记录该首字母第一次出现的下标i
                        mHeaderList.put(i, list.get(i).getSortLetters());
                    }
                }
            }
        }
    }

    @Override
    public int initialSelectPos(List<BeanCustomer.CustListBean> list,String initial) {
        // Returns the index of the first item whose name's first character equals initial,
        // scanning in the list's current order. For example, initials B, C, C with initial "C"
        // give 1. No match, or a null or empty list, also yields 0, the same as a match at index
        // 0. initial must not be null.
        int pos = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String s = LanguageConvent.getFirstChar(list.get(i).getCustname());
                if (initial.equals(s)) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }



    //展示首字母
    @Override
    public void selectInitial(LinkedHashMap<Integer, String> mHeaderList, String initial) {
        // retrieval is called once for every header entry whose letter equals initial. If
        // assembleData stored each letter once, it fires at most once. A null header value would
        // throw here.
        if (mHeaderList != null && mHeaderList.size() > 0) {
            for (Object key : mHeaderList.keySet()) {
                //拿到indexBar的初始字母,如果这个与所在位置添加的header首字母相同的话
                if (mHeaderList.get(key).equals(initial)) {//如果index的字母列表包含在head集合里面
                    //显示首字母的字母
                    customerImp.retrieval();
                }

            }

        }
    }


    //刷新预约列表
    @Override
    public void refurbishAppointmentList(BeanOrderCustomer beanOrderCustomer, List<BeanCustomer.CustListBean> list) {

    }


    //添加跟进上传图片
    @Override
    public void uploadGJPhoto(RxAppCompatActivity aty, String custid, String memid, String contentinfo, String imginfo) {
        Log.e("uploadGJPhoto",imginfo);
        // imginfo must not be null. An empty string skips the image upload and sends the follow-up
        // directly with no image.
        if (imginfo.equals("")){
            uploadGJInfo(aty,custid,memid,contentinfo,imginfo);
        }else {
            OssService ossService = AliUpdata.getOssService();
            // The object key uses the memid stored in SPUtils, not the memid parameter, plus the
            // current time in milliseconds, giving image/bmember/<memid>_<millis>.png.
            String imgPath = "image/bmember/" + SPUtils.getString("memid") + "_" + System.currentTimeMillis() + ".png";
            ossService.asyncPutImage(imgPath, imginfo);
            // The listener is attached after asyncPutImage has started; its callbacks decide
            // whether the follow-up request is ever sent.
            ossService.setAliUpdataListener(new OssService.AliUpdataListener() {
                @Override
                public void onBegin() {

                }



                @Override
                public void onUpdataSuccess(String objectName) {
                    Log.e("onUpdataSuccess",objectName);
                    // The follow-up request sends the uploaded object's URL, not the local imginfo.
                    uploadGJInfo(aty,custid,memid,contentinfo,objectName);
                }



                @Override
                public void onUpdataFail(String error) {
                    // On upload failure uploadGJInfo is not called, so the user is told the
                    // follow-up was not saved.
                    Log.e("onUpdataFail",error);
                    ToastUtil.showToastShort("图片上传失败，跟进未保存");
                }
            });
        }

    }


    //跟进上传信息
    @Override
    public void uploadGJInfo(RxAppCompatActivity aty, String custid, String memid, String contentinfo, String imginfo) {
        Log.e("uploadGJInfo","custid===="+custid+"memid==="+memid+"contentinfo==="+contentinfo+"imginfo===="+imginfo);
        // The sixth argument is always sent as an empty string.
        App.getRetrofitUtil().addFollowup(aty, custid, memid, contentinfo, imginfo, "", new BaseSubscriber<BeanUploadfollowUpInfo>(aty) {
            @Override
            public void onNext(BeanUploadfollowUpInfo beanUploadfollowUpInfo) {
                ToastUtil.showToastShort("添加跟进成功!");
                customerImp.setfollowUpView(beanUploadfollowUpInfo);

            }
        });
    }


}
