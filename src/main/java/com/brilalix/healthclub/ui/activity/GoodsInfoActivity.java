/*
 * Shows one goods item fetched from a URL passed in the launching intent, and lets the user save
 * it to a local goods table before moving on to payment. onCreate binds the views, sets up the
 * toolbar and click handler, starts the request, and then hides the confirm button. The success
 * callback fills in the image, names, remark and styled price and shows the button again. The
 * click handler copies the fetched item into a DbBeanGoodsInfo, adds it through
 * DbBeanGoodsInfoHelper, and opens GoodsPayActivity. beanGoodsInfo is the state the request
 * callback and the click handler share.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.util.DensityUtil;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanGoodsInfo;
import com.brilalix.healthclub.common.beangson.DbBeanGoodsInfo;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.utils.DbBeanGoodsInfoHelper;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.RequestListener;

public class GoodsInfoActivity extends BaseAty {

    @Bind(R.id.tv_goods_name)
    TextView goodsNameTextView;
    @Bind(R.id.tv_goods_remark)
    TextView goodsRemarkTextView;
    @Bind(R.id.tv_club_name)
    TextView clubNameTextView;
    @Bind(R.id.iv_goods_imageview)
    ImageView goodsImageView;
    @Bind(R.id.tv_price)
    TextView priceTextView;
    @Bind(R.id.btn_ok)
    TextView okButton;

    /**
     * This value is not read on this screen; it is forwarded unchanged to GoodsPayActivity.
     */
    private String cardData;//上一个页面传过来的data

    /**
     * This is set only when a response arrives, and the click handler reads it.
     */
    private BeanGoodsInfo beanGoodsInfo;//商品详情 网络
    private DbBeanGoodsInfo dbBeanGoodsInfo;//付费项目 本地数据库

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();
        initData();

        // The request is asynchronous, so hiding the button here keeps it hidden until the success
        // path shows it. That way a click can only happen once beanGoodsInfo holds fetched goods.
        okButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_info;
    }

    @Override
    public void initData() {
        // The "code" extra is used as the full request URL.
        String postUrl = getIntent().getStringExtra("code");//组装好的url
        cardData = getIntent().getStringExtra("data");//上一个页面传过来的data
        App.getRequestInstance().get(this, postUrl, new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                beanGoodsInfo = new Gson().fromJson(result, BeanGoodsInfo.class);
                // "1" means success. An empty flag gets a generic network message, and any other
                // flag shows the server's message.
                if (beanGoodsInfo.getMsgFlag().equals("1")) {

                    // The same err_pic drawable serves both while the image loads and when loading
                    // fails.
                    Glide.with(mActivity).load(beanGoodsInfo.getBgoods().getImgsfilename())
                            .error(R.drawable.err_pic)
                            .placeholder(R.drawable.err_pic)
                            .into(goodsImageView);
                    clubNameTextView.setText(beanGoodsInfo.getBgoods().getClubname());
                    goodsRemarkTextView.setText(beanGoodsInfo.getBgoods().getRemark());//详细介绍
                    goodsNameTextView.setText(beanGoodsInfo.getBgoods().getGoodsname());
                    String temPrice = getResources().getString(R.string.price_format_string_double);
                    // The price text is parsed to a double and then formatted with the
                    // price_format_string_double resource.
                    String price = String.format(temPrice, Double.valueOf(beanGoodsInfo.getBgoods().getGoodsprice()));
                    // 货币符号小字号，金额大字号
                    Spannable WordtoSpan1 = new SpannableString(price);
                    // The first character gets 18dp and the rest gets 30dp, both converted to
                    // pixels. For example, a formatted price of five characters gets the small
                    // span over [0,1) and the large span over [1,5).
                    WordtoSpan1.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mActivity, 18)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    WordtoSpan1.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mActivity, 30)), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceTextView.setText(WordtoSpan1);
                    // The button appears only after a response with flag "1".
                    okButton.setVisibility(View.VISIBLE);

                } else if (beanGoodsInfo.getMsgFlag().isEmpty()) {
                    Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, beanGoodsInfo.getMsgContent(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void requestError(VolleyError error, String json) {
                // A non-empty error body is shown as is; otherwise the generic network message is
                // shown.
                if (!json.isEmpty()) {
                    Toast.makeText(mActivity, json, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void noInternet(VolleyError error, String json) {
                Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initView() {
        /**
         * 底部线和背景颜色
         */
        getToolbar().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
        // Together with the transparent background, this makes the toolbar blend into the page.
        getToolbarLine().setVisibility(View.GONE);

        okButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //准备数据 保存本地
                dbBeanGoodsInfo = new DbBeanGoodsInfo();
                dbBeanGoodsInfo.setClubid(beanGoodsInfo.getBgoods().getClubid());
                dbBeanGoodsInfo.setClubname(beanGoodsInfo.getBgoods().getClubname());
                dbBeanGoodsInfo.setGoodsid(beanGoodsInfo.getBgoods().getGoodsid());
                dbBeanGoodsInfo.setGoodsname(beanGoodsInfo.getBgoods().getGoodsname());
                dbBeanGoodsInfo.setRemark(beanGoodsInfo.getBgoods().getRemark());
                dbBeanGoodsInfo.setGoodsprice(beanGoodsInfo.getBgoods().getGoodsprice());
                dbBeanGoodsInfo.setImgpfilename(beanGoodsInfo.getBgoods().getImgpfilename());
                dbBeanGoodsInfo.setIntegralpay(beanGoodsInfo.getBgoods().getIntegralpay());
                // Ycoinpay is always "0" here, while integralpay is copied from the fetched goods.
                dbBeanGoodsInfo.setYcoinpay("0");
                dbBeanGoodsInfo.setUserid(SPUtils.getString("userId"));
                // The row id is the user id, club id and goods id joined with no separator. For
                // example, user "7", club "12" and goods "3" give "7123", so the same user adding
                // the same goods again produces the same id.
                dbBeanGoodsInfo.setId(dbBeanGoodsInfo.getUserid() + dbBeanGoodsInfo.getClubid() + dbBeanGoodsInfo.getGoodsid());
                // Each add from this screen records a count of 1.
                dbBeanGoodsInfo.setCount(1);
                // The same "goods_type_little" string is sent below as the gtype extra, so the two
                // must stay in step.
                dbBeanGoodsInfo.setBigType("goods_type_little");
                // The row is stored before GoodsPayActivity starts.
                DbBeanGoodsInfoHelper.getInstance().add(dbBeanGoodsInfo);


                // 准备跳转 向另一个activit传值
                Intent intent = new Intent(GoodsInfoActivity.this, GoodsPayActivity.class);
                intent.putExtra("clubid", dbBeanGoodsInfo.getClubid());
                intent.putExtra("data", cardData);
                intent.putExtra("gtype", "goods_type_little");

                startActivity(intent);
                // Finishing here removes this screen from the back stack, so pressing back from
                // payment does not return to it.
                finish();
            }
        });
    }
}
