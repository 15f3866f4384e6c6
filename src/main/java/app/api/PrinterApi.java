/*
 * Declares printer calls. The list lookup takes a store id, while delete and status updates send a
 * parameter map and answer with an untyped CodeBean.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PrinterDeviceEntity;

import java.util.List;
import java.util.Map;

/**
 * Cloud printer requests of a store; implemented by PrinterRemoteRepo.
 */
public interface PrinterApi {

    void getPrinters(Activity activity, String storeId, ResultCallback<CodeBean<List<PrinterDeviceEntity>>> callback);

    void deletePrinter(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);

    void updatePrinterStatus(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);
}
