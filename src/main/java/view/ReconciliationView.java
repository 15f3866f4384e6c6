/*
 * Declares callbacks for reconciliation data with a hasData flag and for loading state.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.ReconiliationBean;

public interface ReconciliationView extends BaseView {
    void showReconciliation(ReconiliationBean entity, boolean hasData);

    void setLoading(boolean isLoading);
}
