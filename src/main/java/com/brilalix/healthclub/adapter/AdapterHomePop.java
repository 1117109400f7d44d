/*
 * Fills a popup list that lets the user pick a club or a card from the BeanMe given to
 * setmBeanMin. With state "COACH" each row shows a club name, and with "CARD" it shows the course
 * and club name of a card. Tapping a row dismisses the popup and asks HomeImpP to load that club
 * by id. The club case also puts the chosen name in the title view, while the card case first
 * saves the order number and club id through SPUtils. setmBeanMin must run before the RecyclerView
 * counts or binds rows, since both read state and mBeanMin without null checks.
 */
package com.brilalix.healthclub.adapter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.HomeImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanMe;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class AdapterHomePop extends RecyclerView.Adapter {
    private HomeImpP homeImpP = null;
    private PopupWindow window;
    /**
     * Only "COACH" and "CARD" yield rows; any other value makes getItemCount return 0.
     */
    private String state;
    private RxAppCompatActivity aty;
    private TextView titleTV_id;
    private SwipeRefreshLayout swipe_refresh_layout;
    private BeanMe mBeanMin;
    private ImageView iv_title;

    public AdapterHomePop(RxAppCompatActivity aty, HomeImpP homeImpP, SwipeRefreshLayout swipe_refresh_layout, TextView titleTV_id,
                          ImageView iv_title, PopupWindow window) {
        this.homeImpP = homeImpP;
        this.aty = aty;
        this.swipe_refresh_layout = swipe_refresh_layout;
        this.titleTV_id = titleTV_id;
        this.window = window;
        this.iv_title = iv_title;
    }

    /**
     * Replaces the data and the mode but does not notify the RecyclerView, so callers must refresh
     * it themselves.
     */
    public void setmBeanMin(BeanMe beanMin,String state) {
        mBeanMin = beanMin;
        this.state = state;
    }

    @Override
    
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_coach_popwindow_item, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The else branch below runs only for "CARD", because getItemCount gives no rows for other
        // states or for an empty club list.
        if (state.equals("COACH")&&mBeanMin.getClublist()!=null&&mBeanMin.getClublist().size()>0) {
            viewHolder.home_coach_pop_itemTV_id.setText(mBeanMin.getClublist().get(position).getClubname());
            viewHolder.home_coach_pop_itemLL_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reads mBeanMin when it fires, so it uses whatever bean is current
                    // then, at the bound position.
                    if (mBeanMin.getClublist() != null && mBeanMin.getClublist().size() > 0) {
                        window.dismiss();
                        homeImpP.clubNamePepNumFroNet(aty, mBeanMin.getClublist().get(position).getClubid());

                        titleTV_id.setVisibility(View.VISIBLE);
                        iv_title.setVisibility(View.GONE);
                        titleTV_id.setText(mBeanMin.getClublist().get(position).getClubname());

                    }
                }
            });

        } else if (mBeanMin.getCardlist()!=null&&mBeanMin.getCardlist().size()>0) {
            viewHolder.home_coach_pop_itemTV_id.setText(mBeanMin.getCardlist().get(position).getCoursename()+"-"+mBeanMin.getCardlist().get(position).getClubname());
            viewHolder.home_coach_pop_itemLL_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBeanMin.getCardlist() != null && mBeanMin.getCardlist().size() > 0) {
                        window.dismiss();
                        // The order number and club id are stored under "CARDIDKEY" and "clubID"
                        // before the club request is made.
                        SPUtils.putString( "CARDIDKEY",mBeanMin.getCardlist().get(position).getOrdno());
                        SPUtils.putString( "clubID",mBeanMin.getCardlist().get(position).getClubid());
                        homeImpP.clubNamePepNumFroNet(aty, mBeanMin.getCardlist().get(position).getClubid());


                    }
                }
            });
        }


    }

    /**
     * Shows the first club name in the title whatever the state, and leaves the title unchanged
     * when the club list is null or empty.
     */
    public  void initView(){
        if (mBeanMin.getClublist()!=null&&mBeanMin.getClublist().size()>0){
            titleTV_id.setText(mBeanMin.getClublist().get(0).getClubname());
        }
    }

    @Override
    public int getItemCount() {

        if (state.equals("COACH")&&mBeanMin.getClublist()!=null&&mBeanMin.getClublist().size()>0) {
            // A list with exactly one entry gives no rows: 3 clubs give 3 rows, 1 club gives 0,
            // and an empty list falls through to 0.
            return mBeanMin.getClublist().size() == 1 ? 0 : mBeanMin.getClublist().size();
        } else if (state.equals("CARD")&&mBeanMin.getCardlist()!=null&&mBeanMin.getCardlist().size()>0) {
            return mBeanMin.getCardlist().size() == 1 ? 0 : mBeanMin.getCardlist().size();
        }
        return 0;
    }

    /**
     * Holds the row's text view and clickable layout, which ButterKnife.bind fills from the
     * inflated view in the constructor.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_coach_pop_itemTV_id)
        TextView home_coach_pop_itemTV_id;
        @Bind(R.id.home_coach_pop_itemLL_id)
        RelativeLayout home_coach_pop_itemLL_id;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
