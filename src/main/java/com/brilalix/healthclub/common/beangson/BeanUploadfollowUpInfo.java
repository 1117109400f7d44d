package com.brilalix.healthclub.common.beangson;

/**
 * Answer after adding an appointment or a follow-up: the entry just stored.
 */
public class BeanUploadfollowUpInfo extends BaseBean {
    private BCustomerBean bCustomer;

    public BCustomerBean getBCustomer() {
        return bCustomer;
    }

    public static class BCustomerBean {
        private VisitorviewBean visitorview;

        public VisitorviewBean getVisitorview() {
            return visitorview;
        }
    }
}
