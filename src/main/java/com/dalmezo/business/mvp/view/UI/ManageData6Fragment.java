/*
 * Shows four cards of figures built from the order, pack, shipping and comment parts of a
 * ManageServiceEntity, and lets the user choose the date range they cover. lazyLoad builds the
 * adapter and the range tabs, then asks the SummaryPresenter for the first range. Results come
 * back through showServiceData, which turns the entity into the four rows. A preset tab stores its
 * dates and reloads; the custom tab opens a range dialog whose choice reloads the same way.
 * Tapping a row opens a help dialog chosen by row position, so the row order in showServiceData
 * and the index checks in setupTabs must stay in step.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ManageServiceAdapter;
import com.dalmezo.business.bean.GroupManageEntity;
import com.dalmezo.business.bean.ManageServiceEntity;
import com.dalmezo.business.bean.ManageServiceListBean;
import com.dalmezo.business.bean.OrderType;
import com.dalmezo.business.dialog.GroupHelpDialog;
import com.dalmezo.business.dialog.OrderTime2Dialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.mvp.BaseFragment;

import app.presenter.SummaryPresenter;

import view.ManageDataView;

import ui.adapter.ItemListener;

import app.util.ToastUtils;
import app.util.DateUtils;

public class ManageData6Fragment extends BaseFragment<ManageDataView, SummaryPresenter> implements ManageDataView {
	public static ManageData6Fragment newInstance(){
		return new ManageData6Fragment();
	}
	@BindView(R.id.fragment_service_tabLayout)
	public TabLayout mTabLayout;
	@BindView(R.id.fragment_service_rv)
	public RecyclerView serviceRv;

	@Override
	public int getLayout() {
		return R.layout.fragment_manage_data6;
	}

	/**
	 * This fragment tracks its range in selectedType, startDate and endDate rather than through a
	 * DateType.
	 */
	@Override
	public ManageDataFragment.DateType getDateType() {
		return null;
	}

	@Override
	public SummaryPresenter createPresenter() {
		return new SummaryPresenter();
	}

	/**
	 * Created in setupTabs, so setupTabs must run before showServiceData calls setItems on it.
	 */
	public ManageServiceAdapter adapter;

	@Override
	public void showServiceData(ManageServiceEntity data) {
		// A null response leaves the current rows untouched.
		if (data == null) {
			return;
		}
		// Any exception while building the rows, such as a null order, pack, shipping or comment
		// part, becomes a toast, and the list keeps its old items.
		try {
			List<ManageServiceListBean> itemList = new ArrayList<>();
			// Builds exactly four rows in the order the row click listener in setupTabs relies on:
			// 0 order, 1 pack, 2 shipping, 3 comment. Each row carries three metrics, each given
			// as a value (setTab*), a label (setSubTab*) and its matching Dv value (setDifTab*).
			for (int i = 0; i < 4; i++) {
				ManageServiceListBean bean = new ManageServiceListBean();
				if (i == 0) {
					bean.setTitle(getString(R.string.fragment_man_tack_order));
					bean.setSubTitle(getString(R.string.fragment_man_tack_order_text));
					bean.setTab(data.getOrder().getCancel());
					bean.setSubTab(getString(R.string.include_order_cancel));
					bean.setDifTab(data.getOrder().getCancelDv());

					bean.setTab2(data.getOrder().getMchCancel());
					bean.setSubTab2(getString(R.string.fragment_man_shop_cancel));
					bean.setDifTab2(data.getOrder().getMchDv());

					bean.setTab3(data.getOrder().getRate());
					bean.setSubTab3(getString(R.string.fragment_man_shop_cancel_rate));
					bean.setDifTab3(data.getOrder().getRateDv());
				} else if (i == 1) {
					bean.setTitle(getString(R.string.fragment_man_dining_out));
					bean.setSubTitle(getString(R.string.fragment_man_dining_text));
					bean.setTab(data.getPack().getAvgTime());
					bean.setSubTab(getString(R.string.sale_head_act));
					bean.setDifTab(data.getPack().getAvgTimeDv());

					bean.setTab2(data.getPack().getOutTime());
					bean.setSubTab2(getString(R.string.fragment_man_dining_rate));
					bean.setDifTab2(data.getPack().getOutTimeDv());

					bean.setTab3(data.getPack().getOnTimeRate());
					bean.setSubTab3(getString(R.string.fragment_man_pack_rate));
					bean.setDifTab3(data.getPack().getOnTimeRateDv());
				} else if (i == 2) {
					bean.setTitle(getString(R.string.fragment_man_shiping));
					bean.setSubTitle(getString(R.string.fragment_man_shiping_text));
					bean.setTab(data.getShipping().getBad());
					bean.setSubTab(getString(R.string.fragment_man_ship));
					bean.setDifTab(data.getShipping().getBadDv());

					bean.setTab2(data.getShipping().getOutTime());
					bean.setSubTab2(getString(R.string.fragment_man_ship_delay));
					bean.setDifTab2(data.getShipping().getOutTimeDv());

					bean.setTab3(data.getShipping().getOutTimeRate());
					bean.setSubTab3(getString(R.string.fragment_man_ship_delay_rate));
					bean.setDifTab3(data.getShipping().getOutTimeRateDv());
				} else if (i == 3) {
					bean.setTitle(getString(R.string.fragment_man_evaluate));
					bean.setSubTitle(getString(R.string.fragment_man_evaluate_text));
					bean.setTab(data.getComment().getBad());
					bean.setSubTab(getString(R.string.fragment_man_bad));
					bean.setDifTab(data.getComment().getBadDv());

					bean.setTab2(data.getComment().getTasteBad());
					bean.setSubTab2(getString(R.string.fragment_man_food));
					bean.setDifTab2(data.getComment().getTasteBadDv());

					bean.setTab3(data.getComment().getPackBad());
					bean.setSubTab3(getString(R.string.fragment_man_package));
					bean.setDifTab3(data.getComment().getPackBadDv());
				}
				// The comparison caption is the custom label for a custom range; otherwise it is
				// the compare-to text plus selectedName without its first character, so a name
				// "Xabc" yields compare-to + "abc". selectedName must be non-empty here, since
				// substring(1) on an empty string throws and the catch turns it into a toast.
				bean.setDifLast(selectedType.equals("custom") ? getString(R.string.custom) : getString(R.string.ad_man_compare_to) + selectedName.substring(1));
				itemList.add(bean);
			}
			adapter.setItems(itemList);
		} catch (Exception e) {
			ToastUtils.show(getHostActivity(), e.toString());
		}
	}

	/**
	 * Filled by setupTabs with four ranges, and tab i carries orderTypes.get(i) as its tag;
	 * setupTabs appends to this list without clearing it, while it does clear the tabs.
	 */
	public List<OrderType> orderTypes = new ArrayList<>();
	/**
	 * selectedType and selectedName follow the last chosen tab; selectedType is passed with every
	 * load and picks the caption in showServiceData.
	 */
	public String selectedType = "yesterday";
	public String selectedName = "";
	/**
	 * Range of the last load, empty until a preset tab is chosen or a custom range is picked;
	 * showDatePicker parses non-empty values with Long.parseLong, so they must hold millisecond
	 * numbers by then or the picker fails into a toast.
	 */
	public String startDate = "";
	public String endDate = "";
	/**
	 * Taken when the fragment object is created and used as the end of the 7-day and 30-day
	 * ranges.
	 */
	public Calendar calendar = Calendar.getInstance();

	public final void setupTabs() {
		// The adapter starts with no items; rows arrive later through showServiceData.
		adapter = new ManageServiceAdapter(null, getHostActivity());
		serviceRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
		serviceRv.setAdapter(adapter);
		// Row position picks the help dialog to match the row order built in showServiceData; any
		// index above 2 gets the comment help.
		adapter.setListener(new ItemListener<ManageServiceListBean>() {
			@Override
			public void onItemClick(ManageServiceListBean bean, int index) {
				if (index == 0) {
					showOrderCancelHelp();
				} else if (index == 1) {
					showAverageHelp();
				} else if (index == 2) {
					showShippingHelp();
				} else {
					showEvaluateHelp();
				}
			}
		});
		Calendar c = Calendar.getInstance();//获得系统时间
		//先获取昨天
		c.add(Calendar.DAY_OF_YEAR, -1);
		// Passing c as both ends gives yesterday's single-day range.
		String[] d = DateUtils.getDayRange(c, c);
		orderTypes.add(new OrderType(getString(R.string.ad_group_yesterday), d[0], d[1], "yesterday"));
		// Offsets add up on c: -1, then -6, then -23 give 1, 7 and 30 days back. With today on the
		// 31st, the ranges start on the 30th, the 24th and the 1st, and the last two end at
		// calendar, which is today.
		c.add(Calendar.DAY_OF_YEAR, -6);//推算7天前
		d = DateUtils.getDayRange(c, calendar);
		orderTypes.add(new OrderType(getString(R.string.activity_all_7day), d[0], d[1], "day7"));
		c.add(Calendar.DAY_OF_YEAR, -23);//推算30天前
		d = DateUtils.getDayRange(c, calendar);
		orderTypes.add(new OrderType(getString(R.string.activity_all_30day), d[0], d[1], "day30"));
		//加入自定义
		orderTypes.add(new OrderType(getString(R.string.custom), "", "", "custom"));

		// Tabs are rebuilt from orderTypes, and each custom view's tag holds its OrderType for the
		// selection listener to read back.
		mTabLayout.removeAllTabs();
		for (int i = 0; i < orderTypes.size(); i++) {
			TabLayout.Tab tab = mTabLayout.newTab();
			View tab_item = LayoutInflater.from(getHostActivity()).inflate(R.layout.wm_item_tab_view, null);
			TextView tab_tv = tab_item.findViewById(R.id.product_item_tab_tv);
			// Only the first tab's text starts selected, matching the range that lazyLoad loads
			// first.
			if (i == 0) {
				tab_tv.setSelected(true);
			}
			tab_tv.setText(orderTypes.get(i).getName());
			tab_item.setTag(orderTypes.get(i));
			tab.setCustomView(tab_item);
			mTabLayout.addTab(tab);
		}
		// Registered after the tabs are added: TabLayout selects the first added tab by itself, so
		// no selection callback fires for it, and lazyLoad loads that range directly.
		mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Any exception in this handler is swallowed without feedback.
				try {
					OrderType type = (OrderType) tab.getCustomView().getTag();
					selectedType = type.getType();
					selectedName = type.getName();
					// An empty start time marks the custom entry, whose dates come from the picker
					// instead.
					if (type.getStartTime().isEmpty()) {
						//自己选择
						showDatePicker();
					} else {
						// Stored so that a later custom pick opens the picker on this range.
						startDate = type.getStartTime();
						endDate = type.getEndTime();
						// A preset tab reloads both the overview and the service data, whereas a
						// custom pick in showDatePicker calls loadWmSummary in place of
						// loadTodayOverview.
						presenter.loadTodayOverview(type.getStartTime(), type.getEndTime(), selectedType);

						presenter.loadServiceData(type.getStartTime(), type.getEndTime(), selectedType);
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				// Reselecting reopens the picker only for the custom tab. It updates selectedType
				// but not selectedName, and reselecting a preset tab reloads nothing.
				OrderType type = (OrderType) tab.getCustomView().getTag();
				selectedType = type.getType();
				if (type.getStartTime().isEmpty()) {
					//自己选择
					showDatePicker();
				}
			}
		});
	}

	/**
	 * Help for the comment row: three title and description pairs using that row's three labels,
	 * shown in a GroupHelpDialog.
	 */
	public final void showEvaluateHelp() {
		List<GroupManageEntity.HelpTipListBean> itemList = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			GroupManageEntity.HelpTipListBean bean = new GroupManageEntity.HelpTipListBean();
			if (i == 0) {
				bean.setTitle(getString(R.string.fragment_man_bad));
				bean.setDesc(getString(R.string.fragment_man_bad_1_2));
			} else if (i == 1) {
				bean.setTitle(getString(R.string.fragment_man_food));
				bean.setDesc(getString(R.string.fragment_man_food_text));
			} else {
				bean.setTitle(getString(R.string.fragment_man_package));
				bean.setDesc(getString(R.string.fragment_man_package_text));
			}
			itemList.add(bean);
		}
		GroupHelpDialog dialog = new GroupHelpDialog(getHostActivity());
		dialog.show(itemList);
	}

	/**
	 * Help for row 0, with the same three labels as the order row.
	 */
	public final void showOrderCancelHelp() {
		List<GroupManageEntity.HelpTipListBean> itemList = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			GroupManageEntity.HelpTipListBean bean = new GroupManageEntity.HelpTipListBean();
			if (i == 0) {
				bean.setTitle(getString(R.string.include_order_cancel));
				bean.setDesc(getString(R.string.fragment_man_order_cancel_text));
			} else if (i == 1) {
				bean.setTitle(getString(R.string.fragment_man_shop_cancel));
				bean.setDesc(getString(R.string.fragment_man_shop_cancel_text));
			} else {
				bean.setTitle(getString(R.string.fragment_man_shop_cancel_rate));
				bean.setDesc(getString(R.string.fragment_man_shop_cancel_rate_text));
			}
			itemList.add(bean);
		}
		GroupHelpDialog dialog = new GroupHelpDialog(getHostActivity());
		dialog.show(itemList);
	}

	/**
	 * Help for row 1; only its third title is a label that row also uses.
	 */
	public final void showAverageHelp() {
		List<GroupManageEntity.HelpTipListBean> itemList = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			GroupManageEntity.HelpTipListBean bean = new GroupManageEntity.HelpTipListBean();
			if (i == 0) {
				bean.setTitle(getString(R.string.fragment_man_average));
				bean.setDesc(getString(R.string.fragment_man_average_text));
			} else if (i == 1) {
				bean.setTitle(getString(R.string.fragment_man_timeout));
				bean.setDesc(getString(R.string.fragment_man_timeout_text));
			} else {
				bean.setTitle(getString(R.string.fragment_man_pack_rate));
				bean.setDesc(getString(R.string.fragment_man_pack_rate_text));
			}
			itemList.add(bean);
		}
		GroupHelpDialog dialog = new GroupHelpDialog(getHostActivity());
		dialog.show(itemList);
	}

	@Override
	public void lazyLoad() {
		// Set before any tab is selected, so showServiceData's caption has a name for the first
		// load.
		selectedName = getString(R.string.fragment_day_before);
		setupTabs();
		// Loads only service data for yesterday; unlike choosing a tab, it neither calls
		// loadTodayOverview nor fills startDate and endDate.
		OrderType type = orderTypes.get(0);
		presenter.loadServiceData(type.getStartTime(), type.getEndTime(), type.getType());
	}

	@Override
	public void initData() {

	}

	/**
	 * Help for row 2, the shipping row.
	 */
	public final void showShippingHelp() {
		List<GroupManageEntity.HelpTipListBean> itemList = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			GroupManageEntity.HelpTipListBean bean = new GroupManageEntity.HelpTipListBean();
			if (i == 0) {
				bean.setTitle(getString(R.string.fragment_man_ship));
				bean.setDesc(getString(R.string.fragment_man_ship_text));
			} else if (i == 1) {
				bean.setTitle(getString(R.string.fragment_man_delay));
				bean.setDesc(getString(R.string.fragment_man_delay_text));
			} else {
				bean.setTitle(getString(R.string.fragment_man_delay_rate));
				bean.setDesc(getString(R.string.fragment_man_delay_rate_text));
			}
			itemList.add(bean);
		}
		GroupHelpDialog dialog = new GroupHelpDialog(getHostActivity());
		dialog.show(itemList);
	}

	public void showDatePicker() {
		try {
			String s_date, e_date;
			// With no stored range, either end of the picker opens on the current time.
			if (startDate.isEmpty()) {
				s_date = DateUtils.formatDate(System.currentTimeMillis());
			} else {
				s_date = DateUtils.formatDate(Long.parseLong(startDate));
			}
			if (endDate.isEmpty()) {
				e_date = DateUtils.formatDate(System.currentTimeMillis());
			} else {
				e_date = DateUtils.formatDate(Long.parseLong(endDate));
			}

			OrderTime2Dialog dialog = new OrderTime2Dialog(getHostActivity())
					.setListener(new OrderTime2Dialog.RangeListener() {
						@Override
						public void onTip(String message, Dialog dialog) {
							showTip(message, false);
						}

						@Override
						public void onRangeSelected(String start, String end, Dialog dialog) {
							// The dialog closes before loading; DateUtils.formatRange converts the
							// picked strings using the yyyy-MM-dd pattern, and its two results
							// become the new range.
							dialog.dismiss();
							String[] date = DateUtils.formatRange(start, end, "yyyy-MM-dd");
							startDate = date[0];
							endDate = date[1];
							// selectedType here is custom, since both tab handlers set it from the
							// custom entry before opening the picker.
							presenter.loadWmSummary(date[0], date[1], selectedType);
							presenter.loadServiceData(date[0], date[1], selectedType);
						}
					});
			dialog.show(s_date, e_date, getString(R.string.please_sel_date), 30);
		} catch (Exception e) {
			ToastUtils.show(getHostActivity(), e.toString());
		}
	}
}
