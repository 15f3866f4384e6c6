/*
 * Loads event-gift data for one merchant and pushes it to an EventGiftView: the list of event
 * gifts, the list of stores, and a paged list of gifts filtered by type. mchId must be set before
 * loadEventGifts or loadGifts, since both send it as it stands. page is state shared across
 * loadGifts calls: a refresh resets it to 1 and each non-empty page advances it, so repeated
 * non-refresh calls walk forward through the results.
 */
package app.presenter;

import app.api.EventGiftApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.GiftRepository;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.EventGift2Entity;
import com.dalmezo.business.bean.EventGiftEntity;
import com.dalmezo.business.bean.StoreEntity;
import view.EventGiftView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventGiftPresenter extends BasePresenter<EventGiftView>  {

    /**
     * Sent as mchId by loadEventGifts and loadGifts; if it is still null, HashMap accepts it and
     * null is sent.
     */
    public String mchId; //商家ID

    public String storeId;
    public String searchKeyword;

    /**
     * Next page that loadGifts will request, starting at 1; it advances only after a successful,
     * non-empty page.
     */
    public int page = 1;

    public EventGiftApi eventGiftApi = new GiftRepository();

    public void loadEventGifts() {
        // This checks for a detached view before showing the dialog, which loadStores does not do.
        if (view == null) {
            return;
        }
        view.getDialog().show();

        Map<String, Object> param = new HashMap<>(1);
        param.put("mchId", this.mchId);
        eventGiftApi.listEventGifts(view.getHostActivity(), param, new ResultCallback<CodeBean<List<EventGiftEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<EventGiftEntity>> codeBean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (!codeBean.isSuccess()) {
                    view.showTip(codeBean.getmsg(), false);
                    return;
                }

                view.showGifts(codeBean.getData());
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(message, false);
            }
        });
    }

    public void loadStores() {
        // Stores load quietly: no progress dialog, and an unsuccessful response is dropped without
        // a tip; only transport failures reach the user, as a toast. It calls view.getHostActivity
        // without a null check, so it needs an attached view.
        eventGiftApi.listEventStores(view.getHostActivity(), new ResultCallback<CodeBean<List<StoreEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<StoreEntity>> codeBean) {
                if (view == null) {
                    return;
                }
                if (!codeBean.isSuccess()) {
                    return;
                }

                view.showStores(codeBean.getData());
            }


            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }

                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    /**
     * Pages of 10. Passing refresh=true resets page to 1, so true means reload from the first
     * page. The same flag is passed to showGiftPage.
     */
    public void loadGifts(String giftCode, boolean refresh) {
        if (view == null) {
            return;
        }
        view.getDialog().show();

        if (refresh) {
            page = 1;
        }

        // Example: with page 3 and refresh false the request asks for page 3 with pageSize 10;
        // with refresh true it asks for page 1.
        Map<String, Object> param = new HashMap<>(4);
        param.put("mchId", this.mchId);
        param.put("type", giftCode);
        param.put("page", page);
        param.put("pageSize", 10);

        eventGiftApi.getEventGift2(view.getHostActivity(), param, new ResultCallback<CodeBean<EventGift2Entity>>() {
            @Override
            public void onSuccess(CodeBean<EventGift2Entity> codeBean) {
                // The try catches a null getData() or anything thrown by the view, so
                // finishLoading still runs and the exception message appears as a toast.
                try {
                    if (view == null) {
                        return;
                    }
                    view.getDialog().dismiss();
                    if (!codeBean.isSuccess()) {
                        view.showTip(codeBean.getmsg(), false);
                    } else {
                        view.showGiftPage(codeBean.getData(), refresh);
                        // 下一頁
                        if (codeBean.getData().getList() != null && codeBean.getData().getList().size() > 0) {
                            // page grows only when the returned list has items, so an empty last
                            // page leaves page unchanged and the next load asks for the same page
                            // again.
                            page++;
                        }
                    }
                    // finishLoading runs after both a successful and an unsuccessful response, so
                    // the list's loading indicator stops either way.
                    view.finishLoading();
                } catch (Exception e){
                    view.getDialog().dismiss();
                    ToastUtils.show(view.getHostActivity(), e.getMessage());
                    view.finishLoading();
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(message, false);
                view.finishLoading();
            }
        });
    }

    /**
     * Both lifecycle hooks do nothing; loading starts only when a caller invokes the load methods.
     */
    @Override
    public void setup(Class clazz) {

    }

    @Override
    public void execute() {

    }
}
