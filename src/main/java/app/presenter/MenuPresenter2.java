/*
 * Presenter for the set-menu screens, linking the MenuCallback view to MenuDetailApi. Each request
 * method shows the view's dialog, calls one API method with the host activity, then on reply
 * dismisses the dialog and passes data, a tip or a toast back to the view. A transport failure
 * becomes a toast, and a reply whose success flag is false goes to showTip or showResultTip. The
 * two paged list loaders share pageIndex, so a refresh in one also resets paging for the other.
 * Image upload runs in two steps: fetch temporary OSS credentials from the API, then build an OSS
 * client from them and upload the file under a year/month folder.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MenuDetEntity;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.params.MenuDetParam;

import app.api.MenuDetailApi;
import app.api.ResultCallback;
import app.net2.OssConfig;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.oss.OssClientHolder;
import app.oss.OssUploader;
import app.remote.MenuDetailRemoteRepo;
import app.util.ToastUtils;
import view.MenuCallback;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuPresenter2 extends BasePresenter<MenuCallback> {
    /**
     * Set to a MenuDetailRemoteRepo in the constructor; it is public and not final, so another
     * MenuDetailApi can be put in before any request runs.
     */
    public MenuDetailApi api;
    /** 当前页 */
    public int pageIndex = 1, selectedStatus = 0, selectedCategory = 0;
    public MenuPresenter2() {
        api = new MenuDetailRemoteRepo();
    }

    /**
     * Left empty: this presenter does its work only through the request methods below.
     */
    @Override
    public void setup(Class type) {

    }

    @Override
    public void execute() {

    }

    /**
     * 删除
     */
    public void deleteMenu(String id, final int position){
        // Every request method checks the view first, because the dialog and the host activity
        // both come from it.
        if (view == null) return;
        view.getDialog().show();
        // On success the deleted row's position goes back through onPageSelected so the view can
        // update that page; a reply whose success flag is false only shows its message as a tip.
        api.deleteMenuDetail(view.getHostActivity(), id, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                // The reply arrives some time after the request, and the view may have been
                // cleared in between, so each callback checks it again before touching the UI.
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()){
                    view.onPageSelected(position);
                }else{
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                // Transport errors go to a toast rather than to the view's tip, since they carry
                // only a message string and no CodeBean.
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * 保存
     */
    public void saveMenuDetail(MenuDetParam params){
        if (view == null) return;
        view.getDialog().show();
        // The reply is passed to showResultTip whether or not it succeeded; what happens next
        // waits for that tip's countdown to end.
        api.saveMenuDetail(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                // The countdown callback runs onEmpty only on success and ignores isCanceled, so
                // it behaves the same whether the tip finished or was dismissed.
                view.showResultTip(bean.getmsg(), bean.isSuccess(), new CountdownCallback() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish(boolean isCanceled) {
                        if (view == null) return;
                        if (bean.isSuccess()){
                            view.onEmpty();
                        }
                    }
                });
            }
            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * 加载列表
     */
    public void loadMenuList(){
        if (view == null) return;
        view.getDialog().show();
        // Fetches the whole list with no paging, and hands a successful list to showMenuManList.
        api.getMenuMenList(view.getHostActivity(), new ResultCallback<CodeBean<List<MenuManEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<MenuManEntity>> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()){
                    view.showMenuManList(bean.getData());
                }else{
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override           public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * 加载套餐详情
     */
    public void loadMenuDetail(String id){
        if (view == null) return;
        view.getDialog().show();
        // The id picks one set menu; a successful reply goes to showMenuDetail as one
        // MenuDetEntity.
        api.getMenuDetail(view.getHostActivity(), id, new ResultCallback<CodeBean<MenuDetEntity>>() {
            @Override
            public void onSuccess(CodeBean<MenuDetEntity> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()){
                    view.showMenuDetail(bean.getData());
                } else{
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * 获取商品头部列表
     */
    public void loadProductHeaders(){
        if (view == null) return;
        view.getDialog().show();
        // Loads the product header list as a whole, with no paging state involved.
        api.getHeaders(view.getHostActivity(), new ResultCallback<CodeBean<List<ProductEntity.Headers>>>() {
            @Override
            public void onSuccess(CodeBean<List<ProductEntity.Headers>> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()){
                    view.showHeaders(bean.getData());
                }else{
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * 据类型筛选列表
     */
    public void loadMenusByCategory(String categoryId, String checkStatus, final boolean isRefresh){
        if (view == null) return;
        view.getDialog().show();
        // With isRefresh the request goes back to page 1; otherwise it asks for the page pageIndex
        // already points at.
        if (isRefresh) pageIndex = 1;

        // Four entries fit the initial capacity of 4, and pageSize is fixed at 10.
        Map<String, Object> params = new HashMap<>(4);
        params.put("categoryId", categoryId); params.put("checkStatus", checkStatus);
        params.put("page", pageIndex); params.put("pageSize", 10);
        api.getMenuListsFiltered(view.getHostActivity(), params, new ResultCallback<CodeBean<List<MenuListEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<MenuListEntity>> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()){
                    // isRefresh is passed along so the view can replace its list on a refresh and
                    // append to it otherwise.
                    view.appendMenuList(bean.getData(), isRefresh);
                    // Only a non-empty page moves the index forward. For example, after a refresh
                    // the request asks for page 1; if 10 rows return, pageIndex becomes 2, but if
                    // page 2 comes back empty it stays 2, so the next load asks for page 2 again.
                    if (!bean.getData().isEmpty()) pageIndex++;
                }else{
                    view.showTip(bean.getmsg(), false);
                }
                // setLoading(true) is called once any server reply is handled, success or not, but
                // not in onFailure.
                view.setLoading(true);
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * 获取套餐管理信息
     */
    public void loadMenuManagers(){
        if (view == null) return;
        view.getDialog().show();
        // Uses the same list type as loadMenuList but calls a different API method, and the result
        // goes to showMenuMan instead.
        api.getMenuManEntities(view.getHostActivity(), new ResultCallback<CodeBean<List<MenuManEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<MenuManEntity>> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()){
                    view.showMenuMan(bean.getData());
                }else{
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg)
            {               if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * 根据关键字查询
     */
    public void searchMenus(String keyword, final boolean isRefresh){
        if (view == null) return;
        view.getDialog().show();
        // Uses the same pageIndex as the category loader, so switching between search and
        // filtering needs isRefresh to start from page 1.
        if (isRefresh) pageIndex = 1;

        Map<String, Object> params = new HashMap<>(3);
        params.put("keyword", keyword); params.put("page", pageIndex); params.put("pageSize", 10);
        // Same paging rules as loadMenusByCategory: a successful page goes to appendMenuList and
        // pageIndex moves up only when rows came back.
        api.getMenuListsPaged(view.getHostActivity(), params, new ResultCallback<CodeBean<List<MenuListEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<MenuListEntity>> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()){
                    view.appendMenuList(bean.getData(), isRefresh);
                    if (!bean.getData().isEmpty()) pageIndex++;
                }else{
                    view.showTip(bean.getmsg(), false);
                }
                view.setLoading(true);
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * 创建新的ossClient实例
     */
    public OssUploader createOssUploader(String endPoint, String bucketName, String accessKeyId,
                                   String accessKeySecret, String securityToken, String urlPrefix,
                                   OssClientHolder instance){
        // Builds an STS credential provider from the temporary key id, secret and security token
        // that getOssInfo returns.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                accessKeyId, accessKeySecret, securityToken);

        // Timeouts are in milliseconds, so 15 * 1000 gives 15 seconds for connecting and for
        // socket reads; at most 5 requests run at once, and a failed request is retried up to 2
        // times.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        // Needs an attached view, since the client is created with the host activity as its
        // context.
        OSSClient client = new OSSClient(view.getHostActivity(), endPoint, credentialProvider, conf);

        // Turns on the OSS SDK's log output for the whole process, not just for this client.
        OSSLog.enableLog();
        // The OssClientHolder is passed through so the uploader and the caller share the same
        // holder, which is where uploadImage later sets the upload callback.
        return new OssUploader(client, bucketName, accessKeyId, accessKeySecret, urlPrefix, instance);
    }

    /**
     * 更新分类信息
     */
    public void saveCategory(Map<String, Object> params){
        // Only a null map is rejected here; unlike the other request methods, view is not checked
        // before its dialog is shown.
        if (params == null) return;
        view.getDialog().show();
        api.saveCategory(view.getHostActivity(), params, new ResultCallback<CodeBean<CategoryEntity>>() {
            @Override
            public void onSuccess(final CodeBean<CategoryEntity> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                // On success, after the tip's countdown, the saved CategoryEntity goes to
                // showCategory first and then onEmpty runs.
                view.showResultTip(bean.getmsg(), bean.isSuccess(), new CountdownCallback() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish(boolean isCanceled) {
                        if (view == null) return;
                        if (bean.isSuccess()){
                            view.showCategory(bean.getData());
                            view.onEmpty();
                        }
                    }
                });
            }
            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * 更新套餐信息
     */
    public void updateMenuDetail(MenuDetParam params){
        if (view == null) return;
        view.getDialog().show();
        // Follows the same flow as saveMenuDetail, but calls updateMenuDetail on the API.
        api.updateMenuDetail(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                view.showResultTip(bean.getmsg(), bean.isSuccess(), new CountdownCallback() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish(boolean isCanceled) {
                        if (view == null) return;
                        if (bean.isSuccess()){
                            view.onEmpty();
                        }
                    }
                });
            }
            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * Shows the dialog and leaves it open through both steps; it is dismissed on a credential or
     * upload failure, on an exception, or once the upload callback reports success.
     */
    public void uploadImage(final File imageFile){
        if (view == null) return;
        view.getDialog().show();
        // The holder starts with three null arguments and the host activity; it is shared with the
        // uploader and gets the upload callback after upload is called.
        final OssClientHolder instance = new OssClientHolder(null,
                null, null, view.getHostActivity());
        // "android" is the platform argument for the credential request; the reply's OSSBean
        // carries the endpoint, bucket, keys, token and URL prefix.
        api.getOssInfo(view.getHostActivity(), "android", new ResultCallback<CodeBean<OSSBean>>() {
            @Override
            public void onSuccess(CodeBean<OSSBean> bean) {
                if (view == null) return;
                if (bean.isSuccess()){
                    try{
                        // 获取ossclient
                        OssUploader ossUploader = createOssUploader( bean.getData().getEndpoint(),
                                bean.getData().getBucketName(), bean.getData().getAccessKeyId(),
                                bean.getData().getAccessKeySecret(), bean.getData().getSecurityToken(),
                                bean.getData().getUrlPrefix(), instance);

                        // The object key is goodsImgDir, the year, a zero-padded month and the
                        // current millisecond time with a .png extension. Calendar.MONTH counts
                        // from 0, so March gives 2 + 1 = 3, which is below 10 and becomes "/03";
                        // December gives 12 and becomes "/12".
                        ossUploader.upload(OssConfig.goodsImgDir + Calendar.getInstance().get(Calendar.YEAR) +
                                (Calendar.getInstance().get(Calendar.MONTH) + 1 < 10 ? "/0" : "/") +
                                (Calendar.getInstance().get(Calendar.MONTH) + 1) + "/" + System.currentTimeMillis() + ".png", imageFile);
                        instance.setUploadCallback(new OssClientHolder.UploadCallback() {
                            @Override
                            public void onSuccess(String imageUrl) {
                                if (view == null) return;
                                view.getDialog().dismiss();
                                view.showError(imageUrl); // 用来返回图片url
                            }
                            @Override
                            public void onFailure(String msg) {
                                if (view == null) return;
                                view.getDialog().dismiss();
                                ToastUtils.show(view.getHostActivity(), msg);
                            }
                        });


                    }catch(Exception e){
                        view.getDialog().dismiss();
                        ToastUtils.show(view.getHostActivity(), e.getMessage());
                    }
                }else{
                    // A credential reply whose success flag is false closes the dialog here, since
                    // no upload will start.
                    view.getDialog().dismiss();
                    // 显示失败提示
                    ToastUtils.show(view.getHostActivity(), bean.getmsg());
                }
            }
            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }
}
