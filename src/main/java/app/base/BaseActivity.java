/*
 * Forwards Activity lifecycle, result and input callbacks to one Navi emitter, the public
 * lifecycle field, so other objects can react to this activity's events through listeners. Each
 * override lets the platform run first and then emits, except pause, stop and destroy, which emit
 * first so listeners undo their work before the platform tears down.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.trello.navi2.Event;
import com.trello.navi2.Listener;
import com.trello.navi2.NaviComponent;
import com.trello.navi2.internal.NaviEmitter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

public abstract class BaseActivity extends Activity implements NaviComponent {
    /**
     * Built with the field, so it can accept listeners even before onCreate runs.
     */
    public final NaviEmitter lifecycle = NaviEmitter.createActivityEmitter();

    /**
     * Final and only delegating, so listeners always go through the emitter the callbacks feed.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        lifecycle.onActivityResult(requestCode, resultCode, data);
    }

    @CallSuper
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        lifecycle.onAttachedToWindow();
    }

    @CallSuper
    @Override
    public void onBackPressed() {
        // Listeners hear the back press only after the platform has acted on it, which by default
        // finishes the activity.
        super.onBackPressed();
        lifecycle.onBackPressed();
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
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // The platform's two-argument version calls onCreate(Bundle), so listeners get the plain
        // create event first and then this one; post-create, restore and save below behave the
        // same way.
        super.onCreate(savedInstanceState, persistentState);
        lifecycle.onCreate(savedInstanceState, persistentState);
    }

    @CallSuper
    @Override
    public void onDestroy() {

        // Emitted before super so listeners release what they hold while the activity is not yet
        // destroyed.
        lifecycle.onDestroy();
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lifecycle.onDetachedFromWindow();
    }

    @CallSuper
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        lifecycle.onNewIntent(intent);
    }

    @CallSuper
    @Override
    public void onPause() {
        // Emitting before super mirrors onResume, which emits after it, so listeners stop work in
        // the reverse order they started it.
        lifecycle.onPause();
        super.onPause();
    }

    @CallSuper
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        lifecycle.onPostCreate(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        lifecycle.onPostCreate(savedInstanceState, persistentState);
    }

    @CallSuper
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @CallSuper
    @Override
    public void onRestart() {
        super.onRestart();
        lifecycle.onRestart();
    }

    @CallSuper
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After super, so listeners read the bundle once the views have already restored their own
        // state.
        lifecycle.onRestoreInstanceState(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        lifecycle.onRestoreInstanceState(savedInstanceState, persistentState);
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
        // Listeners receive the same outState after the platform has written view state to it, so
        // keys they add are saved too.
        lifecycle.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        lifecycle.onSaveInstanceState(outState, outPersistentState);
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
}
