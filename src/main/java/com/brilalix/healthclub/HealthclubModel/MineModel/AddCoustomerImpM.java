/*
 * Model layer behind the add and edit customer screen: it creates, updates and deletes customers,
 * books and reschedules visits, and adds or edits follow-up records, each through a call on
 * App.getRetrofitUtil() whose BaseSubscriber forwards the reply to the presenter. The Photo
 * variants first pass the image path to uploadImg, which puts a local file to OSS and only then,
 * from the upload callback, starts the matching plain request with the resulting URL. Every
 * network failure runs the base onError and then dismissLoading, and a failed upload also
 * dismisses loading without sending the chained request.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.AddCoustomerImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanCustomerInfo;
import com.brilalix.healthclub.common.beangson.BeanUploadfollowUpInfo;
import com.brilalix.healthclub.common.beangson.UpdateProcessBean;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.AliUpdata;
import com.brilalix.healthclub.utils.OssService;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class AddCoustomerImpM implements Covenanter.IAddCoustomerM {
    private AddCoustomerImpP addCoustomerImpP;
    /**
     * Callback for uploadImg; onSuccess receives the uploaded image URL, or an empty string when
     * nothing was uploaded. It has no failure method, so a failed upload never calls it.
     */
    public interface UploadImgListener{
        void onSuccess(String imgUrl);
    }
    public AddCoustomerImpM(AddCoustomerImpP addCoustomerImpP) {
        this.addCoustomerImpP = addCoustomerImpP;
    }

    @Override
    public void addCoustomer(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender, String remark, String mobphone, String wechatid, String imgpath) {
        App.getRetrofitUtil().addCoustomer(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, imgpath, new BaseSubscriber<JsonObject>(aty) {
            @Override
            public void onNext(JsonObject baseBean) {
                // Status "2" goes to dupCustomerInfo; anything else, including no status at all,
                // counts as success and the reply's custid is reported.
                if (baseBean.get("status")!=null&&baseBean.get("status").getAsString().equals("2")){
                    addCoustomerImpP.dupCustomerInfo(baseBean.get("status").getAsString());
                }else {
                    addCoustomerImpP.addCoustomerSuccess(baseBean.get("custid").getAsString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                addCoustomerImpP.dismissLoading();
            }
        });
    }

    @Override
    public void addCoustomerISSave(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender, String remark, String mobphone, String wechatid, String imgpath, String issave) {
        App.getRetrofitUtil().addCoustomerIssave(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, imgpath, issave, new BaseSubscriber<JsonObject>(aty) {
            @Override
            public void onNext(JsonObject baseBean) {

                // No status check on this path; the custid in the reply is reported as success
                // directly.
                addCoustomerImpP.addCoustomerSuccess(baseBean.get("custid").getAsString());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                addCoustomerImpP.dismissLoading();
            }
        });
    }

    @Override
    public void addCoustomerPhoto(RxAppCompatActivity aty, String memid, String custname, String custtype, String gender, String remark, String mobphone, String wechatid, String imgpath) {
        // Sequential: the create request is only sent from inside the upload callback, with imgUrl
        // (the uploaded URL or "") in place of the original path.
        uploadImg(imgpath, new UploadImgListener() {
            @Override
            public void onSuccess(String imgUrl) {
                addCoustomer(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, imgUrl);
            }
        });
    }

    @Override
    public void addCoustomerPhotoIsSave(RxAppCompatActivity aty, final String memid, final String custname, final String custtype, final String gender, final String remark, final String mobphone, final String wechatid, String imgpath, final String issave) {
        // Same chaining as addCoustomerPhoto, ending in the issave variant of the create request.
        uploadImg(imgpath, new UploadImgListener() {
            @Override
            public void onSuccess(String imgUrl) {
                addCoustomerISSave(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, imgUrl, issave);
            }
        });
    }

    @Override
    public void doOrderCustomer(RxAppCompatActivity aty, final String custid, String memid, final String orderdate, String remark, final int pos) {
        App.getRetrofitUtil().doOrderCustomer(aty, custid, memid, orderdate, remark, new BaseSubscriber<BeanUploadfollowUpInfo>(aty) {
            @Override
            public void onNext(BeanUploadfollowUpInfo baseBean) {
                addCoustomerImpP.doOrderSuccess(custid, pos, orderdate,baseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                addCoustomerImpP.dismissLoading();
            }
        });
    }

    @Override
    public void updateCustomerPhoto(final RxAppCompatActivity aty, final String memid, final String custname, final String custtype, final String gender, final String remark, final String mobphone, final String wechatid, final String custid, String imgpath) {
        // The customer update waits until the image step finishes, so the server receives the
        // resulting URL or "", never the local file path.
        uploadImg(imgpath, new UploadImgListener() {
            @Override
            public void onSuccess(String imgUrl) {
                updateCustomer(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, custid, imgUrl);
            }
        });
    }

    @Override
    public void updateCustomer(RxAppCompatActivity aty, final String memid, String custname, String custtype, String gender, String remark, String mobphone, String wechatid, String custid, String imgpath) {
        App.getRetrofitUtil().updateCustomer(aty, memid, custname, custtype, gender, remark, mobphone, wechatid, custid, imgpath, new BaseSubscriber<JsonObject>(aty) {
            @Override
            public void onNext(JsonObject jsonObject) {
                    // The reply body is not read; any successful response counts as an update.
                    addCoustomerImpP.updateCustomerSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                addCoustomerImpP.dismissLoading();
            }
        });
    }

    @Override
    public void updateCustomerOrderdate(RxAppCompatActivity aty, String visitid, final String orderdate, final int pos) {
        App.getRetrofitUtil().updateCustomerOrderdate(aty, visitid, orderdate, new BaseSubscriber<BaseBean>(aty) {
            @Override
            public void onNext(BaseBean baseBean) {
                // Reports back the requested orderdate and pos rather than anything from the
                // reply, so the presenter can change the row at that position.
                addCoustomerImpP.updateCustomerOrderdateSuccess(orderdate,pos);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                addCoustomerImpP.dismissLoading();
            }
        });
    }

    @Override
    public void getCustomerInfo(RxAppCompatActivity aty, String custid) {
        App.getRetrofitUtil().getCustomerInfo(aty, custid, new BaseSubscriber<BeanCustomerInfo>(aty) {
            @Override
            public void onNext(BeanCustomerInfo baseBean) {
                addCoustomerImpP.getCustomerInfoSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                addCoustomerImpP.dismissLoading();
            }
        });
    }

    @Override
    public void deleteVisitor(RxAppCompatActivity aty, String visitid, String memid, final int pos) {
        App.getRetrofitUtil().deleteVisitor(aty, visitid, memid, new BaseSubscriber<BaseBean>(aty) {
            @Override
            public void onNext(BaseBean baseBean) {
                // Only the list position is passed back, for the presenter to remove that row.
                addCoustomerImpP.deleteVisitorSuccess(pos);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                addCoustomerImpP.dismissLoading();
            }
        });
    }

    @Override
    public void deleteCustomer(RxAppCompatActivity aty, String memid, String custid) {
        App.getRetrofitUtil().deleteCustomerInfo(aty, memid, custid, new BaseSubscriber<BaseBean>(aty) {
            @Override
            public void onNext(BaseBean baseBean) {
                // Success needs a non-null reply whose msgFlag is "1"; any other flag produces no
                // callback at all, and loading is not dismissed on that path.
                if (baseBean != null && baseBean.getMsgFlag().equals("1")) {
                    addCoustomerImpP.deleteCustomerSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                addCoustomerImpP.dismissLoading();
            }
        });
    }

    @Override
    public void uploadImg(String imgPath, final UploadImgListener listener) {
        //检测路径是否是线上图片
        if (!TextUtils.isEmpty(imgPath) && !imgPath.startsWith("http://") && !imgPath.startsWith("https://")) {
            //路径不为空且不是线上图片时,先上传图片
            OssService aliUploadService = AliUpdata.getOssService();
            // Object key combines the stored memid with the current time in milliseconds, e.g.
            // memid "m1" at 1000 ms gives image/bmember/m1_1000.png, so repeated uploads by one
            // member get distinct names.
            String imageName = "image/bmember/" + SPUtils.getString("memid") + "_" + System.currentTimeMillis() + ".png";
            aliUploadService.asyncPutImage(imageName, imgPath);
            aliUploadService.setAliUpdataListener(new OssService.AliUpdataListener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onUpdataSuccess(String url) {
                    // Hands the remote URL to the caller, which then sends its chained request.
                    listener.onSuccess(url);
                }

                @Override
                public void onUpdataFail(String errorMsg) {
                    // On failure the error is only logged and loading dismissed; the caller's
                    // listener is not invoked, so the follow-up request is never sent.
                    Log.e("error", errorMsg);
                    addCoustomerImpP.dismissLoading();
                }
            });
        } else {
            listener.onSuccess("");
        }
    }

    @Override
    public void addProcessPhoto(RxAppCompatActivity aty, final String custid, final String memid, final String contentinfo, String imgpath, final String createTime, final int pos) {
        uploadImg(imgpath, new UploadImgListener() {
            @Override
            public void onSuccess(String imgUrl) {
                // createTime and pos pass through unchanged so addProcessSuccess can place the new
                // follow-up.
                addProcess(aty, custid, memid, contentinfo, imgUrl, createTime,pos);
            }
        });
    }

    @Override
    public void addProcess(RxAppCompatActivity aty, String custid, String memid, String contentinfo, String imgpath, final String createTime, final int pos) {
        App.getRetrofitUtil().addFollowup(aty, custid, memid, contentinfo, imgpath, createTime, new BaseSubscriber<BeanUploadfollowUpInfo>(aty) {
            @Override
            public void onNext(BeanUploadfollowUpInfo baseBean) {
                // Passes the reply together with the caller's pos and custid, neither of which is
                // read from the reply.
                addCoustomerImpP.addProcessSuccess(baseBean,pos,custid);
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                addCoustomerImpP.dismissLoading();
            }
        });
    }

    @Override
    public void updateProcess(RxAppCompatActivity aty, String followupid, String contentinfo, String imgpath, final int pos) {
        App.getRetrofitUtil().updateProcess(aty, followupid, contentinfo, imgpath, new BaseSubscriber<UpdateProcessBean>(aty) {
            @Override
            public void onNext(UpdateProcessBean baseBean) {

                // The values shown after the edit come from the followup in the reply: its
                // content, image file name, and createtime converted to epoch milliseconds with
                // getTime().
                addCoustomerImpP.updateProcessSuccess(baseBean.getFollowup().getContentinfo(), baseBean.getFollowup().getImgpfilename(), baseBean.getFollowup().getCreatetime().getTime(),pos);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                addCoustomerImpP.dismissLoading();
            }
        });
    }

    @Override
    public void updateProcessPhoto(final RxAppCompatActivity aty, final String followupid, final String contentinfo, String imgpath, final int pos) {
       uploadImg(imgpath, new UploadImgListener() {
           @Override
           public void onSuccess(String imgUrl) {
               // Edits the follow-up only after the image step completes, with the uploaded URL or
               // "" in place of the original path.
               updateProcess(aty,followupid,contentinfo,imgUrl,pos);
           }
       });
    }
}
