/*
 * Wraps a code and message around data carrying two activity ids; data is null until set.
 */
package com.lc.cardspace.entity;

public class GroupAttachId {



    public int code;

    public DataBean data;

    public String message;

    public class DataBean {

        public String cut_activity_id;

        public String group_activity_attach_id;
    }
}
