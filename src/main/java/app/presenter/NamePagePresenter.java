/*
 * Pages through name strings from a TagApi into a TagView, optionally filtered by name. pageIndex
 * is kept between calls: init sets it back to 1, and each successful non-empty page moves it on by
 * one.
 */
package app.presenter;

import app.api.ResultCallback;
import app.api.TagApi;
import app.mvp.BasePresenter;
import app.remote.StringListRepository;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.dalmezo.business.bean.CodeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import view.TagView;

public class NamePagePresenter extends BasePresenter<TagView> {

    public TagApi nameService;
    /**
     * Next page to request; changed only by loadNames.
     */
    public int pageIndex = 1;
    /**
     * Page size sent with every request.
     */
    public int pageSize = 20;

    public NamePagePresenter() {
        nameService = new StringListRepository();
    }

    @Override
    public void setup(Class cls) {

    }

    @Override
    public void execute() {

    }

    /**
     * Loads a page of names, optionally filtered by name.
     */
    public void loadNames(boolean init, String prefix) {
        Map<String, Object> page = new HashMap<>(3);
        // With an empty prefix no "name" key is sent, so the request is unfiltered.
        if (!StringUtils.isEmpty(prefix)) {
            page.put("name", prefix);
        }
        if (init) {
            pageIndex = 1;
        }
        // Read after any reset, so an init call always asks for page 1.
        page.put("page", pageIndex);
        page.put("pageSize", pageSize);
        nameService.getTags(view.getHostActivity(), page, new ResultCallback<CodeBean<List<String>>>() {
            @Override
            public void onSuccess(CodeBean<List<String>> response) {
                if (null == view) return;
                if (response.isSuccess()) {
                    // The page-one check is read before the increment below, so it gives true for
                    // the first page and false for later pages.
                    view.showTags(pageIndex == 1, response.getData());
                    if (!response.getData().isEmpty()) {
                        pageIndex++;
                    }
                } else {
                    // An unsuccessful code shows its message and leaves pageIndex unchanged.
                    view.showTip(response.getmsg(), response.isSuccess());
                }
                // Like onFailure, this callback returns early above when the view is null before
                // using it.
                view.setLoading(true);
            }

            @Override
            public void onFailure(String message) {
                if (null == view) return;
                ToastUtils.show(view.getHostActivity(), message);
                view.setLoading(true);
            }

        });
    }


}
