// Stand-in for JPush (cn.jpush.android.api.CmdMessage): the result of an SDK command.
package cn.jpush.android.api;

import android.os.Bundle;

import java.io.Serializable;

public class CmdMessage implements Serializable {

    public int cmd;
    public int errorCode;
    public String msg;
    public transient Bundle extra;
}
