/*
 * Loads and changes menu data for a MenuListView through a MenuRemoteRepo: menu-man entities,
 * paged menu lists filtered by category and check status, the full menu list, sorting, bug reports
 * and deletion. Each method shows the view's dialog before calling the model, and each callback
 * dismisses it, returning early when the view has gone. Paging state lives in page, which only
 * loadMenuList reads and advances.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.SortEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.MenuListApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.MenuRemoteRepo;
import app.util.ToastUtils;
import view.MenuListView;

public class MenuPresenter3 extends BasePresenter<MenuListView> {
	
	/**
	 * Next page to request, starting at 1. A refresh resets it, and each successful non-empty page
	 * increases it.
	 */
	public int page = 1;
	
	public int count = 0;

	public MenuListApi model;
	
	public MenuPresenter3() {
		this.model = new MenuRemoteRepo();
	}
	
	@Override
	public void execute() {}
	
	@Override
	public void setup(Class aClass) {}
	
	public void loadMenuManList() {
		
		view.getDialog().show();
		// On success the reply's list goes straight to showMenuManList; otherwise its message is
		// shown as a failed tip.
		model.getMenuManEntities(view.getHostActivity(),new ResultCallback<CodeBean<List<MenuManEntity>>>() {
			@Override
			public void onSuccess(CodeBean<List<MenuManEntity>> bean) {

				if (view == null) return;

				view.getDialog().dismiss();

				view.getDialog().dismiss();

				if (bean.isSuccess()) {
					view.showMenuManList(bean.getData());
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

	/**
	 * 加载菜品
	 */
	public void loadMenuList(String textContent,
				String status,
	                             boolean isReFresh) {

		// With no view, nothing is shown and page is left unchanged.
		if (view == null) return;

		view.getDialog().show();

		// A refresh restarts at page 1, and the same flag is passed to appendMenuList, so the view
		// receives it together with the data.
		if (isReFresh) page = 1;

		// textContent is sent as categoryId and status as checkStatus, and each page holds 10
		// items.
		Map<String, Object> params = new HashMap<>(4);
		params.put("categoryId", textContent);

		params.put("checkStatus", status);
		params.put("page", page);
		params.put("pageSize", 10);

		model.getMenuListByMap(view.getHostActivity(),
				  params,
				  new ResultCallback<CodeBean<List<MenuListEntity>>>() {
					  @Override
					  public void onSuccess(CodeBean<List<MenuListEntity>> bean) {

						  if (view == null) return;

						  view.getDialog().dismiss();

						  if (bean.isSuccess()) {

							  view.appendMenuList(bean.getData(), isReFresh);

							  // page advances only when data came back, so after an empty page the
							  // next call asks for the same page again. For example, if pages 1
							  // and 2 are full and page 3 is empty, page stays at 3.
							  if (!bean.getData().isEmpty()) {
								  page++;
							  }
						  } else {
							  view.showTip(bean.getmsg(), false);
						  }

						  // setLoading(true) runs after any server reply, success or not, but not
						  // after a transport failure.
						  view.setLoading(true);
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

	public void loadAllMenus() {

		if (view == null) return;

		view.getDialog().show();

		model.getMenuList(view.getHostActivity(),
				  new ResultCallback<CodeBean<List<MenuListEntity>>>() {
					  @Override
					  public void onSuccess(CodeBean<List<MenuListEntity>> bean) {

						  if (view == null) return;

						  view.getDialog().dismiss();

						  if (bean.isSuccess()) {
							  // The full list is always handed over as a refresh.
							  view.appendMenuList(bean.getData(), true);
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
	public void sortMenus(List<SortEntity> sortList,
				   final Dialog loadingDialog) {
		
		// loadingDialog may be null, and it is closed only on a successful sort.
		view.getDialog().show();
		
		model.sortMenus(view.getHostActivity(), sortList, new ResultCallback<CodeBean>() {
			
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
		});
		
	}

	public void giveBug(BugGiveParam param) {
		
		view.getDialog().show();
		
		model.giveMenuBug(view.getHostActivity(),
				  param,
				  new ResultCallback<CodeBean>() {
					  @Override
					  public void onSuccess(CodeBean bean) {

						  if (view == null) return;

						  view.getDialog().dismiss();

						  view.showTip(bean.getmsg(), bean.isSuccess());
						  // onLoadFinish follows only a successful bug report.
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
				  }
		);
		
	}

	/**
	 * 删除商品
	 */
	public void deleteMenu(String goodsId,final Dialog loadingDialog) {
		
		view.getDialog().show();
		Map<String, Object> params = new HashMap<>(1);
		// Deletion is sent as a status update that carries only the goodsId.
		params.put("goodsId", goodsId);

		model.updateMenuStatus( view.getHostActivity(),
				params,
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

				// On success onLoadFinish is called after the caller's dialog closes.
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
