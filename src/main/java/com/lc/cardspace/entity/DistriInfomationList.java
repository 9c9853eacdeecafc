/*
 * Carries a status, a message and a data part with two nested records, a DistBean (distribution
 * id, avatar, nickname) and a CurBean (distribution id, audit status), plus click and is_open
 * strings. None of the nested fields has an initializer.
 */
package com.lc.cardspace.entity;

public class DistriInfomationList {

    public int code;
    public String message;
    public DataBean data;


    public class DataBean {

        public DistBean dist;
        public CurBean cur;
        public String click;
        public String is_open;


        public class DistBean {

            public String distribution_id;
            public String avatar;
            public String nickname;

        }

        public class CurBean {

            public String distribution_id;
            public String audit_status;

        }
    }
}
