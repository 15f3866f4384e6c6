/*
 * Declares callbacks for a printer device list, an empty view, and refreshing one position with a
 * message.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.PrinterDeviceEntity;

import java.util.List;

public interface PrinterListView extends BaseView {
    void showPrinters(List<PrinterDeviceEntity> entity);
    void showEmptyView();
    void refreshData(int position, String msg);
}
