/*
 * Groups attribute values under one attribute id and name. Each Attribute is a static nested
 * LineEntity holding its ids and value, and list starts empty.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.view.line.LineEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodAttributeEntity implements Serializable {
    public String attr_id;
    public String attr_name;
    public List<Attribute> list = new ArrayList<>();

    public static class Attribute extends LineEntity implements Serializable {
        public String attr_id;
        public String goods_attr_id;
        public String attr_value;
    }
}
