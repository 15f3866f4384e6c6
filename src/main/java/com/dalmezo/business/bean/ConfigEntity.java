/*
 * Carries two server configuration values under field names that copy the server's keys exactly.
 * Both start as null.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/** Server configuration, keyed as the server names its entries. */
public class ConfigEntity implements Serializable {

    private String RIDER_PSF_RULE_INFO;
    /** The question types a feedback can be sent under. */
    private List<String> FEEDBACK_TYPES;

    public String getRIDER_PSF_RULE_INFO() {
        return RIDER_PSF_RULE_INFO;
    }

    public void setRIDER_PSF_RULE_INFO(String RIDER_PSF_RULE_INFO) {
        this.RIDER_PSF_RULE_INFO = RIDER_PSF_RULE_INFO;
    }

    /**
     * This field has a getter but no setter here, so it reads null unless it is filled some other
     * way.
     */
    public List<String> getFEEDBACK_TYPES() {
        return FEEDBACK_TYPES;
    }
}
