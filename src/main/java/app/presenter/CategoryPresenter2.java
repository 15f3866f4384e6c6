/*
 * Loads category lists from the CategoryApi repository, deletes a category and saves a category
 * order, reporting each outcome to the attached CategoryListView. Every request shows the view's
 * dialog first, and its callback dismisses that dialog before routing the data, a message tip or a
 * toast back to the view. Callbacks return early when the view has become null, since a response
 * can arrive after the view is gone.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.CategoryApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.CategoryRepository;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.CategoryListView;

public class CategoryPresenter2 extends BasePresenter<CategoryListView>{
    /**
     * Every request in this presenter goes through this repository instance, created when the
     * presenter is constructed.
     */
    public CategoryApi model=new CategoryRepository();

    @Override
    public void execute() {
        // Starting the presenter loads the category list through getCategoryList.
        loadCategories();
    }

    @Override
    public void setup(Class serviceClazz) {

    }

    public void loadCategories(){
        view.getDialog().show();
        model.getCategoryList(view.getHostActivity(), new ResultCallback<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CategoryEntity>> bean) {
                // Returning here skips all view calls once the view has been detached.
                if(view==null)return;
                view.getDialog().dismiss();
                // Only the bean's success flag picks the branch: on success the data replaces the
                // displayed list, otherwise its message is shown as a failed tip.
                if(bean.isSuccess()){
                    view.showCategoryList(bean.getData());
                }else {
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String message) {
                if(view==null)return;
                view.getDialog().dismiss();
                // A failed call has no bean, so its message goes to a toast instead of showTip.
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * Follows the same flow as loadCategories but fetches through getCategories, and also replaces
     * the list with showCategoryList.
     */
    public void loadCategoryTree(){
        if(view==null)return;
        view.getDialog().show();
        model.getCategories(view.getHostActivity(), new ResultCallback<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CategoryEntity>> bean) {
                if(view==null)return;
                view.getDialog().dismiss();
                if(bean.isSuccess()){
                    view.showCategoryList(bean.getData());
                }else {
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String message) {
                if(view==null)return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }


    /**
     * Fetches the children of parentkey; unlike the other loads, the result goes to
     * updateCategoryList rather than showCategoryList.
     */
    public void loadSubCategories(String parentkey) {
        if(view==null)return;
        view.getDialog().show();
        model.getCategoriesByKey(view.getHostActivity(), parentkey, new ResultCallback<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CategoryEntity>> bean) {
                if(view==null)return;
                view.getDialog().dismiss();
                if(bean.isSuccess()){
                    view.updateCategoryList(bean.getData());
                }else{
                    view.showTip(bean.getmsg(),false);
                }
            }

            @Override
            public void onFailure(String message) {
                if(view==null)return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    public void deleteItem(String id, Dialog dialog, int tabIndex){
        // An empty id returns before the dialog is shown or any request is made.
        if(StringUtils.isEmpty(id))return;
        view.getDialog().show();
        // The request body holds the single key "id", so the map is sized for one entry.
        Map<String,Object> map=new HashMap<>(1);
        map.put("id",id);
        model.deleteCategory(view.getHostActivity(), map, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if(view==null)return;
                view.getDialog().dismiss();
                if(bean.isSuccess()){
                    // The passed dialog is dismissed only after a successful delete, so on failure
                    // it stays open; null is allowed.
                    if(dialog!=null)dialog.dismiss();
                    view.setTabIndex(tabIndex);
                }
                // The tip is shown in both cases, with its flag set to the success value.
                view.showTip(bean.getmsg(),bean.isSuccess());
            }

            @Override
            public void onFailure(String message) {
                if(view==null)return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    public void saveSort(List<String> ids){
        view.getDialog().show();
        // The id list is passed as given; its order is the order being saved.
        model.saveCategorySort(view.getHostActivity(), ids, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if(view==null)return;
                view.getDialog().dismiss();
                view.showTip(bean.getmsg(),bean.isSuccess());
                // onCategoryEmpty runs only after a successful sort save, and after the tip.
                if(bean.isSuccess())
                view.onCategoryEmpty();
            }

            @Override
            public void onFailure(String message) {
                if(view==null)return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }
}
