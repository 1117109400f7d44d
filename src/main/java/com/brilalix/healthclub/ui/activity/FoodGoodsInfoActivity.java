/*
 * Shows one food item fetched from the server and, when the user confirms, saves it as a local
 * goods record and opens the payment screen. onCreate binds the views, then initView styles the
 * toolbar and attaches the confirm handler, then initData starts the request. The response
 * callback fills the views and stores the item in beanGoodsInfo, which the confirm handler later
 * copies into the record. The confirm button is hidden in onCreate and made visible by that
 * callback, so the handler's reads of beanGoodsInfo follow a completed response.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.util.DensityUtil;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanFoodGoods;
import com.brilalix.healthclub.common.beangson.DbBeanGoodsInfo;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.utils.DbBeanGoodsInfoHelper;
import com.brilalix.healthclub.utils.storage.SPUtils;

public class FoodGoodsInfoActivity extends BaseAty {

	@Bind(R.id.btn_ok)
	TextView okButton;
	@Bind(R.id.iv_goods_imageview)
	ImageView goodsImageView;
	@Bind(R.id.tv_goods_remark)
	TextView goodsRemarkTextView;
	@Bind(R.id.tv_goods_name)
	TextView goodsNameTextView;
	@Bind(R.id.tv_club_name)
	TextView clubNameTextView;
	@Bind(R.id.tv_price)
	TextView priceTextView;
	private BeanFoodGoods beanGoodsInfo;
	private DbBeanGoodsInfo dbBeanGoodsInfo;
	private String cardData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must come before initView and initData, because both use the bound fields such
		// as okButton.
		ButterKnife.bind(this);
		initView();
		initData();
		okButton.setVisibility(View.INVISIBLE);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_goods_info;
	}

	@Override
	public void initData() {
		String code = getIntent().getStringExtra("code");
		// The "$memid" placeholder in the request code is replaced with the member id from shared
		// preferences before the request is sent.
		code = code.replace("$memid", SPUtils.getString("memid"));
		// This value is not used here; it is passed through unchanged to the payment screen as the
		// "data" extra.
		cardData = getIntent().getStringExtra("data");
		App.getRetrofitUtil().getFoodmers(mActivity, code, new BaseSubscriber<BeanFoodGoods>(mActivity) {
			@Override
			public void onNext(BeanFoodGoods beanGoodsInfo) {
				FoodGoodsInfoActivity.this.beanGoodsInfo = beanGoodsInfo;
				Glide.with(mActivity).load(FoodGoodsInfoActivity.this.beanGoodsInfo.getBFoodmer().getImgsfilename())
						.error(R.drawable.err_pic).placeholder(R.drawable.err_pic).into(goodsImageView);
				clubNameTextView.setText(FoodGoodsInfoActivity.this.beanGoodsInfo.getBFoodmer().getClubname());
				goodsRemarkTextView.setText(FoodGoodsInfoActivity.this.beanGoodsInfo.getBFoodmer().getRemark());
				goodsNameTextView.setText(FoodGoodsInfoActivity.this.beanGoodsInfo.getBFoodmer().getMername());
				// The price string comes from a format resource, so the currency layout lives in
				// the resources, and the merchant price is parsed with Double.valueOf.
				String sellingPriceFormatStringDouble = getResources().getString(R.string.price_format_string_double);
				String text = String.format(sellingPriceFormatStringDouble,
						Double.valueOf(FoodGoodsInfoActivity.this.beanGoodsInfo.getBFoodmer().getMerprice()));
				Spannable spanText = new SpannableString(text);
				// The first character is drawn at 18dp and the rest at 30dp, converted to pixels
				// because AbsoluteSizeSpan(int) takes pixels; for a six-character text, index 0
				// gets the small size and indices 1 to 5 the large one.
				spanText.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mActivity, 18)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				spanText.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mActivity, 30)), 1, text.length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				priceTextView.setText(spanText);
				// The button appears only after beanGoodsInfo is set above, so the click handler
				// has data to copy.
				okButton.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void initView() {
		// 设置标题栏颜色，隐藏分割线
		getToolbar().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
		getToolbarLine().setVisibility(View.GONE);
		okButton.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
					// A new record is built on every confirm from the fetched item's fields plus
					// the user id held in shared preferences.
					dbBeanGoodsInfo = new DbBeanGoodsInfo();
					dbBeanGoodsInfo.setClubid(beanGoodsInfo.getBFoodmer().getClubid());
					dbBeanGoodsInfo.setClubname(beanGoodsInfo.getBFoodmer().getClubname());
					dbBeanGoodsInfo.setGoodsid(beanGoodsInfo.getBFoodmer().getMerid());
					dbBeanGoodsInfo.setGoodsname(beanGoodsInfo.getBFoodmer().getMername());
					dbBeanGoodsInfo.setRemark(beanGoodsInfo.getBFoodmer().getRemark());
					dbBeanGoodsInfo.setGoodsprice(beanGoodsInfo.getBFoodmer().getMerprice());
					dbBeanGoodsInfo.setImgpfilename(beanGoodsInfo.getBFoodmer().getImgpfilename());
					dbBeanGoodsInfo.setIntegralpay(beanGoodsInfo.getBFoodmer().getIntegralpay());
					dbBeanGoodsInfo.setYcoinpay(beanGoodsInfo.getBFoodmer().getYcoinpay());
					dbBeanGoodsInfo.setUserid(SPUtils.getString("userId"));
					
					// The id is the string concatenation of user id, club id and goods id, so user
					// "u1", club "c2" and goods "g3" give "u1c2g3", the same id each time that
					// user confirms that item.
					dbBeanGoodsInfo.setId(dbBeanGoodsInfo.getUserid() + dbBeanGoodsInfo.getClubid() + dbBeanGoodsInfo.getGoodsid());
					dbBeanGoodsInfo.setCount(1);
					// This type string matches the "gtype" extra sent to the payment screen below.
					dbBeanGoodsInfo.setBigType("goods_type_food");
					DbBeanGoodsInfoHelper.getInstance().add(dbBeanGoodsInfo);
					// The payment screen receives the club id, the card data from this screen's
					// intent, the goods type and the item's ycoin total; finish then closes this
					// screen.
					Intent intent = new Intent(FoodGoodsInfoActivity.this, GoodsPayActivity.class);
					intent.putExtra("clubid", dbBeanGoodsInfo.getClubid());
					intent.putExtra("data", cardData);
					intent.putExtra("gtype", "goods_type_food");
					intent.putExtra("ycointotal", beanGoodsInfo.getYcointotal());
					startActivity(intent);
					finish();
				
			}
		});
	}
}
