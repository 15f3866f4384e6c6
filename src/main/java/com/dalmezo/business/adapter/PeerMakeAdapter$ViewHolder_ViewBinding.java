/*
 * Connects the group title and the nested RecyclerView of an outer group row to its holder, and
 * releases both on unbind.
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

public class PeerMakeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PeerMakeAdapter.ViewHolder target;

  @UiThread
  public PeerMakeAdapter$ViewHolder_ViewBinding(PeerMakeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.makeTitle = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_make_title, "field 'makeTitle'", TextView.class);
    // The view under this id must itself be a RecyclerView, because the outer adapter attaches the
    // per-group sub adapter to it.
    target.makeRv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_make_rv, "field 'makeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeerMakeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeTitle = null;
    target.makeRv = null;
  }
}
