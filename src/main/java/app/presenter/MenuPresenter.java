/*
 * Backs a menu and category management screen. loadMenus and loadCategories fetch lists for the
 * view, while updateMenu, addMenu, removeMenu and saveMenuOrder send changes, and execute starts
 * the screen by loading the menus. Each request shows the view's loading dialog, calls one MenuApi
 * method with the host activity, and in its callback rechecks the view, dismisses the dialog and
 * reports the result. The edit calls take an optional extra Dialog that is closed only when the
 * server reports success, and entities are turned into request params by a Gson JSON round trip.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.params.MenuManParam;

import java.util.List;

import app.api.MenuApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.MenuService;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.CategoryView;
import com.google.gson.Gson;

public class MenuPresenter extends BasePresenter<CategoryView> {
    /**
     * Every request in this presenter goes through this field; it defaults to MenuService and,
     * being public, can be replaced before use.
     */
    public MenuApi api = new MenuService();

    /**
     * This method has no view null check before it shows the dialog, so it must only be called
     * while a view is attached. execute calls it.
     */
    public void loadMenus(){
        view.getDialog().show();
        api.getMenuManList(view.getHostActivity(), new ResultCallback<CodeBean<List<MenuManEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<MenuManEntity>> listCodeBean) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                // A reply with isSuccess false keeps the current list and shows the server message
                // through showTip with false; a failed request is shown as a toast instead.
                if(listCodeBean.isSuccess()){
                    view.showMenuMan(listCodeBean.getData());
                }else{
                    view.showTip(listCodeBean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });

    }

    /**
     * The cateId is forwarded unchanged to getCategories, and the returned list goes to
     * showCategoryList.
     */
    public void loadCategories(String cateId){
        if(view == null){
            return;
        }

        view.getDialog().show();
        api.getCategories(view.getHostActivity(), cateId, new ResultCallback<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CategoryEntity>> listCodeBean) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                if(listCodeBean.isSuccess()){
                    view.showCategoryList(listCodeBean.getData());
                }else{
                    view.showTip(listCodeBean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * The entity, position and dialog are final so the callback can use them. On success the view
     * is told to update the entity at that position with the values that were sent, not with data
     * returned by the server.
     */
    public void updateMenu(final MenuManEntity entity, final int position, final Dialog dialog){
        if(view == null){
            return;
        }

        view.getDialog().show();
        // The entity is turned into a MenuManParam by passing it through Gson's z and then n.
        // This request goes through api.updateMenu.
        MenuManParam param =  new Gson().fromJson(new Gson().toJson(entity), MenuManParam.class);
        new Gson().toJson(entity);
        api.updateMenu(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                // The caller's edit dialog is closed only on success, so after a rejected update
                // it stays open with the user's input.
                if(codeBean.isSuccess()){
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    view.updateMenuMan(entity, position);
                }
                // The tip is shown on both outcomes, and isSuccess tells the view which kind of
                // tip it is.
                view.showTip(codeBean.getmsg(), codeBean.isSuccess());
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * Mirrors updateMenu but sends through api.saveMenu; on success it also calls updateMenuMan
     * with the given position, so the caller picks where the new entity goes in the list.
     */
    public void addMenu(final MenuManEntity entity, final int position, final Dialog dialog){
        view.getDialog().show();
        // The JSON round trip copies fields by their JSON names into a new MenuManParam; entity
        // fields with no match in MenuManParam are dropped, and param fields with no match stay at
        // their defaults.
        MenuManParam param =  new Gson().fromJson(new Gson().toJson(entity), MenuManParam.class);
        api.saveMenu(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                if(codeBean.isSuccess()){
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    view.updateMenuMan(entity, position);
                }
                view.showTip(codeBean.getmsg(), codeBean.isSuccess());
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * The category ids, in their new order, are sent through api.saveMenuOrder. On success,
     * onCategoryEmpty is called after the tip is shown. There is no view null check before it
     * shows the dialog.
     */
    public void saveMenuOrder(List<String> categoryIds){
        view.getDialog().show();
        api.saveMenuOrder(view.getHostActivity(), categoryIds, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                // The tip is shown before onCategoryEmpty runs, so a successful save shows its
                // message and then resets the category view.
                view.showTip(codeBean.getmsg(), codeBean.isSuccess());
                if(codeBean.isSuccess()){
                    view.onCategoryEmpty();
                }
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    public void removeMenu(final String menuId, final Dialog dialog, final int position){
        // A null or empty id returns before the dialog is shown or a request is sent, so nothing
        // changes on screen.
        if(StringUtils.isEmpty(menuId)){
            return;
        }
        view.getDialog().show();
        api.deleteMenu(view.getHostActivity(), menuId, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                if(codeBean.isSuccess()){
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    // On success, the position and the deleted id are handed to showMessageCode so
                    // the view can remove that row.
                    view.showMessageCode(position, menuId);
                }
                view.showTip(codeBean.getmsg(), codeBean.isSuccess());
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    @Override
    public void execute() {
        // Opening the screen loads only the menu list; categories load only when loadCategories is
        // called with an id.
        loadMenus();
    }

    /**
     * Does nothing with the given class; the presenter needs no setup before execute.
     */
    @Override
    public void setup(Class type) {

    }
}
