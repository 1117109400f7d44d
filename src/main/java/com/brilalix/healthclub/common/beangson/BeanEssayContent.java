/*
 * Models an essay page as a list of essay summaries plus a separate top essay that carries only
 * its image name; both nested beans are read-only, with getters and no setters.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.Date;
import java.util.List;

public class BeanEssayContent extends BaseBean {
    private List<EssayListBean> essayList;
    private TopEssayBean topEssay;

    public List<EssayListBean> getEssayList() {
        return essayList;
    }

    public TopEssayBean getTopEssay() {
        return topEssay;
    }

    public static class EssayListBean {
        private String eid;
        private String etitle;
        private String esubhead;
        private String eimgpfilename;
        /**
         * Date is mutable and the getter returns this same object, so a caller that changes it
         * changes the bean too.
         */
        private Date createtime;

        public String getEid() {
            return eid;
        }

        public String getEtitle() {
            return etitle;
        }

        public String getEsubhead() {
            return esubhead;
        }

        public String getEimgpfilename() {
            return eimgpfilename;
        }

        public Date getCreatetime() {
            return createtime;
        }
    }

    public static class TopEssayBean {
        private String eimgpfilename;

        public String getEimgpfilename() {
            return eimgpfilename;
        }
    }
}
