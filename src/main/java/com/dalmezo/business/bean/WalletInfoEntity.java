/*
 * Describes one wallet line by description, amount, creation time and merchant name, all strings.
 * amount keeps its text exactly as given, so its sign and decimal places are not normalised here.
 * createTime is also text, so sorting lines by it only works when every value uses one format.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Wallet line. */
public class WalletInfoEntity implements Serializable {

    private String description;
    private String amount;
    private String createTime;
    private String mchName;

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMchName() {
        return mchName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }
}
