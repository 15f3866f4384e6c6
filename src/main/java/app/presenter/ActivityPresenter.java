/*
 * Loads a notice through a ConfigRepository and shows it on a TipView, and starts other activities
 * from that view's host activity. loadData shows the view's dialog before the request, and each
 * callback closes it again; if the view has gone by then, the result is dropped.
 */
package app.presenter;

import android.content.Intent;

import com.dalmezo.business.bean.CodeBean;

import app.api.NoticeApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.ConfigRepository;
import app.util.ToastUtils;
import view.TipView;

public class ActivityPresenter extends BasePresenter<TipView> {
	
	public NoticeApi model;
	
	public ActivityPresenter() {
		this.model = new ConfigRepository();
	}
	
	@Override
	public void setup(Class aClass) {
		
		// The intent names the given class directly, so the view must be attached when this runs.
		Intent intent = new Intent(view.getHostActivity(), aClass);
		view.getHostActivity(). startActivity(intent);
		
	}
	
	@Override
	public void execute() {
	
	}
	
	/**
	 * 加载公告
	 */
	public void loadData() {
		
		if (view == null) return;
		
		view.getDialog().show();
		
		model.getNotice(view.getHostActivity(),new ResultCallback<CodeBean<String>>() {
			
			@Override
			public void onSuccess(CodeBean<String> bean) {

				if (view == null) return;
				
				view.getDialog().dismiss();
				
				if (bean.isSuccess()) {
					view.showTip(bean.getData());
				} else {
					view.showTip(bean.getmsg(), false);
				}
				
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
