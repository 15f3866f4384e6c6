/*
 * Presents order, settlement and user data on a statement screen and downloads statement files.
 * Each loader shows the view's dialog and calls OrderRepository. Its callbacks return if the view
 * is null, then dismiss the dialog and show data or a message. The two download calls,
 * exportStatement and loadBillDetail, check the content-disposition header. If it is present,
 * saveResponseFile writes the body to a file and opens it. If it is absent, the body is read as a
 * JSON CodeBean and its message is shown. saveResponseFile dismisses the dialog itself once the
 * file is written or the write fails.
 */
package app.presenter;

import com.google.gson.Gson;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderDetail;
import com.dalmezo.business.bean.User;

import app.mvp.BasePresenter;
import app.util.FileUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.api.ResultCallback;
import okhttp3.ResponseBody;
import okio.Buffer;
import source.OrderSource;
import app.business.repository.OrderRepository;
import view.StatementView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class StatementPresenter extends BasePresenter<StatementView> {
    public OrderSource api = new OrderRepository();

    @Override
    public void setup(Class clazz) {

    }

    @Override
    public void execute() {

    }

    /**
     * Fetches an order by its id through getOrderDetail. loadOrderDetailById below does the same
     * through getOrderDetailById, and both feed showOrderDetail.
     */
    public void loadOrderDetail(String orderId) {
        view.getDialog().show();
        api.getOrderDetail(view.getHostActivity(), orderId, new ResultCallback<CodeBean<OrderDetail>>() {
            @Override
            public void onSuccess(CodeBean<OrderDetail> response) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (response.isSuccess()) {
                    view.showOrderDetail(response.getData());
                } else {
                    view.showTip(response.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String code) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), code);
            }
        });
    }

    public void loadSettleDetail(String settleId) {
        view.getDialog().show();
        Map<String,Object>params=new HashMap<>(1);
        params.put("settleId",settleId);
        api.getSettleDetail(view.getHostActivity(), params, new ResultCallback<CodeBean<OrderDetail>>() {
            @Override
            public void onSuccess(CodeBean<OrderDetail> response) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (response.isSuccess()) {
                    view.showOrderDetail(response.getData());
                }
                // Unlike the other loaders, the message is shown on success too, and the success
                // flag is passed so the tip reflects the outcome.
                view.showTip(response.getmsg(), response.isSuccess());
            }

            @Override
            public void onFailure(String code) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), code);
            }
        });
    }


    public void loadCurrentUser() {
        view.getDialog().show();
        api.getCurrentUser(view.getHostActivity(), new ResultCallback<CodeBean<User>>() {
            @Override
            public void onSuccess(CodeBean<User> response) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // An unsuccessful response only closes the dialog; no tip is shown and showUser is
                // not called.
                if (response.isSuccess()) {
                    view.showUser(response.getData());
                }
            }

            @Override
            public void onFailure(String code) {
                // Like the others, this callback returns when the view is no longer attached.
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), code);
            }
        });
    }


    public void loadOrderDetailById(String orderId) {
        view.getDialog().show();
        api.getOrderDetailById(view.getHostActivity(), orderId, new ResultCallback<CodeBean<OrderDetail>>() {
            @Override
            public void onSuccess(CodeBean<OrderDetail> response) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (response.isSuccess()) {
                    view.showOrderDetail(response.getData());
                } else {
                    view.showTip(response.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String code) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), code);
            }
        });
    }

    public void exportStatement(String settleId) {
        view.getDialog().show();
        api.exportStatement(view.getHostActivity(), settleId, new ResultCallback<Response<ResponseBody>>() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                // OkHttp's Headers matches header names case-insensitively. When the header is
                // present, the dialog is left open for saveResponseFile to dismiss.
                if (response.headers().get("content-disposition") != null) {
                    saveResponseFile(response);
                } else {
                    // Without an attachment header the body holds a JSON result
                    if (view == null) {
                        return;
                    }
                    view.getDialog().dismiss();
                    // buffer() exposes the source's internal buffer. Reading a clone decodes those
                    // bytes as UTF-8 without consuming them from the body.
                    Buffer bufferedSource = response.body().source().buffer();
                    Charset charset = Charset.forName("UTF-8");
                    String content = bufferedSource.clone().readString(charset);
                    // Only the message of the parsed CodeBean is used, and it is always shown as a
                    // failure tip.
                    CodeBean bean = new Gson().fromJson(content, CodeBean.class);
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String code) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), code);
            }
        });
    }

    public void loadBillDetail(String camp) {
        view.getDialog().show();
        // Same flow as exportStatement, but the file comes from downloadStatement with camp as its
        // argument.
        api.downloadStatement(view.getHostActivity(), camp, new ResultCallback<Response<ResponseBody>>() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                if (response.headers().get("content-disposition") != null) {
                    saveResponseFile(response);
                } else {
                    // Without an attachment header the body holds a JSON result
                    if (view == null) {
                        return;
                    }
                    view.getDialog().dismiss();
                    Buffer bufferedSource = response.body().source().buffer();
                    Charset charset = Charset.forName("UTF-8");
                    String content = bufferedSource.clone().readString(charset);
                    CodeBean bean = new Gson().fromJson(content, CodeBean.class);
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String code) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), code);
            }
        });
    }

    // Stores the attachment in the app's "Statement" folder and opens it
    public final void saveResponseFile(Response<ResponseBody> response) {
        try {
            // Files go under the app-specific external files directory, in a Statement subfolder
            // created on first use.
            String dir = view.getHostActivity().getExternalFilesDir(null).getAbsolutePath() + "/Statement";
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
            String disposition = response.headers().get("content-disposition");
            // The name is the part after the first '=' in the second ';'-separated field,
            // URL-decoded as UTF-8. Example: "attachment; filename=a%20b.xlsx" gives "
            // filename=a%20b.xlsx", then "a%20b.xlsx", then "a b.xlsx". A header without ';' or
            // '=' throws an index exception, which the catch below turns into a toast. With no
            // header, the name is the current time in the given date pattern plus .xlsx.
            String fileName =disposition!=null?
                    URLDecoder.decode(disposition.split(";")[1].split("=")[1], "UTF-8")
                    : (StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + ".xlsx");

            File saveFile = new File(dir, fileName);
            String baseDir = file.getCanonicalPath() + File.separator;
            // Both paths are resolved canonically, so a decoded name whose "../" or separators
            // point outside the Statement folder is rejected before anything is written.
            if (!saveFile.getCanonicalPath().startsWith(baseDir)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            InputStream is = response.body().byteStream();
            FileOutputStream fos = new FileOutputStream(saveFile);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[2048];
            int len;
            while ((len = bis.read(buffer)) != -1) fos.write(buffer, 0, len);
            fos.flush();
            fos.close();
            bis.close();
            is.close();
            // The view is checked again after writing. If it became null during the copy, the file
            // stays saved but is not opened.
            if (view == null) {
                return;
            }
            view.getDialog().dismiss();
            FileUtils.openFile(view.getHostActivity(), saveFile);
        } catch (Exception e) {
            if (view == null) {
                return;
            }
            view.getDialog().dismiss();
            ToastUtils.show(view.getHostActivity(), e.getMessage());
        }
    }
}
