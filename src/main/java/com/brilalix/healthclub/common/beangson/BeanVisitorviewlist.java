package com.brilalix.healthclub.common.beangson;

import java.util.List;

/**
 * All follow-ups and appointments of one customer.
 */
public class BeanVisitorviewlist extends BaseBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * A history entry plus the member id needed to delete it.
     */
    public static class RowsBean extends VisitorviewBean {
        private String memid;

        public String getMemid() {
            return memid;
        }
    }
}
