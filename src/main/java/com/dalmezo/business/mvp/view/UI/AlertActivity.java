/*
 * Shows a blocking notice that logs the user out. On creation it broadcasts the login action,
 * clears the stored login info and shows the "content" extra text if there is one. Back is
 * ignored, so confirm is the only way out, and it restarts the app at OpenActivity in a fresh
 * task.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;

import androidx.annotation.Nullable;

import app.util.StatusBarUtils;
import app.util.StringUtils;

public class AlertActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.activity_alert_hint)
    public TextView Hint;
    @BindView(R.id.activity_alert_confirm)
    public TextView confirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        // The logout broadcast and the clearing run on every creation, before any text is shown.
        Intent logout = new Intent("com.dalmezo.business.login");
        sendBroadcast(logout);
        StringUtils.clearLoginInfo(this);
        // Without the extra, the hint keeps its layout text.
        if (getIntent().hasExtra("content")){
            Hint.setText( getIntent().getStringExtra("content"));
        }
    }



    @Override
    public void onBackPressed() {
        //屏蔽退出
    }

    @Override
    @OnClick(R.id.activity_alert_confirm)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_alert_confirm) {
                restartToOpenActivity(this);

        }
    }

    public void restartToOpenActivity(Activity activity){
        Intent intent = new Intent(activity, OpenActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK works only with FLAG_ACTIVITY_NEW_TASK; together they clear the
        // existing task so OpenActivity becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        finish();
    }

}
