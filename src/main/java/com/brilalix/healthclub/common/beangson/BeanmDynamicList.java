package com.brilalix.healthclub.common.beangson;

import java.util.List;

/**
 * A person's page: who they are, their follow counts, whether the asking member follows them,
 * and their posts.
 */
public class BeanmDynamicList extends BaseBean {
    private String nickname;
    private String imgsfilename;
    private String signature;
    private int follownum;
    private int followernum;
    private boolean isfollow;
    private List<BeanHotDynamic.ListBean> dynamicList;

    public String getNickname() {
        return nickname;
    }

    public String getImgsfilename() {
        return imgsfilename;
    }

    public String getSignature() {
        return signature;
    }

    public int getFollownum() {
        return follownum;
    }

    public int getFollowernum() {
        return followernum;
    }

    public boolean isIsfollow() {
        return isfollow;
    }

    public List<BeanHotDynamic.ListBean> getDynamicList() {
        return dynamicList;
    }
}
