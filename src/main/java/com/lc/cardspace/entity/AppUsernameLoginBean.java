/*
 * Carries a login response: code, message and a non-null DataBean with the member's id, profile
 * fields, session token and role code.
 */
package com.lc.cardspace.entity;

public class AppUsernameLoginBean {
    public int code;
    public String message;
    public DataBean data = new DataBean();

    public class DataBean {
        public String member_id;
        public String nickname;
        public String phone;
        public String avatar;

        public String token;
        public String in_state;//0 普通用户,1 分销员,2 团长,3 社区店,4 核销员,5 配送员
    }
}
