package app.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import be.z_2;

import com.trello.rxlifecycle2.android.FragmentEvent;

import d.n0_2;
import d.p0_2;

public abstract class LifecycleFragment extends Fragment implements nd.b_2<FragmentEvent> {
    /**
     * Behaves like a behavior subject: late subscribers first get the latest lifecycle event.
     */
    public final ff.b_2<FragmentEvent> lifecycleSubject = ff.b_2.i();

    @d.j_2
    @n0_2
    @Override
    public final z_2<FragmentEvent> s() {
        // Hidden so callers can observe events but not push new ones.
        return lifecycleSubject.hide();
    }

    @d.j_2
    @n0_2
    @Override
    public final <T> nd.c_2<T> Q(@n0_2 FragmentEvent event) {
        // Binds a stream to end when the given event is emitted.
        return nd.d_2.c(lifecycleSubject, event);
    }

    @d.j_2
    @n0_2
    @Override
    public final <T> nd.c_2<T> A() {
        // Binds a stream to end at the event matching the current stage.
        return od.c_2.b(lifecycleSubject);
    }

    @d.i_2
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @d.i_2
    @Override
    public void onCreate(@p0_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation-side event is emitted after super, once the stage has actually happened.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @d.i_2
    @Override
    public void onViewCreated(View view, @p0_2 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @d.i_2
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @d.i_2
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @d.i_2
    @Override
    public void onPause() {
        // Teardown events are emitted before super so bound streams end while the fragment is
        // still in the earlier state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @d.i_2
    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @d.i_2
    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @d.i_2
    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @d.i_2
    @Override
    public void onDetach() {
        // Last event; after this no further events arrive for this instance.
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
