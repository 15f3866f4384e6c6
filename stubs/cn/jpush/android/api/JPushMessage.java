// Stand-in for JPush (cn.jpush.android.api.JPushMessage): the result of an alias or tag operation.
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

public class JPushMessage implements Serializable {

    private String alias;
    private Set<String> tags;
    private String checkTag;
    /**
     * Unlike JPush's JPushMessage, only alias and sequence have getters here.
     */
    private int errorCode;
    private int sequence;
    private boolean tagCheckStateResult;
    private String mobileNumber;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

}
