/*
 * Declares an empty public class with no fields or methods.
 */
package com.lc.cardspace.adapter;

public class TicketOrderListAdapter {}
