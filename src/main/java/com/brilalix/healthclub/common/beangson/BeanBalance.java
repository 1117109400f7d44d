/*
 * One page of a member's coin in/out entries, as answered by mbalanceList.do. It adds the list to
 * BaseBean's flag and message, and each entry holds a parsed Date plus three text fields. The list
 * is null when the answer lacks its key.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.Date;
import java.util.List;

public class BeanBalance extends BaseBean {
    private List<BYcoinInoutlistBean> bYcoinInoutlist;

    public List<BYcoinInoutlistBean> getBYcoinInoutlist() {
        return bYcoinInoutlist;
    }

    public static class BYcoinInoutlistBean {
        private Date createtime;
        private String inoutdescr;
        private String inouttype;
        private String ycoininoutnumtotal;

        public Date getCreatetime() {
            return createtime;
        }

        public String getInoutdescr() {
            return inoutdescr;
        }

        public String getInouttype() {
            return inouttype;
        }

        public String getYcoininoutnumtotal() {
            return ycoininoutnumtotal;
        }
    }
}
