/*
 * Carries one EventType naming a tapped store tab, sort order or list layout. The only constructor
 * stores whatever value it is given, null included.
 */
package com.lc.cardspace.eventbus;

public class OnTableClickEvent {
    public OnTableClickEvent.EventType eventType;

    /**
     * Declaration order fixes each constant's ordinal, so inserting a constant shifts the ordinals
     * of all those after it.
     */
    public enum EventType {
        /**
         * 店首页
         */
        STOREHOME,
        /**
         * 全部商品
         */
        ALL_GOODS,
        /**
         * 新品
         */
        NEW,
        /**
         * 动态
         */
        DYNAMIC,
        /**
         * 推荐
         */
        RECOMMEND,
        /**
         * 销量
         */
        VOLUME,
        /**
         * 现价  低到高
         */
        PRICE_LTOH,
        /**
         * 价格 高到低
         */
        PRICE_HOLT,

        /**
         * 单形样式
         */
        SINGLEFORM,
        /**
         * 平铺形样式
         */
        GLIDEFORM
    }

    public OnTableClickEvent(EventType eventType) {
        this.eventType = eventType;
    }
}
