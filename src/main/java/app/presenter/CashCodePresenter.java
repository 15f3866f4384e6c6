/*
 * Drives the cash-code screen. Each request shows the view's progress dialog, goes through the
 * CashCodeApi model, then closes the dialog in its callback and hands the data or the error text
 * to the view. checkCash can chain into printCoupon, which fetches coupon print data and sends it
 * to the receipt printer or the device printer, chosen by settings read through StringUtils. Every
 * callback checks the view again, because the attached view is shared state that can be cleared
 * while a request is in flight.
 */
package app.presenter;

import app.api.CashCodeApi;
import app.api.ResultCallback;
import app.device.PrinterManager;
import app.mvp.BasePresenter;
import app.printer.ReceiptPrinter;
import app.remote.CashCodeRepository;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CashCheckEntity;
import com.dalmezo.business.bean.CashCodeEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CouponPrintEntity;
import com.dalmezo.business.bean.params.CashCodeParam;
import view.CashCodeView;

public class CashCodePresenter extends BasePresenter<CashCodeView> {

    /**
     * Public and non-final, so another CashCodeApi can be assigned before requests are made; all
     * three requests use it.
     */
    public CashCodeApi model = new CashCodeRepository();

    /**
     * Verifies a cash code with the server; cashCode and canPrint are used only after a successful
     * reply, to decide whether a coupon print follows.
     */
    public void checkCash(CashCodeParam param, final String cashCode, final boolean canPrint) {
        if (view == null) {
            return;
        }

        view.getDialog().show();

        model.checkCashCode(view.getHostActivity(), param, new ResultCallback<CodeBean<CashCheckEntity>>() {
            @Override
            public void onSuccess(CodeBean<CashCheckEntity> result) {
                // The view may have been detached by the time the reply arrives.
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (result.isSuccess()) {

                    view.showCashCheck(result.getData());

                    // Printing starts only after a successful check, so a rejected code never
                    // reaches printCoupon; printCoupon opens its own dialog after this one has
                    // closed.
                    if (canPrint) {
                        printCoupon(cashCode);
                    }

                } else {
                    view.showTip(result.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(errMsg, false);
            }
        });
    }

    public void printCoupon(String cashCode) {
        // Only prints when printing is enabled and a copy count is configured
        final int printCount = StringUtils.getPrintCopies(view.getHostActivity());
        // A copy count of 0 or below stops here, before any dialog or request.
        if (!StringUtils.isPrintEnabled() || printCount <= 0) {
            return;
        }

        if (view == null) {
            return;
        }

        view.getDialog().show();

        model.getCouponPrint(view.getHostActivity(), cashCode, new ResultCallback<CodeBean<CouponPrintEntity>>() {
            @Override
            public void onSuccess(CodeBean<CouponPrintEntity> result) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();

                // An unsuccessful reply only closes the dialog; no message is shown.
                if (result.isSuccess()) {
                    // The receipt printer takes precedence: when both flags are set only
                    // printCouponCopies runs, and it is not given printCount, which only the
                    // device printer path receives. If neither flag is set, the data is dropped.
                    if (StringUtils.isReceiptPrinterEnabled()) {
                        ReceiptPrinter.getInstance().printCouponCopies(view.getHostActivity(), result.getData());
                    } else if (StringUtils.isDevicePrinterEnabled()) {
                        PrinterManager.getInstance().printCoupon(view.getHostActivity(), result.getData(), printCount);
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();
                // Unlike the other two requests, a print failure is reported as a toast rather
                // than through the view's tip.
                ToastUtils.show(view.getHostActivity(), errMsg);
            }
        });
    }

    public void queryCashCode(final String cash_code) {
        if (view == null) {
            return;
        }

        view.getDialog().show();

        model.getCashCode(view.getHostActivity(), cash_code, new ResultCallback<CodeBean<CashCodeEntity>>() {
            @Override
            public void onSuccess(CodeBean<CashCodeEntity> result) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (result.isSuccess()) {
                    // The queried code is passed back to the view along with the returned data.
                    view.showCashCode(result.getData(), cash_code);
                } else {
                    view.showTip(result.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(errMsg, false);
            }
        });
    }

    @Override
    public void setup(Class arguments) {

    }

    @Override
    public void execute() {

    }
}
