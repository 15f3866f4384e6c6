/*
 * Connects CreateMenuActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the description, label, category and confirm rows to onViewClicked. Each lookup
 * requires the view to exist with the expected type, so the layout must already be set when the
 * constructor runs on the UI thread. unbind clears every field and listener and may be called only
 * once.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

public class CreateMenuActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, which is how a second unbind is
     * detected.
     */
    public CreateMenuActivity target;

    /**
     * The four clickable views are kept so that unbind can remove their click listeners.
     */
    public View descView;

    public View labelView;

    public View classView;

    public View confirmView;

    @UiThread
    public CreateMenuActivity_ViewBinding(CreateMenuActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateMenuActivity_ViewBinding(final CreateMenuActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleBarView.class);
        target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_pic_recycler, "field 'picRecyclerView'", RecyclerView.class);
        // The description string names the field and the click method, and appears in the error
        // thrown if the view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.create_menu_desc, "field 'menuDesc' and method 'onViewClicked'");
        target.menuDesc = Utils.castView(view, R.id.create_menu_desc, "field 'menuDesc'", NewItemView.class);
        descView = view;
        // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_menu_label, "field 'menuLabel' and method 'onViewClicked'");
        target.menuLabel = Utils.castView(view, R.id.create_menu_label, "field 'menuLabel'", NewItemView.class);
        labelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and cast in one step.
        target.menuName = Utils.findRequiredViewAsType(source, R.id.create_menu_name, "field 'menuName'", NewItemView.class);
        target.menuPrice = Utils.findRequiredViewAsType(source, R.id.create_menu_price, "field 'menuPrice'", NewItemView.class);
        view = Utils.findRequiredView(source, R.id.create_menu_class, "field 'menuClass' and method 'onViewClicked'");
        target.menuClass = Utils.castView(view, R.id.create_menu_class, "field 'menuClass'", NewItemView.class);
        classView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.menuList = Utils.findRequiredViewAsType(source, R.id.create_menu_list, "field 'menuList'", NewItemView.class);
        target.menuList2 = Utils.findRequiredViewAsType(source, R.id.create_menu_list2, "field 'menuList2'", NewItemView.class);
        target.menuList3 = Utils.findRequiredViewAsType(source, R.id.create_menu_list3, "field 'menuList3'", NewItemView.class);
        view = Utils.findRequiredView(source, R.id.activity_create_menu_confirm, "field 'menuConfirm' and method 'onViewClicked'");
        target.menuConfirm = Utils.castView(view, R.id.activity_create_menu_confirm, "field 'menuConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateMenuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.picRecyclerView = null;
        target.menuDesc = null;
        target.menuLabel = null;
        target.menuName = null;
        target.menuPrice = null;
        target.menuClass = null;
        target.menuList = null;
        target.menuList2 = null;
        target.menuList3 = null;
        target.menuConfirm = null;

        descView.setOnClickListener(null);
        descView = null;
        labelView.setOnClickListener(null);
        labelView = null;
        classView.setOnClickListener(null);
        classView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
