/*
 * Fetches tags, given a parameter map, as a list of plain strings in a CodeBean.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;

import java.util.List;
import java.util.Map;

/**
 * 标签Api
 */
public interface TagApi {
    void getTags(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<String>>> callback);
}
