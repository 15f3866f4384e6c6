/*
 * Drives a food detail screen through a FoodService: fetching food data, sorting, sending a bug
 * report and deleting an item. Sort, bug report and delete show the view's dialog before calling
 * the model. Every callback dismisses the dialog, returning early if the view has been detached.
 * Server replies surface through showTip and transport failures through a toast. A successful sort
 * or delete also closes a dialog the caller passes in, and a successful bug report or delete calls
 * onLoadFinish.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.FoodDataEntity;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.bean.params.SortEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.FoodApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.FoodService;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.FoodDetailView;

public class FoodPresenter extends BasePresenter<FoodDetailView> {
	
	public FoodApi model = new FoodService();
	
	@Override
	public void execute() {
	}
	
	@Override
	public void setup(Class aClass) {
	
	}
	
	/**
	 * Turns the selection object into a map with StringUtils.toMap, and a null selection sends
	 * nothing. Unlike the other methods, it does not open the dialog itself, though its callbacks
	 * dismiss it.
	 */
	public void getFoodData(SelectParam params) {
		
		if (params == null)
			return;
		
		model.getFoodData(view.getHostActivity(),
				  StringUtils.toMap(params),
				  new ResultCallback<CodeBean<FoodDataEntity>>() {
					  @Override
					  public void onSuccess(CodeBean<FoodDataEntity> bean) {

						  if (view == null) return;

						  view.getDialog().dismiss();

						  if (bean.isSuccess()) {
							  view.showFoodData(bean.getData());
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
				  }
		);
		
	}
	
	/**
	 * 商品排序
	 */
	public void sortGoods(List<SortEntity> sortList,
						  final Dialog loadingDialog) {
		
		// loadingDialog may be null, and it is closed only when the server reports success, so it
		// stays open after a failed sort or a transport failure.
		view.getDialog().show();
		
		model.sortFoods(view.getHostActivity(),
				sortList,
						new ResultCallback<CodeBean>() {
				@Override
				public void onSuccess(CodeBean bean) {

					if (view == null) return;

					view.getDialog().dismiss();
					view.showTip(bean.getmsg(), bean.isSuccess());

					if (bean.isSuccess()) {
						if (loadingDialog != null)
							loadingDialog.dismiss();
					}
					
				}
				
				@Override
				public void onFailure(String msg) {

					if (view == null) return;
					
					view.getDialog().dismiss();
					ToastUtils.show(view.getHostActivity(),msg);
					
				}
			}
		);
		
	}
	
	public void giveBug(BugGiveParam param) {
		view.getDialog().show();
		
		model.giveFoodBug( view.getHostActivity(),param,new ResultCallback<CodeBean>() {
			@Override
			public void onSuccess(CodeBean bean) {

				if (view == null) return;

				view.getDialog().dismiss();

				view.showTip(bean.getmsg(), bean.isSuccess());

				if (bean.isSuccess()) {
					// onLoadFinish runs only after a successful report; a failed reply still shows
					// its message through showTip.
					view.onLoadFinish();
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
	
	/**
	 * 删除商品
	 */
	public void deleteGoods(String goodsId,final Dialog loadingDialog) {
		
		view.getDialog().show();
		
		// The single goodsId entry is sent through updateFoods, and the map is sized for that one
		// entry.
		Map<String, Object> params = new HashMap<>(1);
		params.put("goodsId", goodsId);

		params.toString();
		
		model.updateFoods( view.getHostActivity(), params, new ResultCallback<CodeBean>() {
			@Override
			public void onSuccess(CodeBean bean) {

				if (view == null) return;

				view.getDialog().dismiss();
				view.showTip(bean.getmsg(), bean.isSuccess());

				if (bean.isSuccess()) {
					if (loadingDialog != null)
						loadingDialog.dismiss();
				}

				// On success the caller's dialog closes and then onLoadFinish is called on the
				// view.
				if (bean.isSuccess()) {
					view.onLoadFinish();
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
