/*
 * Edits a list of GoodsInfoEntity.Prop groups, each holding a list of Values, and hands the result
 * back over EventBus. The list arrives as the "standards" intent extra and lives in the adapter;
 * every change mutates the adapter's items and then notifies it. The group at index 0 is handled
 * differently: its values are added and edited in AddStandardActivity, and the results come back
 * to onSubscribe as ADD_CHANGE_MAIN_STANDARD or DELETE events. Other groups and their values are
 * edited in place through StandardDialog. Save posts a SAVE_STANDARDS event and finishes; leaving
 * by back or by the title bar's close finishes without posting.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.GoodStandardAdapter;
import com.dalmezo.business.bean.params.GoodsInfoEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.StandardDialog;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.views.TitleBarView;

import com.dalmezo.business.event.BusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import app.mvp.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter.PlaceholderPresenter;

import view.SimpleView;

import app.util.StatusBarUtils;

public class GoodsStandardActivity extends BaseActivity<SimpleView, PlaceholderPresenter> implements SimpleView {

    /**
     * Filled by ButterKnife.bind in onCreate, and set back to null when the binding is unbound.
     */
    @BindView(R.id.activity_goods_standard_titleView)
    public TitleBarView titleBarView;
    @BindView(R.id.activity_goods_standard_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_goods_standard_add)
    public TextView mStandardAdd;
    @BindView(R.id.activity_goods_standard_save)
    public TextView mStandardSave;

    /**
     * Holds the groups being edited and is created in setupAdapter. Every handler below reads and
     * mutates its getItems() list directly, so the positions passed to the adapter callbacks index
     * into that list.
     */
    public GoodStandardAdapter standardAdapter;

    @Override
    public PlaceholderPresenter createPresenter() {
        return new PlaceholderPresenter();
    }

    /**
     * Back does not finish directly; it asks for confirmation first, the same as the title bar's
     * close button.
     */
    @Override
    public void onBackPressed() {
        showLeaveDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_standard);
        // Registered for the whole life of the activity, so events posted while
        // AddStandardActivity is on top still reach this instance; it is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBar(this);
        // Binding has to come before setupAdapter, which hands mRecyclerView to the adapter and
        // sets the adapter on it.
        ButterKnife.bind(this);
        setupAdapter();
        titleBarView.setCallBack(new TitleBarView.TitleBarCallback() {
            @Override
            public void close() {
                showLeaveDialog();
            }
        });
    }

    /**
     * Confirming finishes without posting SAVE_STANDARDS, so any edits made on this screen are
     * dropped.
     */
    public final void showLeaveDialog() {
        new DecideDialog(getHostActivity())
                .setListener((dialog, data, extra) -> onLeaveConfirmed(dialog, data, extra))
                .showWithTag(getString(R.string.confirm_leave),
                        getString(R.string.are_leave_save),
                        "",
                        null);
    }

    /**
     * Ignores data and extra; it only closes the dialog and then the activity.
     */
    private void onLeaveConfirmed(Dialog dialog, Object data, String extra) {
        dialog.dismiss();
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so the adapter's list can be changed and notified here. Both cases
     * act only on group 0 and read the event message as an index into its values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent event) {
        switch (event.getType()) {
            case ADD_CHANGE_MAIN_STANDARD:
                if (event.getData() instanceof GoodsInfoEntity.Prop.Values) {
                    GoodsInfoEntity.Prop.Values propValues = (GoodsInfoEntity.Prop.Values) event.getData();
                    GoodsInfoEntity.Prop.Values replace = null;
                    // A digits-only message names the value to replace: message "2" picks the
                    // value at index 2 of group 0. When the message is null or has other
                    // characters, the new value is appended instead.
                    if (event.getMessage() != null
                            && TextUtils.isDigitsOnly(event.getMessage())) {
                        replace = standardAdapter.getItems().get(0).getValues().get(Integer.valueOf(event.getMessage()));
                    }
                    if (replace != null) {
                        // replaceAll swaps every element equal to the old value (per equals) for
                        // the new one, so the edited value keeps its place in the list.
                        Collections.replaceAll(standardAdapter.getItems().get(0).getValues(), replace, propValues);
                    } else {
                        standardAdapter.getItems().get(0).getValues().add(propValues);
                    }
                    standardAdapter.notifyDataSetChanged();
                }
                break;
            case DELETE:
                if (event.getData() instanceof GoodsInfoEntity.Prop.Values) {
                    if (event.getMessage() != null
                            && TextUtils.isDigitsOnly(event.getMessage())) {
                        // Calling .intValue() selects List.remove(int index); passing the Integer
                        // itself would call remove(Object), which looks for an Integer element
                        // instead.
                        standardAdapter.getItems().get(0).getValues().remove(Integer.valueOf(event.getMessage()).intValue());
                        standardAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @OnClick({R.id.activity_goods_standard_add, R.id.activity_goods_standard_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_goods_standard_add:
                // No new group can be added once the list already holds 100 or more, that is, a
                // size above 99.
                if (standardAdapter.getItems().size() > 99) {
                    showTip(getString(R.string.attrs_repeat), false);
                } else {
                    new StandardDialog(getHostActivity(), StandardDialog.Type.Group)
                            .setCallback(new StandardDialog.StandardCallback() {
                                @Override
                                public void onConfirm(Object dat, StandardDialog.Type type, Dialog dialog) {
                                    try {
                                        GoodsInfoEntity.Prop value = (GoodsInfoEntity.Prop) dat;
                                        List<GoodsInfoEntity.Prop> duplicates = null;
                                        if (standardAdapter.getItems().stream() != null) {
                                            // Names must match exactly, with no trimming, and
                                            // every existing group is checked.
                                            duplicates = standardAdapter.getItems().stream().filter(p -> isSameName(value, p)).collect(Collectors.toList());
                                        }
                                        if (value.getName().isEmpty()) {
                                            showTip(getString(R.string.place_attrs_name), false);
                                        } else if (duplicates != null && !duplicates.isEmpty()) {
                                            showTip(getString(R.string.attrs_name_repeat), false);
                                        } else {
                                            // On either tip the dialog stays open so the name can
                                            // be corrected; it is dismissed only after a
                                            // successful add.
                                            standardAdapter.getItems().add(value);
                                            standardAdapter.notifyDataSetChanged();
                                            dialog.dismiss();
                                        }
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onCancel(Object dat, StandardDialog.Type type, Dialog dialog) {
                                    dialog.dismiss();
                                }

                                public boolean isSameName(GoodsInfoEntity.Prop value, GoodsInfoEntity.Prop p) {
                                    return p.getName().equals(value.getName());
                                }
                            })
                            .show(null);
                }
                break;
            case R.id.activity_goods_standard_save:
                // Collects the groups whose values list is null or empty, and saving goes ahead
                // only when there are none. For example, group A with two values and group B with
                // none give [B], so the tip is shown.
                List<GoodsInfoEntity.Prop> list = standardAdapter.getItems().stream().filter(GoodsStandardActivity::hasNoValues).collect(Collectors.toList());
                if (list.isEmpty()) {
                    postSaveStandards();
                } else {
                    showTip(getString(R.string.spec_least_one), false);
                }
                break;
        }
    }

    /**
     * A null values list counts the same as an empty one.
     */
    public static boolean hasNoValues(GoodsInfoEntity.Prop prop) {
        return prop.getValues() == null || prop.getValues().isEmpty();
    }

    /**
     * Posts the list returned by getItems() as the event data and then finishes, so the receiver
     * gets the groups with every edit made here.
     */
    public final void postSaveStandards() {
        BusEvent<List<GoodsInfoEntity.Prop>> busEvent = new BusEvent<>();
        busEvent.setType(BusEnum.SAVE_STANDARDS);
        busEvent.setData(standardAdapter.getItems());
        EventBus.getDefault().post(busEvent);
        finish();
    }

    public final void setupAdapter() {
        // Without a "standards" extra the adapter is given null. The extra is cast unchecked to a
        // list of Prop.
        standardAdapter = new GoodStandardAdapter(getIntent().hasExtra("standards") ? (List<GoodsInfoEntity.Prop>) getIntent().getSerializableExtra("standards") : null, GoodsStandardActivity.this, mRecyclerView);
        standardAdapter.setItemListener(new GoodStandardAdapter.ItemListener() {
            @Override
            public void onMainItemClick(int position) {
                // Group 0 cannot be edited through the group dialog.
                if (position == 0) return;
                new StandardDialog(getHostActivity(), StandardDialog.Type.Group)
                        .setCallback(new StandardDialog.StandardCallback() {
                            @Override
                            public void onConfirm(Object dat, StandardDialog.Type type, Dialog dialog) {
                                try {
                                    GoodsInfoEntity.Prop value = (GoodsInfoEntity.Prop) dat;
                                    List<GoodsInfoEntity.Prop> duplicates = null;
                                    // The group being edited is left out of the check by reference
                                    // comparison, so saving it under its current name is accepted.
                                    if (standardAdapter.getItems() != null) {
                                        duplicates = standardAdapter.getItems().stream()
                                                .filter(prop -> isOtherProp(position, prop))
                                                .filter(p -> isSameName(value, p)).collect(Collectors.toList());
                                    }
                                    if (value.getName().isEmpty()) {
                                        showTip(getString(R.string.place_attrs_name), false);
                                    } else if (duplicates != null && !duplicates.isEmpty()) {
                                        showTip(getString(R.string.attrs_name_repeat), false);
                                    } else {
                                        // The fields are copied onto the existing group rather
                                        // than swapping in the dialog's object, which keeps the
                                        // group's values list.
                                        standardAdapter.getItems().get(position).setName(value.getName());
                                        standardAdapter.getItems().get(position).setType(value.getType());
                                        standardAdapter.getItems().get(position).setMust(value.isMust());
                                        standardAdapter.getItems().get(position).setMinSelect(value.getMinSelect());
                                        standardAdapter.getItems().get(position).setMaxSelect(value.getMaxSelect());
                                        standardAdapter.notifyDataSetChanged();
                                        dialog.dismiss();
                                    }
                                } catch (Exception e) {

                                }
                            }

                            private boolean isOtherProp(int position, GoodsInfoEntity.Prop prop) {
                                return prop != standardAdapter.getItems().get(position);
                            }

                            @Override
                            public void onCancel(Object dat, StandardDialog.Type type, Dialog dialog) {
                                dialog.dismiss();
                            }

                            public boolean isSameName(GoodsInfoEntity.Prop value, GoodsInfoEntity.Prop p) {
                                return p.getName().equals(value.getName());
                            }
                        })
                        .show(standardAdapter.getItems().get(position));
            }

            @Override
            public void onMainItemDelete(int position) {
                // Group 0 cannot be deleted.
                if (position == 0) return;
                new DecideDialog(getHostActivity())
                        .setListener((dialog, data, extra) -> removeItem(position, dialog, data, extra))
                        .showWithTag(getString(R.string.are_del_attrs),
                                null,
                                "confirm",
                                null);
            }

            @Override
            public void onMainItemAdd(int position) {
                if (position == 0) {
                    // Group 0 holds at most 99 values; at that count a tip is shown instead of
                    // opening the editor.
                    if (standardAdapter.getItems().get(position).getValues().size() >= 99) {
                        showTip(getString(R.string.spec_limit), false);
                        return;
                    }
                    // Nothing is added here. The new value arrives later through onSubscribe.
                    startActivity(new Intent(getHostActivity(), AddStandardActivity.class)
                            .putExtra("mainPosition", position)
                            .putExtra("datas", (Serializable) standardAdapter.getItems().get(position)));
                } else {
                    new StandardDialog(getHostActivity(), StandardDialog.Type.Item)
                            .setCallback(new StandardDialog.StandardCallback() {
                                @Override
                                public void onConfirm(Object dat, StandardDialog.Type type, Dialog dialog) {
                                    if (dat instanceof GoodsInfoEntity.Prop.Values) {
                                        GoodsInfoEntity.Prop.Values value = (GoodsInfoEntity.Prop.Values) dat;
                                        List<GoodsInfoEntity.Prop.Values> duplicates = null;
                                        // Value names are compared after trimming, so " red" and
                                        // "red" count as duplicates.
                                        if (standardAdapter.getItems().get(position).getValues() != null) {
                                            duplicates = standardAdapter.getItems()
                                                    .get(position)
                                                    .getValues()
                                                    .stream()
                                                    .filter(p -> isSameValue(value, p))
                                                    .collect(Collectors.toList());
                                        }
                                        if (value.getValue().isEmpty()) {
                                            showTip(getString(R.string.place_attr_name), false);
                                        } else if (duplicates != null && !duplicates.isEmpty()) {
                                            showTip(getString(R.string.attr_name_repeat), false);
                                        } else {

                                            // A group may start with a null values list, which is
                                            // created on its first add.
                                            if (standardAdapter.getItems().get(position).getValues() == null) {
                                                standardAdapter.getItems().get(position).setValues(new ArrayList<>());
                                            }
                                            standardAdapter.getItems().get(position).getValues().add(value);
                                            standardAdapter.notifyDataSetChanged();
                                            dialog.dismiss();
                                        }
                                    }
                                }

                                public boolean isSameValue(GoodsInfoEntity.Prop.Values value, GoodsInfoEntity.Prop.Values candidate) {
                                    return candidate.getValue().trim().equals(value.getValue().trim());
                                }

                                @Override
                                public void onCancel(Object dat, StandardDialog.Type type, Dialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show(null);
                }
            }

            // Uses the position captured when the confirm dialog was opened.
            private void removeItem(int position, Dialog dialog, Object data, String extra) {
                dialog.dismiss();
                standardAdapter.getItems().remove(position);
                // The rows after the removed one shift up. With 5 groups and position 2, the list
                // is left with 4, and the range change covers positions 2 and 3 so those rows
                // rebind at their new positions.
                standardAdapter.notifyItemRemoved(position);
                standardAdapter.notifyItemRangeChanged(position, standardAdapter.getItems().size() - position);
            }

            @Override
            public void onSubItemClick(int mainPosition, int position) {
                if (mainPosition == 0) {
                    // Editing a value of group 0 also goes to AddStandardActivity, which gets the
                    // value, its whole group and its index. onSubscribe treats a digits-only
                    // message as that index when replacing.
                    startActivity(new Intent(getHostActivity(), AddStandardActivity.class)
                            .putExtra("standard", (Serializable) standardAdapter.getItems().get(mainPosition).getValues().get(position))
                            .putExtra("datas", (Serializable) standardAdapter.getItems().get(mainPosition))
                            .putExtra("innerPosition", position));
                } else {
                    new StandardDialog(getHostActivity(), StandardDialog.Type.Item)
                            .setCallback(new StandardDialog.StandardCallback() {
                                @Override
                                public void onConfirm(Object dat, StandardDialog.Type type, Dialog dialog) {
                                    try {
                                        if (dat instanceof GoodsInfoEntity.Prop.Values) {
                                            GoodsInfoEntity.Prop.Values value = (GoodsInfoEntity.Prop.Values) dat;
                                            List<GoodsInfoEntity.Prop.Values> duplicates = null;
                                            if (standardAdapter.getItems().get(mainPosition).getValues() != null) {
                                                // The value being edited is left out by reference,
                                                // so keeping its own name is accepted, while another
                                                // value in the same group with the same trimmed name
                                                // is rejected.
                                                duplicates = standardAdapter.getItems()
                                                        .get(mainPosition)
                                                        .getValues()
                                                        .stream()
                                                        .filter(candidate -> isOtherValue(mainPosition, position, candidate))
                                                        .filter(p -> isSameValue(value, p))
                                                        .collect(Collectors.toList());
                                            }
                                            if (value.getValue().isEmpty()) {
                                                showTip(getString(R.string.place_attr_name), false);
                                            } else if (duplicates != null && !duplicates.isEmpty()) {
                                                showTip(getString(R.string.attr_name_repeat), false);
                                            } else {
                                                // Only the name and price are copied onto the
                                                // existing value object.
                                                standardAdapter.getItems().get(mainPosition).getValues().get(position).setValue(value.getValue());
                                                standardAdapter.getItems().get(mainPosition).getValues().get(position).setPrice(value.getPrice());
                                                standardAdapter.notifyDataSetChanged();
                                                dialog.dismiss();
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }

                                public boolean isSameValue(GoodsInfoEntity.Prop.Values value, GoodsInfoEntity.Prop.Values candidate) {
                                    return candidate.getValue().trim().equals(value.getValue().trim());
                                }

                                private boolean isOtherValue(int mainPosition, int position, GoodsInfoEntity.Prop.Values candidate) {
                                    return standardAdapter.getItems().get(mainPosition).getValues().get(position) != candidate;
                                }

                                // Cancel on this dialog opens a delete confirmation instead of
                                // just closing.
                                @Override
                                public void onCancel(Object dat, StandardDialog.Type type, Dialog dialog) {
                                    new DecideDialog(getHostActivity())
                                            .setListener((confirmDialog, data, extra) -> removeValue(dialog, mainPosition, position, confirmDialog, data, extra))
                                            .showWithTag(getString(R.string.are_del_attr),
                                                    null,
                                                    "confirm",
                                                    null);
                                }

                                // Closes both the value dialog and the confirmation, then removes
                                // the value at the captured index of that group.
                                private void removeValue(Dialog valueDialog, int mainPosition, int position, Dialog confirmDialog, Object data, String extra) {
                                    valueDialog.dismiss();
                                    confirmDialog.dismiss();
                                    standardAdapter.getItems().get(mainPosition).getValues().remove(position);
                                    standardAdapter.notifyDataSetChanged();
                                }
                            }).show(standardAdapter.getItems().get(mainPosition).getValues().get(position));
                }

            }
        });
        mRecyclerView.setAdapter(standardAdapter);
    }

}
