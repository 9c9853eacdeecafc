package com.lc.cardspace.entity;

/**
 * Plain holder of three public string fields with no behaviour.
 */
public class GoodDistributiorInfo {
    // 上级id
    public String superiorId;
    // 头像
    public String avatar;
    // 昵称
    public String nickname;
}
