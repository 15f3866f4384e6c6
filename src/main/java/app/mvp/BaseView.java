package app.mvp;

import android.app.Activity;
import android.app.Dialog;

import com.dalmezo.business.bean.AdListBean;

import java.util.List;

/**
 * @Description: 基础的View
 */
public interface BaseView {

    /**
     * 获取loading框
     */
    Dialog getDialog();
    /**
     * 获取当前activity
     */
    Activity getHostActivity();

    /**
     * 显示提示
     * @param msg 需要显示的msg信息
     */
    default void showTip(String msg, boolean isSuccess) { }
    /**
     * 有时长的显示提示
     * @param msg 需要显示的msg信息
     * @param isSuccess 是否是成功的提示
     * @param time 提示弹框显示的时长
     */
    default void showTimedTip(String msg, boolean isSuccess, long time) { }
    /**
     * 当提示弹框消失后回调
     * @param msg 需要显示的msg信息
     * @param isSuccess 是否是成功的提示
     * @param callback 计时回调
     */
    default void showResultTip(String msg, boolean isSuccess,CountdownCallback callback) { }

    /**
     * Optional hook; views that show no ads keep the empty default.
     */
    default void showAdList(List<AdListBean> adListBeans) { }
}
