/*
 * Builds the tab's menu rows from a fixed list of type keys, shows the cached user and store, and
 * dispatches each tapped row by its key in open. The row list is rebuilt on every initView, and
 * the message row's count view is kept so showUnread can update it later. updatePresenter is
 * attached to this fragment in initView, before any row can call it. Its version and logout
 * results are handed on to the host MainActivity.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.DeveloperAdapter;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.DevBean;
import com.dalmezo.business.bean.MineItem;
import com.dalmezo.business.bean.UnreadInfoEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.VersionBean;
import com.dalmezo.business.request.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseFragment;
import app.presenter.AppUpdatePresenter;
import app.presenter.MinePresenter;
import app.util.StringUtils;
import view.UnreadView;
import view.UpdateView;

/**
 * The "Mine" tab of MainActivity: the user and store, and the entries to messages, printer,
 * sub-accounts, store switch, agreements, password, language, version check, feedback, server
 * switch and logout. MinePresenter loads the user, access and unread count; AppUpdatePresenter
 * checks the version, sets the language and logs out.
 */
public class MineFragment extends BaseFragment<UnreadView, MinePresenter> implements UnreadView, UpdateView {
    /**
     * The server offered as the test choice in showDeveloper.
     */
    public static final String DEV_URL = "https://api-dev.example/";

