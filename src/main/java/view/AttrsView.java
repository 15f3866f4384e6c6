/*
 * Declares two callbacks: one shows an attribute inventory bean, the other signals a successful
 * save.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.AttrsInventoryBean;

public interface AttrsView extends BaseView {
    void showAttrsInventory(AttrsInventoryBean entity);
    void onSaveSuccess();
}
