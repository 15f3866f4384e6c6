package com.dalmezo.business.bean;

import java.io.Serializable;

/** Server configuration, keyed as the server names its entries. */
public class ConfigEntity implements Serializable {

    private String RIDER_PSF_RULE_INFO;

    public String getRIDER_PSF_RULE_INFO() {
        return RIDER_PSF_RULE_INFO;
    }

    public void setRIDER_PSF_RULE_INFO(String RIDER_PSF_RULE_INFO) {
        this.RIDER_PSF_RULE_INFO = RIDER_PSF_RULE_INFO;
    }
}
