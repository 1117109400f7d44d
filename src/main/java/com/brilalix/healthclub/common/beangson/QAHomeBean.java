/*
 * One row of the QA lists, extending NativeBaseBean, with twelve string fields. Screens fill and
 * read it through setters and getters that store and return values unchanged.
 */
package com.brilalix.healthclub.common.beangson;

import com.brilalix.healthclub.NativeBaseBean;

/**
 * One question/answer row of the QA lists.
 */
public class QAHomeBean extends NativeBaseBean {
    /**
     * Text id; nothing here checks its format.
     */
    private String memid;
    private String content;
    private String name;
    /**
     * num, price, income, answernum and followernum are all text, so adding, comparing or sorting
     * them needs parsing first, and null or empty values fail to parse.
     */
    private String num;
    private String price;
    /**
     * No status codes are defined in this class.
     */
    private String status;
    /**
     * Time is a plain string here, unlike the Date fields of other beans, so ordering rows by it
     * compares text rather than instants.
     */
    private String time;
    private String income;
    private String signature;
    private String answernum;
    private String followernum;
    private String imagepath;

    public String getMemid() {
        return memid;
    }

    public void setMemid(String memid) {
        this.memid = memid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAnswernum() {
        return answernum;
    }

    public void setAnswernum(String answernum) {
        this.answernum = answernum;
    }

    public String getFollowernum() {
        return followernum;
    }

    public void setFollowernum(String followernum) {
        this.followernum = followernum;
    }

    public String getImagepath() {
        return imagepath;
    }
}
