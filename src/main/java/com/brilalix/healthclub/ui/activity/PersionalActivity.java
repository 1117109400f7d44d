/*
 * Loads one member's home page from getPersonalHome, using the "tarid" extra as the person shown
 * and the stored memid as the viewer, and fills the header, counters and post list from that
 * single answer. The posts live in dynamicList, which DynamicAdapter reads directly, so the list
 * is cleared and refilled before notifyDataSetChanged. followernum is kept as a field, so a
 * successful follow can raise the fan count locally without a reload. setFollowed turns the follow
 * flag into the button's text and enabled state, both on load and after a follow.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanHotDynamic;
import com.brilalix.healthclub.common.beangson.BeanmDynamicList;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.HealthUtil;
import com.brilalix.healthclub.utils.TimesUtil;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A person's page for the member in the "tarid" extra ("memrole" = their role): who they are, the
 * follow and fan counters (which open those lists), a follow button, and their posts
 * (RU.getPersonalHome). Following goes through RU.doFollow on mfollow.do.
 */
public class PersionalActivity extends BaseAty {

    private ImageView ivHead;
    private TextView tvNickname;
    private TextView tvSignature;
    private Button btFollow;
    private TextView tvFollowNum;
    private TextView tvFansNum;
    private TextView tvEmpty;
    private DynamicAdapter adapter;
    /**
     * Shared with DynamicAdapter. The same list instance is kept and refilled, never replaced.
     */
    private final List<BeanHotDynamic.ListBean> dynamicList = new ArrayList<>();
    private String tarid;
    private String memid;
    /**
     * Fan count from the last load, raised by one after each successful follow.
     */
    private int followernum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_persional;
    }

    @Override
    public void initView() {
        tarid = getIntent().getStringExtra("tarid");
        // The viewer's own id. It is compared with tarid to decide whether the follow button
        // shows, and it is sent with both server calls.
        memid = SPUtils.getString("memid");
        setToolBarTitle("coach".equals(getIntent().getStringExtra("memrole")) ? "教练主页" : "个人主页");
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvSignature = (TextView) findViewById(R.id.tv_signature);
        btFollow = (Button) findViewById(R.id.bt_follow);
        tvFollowNum = (TextView) findViewById(R.id.tv_follow_num);
        tvFansNum = (TextView) findViewById(R.id.tv_fans_num);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        RecyclerView rvDynamic = (RecyclerView) findViewById(R.id.rv_dynamic);
        rvDynamic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DynamicAdapter();
        rvDynamic.setAdapter(adapter);
        // No one follows themselves.
        btFollow.setVisibility(tarid != null && tarid.equals(memid) ? View.GONE : View.VISIBLE);
        btFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doFollow();
            }
        });
        tvFollowNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersionalActivity.this, MyAttentionActivity.class);
                // Opens the list for tarid, the person shown, not for the viewer.
                intent.putExtra("attent", tarid);
                startActivity(intent);
            }
        });
        tvFansNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersionalActivity.this, MyFansActivity.class);
                intent.putExtra("fans", tarid);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        App.getRetrofitUtil().getPersonalHome(this, tarid, memid, new BaseSubscriber<BeanmDynamicList>(this) {
            @Override
            public void onNext(BeanmDynamicList bean) {
                HealthUtil.setAvator(PersionalActivity.this, ivHead, bean.getImgsfilename(), true);
                tvNickname.setText(bean.getNickname());
                tvSignature.setText(bean.getSignature());
                followernum = bean.getFollowernum();
                tvFollowNum.setText("关注：" + bean.getFollownum());
                tvFansNum.setText("粉丝：" + followernum);
                // A person already followed gets a disabled "已关注" button, so this page offers no
                // way to unfollow.
                setFollowed(bean.isIsfollow());
                dynamicList.clear();
                // A null list from the server counts as no posts, and tvEmpty is shown.
                if (bean.getDynamicList() != null) {
                    dynamicList.addAll(bean.getDynamicList());
                }
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(dynamicList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void doFollow() {
        // Disabled while the request is open, so repeated taps cannot send several follows.
        // Success keeps it disabled through setFollowed(true), and failure re-enables it in
        // onError.
        btFollow.setEnabled(false);
        App.getRetrofitUtil().doFollow(this, Constant.SERVER_URL + "efithealth2/mfollow.do", tarid, memid, new BaseSubscriber<BaseBean>(this) {
            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showToastShort("关注成功");
                // Counted locally instead of reloading the page; for example, 12 fans become 13.
                followernum++;
                tvFansNum.setText("粉丝：" + followernum);
                setFollowed(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                btFollow.setEnabled(true);
            }
        });
    }

    /**
     * Because a followed button is disabled, doFollow can only be reached for someone the viewer
     * does not yet follow.
     */
    private void setFollowed(boolean followed) {
        btFollow.setText(followed ? "已关注" : "关注");
        btFollow.setEnabled(!followed);
    }

    /**
     * The person's posts: text and date.
     */
    private class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_persional_dynamic, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            BeanHotDynamic.ListBean item = dynamicList.get(position);
            holder.tvContent.setText(item.getContent());
            // A null createtime shows an empty time. Otherwise the Date's millisecond value is
            // formatted as year-month-day hour:minute.
            holder.tvTime.setText(item.getCreatetime() == null ? "" : TimesUtil.longToTime(item.getCreatetime().getTime(), "yyyy-MM-dd HH:mm"));
        }

        @Override
        public int getItemCount() {
            // Tied to dynamicList, so the count changes only when initData refills the list and
            // notifies the adapter.
            return dynamicList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvContent;
            TextView tvTime;

            ViewHolder(View itemView) {
                super(itemView);
                tvContent = (TextView) itemView.findViewById(R.id.tv_content);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            }
        }
    }
}
