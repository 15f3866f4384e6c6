/*
 * Holds one string flag with a getter and setter; unlike its sibling beans it is not Serializable.
 */
package com.dalmezo.business.bean.params;

public class BarrageParam {

    private String swFlag;

    public String getSwFlag() {
        return swFlag;
    }

    public void setSwFlag(String swFlag) {
        this.swFlag = swFlag;
    }


}
