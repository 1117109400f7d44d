package com.brilalix.healthclub.common.beangson;

import java.io.Serializable;
import java.util.List;

/**
 * A coach's training-item groups. Serializable because it travels as an intent extra.
 */
public class BeanMgettrainingitem extends BaseBean implements Serializable {
    private List<CoachitemlistBean> coachitemlist;

    public List<CoachitemlistBean> getCoachitemlist() {
        return coachitemlist;
    }

    public static class CoachitemlistBean implements Serializable {
        private List<ListBean.ItemsBeanX> items;

        public List<ListBean.ItemsBeanX> getItems() {
            return items;
        }
    }

    /**
     * Only the holder of the ItemsBeanX name that RightDataEntryActivity uses.
     */
    public static class ListBean {

        /**
         * One group. The picker shows toString() and preselects by equals(), so two copies of a
         * group (e.g. one read back from an intent extra) match by pitemid.
         */
        public static class ItemsBeanX implements Serializable {
            private String pitemid;
            private String pitemname;

            public String getPitemid() {
                return pitemid;
            }

            public String getPitemname() {
                return pitemname;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof ItemsBeanX)) {
                    return false;
                }
                String otherId = ((ItemsBeanX) o).pitemid;
                return pitemid == null ? otherId == null : pitemid.equals(otherId);
            }

            @Override
            public int hashCode() {
                return pitemid == null ? 0 : pitemid.hashCode();
            }

            @Override
            public String toString() {
                return pitemname;
            }
        }
    }
}
