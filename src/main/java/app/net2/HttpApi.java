package app.net2;

import java.util.Map;

/**
 * Every method returns at once. Results arrive later through the given ResponseCallback, never as
 * a return value.
 */
public interface HttpApi {
    /**
     * 异步执行一个JSON类型的POST请求
     *
     * @param baseUrl         请求地址
     * @param json            请求参数
     * @param responseCallback 响应回调
     */
    void postJson(String baseUrl, String json, ResponseCallback responseCallback);

    /**
     * GET异步请求
     *
     * @param baseUrl         请求链接baseUrl
     * @param responseCallback 响应回调
     */
    void get(String baseUrl, ResponseCallback responseCallback);

    /**
     * 异步表单POST请求
     *
     * @param baseUrl         请求链接baseUrl
     * @param params          请求参数
     * @param responseCallback 响应回调
     */
    void postForm(String baseUrl, Map<String, String> params, ResponseCallback responseCallback);
}
