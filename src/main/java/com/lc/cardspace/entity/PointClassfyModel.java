package com.lc.cardspace.entity;

import java.util.List;

/**
 * 积分商品分类 (integral/classify), mapped by Gson: code 0 on success, result the categories.
 */
public class PointClassfyModel {

    public int code;

    public String message;

    public List<ResultBean> result;

    public class ResultBean {

        public String integral_classify_id;//分类ID

        public String title;//分类名称
    }
}
