/*
 * Saves category data from a map the caller builds, through a CategoryRequest, and reports the
 * outcome on a CategoryEditView. The view's dialog is shown before the request and dismissed in
 * both callbacks. A network failure only shows a toast, while any server reply goes to the view's
 * result tip, whose countdown callback decides the next step.
 */
package app.presenter;

import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;

import java.util.Map;

import app.api.CategoryApi2;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.remote.CategoryRequest;
import app.util.ToastUtils;
import view.CategoryEditView;

public class CategoryPresenter3 extends BasePresenter<CategoryEditView> {
	
	public CategoryApi2 model = new CategoryRequest();
	
	@Override
	public void execute() {
	}
	
	@Override
	public void setup(Class aClass) {
	}
	
	/**
	 * 保存分类信息
	 */
	public void saveCategory(Map<String, Object> params) {
		// A null map sends no request and leaves the dialog hidden.
		if (params == null) return;
		
		view.getDialog().show();
		
		model.saveCategory(view.getHostActivity(),
				  params,
				  new ResultCallback<CodeBean<CategoryEntity>>() {
			@Override
			public void onSuccess(final CodeBean<CategoryEntity> bean) {

				if (view == null) return;

				view.getDialog().dismiss();
				
				// The view runs a countdown tip; data and setResultAndFinish are applied only when it
				// finishes and only if the save succeeded, whether or not isAutoJump is set.
				view.showResultTip(bean.getmsg(), bean.isSuccess(), new CountdownCallback() {
					@Override
					public void onFinish(boolean isAutoJump) {
						if (view == null) return;
						if (bean.isSuccess()) {
							view.setCategory(bean.getData());
							view.setResultAndFinish();
						}
					}
					
					@Override
					public void onTick(long remainTime) {
					}
				});
				
				
			}
			
			@Override
			public void onFailure(String msg) {
				if (view == null) return;
				view.getDialog().dismiss();
				ToastUtils.show(view.getHostActivity(),msg);
			}
		});
		
	}
}
