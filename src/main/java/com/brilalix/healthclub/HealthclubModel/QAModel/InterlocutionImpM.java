/*
 * Builds a fixed list of three filter entries locally, without any request.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.InterlocutionImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class InterlocutionImpM implements Covenanter.IInterlocutionM {
    private InterlocutionImpP interlocutionImpP;

    public InterlocutionImpM(InterlocutionImpP interlocutionImpP) {
        this.interlocutionImpP = interlocutionImpP;
    }

    @Override
    public List<FilterBean> initScreeningWasher() {
        List<FilterBean> list = new ArrayList<>();
        list.add(new FilterBean("默认", "默认"));
        list.add(new FilterBean("最新", "最新"));
        list.add(new FilterBean("热门", "热门"));
        return list;
    }
}
