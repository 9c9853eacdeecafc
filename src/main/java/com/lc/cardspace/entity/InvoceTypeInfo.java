/*
 * Response with a code, a message and an int added value tax flag.
 */
package com.lc.cardspace.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoceTypeInfo implements Serializable {



    /**
     * Gson maps the JSON key "result" here, so renaming the field keeps that key.
     */
    @SerializedName("result")
    public ResultBean result;

    public int code;

    public String message;

    public class ResultBean {

        public int is_added_value_tax;
    }
}
