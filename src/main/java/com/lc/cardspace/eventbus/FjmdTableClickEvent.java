/*
 * Carries either an EventType, one of six filter and sort choices, or an int position. Each
 * constructor sets only one of them, so the other keeps its default: eventType stays null when a
 * position is given, and position stays 0 when an EventType is given.
 */
package com.lc.cardspace.eventbus;

public class FjmdTableClickEvent {
    public EventType eventType;
    public int position;

    public enum EventType {
        /**
         * 全部分类
         */
        AllCLASSFY,
        /**
         * 附近门店
         */
        NEARSHOP,
        /**
         * 排序
         */
        PAIXU,
        /**
         * 筛选
         */
        SHAIXUAN,
        /**
         * 商品
         */
        GOODTYPECHOOSE,
        /**
         * 销量
         */
        XIAOHUI
    }

    public FjmdTableClickEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public FjmdTableClickEvent(int position) {
        this.position = position;
    }
}
