/*
 * Shows the store name, an offer picture chosen by type, and a buy button, all read from the
 * intent's entity. On tap, showBuyDialog builds a package choice from the entity's list and opens
 * it in Select7Dialog. The chosen package's type is sent through
 * PeerAnalysisPresenter.submitAnalysis. The PeerView callbacks stay empty because this page
 * requests no peer data itself.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.PeerAnalysisEntity;
import com.dalmezo.business.bean.PeerContentEntity;
import com.dalmezo.business.bean.params.PeerAnalysisParam;
import com.dalmezo.business.dialog.Select7Dialog;
import com.dalmezo.business.dialog.base.Data;
import com.dalmezo.business.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseBusActivity;
import app.presenter.PeerAnalysisPresenter;
import app.util.ImageLoader;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.PeerView;

/**
 * Second peer-analysis page: the offer to open (extra "type" 1, from the shop tab when the store
 * has no analysis yet) or to upgrade/renew (type 2, from PeerAnalysisActivity) the analysis
 * service. Extra "entity" is the PeerAnalysisEntity with the packages in its list. A successful
 * purchase sets RESULT_OK and closes the page (PeerAnalysisPresenter.submitAnalysis), which also
 * closes PeerAnalysisActivity when it started this page.
 */
public class PeerAnalysis2Activity extends BaseBusActivity<PeerView, PeerAnalysisPresenter> implements PeerView {

    /**
     * Null when the extra is missing; onCreate then returns before wiring the buy button, so
     * showBuyDialog can't run without it.
     */
    public PeerAnalysisEntity entity;
    /**
     * 1 when the extra is absent.
     */
    public int type = 1;

    public TitleBarView titleBarView;
    public TextView nameTv;
    public ImageView imageView;
    public TextView buyTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peer_analysis2);
        StatusBarUtils.setStatusBar(this);
        titleBarView = findViewById(R.id.activity_peer2_title);
        nameTv = findViewById(R.id.activity_peer2_name);
        imageView = findViewById(R.id.activity_peer2_image);
        buyTv = findViewById(R.id.activity_peer2_buy);
        titleBarView.leftIm.setOnClickListener(v -> finish());

        entity = (PeerAnalysisEntity) getIntent().getSerializableExtra("entity");
        type = getIntent().getIntExtra("type", 1);
        if (entity == null) {
            return;
        }
        // A null store type becomes 0, so the later comparisons with 1 never unbox null.
        if (entity.getType() == null) {
            entity.setType(0);
        }
        nameTv.setText(StringUtils.nullToEmpty(entity.getMchName()));
        // Type 1 is the opening offer, type 2 the upgrade offer.
        String image = type == 1 ? entity.getOpenImage() : entity.getPushImage();
        if (!StringUtils.isEmpty(image)) {
            ImageLoader.load(imageView, image);
        }
        // A store type above 1 gives the renew label, and 0 or 1 gives the upgrade label. The same
        // text is later passed to the dialog.
        buyTv.setText(entity.getType() > 1 ? getString(R.string.activity_peer_renew) : getString(R.string.upgrade_immediately));
        buyTv.setOnClickListener(v -> showBuyDialog());
    }

    /**
     * Same package choice as PeerAnalysisActivity.showUpgradeDialog.
     */
    public final void showBuyDialog() {
        try {
            Data data = new Data();
            data.setOther(entity.getMoney());
            List<Data.ChoiceItem> list = new ArrayList<>();
            for (int i = 0; i < entity.getList().size(); i++) {
                PeerAnalysisEntity.ListBean bean = entity.getList().get(i);
                Data.ChoiceItem choiceItem = new Data.ChoiceItem();
                choiceItem.setName(bean.getName());
                // A package with null money throws here; the catch below turns that into a toast.
                choiceItem.setValue(bean.getMoney().toString());
                // For a store of type 2 or more, packages of type 0 or 1 are shown inactive. For
                // example, store type 2 with package types 1, 2, 3 gives inactive, active, active.
                // For store type 0 or 1, every package is active.
                choiceItem.setActive(!(entity.getType() > 1 && bean.getType() < 2));
                list.add(choiceItem);
            }
            data.setEntities(list);
            new Select7Dialog(getHostActivity()).setListener(new Select7Dialog.OnSelect7Listener() {
                @Override
                public void onConfirm(int position, Dialog dialog) {
                    dialog.dismiss();
                    PeerAnalysisParam param = new PeerAnalysisParam();
                    // position indexes entity.getList() directly, which matches because the
                    // choices were built in list order.
                    param.setType(entity.getList().get(position).getType().toString());
                    presenter.submitAnalysis(param);
                }
            }).initWithData(data, getString(R.string.activity_peer_analysis), buyTv.getText().toString(), null);
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    @Override
    public PeerAnalysisPresenter createPresenter() {
        return new PeerAnalysisPresenter();
    }

    @Override
    public void onPeerEmpty() {
    }

    @Override
    public void showPeerContent(PeerContentEntity entity, String message) {
    }

    @Override
    public void showPeerContents(List<PeerContentEntity> entityList, String message) {
    }

    @Override
    public void showPeerAnalysis(PeerAnalysisEntity entity) {
    }
}
