package com.lc.cardspace.eventbus;

/**
 * 定时器刷新列表
 */
public class TimerRefreshEvent {
}
