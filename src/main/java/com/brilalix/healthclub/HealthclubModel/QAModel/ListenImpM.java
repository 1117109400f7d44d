/*
 * Keeps the presenter from its constructor and declares no model methods, so it does no work
 * itself.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.ListenImpP;
import com.brilalix.healthclub.common.Covenanter;

public class ListenImpM implements Covenanter.IListenM {
    private ListenImpP listenImpP;

    public ListenImpM(ListenImpP listenImpP) {
        this.listenImpP = listenImpP;
    }
}
