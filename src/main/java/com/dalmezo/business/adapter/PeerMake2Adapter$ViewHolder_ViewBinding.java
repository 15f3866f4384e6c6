/*
 * Binds the outer row holder's title TextView and nested RecyclerView by id from the row view, and
 * nulls both on unbind.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class PeerMake2Adapter$ViewHolder_ViewBinding implements Unbinder {
  public PeerMake2Adapter.ViewHolder target;

  @UiThread
  public PeerMake2Adapter$ViewHolder_ViewBinding(PeerMake2Adapter.ViewHolder target, View source) {
    this.target = target;

    target.makeTitle = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_make_title, "field 'makeTitle'", TextView.class);
    target.makeRv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_make_rv, "field 'makeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared before the views are nulled, so a second unbind
    // call hits the null check and throws instead of running twice.
    PeerMake2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeTitle = null;
    target.makeRv = null;
  }
}
