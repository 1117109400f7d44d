/*
 * Models one detail reply as a BaseBean holding a single PcourseBean, a list of CoachListBean
 * entries and a list of PriceListBean entries, each nested type being a flat field holder. Of the
 * three nested types only CoachListBean implements Parcelable, so coach entries alone can be
 * written to an Android Parcel and rebuilt through its CREATOR. writeToParcel and the private
 * Parcel constructor must keep the same field order and types, because a Parcel stores no field
 * names. Numeric fields are primitives and read as 0 or 0.0 when never set, while text and list
 * fields read as null.
 */
package com.brilalix.healthclub.common.beangson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人课详情
 */
public class BeanPcourse extends BaseBean {

    /**
     * Null until setPcourse is called, so a call such as getPcourse().getClubname() before that
     * throws NullPointerException.
     */
    private PcourseBean pcourse;
    /**
     * Typed as ArrayList rather than List, so it can be handed straight to Android APIs such as
     * Intent.putParcelableArrayListExtra, which take an ArrayList of Parcelable items.
     */
    private ArrayList<CoachListBean> coachList;
    /**
     * PriceListBean does not implement Parcelable, so this list cannot be written to a Parcel the
     * way coachList can.
     */
    private List<PriceListBean> priceList;

    public PcourseBean getPcourse() {
        return pcourse;
    }

    public void setPcourse(PcourseBean pcourse) {
        this.pcourse = pcourse;
    }

    public ArrayList<CoachListBean> getCoachList() {
        return coachList;
    }

