package com.dalmezo.business;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.dalmezo.business.views.CenterTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {
    @Test
    public void firstCommitViewShowsAppResource() {
        CenterTextView view = new CenterTextView(RuntimeEnvironment.getApplication());
        view.setText(R.string.app_name);
        assertEquals("商家版", view.getText().toString());
    }
}
