package com.lc.cardspace.entity;

/**
 * 入驻状态 (my/getInState), mapped by Gson: code 0 on success; result.in_state is "-1" (not
 * applied) or a state "0" to "5", and state_msg the text for it.
 */
public class MyStateModel {

    private int code;

    private String message;

    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String in_state;

        private String state_msg;

        public String getIn_state() {
            return in_state;
        }

        public String getState_msg() {
            return state_msg;
        }
    }
}
