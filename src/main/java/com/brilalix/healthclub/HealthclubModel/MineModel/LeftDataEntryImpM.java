/*
 * Uploads a bundled asset image to object storage, then registers a coach item using the value the
 * upload returns. addCoachItem drives the flow: it hands uploadImg a callback, uploadImg reads the
 * asset bytes and starts an OssService upload, and the OSS success callback hands that value to
 * the coach-item request. Every failure path calls dismissLoading on the presenter instead of
 * reporting success. No item is sent unless the upload completes.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.LeftDataEntryImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.AliUpdata;
import com.brilalix.healthclub.utils.OssService;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

public class LeftDataEntryImpM implements Covenanter.ILeftDataEntryM {
    /**
     * Presenter that receives the success and dismissLoading callbacks; set once in the
     * constructor.
     */
    private LeftDataEntryImpP leftDataEntryImpP;

    public LeftDataEntryImpM(LeftDataEntryImpP leftDataEntryImpP) {
        this.leftDataEntryImpP = leftDataEntryImpP;
    }

    /**
     * Callback that uploadImg invokes only after a successful upload; failures go to the presenter
     * instead.
     */
    public interface UploadImgListener {
        void onSuccess(String imgUrl);
    }

    @Override
    public void uploadImg(final RxAppCompatActivity aty, String imgPath, final UploadImgListener listener) {
        // Only paths under the asset URI prefix are accepted. An empty path or an ordinary file
        // path ends the call here with dismissLoading and no callback, so addCoachItem sends
        // nothing.
        if (TextUtils.isEmpty(imgPath) || !imgPath.startsWith("file:///android_asset/")) {
            leftDataEntryImpP.dismissLoading();
            return;
        }
        try {
            OssService ossService = AliUpdata.getOssService();
            // The object key combines the stored member id with the current millisecond time. For
            // example, member 42 at time 123456789 gives image/bmember/42_123456789.png, which
            // keeps repeat uploads from one member apart.
            String objectName = "image/bmember/" + SPUtils.getString("memid") + "_" + System.currentTimeMillis() + ".png";
            AssetManager am = aty.getResources().getAssets();
            InputStream is = am.open(imgPath.substring("file:///android_asset/".length()));
            byte[] uploadData = new byte[is.available()];
            is.read(uploadData);
            is.close();
            ossService.asyncPutImageData(objectName, uploadData);
            // Completion is reported through this listener. Success forwards to the caller's
            // UploadImgListener, and failure logs the error and dismisses loading.
            ossService.setAliUpdataListener(new OssService.AliUpdataListener() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onUpdataSuccess(String objectName) {
                    // The listener gets the stored object's URL that OssService reports.
                    listener.onSuccess(objectName);

                }

                @Override
                public void onUpdataFail(String error) {
                    Log.e("error", error);
                    leftDataEntryImpP.dismissLoading();

                }
            });

        } catch (IOException e) {
            // An asset that cannot be opened or read lands here and ends the same way as the other
            // failure paths.
            e.printStackTrace();
            leftDataEntryImpP.dismissLoading();
        }
    }

    @Override
    public void addCoachItem(final RxAppCompatActivity aty, final String coachid, final String pitemid, final String itemname,
                             final String unit, String imgpath, final String remark) {
        // The item is only added after the upload succeeds, so imgpath must be an asset URI or
        // nothing is sent.
        uploadImg(aty, imgpath, new UploadImgListener() {
            @Override
            public void onSuccess(String imgUrl) {
                // The value from the upload replaces the local asset path in the request.
                App.getRetrofitUtil().addCoachItem(aty, coachid, pitemid, itemname, unit, imgUrl, remark, new BaseSubscriber<BaseBean>(aty) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        leftDataEntryImpP.addCoachItemSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first so the base subscriber's own error handling
                        // still applies; loading is dismissed afterwards.
                        leftDataEntryImpP.dismissLoading();
                    }
                });
            }
        });

    }
}
