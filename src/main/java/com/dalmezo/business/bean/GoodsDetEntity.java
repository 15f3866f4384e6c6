/*
 * Extends the request-side goods detail type, so it carries all of that type's properties. The
 * only thing it adds here is a nested store type. StoresBean is Serializable so that it can be
 * written along with any object that holds it.
 */
package com.dalmezo.business.bean;

import com.dalmezo.business.bean.params.GoodsDetParam;
import java.io.Serializable;

/** Group-buy goods detail as served; the response twin of GoodsDetParam, with the stores it may apply to. */
public class GoodsDetEntity extends GoodsDetParam {

    /**
     * One store as an id and a display name, with plain accessors and no checks.
     */
    public static class StoresBean implements Serializable {

        private String id;
        private String storeName;

        public String getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
