/*
 * Maps the joint-card store answer into two lists at the top level, with no result wrapper.
 * ReceiveBean and ReceivenotBean share the store id, name, logo, address and distance; only the
 * held kind adds the claim time.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of my/getstorelist: the stores whose joint member card the member holds (receive) and the
 * ones still to claim (receivenot).
 */
public class ShopLianMingList {
    private int code;    //0 成功
    private String message;
    /**
     * Both lists start empty, so either section can show as empty when the answer leaves that key
     * out.
     */
    private List<ReceiveBean> receive = new ArrayList<>();
    private List<ReceivenotBean> receivenot = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ReceiveBean> getReceive() {
        return receive;
    }

    public List<ReceivenotBean> getReceivenot() {
        return receivenot;
    }

    public static class ReceiveBean {
        private int store_id;
        private String store_name;
        private String logo;
        private String address;
        /**
         * Distance in km as a string, for example "1.2"; no number conversion happens here.
         */
        private String distance;    //km
        /**
         * Present only for stores already held, which is why ReceivenotBean has no such field.
         */
        private String collection_time;    //领取时间

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getCollection_time() {
            return collection_time;
        }
    }

    public static class ReceivenotBean {
        private int store_id;
        private String store_name;
        private String logo;
        private String address;
        private String distance;    //km

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }
    }
}
