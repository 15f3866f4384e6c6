/*
 * Finds the FAQ screen's required title bar view by id, casts it to TitleBarView and stores it on
 * the activity; unbind clears that field and rejects a second call.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PeerFaqActivity_ViewBinding implements Unbinder {
  public PeerFaqActivity target;

  @UiThread
  public PeerFaqActivity_ViewBinding(PeerFaqActivity target) {
    // The one-argument form searches the window's whole decor view for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeerFaqActivity_ViewBinding(PeerFaqActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.privacy_set_title, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeerFaqActivity target = this.target;
    // this.target is null only after a previous unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
  }
}
