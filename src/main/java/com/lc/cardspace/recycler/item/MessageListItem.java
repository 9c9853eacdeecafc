/*
 * Holds one page of results: a code and message, paging counts, and three typed lists. It does not
 * extend Item, unlike the entries in its lists. Each list starts empty, so callers can append
 * without null checks.
 */
package com.lc.cardspace.recycler.item;

import java.util.ArrayList;
import java.util.List;

public class MessageListItem {
    public int code;
    public String message;

    public int current_page;//	int	当前页数
    public int total;//	int	总条数
    public int per_page;//	int	每页条数
    public List<MessageLogisticsItem> logisticsItems = new ArrayList<>();//物流数据
    public List<MessageNoticeItem> noticeItems = new ArrayList<>();//通知数据
    public List<MessageDiscountItem> discountItems = new ArrayList<>();//优惠卷数据

}
