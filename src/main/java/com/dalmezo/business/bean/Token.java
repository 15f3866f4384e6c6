/*
 * Holds an access token and its type as strings. The fields and accessors keep snake_case names,
 * so any mapping by field name must use access_token and token_type.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Login token. */
public class Token implements Serializable {

    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }
}
