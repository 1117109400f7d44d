/*
 * Holds the fields of one body-composition analysis. Every field is private and there are no
 * setters, so the values come only from deserialization and are read through the getters. score is
 * the only number, and getBcaid ties a record to the getAnalysis and delBcadata calls. No
 * serialVersionUID is declared, so Java computes one from the class shape: adding or removing a
 * field changes it, and a copy serialized before that change will not read back.
 */
package com.brilalix.healthclub.common.beangson;

import java.io.Serializable;

/**
 * One body-composition analysis. Serializable because it travels as the "bcadata" intent extra.
 * Apart from score, the measures are only shown as text, so they stay Strings and show exactly
 * what the server sent.
 */
public class BeanBBcadata implements Serializable {
    /**
     * score is a primitive, so an answer without a score leaves 0.0 rather than null, and a zero
     * score looks the same as a missing one.
     */
    private double score;
    /**
     * Id of this analysis; the history list hands it to PaaActivity as the "bcaid" extra.
     */
    private String bcaid;
    private String name;
    private String sex;
    private String birthyear;
    /**
     * bodyage is kept as text like birthyear, so parse both before comparing or subtracting them.
     */
    private String bodyage;
    /**
     * Test date and time; PaaTab1Fragment shows its first 10 characters (the date).
     */
    private String testdatestr;
    /**
     * Test day shown on the home page; "" when there is none.
     */
    private String testdaystr;
    /**
     * This and the measures that follow are null when the answer lacks their key. Guard before
     * parsing: for example, Double.parseDouble(getWeight()) throws on a missing weight.
     */
    private String weight;
    private String muscle;
    private String pbf;
    private String bone;
    private String water;
    private String smm;
    private String bmi;
    private String whr;
    private String height;
    private String trfat;
    private String bwr;
    private String icw;
    private String edema;
    private String ecw;
    private String weightlevel;
    private String pbflevel;
    private String whrlevel;
    private String protein;
    /**
     * The key proteinLevel has a capital L, while the other level fields are all lower case.
     * Field-name matching is case-sensitive, so this spelling must stay equal to the server's key.
     */
    private String proteinLevel;
    private String fat;
    private String fatlevel;
    private String saltslevel;
    private String bmr;
    private String rawater;
    private String rlwater;
    private String lawater;
    private String llwater;
    private String rafat;
    private String rlfat;
    private String lafat;
    private String llfat;
    private String ramuscle;
    private String rlmuscle;
    private String lamuscle;
    private String llmuscle;
    private String vfi;
    private String edemalevel;
    private String bodytype;
    /**
     * standardweight and the three control values are text like the rest, so any sum or difference
     * with weight needs both values parsed first.
     */
    private String standardweight;
    private String weightcontrol;
    private String fatcontrol;
    private String musclecontrol;

    /**
     * Returns the raw double, so format it for display; String.valueOf(87.0) gives "87.0".
     */
    public double getScore() {
        return score;
    }

    public String getBcaid() {
        return bcaid;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthyear() {
        return birthyear;
    }

    public String getBodyage() {
        return bodyage;
    }

    public String getTestdatestr() {
        return testdatestr;
    }

    public String getTestdaystr() {
        return testdaystr;
    }

    public String getWeight() {
        return weight;
    }

    public String getMuscle() {
        return muscle;
    }

    public String getPbf() {
        return pbf;
    }

    public String getBone() {
        return bone;
    }

    public String getWater() {
        return water;
    }

    public String getSmm() {
        return smm;
    }

    public String getBmi() {
        return bmi;
    }

    public String getWhr() {
        return whr;
    }

    public String getHeight() {
        return height;
    }

    public String getTrfat() {
        return trfat;
    }

    public String getBwr() {
        return bwr;
    }

    public String getIcw() {
        return icw;
    }

    public String getEdema() {
        return edema;
    }

    public String getEcw() {
        return ecw;
    }

    public String getWeightlevel() {
        return weightlevel;
    }

    public String getPbflevel() {
        return pbflevel;
    }

    public String getWhrlevel() {
        return whrlevel;
    }

    public String getProtein() {
        return protein;
    }

    public String getProteinLevel() {
        return proteinLevel;
    }

    public String getFat() {
        return fat;
    }

    public String getFatlevel() {
        return fatlevel;
    }

    public String getSaltslevel() {
        return saltslevel;
    }

    public String getBmr() {
        return bmr;
    }

    public String getRawater() {
        return rawater;
    }

    public String getRlwater() {
        return rlwater;
    }

    public String getLawater() {
        return lawater;
    }

    public String getLlwater() {
        return llwater;
    }

    public String getRafat() {
        return rafat;
    }

    public String getRlfat() {
        return rlfat;
    }

    public String getLafat() {
        return lafat;
    }

    public String getLlfat() {
        return llfat;
    }

    public String getRamuscle() {
        return ramuscle;
    }

    public String getRlmuscle() {
        return rlmuscle;
    }

    public String getLamuscle() {
        return lamuscle;
    }

    public String getLlmuscle() {
        return llmuscle;
    }

    public String getVfi() {
        return vfi;
    }

    public String getEdemalevel() {
        return edemalevel;
    }

    public String getBodytype() {
        return bodytype;
    }

    public String getStandardweight() {
        return standardweight;
    }

    public String getWeightcontrol() {
        return weightcontrol;
    }

    public String getFatcontrol() {
        return fatcontrol;
    }

    public String getMusclecontrol() {
        return musclecontrol;
    }
}
