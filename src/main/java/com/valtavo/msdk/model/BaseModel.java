package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * Base of the server models: string getters hand out "" for a field the server left out.
 */
public class BaseModel implements Serializable {

    protected String retString(String s) {
        return s == null ? "" : s;
    }
}