    /**
     * Attached in initView, with this fragment acting as its UpdateView.
     */
    public AppUpdatePresenter updatePresenter = new AppUpdatePresenter();
    /**
     * Filled in initView; the null checks in showUnread and showUserAccess cover calls that arrive
     * before then.
     */
    public TextView nameText, storeText, unreadText;

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        updatePresenter.attachView(this);
        nameText = rootView.findViewById(R.id.fragment_mine_name);
        storeText = rootView.findViewById(R.id.fragment_mine_store);
        LinearLayout list = rootView.findViewById(R.id.fragment_mine_list);
        // Removes rows from an earlier initView so entries are not doubled.
        list.removeAllViews();
        for (MineItem item : items()) {
            View row = LayoutInflater.from(getHostActivity()).inflate(R.layout.item_mine, list, false);
            ((TextView) row.findViewById(R.id.item_mine_name)).setText(item.getName());
            // Only the message row's count view is kept; the count views of other rows are never
            // touched.
            if ("message".equals(item.getType())) {
                unreadText = row.findViewById(R.id.item_mine_count);
            }
            // Each row carries its type key, which open switches on.
            row.setOnClickListener(v -> open(item.getType()));
            list.addView(row);
        }
        // Shows the saved user at once, before MinePresenter's own load answers.
        showUserAccess(StringUtils.getUser(getHostActivity()), StringUtils.getAccessForWm(getHostActivity()));
    }

    public final List<MineItem> items() {
        // types and names are parallel arrays, where index i of one labels index i of the other,
        // so they must change together.
        String[] types = {"message", "finance", "printer", "account", "store", "agreement", "privacy", "password", "language", "version", "feedback", "developer", "logout"};
        int[] names = {R.string.start_mine_message, R.string.start_mine_finance, R.string.start_mine_printer, R.string.start_mine_account, R.string.start_mine_store,
                R.string.start_mine_agreement, R.string.start_mine_privacy, R.string.login_change_psw, R.string.start_mine_language, R.string.start_mine_version,
                R.string.start_mine_feedback, R.string.start_mine_developer, R.string.start_mine_logout};
        List<MineItem> list = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            list.add(new MineItem(getString(names[i]), 0, types[i]));
        }
        // With group-buy on, its finance row is inserted at index 2, right after finance (message,
        // finance, tuanFinance, printer and so on), giving 14 rows in all.
        if (StringUtils.isGroupOpened(getHostActivity())) {
            list.add(2, new MineItem(getString(R.string.start_mine_tuan_finance), 0, "tuanFinance"));
        }
        return list;
    }

    public final void open(String type) {
        // An unknown key falls through without any action.
        switch (type) {
            case "message":
                startActivity(new Intent(getHostActivity(), MessageActivity.class));
                break;
            case "finance":
                startActivity(new Intent(getHostActivity(), FinancialActivity.class));
                break;
            case "tuanFinance":
                startActivity(new Intent(getHostActivity(), FinancialActivity.class).putExtra("tuan", true));
                break;
            case "printer":
                startActivity(new Intent(getHostActivity(), PrinterDeviceActivity.class));
                break;
            case "privacy":
                startActivity(new Intent(getHostActivity(), PrivacySettingActivity.class));
                break;
            case "account":
                startActivity(new Intent(getHostActivity(), AccountListActivity.class));
                break;
            case "store":
                startActivity(new Intent(getHostActivity(), TransformStoreActivity.class));
                break;
            case "agreement":
                startActivity(new Intent(getHostActivity(), AgreementActivity.class));
                break;
            case "password":
                startActivity(new Intent(getHostActivity(), ChangeActivity.class).putExtra("StatusType", ChangeActivity.StatusType.PHONE));
                break;
            case "language":
                // 1 = English, 2 = simplified Chinese, 3 = traditional Chinese (the default)
                new AlertDialog.Builder(getHostActivity())
                        .setItems(R.array.start_languages, (dialog, which) -> {
                            // Maps the tapped position to a language code: position 0 sends 3,
                            // position 1 sends 2, and any other position sends 1. The host is then
                            // recreated so its screens reload with the new setting.
                            updatePresenter.setLanguage(which == 0 ? 3 : which == 1 ? 2 : 1);
                            getHostActivity().recreate();
                        }).show();
                break;
            case "version":
                updatePresenter.checkVersion();
                break;
            case "feedback":
                startActivity(new Intent(getHostActivity(), FeedbackActivity.class));
                break;
            case "developer":
                showDeveloper();
                break;
            case "logout":
                updatePresenter.logout(null);
                break;
        }
    }

    /**
     * Picks the server; DeveloperAdapter saves the choice and closes the app so it restarts on it.
     */
    public final void showDeveloper() {
        String current = StringUtils.getBaseUrl(getHostActivity());
        // With no saved base URL, the HTTP client's default counts as the current one.
        if (current == null) current = OkHttpUtils.baseUrl;
        List<DevBean> servers = new ArrayList<>();
        // Each entry is marked selected when its URL equals the current one.
        servers.add(new DevBean("https://api.example/", getString(R.string.start_dev_release), "https://api.example/".equals(current)));
        servers.add(new DevBean(DEV_URL, getString(R.string.start_dev_test), DEV_URL.equals(current)));
        // A current URL that matches neither fixed server gets its own selected entry, labelled by
        // the URL itself, so the dialog always shows the active choice.
        if (!"https://api.example/".equals(current) && !DEV_URL.equals(current)) {
            servers.add(new DevBean(current, current, true));
        }
        RecyclerView recyclerView = new RecyclerView(getHostActivity());
        // The adapter receives the list view it fills; the dialog only hosts that view.
        new DeveloperAdapter(servers, getHostActivity(), recyclerView);
        new AlertDialog.Builder(getHostActivity()).setTitle(R.string.start_mine_developer).setView(recyclerView).show();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initData() {
        // Starts MinePresenter's load of user, access and unread count.
        presenter.execute();
    }

    @Override
    public void showUnread(UnreadInfoEntity entity) {
        // Ignored until initView has found the message row, or when no data arrived.
        if (unreadText == null || entity == null) return;
        String count = entity.getCount();
        // An empty or "0" count hides the badge; for example, "3" shows 3 and "0" hides it.
        boolean none = StringUtils.isEmpty(count) || "0".equals(count);
        unreadText.setText(none ? "" : count);
        unreadText.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUserAccess(User user, AccessForWm access) {
        // With no user, or before the views exist, nothing changes.
        if (user == null || nameText == null) return;
        nameText.setText(user.getName());
        // A user without store info gets an empty store line.
        storeText.setText(user.getStoreInfo() == null ? "" : user.getStoreInfo().getName());
    }

    /**
     * Version results go to the host, which must be a MainActivity for this cast to hold.
     */
    @Override
    public void showVersion(VersionBean entity) {
        ((MainActivity) getHostActivity()).showVersion(entity);
    }

    /**
     * Logout is completed by the host MainActivity.
     */
    @Override
    public void logout() {
        ((MainActivity) getHostActivity()).logout();
    }
}
