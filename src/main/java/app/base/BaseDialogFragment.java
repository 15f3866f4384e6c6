/*
 * Gives a platform DialogFragment the same Navi bridge: each fragment callback from attach to
 * detach is forwarded to one fragment emitter held in the public lifecycle field. Setup callbacks
 * call super and then emit. Pause, stop, destroy-view, destroy and detach emit first so listeners
 * unwind before the platform does, and view creation also emits before super.
 */
package app.base;

import android.app.Activity;
import android.app.DialogFragment;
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

public abstract class BaseDialogFragment extends DialogFragment implements NaviComponent {
    /**
     * Created with the fragment instance, so listeners may be added before onAttach.
     */
    public final NaviEmitter lifecycle = NaviEmitter.createFragmentEmitter();

    /**
     * Final delegation keeps every registration on the emitter the callbacks feed.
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

    /**
     * When hosted by an activity, the platform's onAttach(Context) calls onAttach(Activity) from
     * inside super, so listeners get the Activity attach event first and the Context one second.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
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
        // Emitted before any view exists and with only the saved state; the view reaches listeners
        // later through onViewCreated. The returned view is whatever super builds.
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
        // Before super, so listeners can drop view references while the view hierarchy is still
        // there.
        lifecycle.onDestroyView();
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDetach() {
        // Last teardown event; listeners see it while the fragment is still attached to its host.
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
        // Listeners add to the same outState after the platform has written its own state into it.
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
        // Listeners get the new view before the platform's own onViewCreated handling runs.
        lifecycle.onViewCreated(view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // After super, so the views already hold their restored state when listeners are told.
        lifecycle.onViewStateRestored(savedInstanceState);
    }
}
