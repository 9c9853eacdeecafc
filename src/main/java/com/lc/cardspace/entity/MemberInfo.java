package com.lc.cardspace.entity;

import java.util.List;

/**
 * 会员等级 (member levels), mapped by Gson. result.rank_list holds the levels from the lowest up;
 * min_points is the growth value a level starts at, file2 its badge picture.
 */
public class MemberInfo {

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

        private List<RankListBean> rank_list;

        public List<RankListBean> getRank_list() {
            return rank_list;
        }

        public static class RankListBean {

            private String rank_name;

            private String min_points;

            private String file2;

            public String getRank_name() {
                return rank_name;
            }

            public String getMin_points() {
                return min_points;
            }

            public String getFile2() {
                return file2;
            }
        }
    }
}
