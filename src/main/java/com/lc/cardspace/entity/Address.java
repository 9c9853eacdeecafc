/*
 * Holds one address record as an adapter Item, with string fields for region, contact and default
 * flag, and numeric latitude and longitude.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.Item;

public class Address extends Item {
    public String member_address_id;
    public String province;
    public String city;
    public String area;
    public String street;
    public String is_default;
    public String name;
    public String phone;
    public String address;
    public String location_address;
    public String payType;
    /**
     * Primitive doubles read 0.0 rather than null when never set.
     */
    public double lat;
    public double lng;
}
