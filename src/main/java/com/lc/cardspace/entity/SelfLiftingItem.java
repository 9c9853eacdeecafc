/*
 * Serializable store entry holding ids, contact, weekday and opening hours, address parts,
 * coordinates and a distance string. It also has an isSelect flag that starts false and is
 * serialized with the rest.
 */
package com.lc.cardspace.entity;

import java.io.Serializable;

public class SelfLiftingItem implements Serializable {
    public String store_id;
    public String anme;
    public String contacts_name;

    public boolean isSelect;
    public String week;
    public String start_time;
    public String end_time;
    public String address;
    public String phone;
    public String id;

    public double lat;
    public double lng;
    public String province, city, area;

    public String distance;

}
