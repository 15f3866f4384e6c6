/*
 * Hides the given view once an animation ends.
 */
package com.baidu.mapapi.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class am extends AnimatorListenerAdapter
{
    public final WearMapView b;
    public final View a;
    
    public am(final WearMapView mapView, final View view) {
        super();
        this.b = mapView;
        this.a = view;
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        // The value 4 is View.INVISIBLE, so the view stays in the layout and keeps its space,
        // unlike GONE.
        this.a.setVisibility(4);
        super.onAnimationEnd(animator);
    }
}
