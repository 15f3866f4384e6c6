/*
 * Declares callbacks for a User and for passing two Strings along with three Android TextViews.
 */
package view;

import android.widget.TextView;

import app.mvp.BaseView;
import com.dalmezo.business.bean.User;

public interface UserTextView extends BaseView {
    void showUser(User user);
    void showTextViews(String first, String second, TextView firstView, TextView secondView, TextView thirdView);
}
