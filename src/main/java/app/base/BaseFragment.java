/*
 * Wraps a platform Fragment so that its lifecycle can be observed from outside. Every callback
 * from attach to detach, plus activity results, permission results and configuration changes, is
 * passed to a single fragment emitter stored in the public lifecycle field. Callbacks on the way
 * up call super before emitting. On the way down (pause, stop, destroy view, destroy, detach) and
 * for view creation, the event is emitted before super.
 */
package app.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.navi2.Event;
import com.trello.navi2.Listener;
import com.trello.navi2.NaviComponent;
import com.trello.navi2.internal.NaviEmitter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseFragment extends Fragment implements NaviComponent {
    /**
     * Initialised with the instance, ahead of any callback, so listeners can be attached early.
     */
    public final NaviEmitter lifecycle = NaviEmitter.createFragmentEmitter();

    /**
     * Final so subclasses cannot bypass the emitter when listeners are added or removed.
     */
    @Override
    public final <T> void addListener(@NonNull Event<T> event, @NonNull Listener<T> listener) {

        lifecycle.addListener(event, listener);
    }

    @Override
    public final <T> void removeListener(@NonNull Listener<T> listener) {

        lifecycle.removeListener(listener);
    }

    @Override
    public final boolean handlesEvents(Event... events) {
        return lifecycle.handlesEvents(events);
    }

    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        lifecycle.onActivityCreated(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        lifecycle.onActivityResult(requestCode, resultCode, data);
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        lifecycle.onAttach(activity);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {

        // With an activity host, super here calls onAttach(Activity), so the Activity event is
        // emitted first and this Context event after it.
        super.onAttach(context);
        lifecycle.onAttach(context);
    }

    @CallSuper
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        lifecycle.onConfigurationChanged(newConfig);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        lifecycle.onCreate(savedInstanceState);
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The event carries only the saved state, because no view has been created yet; listeners
        // needing the view should use the view-created event.
        lifecycle.onCreateView(savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onDestroy() {

        lifecycle.onDestroy();
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDestroyView() {

        // Sent while the view still exists, so listeners can detach from it before super tears it
        // down.
        lifecycle.onDestroyView();
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDetach() {

        lifecycle.onDetach();
        super.onDetach();
    }

    @CallSuper
    @Override
    public void onPause() {

        lifecycle.onPause();
        super.onPause();
    }

    @CallSuper
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @CallSuper
    @Override
    public void onResume() {

        super.onResume();
        lifecycle.onResume();
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Runs after super, so listener writes land in the same bundle next to the platform's
        // state.
        lifecycle.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    public void onStart() {

        super.onStart();
        lifecycle.onStart();
    }

    @CallSuper
    @Override
    public void onStop() {

        lifecycle.onStop();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Emitted before super, so listeners see the view before the base class's own handling.
        lifecycle.onViewCreated(view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {

        super.onViewStateRestored(savedInstanceState);
        // Listeners hear this once super has restored the saved view state.
        lifecycle.onViewStateRestored(savedInstanceState);
    }
}
