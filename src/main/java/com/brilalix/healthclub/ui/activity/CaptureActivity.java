package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanScan;
import com.brilalix.healthclub.common.beangson.BeanWallet;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.weiget.dialog.TZBGDialogFragment;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.RequestListener;

/**
 * 扫一扫: the QR scanner of the shop, the food counter, the body-composition analyser and the
 * club's devices.
 * <p>
 * Camera: this build has no camera preview and no frame decoder. Under the JVM (Robolectric) there
 * is no camera device to preview, and decoding preview frames would need a QR library (the served
 * com.google.zxing:core) that the build does not carry. The text of a decoded code enters through
 * {@link #handleDecode(String)}, the one method a camera path would call; a handled code pauses
 * scanning until {@link #doResume()}.
 * <p>
 * Routes, by what the text holds:
 * <ul>
 * <li>"$birthYear", "$height" or "$gender": the address of a body-composition (bca) report.
 * TZBGDialogFragment asks birth date, height and gender and fills them (and "$memid") in, then
 * RetrofitUtil.getBindbca(url) binds the report to the member.</li>
 * <li>"$memid": a food item address, FoodGoodsInfoActivity{code, data}.</li>
 * <li>an http(s) address holding "goods": a shop item, GoodsInfoActivity{code, data}.</li>
 * <li>any other http(s) address: a device check-in (动感单车). It is requested; msgFlag "1" opens
 * ScanSuccActivity.</li>
 * <li>anything else: a toast, and scanning goes on.</li>
 * </ul>
 * "data" is the member's wallet: the BeanWallet of RetrofitUtil.getBeanWalletList(memid) as JSON,
 * fetched when a goods or food code is read. The goods screens forward it to GoodsPayActivity.
 */
public class CaptureActivity extends BaseAty {

    private boolean mScanning = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView() {
        setToolBarTitle("扫一扫");
    }

    @Override
    public void initData() {
    }

    /**
     * Takes the text of a decoded code. Ignored while scanning is paused.
     */
    public void handleDecode(String result) {
        if (!mScanning) {
            return;
        }
        mScanning = false;
        String code = result == null ? "" : result.trim();
        boolean http = code.startsWith("http://") || code.startsWith("https://");
        if (code.contains("$birthYear") || code.contains("$height") || code.contains("$gender")) {
            showTzbgDialog(code);
        } else if (code.contains("$memid")) {
            openGoods(FoodGoodsInfoActivity.class, code);
        } else if (http && code.contains("goods")) {
            openGoods(GoodsInfoActivity.class, code);
        } else if (http) {
            checkIn(code);
        } else {
            ToastUtil.showToastShort("无法识别的二维码");
            doResume();
        }
    }

    /**
     * Scanning goes on after a code was handled without leaving this screen.
     */
    public void doResume() {
        mScanning = true;
    }

    private void showTzbgDialog(String url) {
        TZBGDialogFragment dialog = TZBGDialogFragment.newInstance(url, "", 0, "1");
        dialog.setListenser(new TZBGDialogFragment.DialogListenser() {
            @Override
            public void onPosive(String filledUrl) {
                bindBca(filledUrl);
            }
        });
        // Closing it by a touch outside would skip doResume; back and 取消 resume scanning.
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), "TZBGDialogFragment");
    }

    private void bindBca(String url) {
        App.getRetrofitUtil().getBindbca(mActivity, url, new BaseSubscriber<BaseBean>(mActivity) {
            @Override
            public void onNext(BaseBean bean) {
                ToastUtil.showToastShort(TextUtils.isEmpty(bean.getMsgContent()) ? "绑定成功" : bean.getMsgContent());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                doResume();
            }
        });
    }

    private void openGoods(final Class<?> screen, final String code) {
        App.getRetrofitUtil().getBeanWalletList(mActivity, SPUtils.getString("memid"), new BaseSubscriber<BeanWallet>(mActivity) {
            @Override
            public void onNext(BeanWallet beanWallet) {
                Intent intent = new Intent(mActivity, screen);
                intent.putExtra("code", code);
                intent.putExtra("data", new Gson().toJson(beanWallet));
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                doResume();
            }
        });
    }

    private void checkIn(String url) {
        App.getRequestInstance().get(mActivity, url, new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                BeanScan bean = null;
                try {
                    bean = new Gson().fromJson(result, BeanScan.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                if (bean != null && "1".equals(bean.getMsgFlag())) {
                    startActivity(new Intent(mActivity, ScanSuccActivity.class));
                    finish();
                } else {
                    ToastUtil.showToastShort("无效的二维码");
                    doResume();
                }
            }

            @Override
            public void requestError(VolleyError volleyError, String error) {
                ToastUtil.showToastShort(error);
                doResume();
            }

            @Override
            public void noInternet(VolleyError volleyError, String error) {
                ToastUtil.showToastShort(error);
                doResume();
            }
        });
    }
}