    /**
     * Stores the given ArrayList itself, so later changes the caller makes to that list show
     * through getCoachList.
     */
    public void setCoachList(ArrayList<CoachListBean> coachList) {
        this.coachList = coachList;
    }

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceListBean> priceList) {
        this.priceList = priceList;
    }

    /**
     * Flat holder of the course's own values. scourseamt and pcoursetimes also appear in
     * PriceListBean as separate copies; nothing here keeps the two in step.
     */
    public static class PcourseBean {

        private String imgpfilename;
        private int pcoursetimes;
        private String clubname;
        private int pcoursedays;
        private String coachname;
        private String linestatus;
        private String clubid;
        private String coachid;
        private String saletype;
        /**
         * isquery is text here and in both other nested types, and no code in this class
         * interprets its value.
         */
        private String isquery;
        private String pcourseid;
        private String pcoursename;
        private String conphone;
        /**
         * pcourseprice and scourseamt are doubles, so sums pick up binary rounding, e.g. 0.1 + 0.2
         * gives 0.30000000000000004 unless formatted to fixed decimals before display.
         */
        private double pcourseprice;
        private String coachscope;
        private double scourseamt;
        private String address;
        private String pcourseattr;
        private String imgsfile;
        private String imgsfilename;
        private String resinform;
        /**
         * As a primitive double, evascore defaults to 0.0, which cannot be told apart from a real
         * score of zero.
         */
        private double evascore;

        public double getEvascore() {
            return evascore;
        }

        public void setEvascore(double evascore) {
            this.evascore = evascore;
        }

        public String getImgpfilename() {
            return imgpfilename;
        }

        public void setImgpfilename(String imgpfilename) {
            this.imgpfilename = imgpfilename;
        }

        public int getPcoursetimes() {
            return pcoursetimes;
        }

        public void setPcoursetimes(int pcoursetimes) {
            this.pcoursetimes = pcoursetimes;
        }

        public String getClubname() {
            return clubname;
        }

        public void setClubname(String clubname) {
            this.clubname = clubname;
        }

        public int getPcoursedays() {
            return pcoursedays;
        }

        public void setPcoursedays(int pcoursedays) {
            this.pcoursedays = pcoursedays;
        }

        public String getCoachname() {
            return coachname;
        }

        public void setCoachname(String coachname) {
            this.coachname = coachname;
        }

        public String getLinestatus() {
            return linestatus;
        }

        public void setLinestatus(String linestatus) {
            this.linestatus = linestatus;
        }

        public String getClubid() {
            return clubid;
        }

        public void setClubid(String clubid) {
            this.clubid = clubid;
        }

        public String getCoachid() {
            return coachid;
        }

        public void setCoachid(String coachid) {
            this.coachid = coachid;
        }

        public String getSaletype() {
            return saletype;
        }

        public void setSaletype(String saletype) {
            this.saletype = saletype;
        }

        public String getIsquery() {
            return isquery;
        }

        public void setIsquery(String isquery) {
            this.isquery = isquery;
        }

        public String getPcourseid() {
            return pcourseid;
        }

        public void setPcourseid(String pcourseid) {
            this.pcourseid = pcourseid;
        }

        public String getPcoursename() {
            return pcoursename;
        }

        public void setPcoursename(String pcoursename) {
            this.pcoursename = pcoursename;
        }

        public String getConphone() {
            return conphone;
        }

        public void setConphone(String conphone) {
            this.conphone = conphone;
        }

        public double getPcourseprice() {
            return pcourseprice;
        }

        public void setPcourseprice(double pcourseprice) {
            this.pcourseprice = pcourseprice;
        }

        public String getCoachscope() {
            return coachscope;
        }

        public void setCoachscope(String coachscope) {
            this.coachscope = coachscope;
        }

        public double getScourseamt() {
            return scourseamt;
        }

        public void setScourseamt(double scourseamt) {
            this.scourseamt = scourseamt;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPcourseattr() {
            return pcourseattr;
        }

        public void setPcourseattr(String pcourseattr) {
            this.pcourseattr = pcourseattr;
        }

        public String getImgsfile() {
            return imgsfile;
        }

        public void setImgsfile(String imgsfile) {
            this.imgsfile = imgsfile;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        public void setImgsfilename(String imgsfilename) {
            this.imgsfilename = imgsfilename;
        }

        public String getResinform() {
            return resinform;
        }

        public void setResinform(String resinform) {
            this.resinform = resinform;
        }
    }

    /**
     * One coach entry. Its only declared constructor is private and takes a Parcel, so code
     * outside BeanPcourse cannot call new CoachListBean(); Android builds instances from a Parcel
     * through CREATOR.
     */
    public static class CoachListBean implements Parcelable {
        private double evascore;
        private String imgsfilename;
        private String isquery;
        private String coachname;
        private String coachid;
        private String imgsfile;

        public double getEvascore() {
            return evascore;
        }

        public void setEvascore(double evascore) {
            this.evascore = evascore;
        }

        public String getCoachid() {
            return coachid;
        }

        public void setCoachid(String coachid) {
            this.coachid = coachid;
        }

        public String getCoachname() {
            return coachname;
        }

        public void setCoachname(String coachname) {
            this.coachname = coachname;
        }

        public String getImgsfile() {
            return imgsfile;
        }

        public void setImgsfile(String imgsfile) {
            this.imgsfile = imgsfile;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        public void setImgsfilename(String imgsfilename) {
            this.imgsfilename = imgsfilename;
        }

        public String getIsquery() {
            return isquery;
        }

        public void setIsquery(String isquery) {
            this.isquery = isquery;
        }

        /**
         * Returns 0 because no field is a file descriptor; the CONTENTS_FILE_DESCRIPTOR bit
         * applies only when the parcel carries one.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes five Strings and then one double in this exact order, ignoring flags because no
         * field is itself Parcelable. writeString accepts null, and readString gives null back, so
         * unset text survives the round trip. Reading in another order or type makes values land
         * in the wrong fields or makes the read fail.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.coachid);
            dest.writeString(this.coachname);
            dest.writeString(this.imgsfile);
            dest.writeString(this.imgsfilename);
            dest.writeString(this.isquery);
            dest.writeDouble(this.evascore);
        }

        /**
         * Reads coachid, coachname, imgsfile, imgsfilename, isquery and then evascore, matching
         * writeToParcel one for one; a new field has to go at the same position in both methods.
         */
        private CoachListBean(Parcel in) {
            this.coachid = in.readString();
            this.coachname = in.readString();
            this.imgsfile = in.readString();
            this.imgsfilename = in.readString();
            this.isquery = in.readString();
            this.evascore = in.readDouble();
        }

        /**
         * Android looks this field up by the name CREATOR when unparceling, so it has to keep that
         * name and stay public and static.
         */
        public static final Creator<CoachListBean> CREATOR = new Creator<CoachListBean>() {
            @Override
            public CoachListBean createFromParcel(Parcel source) {
                return new CoachListBean(source);
            }

            // Returns an array of the requested size with every slot null, for the caller to fill.
            @Override
            public CoachListBean[] newArray(int size) {
                return new CoachListBean[size];
            }
        };
    }

    /**
     * One price option. coachid is the only field it shares with CoachListBean, which makes it the
     * one link in this class between a price entry and a coach entry.
     */
    public static class PriceListBean {

        private String priceid;
        private String pricedescr;
        /**
         * The primitive amount and count default to 0.0 and 0 when absent, so a missing value
         * cannot be told apart from a real zero.
         */
        private double scourseamt;
        private int pcoursetimes;
        private String coachid;
        private String isquery;

        public String getPriceid() {
            return priceid;
        }

        public void setPriceid(String priceid) {
            this.priceid = priceid;
        }

        public String getPricedescr() {
            return pricedescr;
        }

        public void setPricedescr(String pricedescr) {
            this.pricedescr = pricedescr;
        }

        public double getScourseamt() {
            return scourseamt;
        }

        public void setScourseamt(double scourseamt) {
            this.scourseamt = scourseamt;
        }

        public int getPcoursetimes() {
            return pcoursetimes;
        }

        public void setPcoursetimes(int pcoursetimes) {
            this.pcoursetimes = pcoursetimes;
        }

        public String getCoachid() {
            return coachid;
        }

        public void setCoachid(String coachid) {
            this.coachid = coachid;
        }

        public String getIsquery() {
            return isquery;
        }

        public void setIsquery(String isquery) {
            this.isquery = isquery;
        }
    }
}
