/*
 * Declares callbacks for a String tag list with a refresh flag and for loading state.
 */
package view;

import app.mvp.BaseView;

import java.util.List;

public interface TagView extends BaseView {
    void showTags(boolean isRefresh, List<String> list);

    void setLoading(boolean isLoading);
}
