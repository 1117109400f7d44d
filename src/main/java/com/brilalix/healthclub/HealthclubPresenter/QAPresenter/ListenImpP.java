/*
 * Presenter that holds a view and a model built with a reference to this presenter, with no
 * request methods.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.QAModel.ListenImpM;
import com.brilalix.healthclub.common.Covenanter;

public class ListenImpP extends BasePresenter<Covenanter.IListenV> {
    private Covenanter.IListenV listenV;
    private Covenanter.IListenM listenM=new ListenImpM(this);

    public void creatConnect(Covenanter.IListenV iv) {
        listenV = iv;
        super.creatConnect(iv);
    }

    /**
     * Only the base class cleanup runs here.
     */
    @Override
    public void release() {
        super.release();
    }
}
