/*
 * Holds only the course-order-detail presenter given to its constructor; it issues no requests and
 * declares no methods of its own.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.DetailOrderDetailsImpP;
import com.brilalix.healthclub.common.Covenanter;

//课程订单详情model
public class DetailOrderDetailsImpM implements Covenanter.IDetailOrderDetailsM {
    private DetailOrderDetailsImpP detailOrderDetailsImpP;



    public DetailOrderDetailsImpM(DetailOrderDetailsImpP detailOrderDetailsImpP) {
        this.detailOrderDetailsImpP = detailOrderDetailsImpP;
    }
}
