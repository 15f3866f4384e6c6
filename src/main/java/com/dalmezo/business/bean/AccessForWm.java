/*
 * Carries twenty-six independent permission flags, one boolean per role name, with no logic beyond
 * reading and writing them. Each flag has an is-prefixed getter and a set-prefixed setter whose
 * suffix is the field name unchanged, so field, getter and setter share one spelling per role.
 * Because the fields are primitive booleans, a new instance reports every role as false until a
 * setter turns it on, and an unset flag cannot be told apart from one explicitly set to false. All
 * state is primitive, so Java serialization writes every flag.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

public class AccessForWm implements Serializable {

    /**
     * The only flag whose name carries neither the TUAN nor the WM marker; like the rest it
     * defaults to false.
     */
    private boolean ROLE_MANAGE_WALLET;
    /**
     * Flags from here through ROLE_TUAN_WEIGHT share the ROLE_TUAN_ prefix. No code here links
     * them, so setting one leaves every other flag unchanged.
     */
    private boolean ROLE_TUAN_COMMENT;
    /**
     * GOODS1, GOODS2 and GOODS5 are three separate flags; reading one tells nothing about the
     * others.
     */
    private boolean ROLE_TUAN_GOODS1;
    private boolean ROLE_TUAN_GOODS2;
    private boolean ROLE_TUAN_GOODS5;
    private boolean ROLE_TUAN_MARKETING_ACT;
    private boolean ROLE_TUAN_PLAT_ACT;
    private boolean ROLE_TUAN_PRODUCT;
    private boolean ROLE_TUAN_SETTLE;
    private boolean ROLE_TUAN_STORE_SET;
    private boolean ROLE_TUAN_SUMMARY;
    private boolean ROLE_TUAN_WEIGHT;
    /**
     * Flags from here to the end of the field list share the ROLE_WM_ prefix and, like the TUAN
     * group, are set and read one at a time.
     */
    private boolean ROLE_WM_ACTIVITY;
    private boolean ROLE_WM_COMMENT;
    private boolean ROLE_WM_DAILY_BILL;
    private boolean ROLE_WM_GOODS;
    private boolean ROLE_WM_MARKETING;
    private boolean ROLE_WM_MARKETING_VOUCHER;
    private boolean ROLE_WM_PROMOTE;
    private boolean ROLE_WM_SETTLE;
    private boolean ROLE_WM_STORE_AD;
    private boolean ROLE_WM_STORE_DESIGN;
    private boolean ROLE_WM_STORE_SET;
    private boolean ROLE_WM_SUMMARY;
    private boolean ROLE_WM_TH_ANALYSIS;
    private boolean ROLE_WM_WEIGHT_RANK;

    /**
     * Getters use the is prefix followed by the field name as written. Under the JavaBeans naming
     * rule, a name whose first two letters are capitals is kept unchanged, so the property for
     * isROLE_MANAGE_WALLET is ROLE_MANAGE_WALLET, matching the field name exactly.
     */
    public boolean isROLE_MANAGE_WALLET() {
        return ROLE_MANAGE_WALLET;
    }

    public boolean isROLE_TUAN_COMMENT() {
        return ROLE_TUAN_COMMENT;
    }

    public boolean isROLE_TUAN_GOODS1() {
        return ROLE_TUAN_GOODS1;
    }

    public boolean isROLE_TUAN_GOODS2() {
        return ROLE_TUAN_GOODS2;
    }

    public boolean isROLE_TUAN_GOODS5() {
        return ROLE_TUAN_GOODS5;
    }

    public boolean isROLE_TUAN_MARKETING_ACT() {
        return ROLE_TUAN_MARKETING_ACT;
    }

    public boolean isROLE_TUAN_PLAT_ACT() {
        return ROLE_TUAN_PLAT_ACT;
    }

    public boolean isROLE_TUAN_PRODUCT() {
        return ROLE_TUAN_PRODUCT;
    }

    public boolean isROLE_TUAN_SETTLE() {
        return ROLE_TUAN_SETTLE;
    }

    public boolean isROLE_TUAN_STORE_SET() {
        return ROLE_TUAN_STORE_SET;
    }

    public boolean isROLE_TUAN_SUMMARY() {
        return ROLE_TUAN_SUMMARY;
    }

    public boolean isROLE_TUAN_WEIGHT() {
        return ROLE_TUAN_WEIGHT;
    }

    /**
     * Reading a flag never changes state, so these getters can be called in any order and any
     * number of times.
     */
    public boolean isROLE_WM_ACTIVITY() {
        return ROLE_WM_ACTIVITY;
    }

    public boolean isROLE_WM_COMMENT() {
        return ROLE_WM_COMMENT;
    }

    public boolean isROLE_WM_DAILY_BILL() {
        return ROLE_WM_DAILY_BILL;
    }

    public boolean isROLE_WM_GOODS() {
        return ROLE_WM_GOODS;
    }

    public boolean isROLE_WM_MARKETING() {
        return ROLE_WM_MARKETING;
    }

    public boolean isROLE_WM_MARKETING_VOUCHER() {
        return ROLE_WM_MARKETING_VOUCHER;
    }

    public boolean isROLE_WM_PROMOTE() {
        return ROLE_WM_PROMOTE;
    }

    public boolean isROLE_WM_SETTLE() {
        return ROLE_WM_SETTLE;
    }

    public boolean isROLE_WM_STORE_AD() {
        return ROLE_WM_STORE_AD;
    }

    public boolean isROLE_WM_STORE_DESIGN() {
        return ROLE_WM_STORE_DESIGN;
    }

    public boolean isROLE_WM_STORE_SET() {
        return ROLE_WM_STORE_SET;
    }

    public boolean isROLE_WM_SUMMARY() {
        return ROLE_WM_SUMMARY;
    }

    public boolean isROLE_WM_TH_ANALYSIS() {
        return ROLE_WM_TH_ANALYSIS;
    }

    public boolean isROLE_WM_WEIGHT_RANK() {
        return ROLE_WM_WEIGHT_RANK;
    }

    /**
     * Each setter's parameter has the same name as its field, so the this. qualifier is what sends
     * the value to the field. Without it, the parameter would be assigned to itself and the flag
     * would stay false with no error.
     */
    public void setROLE_MANAGE_WALLET(boolean ROLE_MANAGE_WALLET) {
        this.ROLE_MANAGE_WALLET = ROLE_MANAGE_WALLET;
    }

    public void setROLE_TUAN_COMMENT(boolean ROLE_TUAN_COMMENT) {
        this.ROLE_TUAN_COMMENT = ROLE_TUAN_COMMENT;
    }

    public void setROLE_TUAN_GOODS1(boolean ROLE_TUAN_GOODS1) {
        this.ROLE_TUAN_GOODS1 = ROLE_TUAN_GOODS1;
    }

    public void setROLE_TUAN_GOODS2(boolean ROLE_TUAN_GOODS2) {
        this.ROLE_TUAN_GOODS2 = ROLE_TUAN_GOODS2;
    }

    public void setROLE_TUAN_GOODS5(boolean ROLE_TUAN_GOODS5) {
        this.ROLE_TUAN_GOODS5 = ROLE_TUAN_GOODS5;
    }

    public void setROLE_TUAN_MARKETING_ACT(boolean ROLE_TUAN_MARKETING_ACT) {
        this.ROLE_TUAN_MARKETING_ACT = ROLE_TUAN_MARKETING_ACT;
    }

    public void setROLE_TUAN_PLAT_ACT(boolean ROLE_TUAN_PLAT_ACT) {
        this.ROLE_TUAN_PLAT_ACT = ROLE_TUAN_PLAT_ACT;
    }

    public void setROLE_TUAN_PRODUCT(boolean ROLE_TUAN_PRODUCT) {
        this.ROLE_TUAN_PRODUCT = ROLE_TUAN_PRODUCT;
    }

    public void setROLE_TUAN_SETTLE(boolean ROLE_TUAN_SETTLE) {
        this.ROLE_TUAN_SETTLE = ROLE_TUAN_SETTLE;
    }

    public void setROLE_TUAN_STORE_SET(boolean ROLE_TUAN_STORE_SET) {
        this.ROLE_TUAN_STORE_SET = ROLE_TUAN_STORE_SET;
    }

    public void setROLE_TUAN_SUMMARY(boolean ROLE_TUAN_SUMMARY) {
        this.ROLE_TUAN_SUMMARY = ROLE_TUAN_SUMMARY;
    }

    public void setROLE_TUAN_WEIGHT(boolean ROLE_TUAN_WEIGHT) {
        this.ROLE_TUAN_WEIGHT = ROLE_TUAN_WEIGHT;
    }

    /**
     * Setters take no other action, so turning on one WM flag does not turn on any related TUAN
     * flag; each role must be set on its own.
     */
    public void setROLE_WM_ACTIVITY(boolean ROLE_WM_ACTIVITY) {
        this.ROLE_WM_ACTIVITY = ROLE_WM_ACTIVITY;
    }

    public void setROLE_WM_COMMENT(boolean ROLE_WM_COMMENT) {
        this.ROLE_WM_COMMENT = ROLE_WM_COMMENT;
    }

    public void setROLE_WM_DAILY_BILL(boolean ROLE_WM_DAILY_BILL) {
        this.ROLE_WM_DAILY_BILL = ROLE_WM_DAILY_BILL;
    }

    public void setROLE_WM_GOODS(boolean ROLE_WM_GOODS) {
        this.ROLE_WM_GOODS = ROLE_WM_GOODS;
    }

    public void setROLE_WM_MARKETING(boolean ROLE_WM_MARKETING) {
        this.ROLE_WM_MARKETING = ROLE_WM_MARKETING;
    }

    public void setROLE_WM_MARKETING_VOUCHER(boolean ROLE_WM_MARKETING_VOUCHER) {
        this.ROLE_WM_MARKETING_VOUCHER = ROLE_WM_MARKETING_VOUCHER;
    }

    public void setROLE_WM_PROMOTE(boolean ROLE_WM_PROMOTE) {
        this.ROLE_WM_PROMOTE = ROLE_WM_PROMOTE;
    }

    public void setROLE_WM_SETTLE(boolean ROLE_WM_SETTLE) {
        this.ROLE_WM_SETTLE = ROLE_WM_SETTLE;
    }

    public void setROLE_WM_STORE_AD(boolean ROLE_WM_STORE_AD) {
        this.ROLE_WM_STORE_AD = ROLE_WM_STORE_AD;
    }

    public void setROLE_WM_STORE_DESIGN(boolean ROLE_WM_STORE_DESIGN) {
        this.ROLE_WM_STORE_DESIGN = ROLE_WM_STORE_DESIGN;
    }

    public void setROLE_WM_STORE_SET(boolean ROLE_WM_STORE_SET) {
        this.ROLE_WM_STORE_SET = ROLE_WM_STORE_SET;
    }

    public void setROLE_WM_SUMMARY(boolean ROLE_WM_SUMMARY) {
        this.ROLE_WM_SUMMARY = ROLE_WM_SUMMARY;
    }

    public void setROLE_WM_TH_ANALYSIS(boolean ROLE_WM_TH_ANALYSIS) {
        this.ROLE_WM_TH_ANALYSIS = ROLE_WM_TH_ANALYSIS;
    }

    public void setROLE_WM_WEIGHT_RANK(boolean ROLE_WM_WEIGHT_RANK) {
        this.ROLE_WM_WEIGHT_RANK = ROLE_WM_WEIGHT_RANK;
    }
}
