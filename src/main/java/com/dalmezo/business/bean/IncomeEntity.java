/*
 * Holds an income summary of balance, month income and month pay as three Strings. They are set
 * and read back unchanged, with no arithmetic or formatting here.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

public class IncomeEntity implements Serializable {
    /**
     * Kept as text, so any sum or comparison must parse it first.
     */
    private String balance;

    public String getBalance() {
        return balance;
    }

    private String monthIncome;

    public String getMonthIncome() {
        return monthIncome;
    }

    private String monthPay;

    public String getMonthPay() {
        return monthPay;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public void setMonthPay(String monthPay) {
        this.monthPay = monthPay;
    }
}
