/*
 * Member card fields, all strings: growth value, card number, nickname, pay state, mark, usable
 * money and rank name.
 */
package com.lc.cardspace.entity;

public class MemBerCard {

    public String growth_value;

    public String card_number;

    public String nickname;

    public String pay_state;

    public String mark;

    public String usable_money;

    public String rank_name;
}
