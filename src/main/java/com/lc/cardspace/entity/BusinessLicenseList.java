/*
 * Carries a business_license string and a list of other licences, each a name and path pair. data
 * itself starts null.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class BusinessLicenseList {

    public int code;
    public String message;
    public DataBean data;

    public class DataBean {

        public String business_license;
        public List<OtherLicenceBean> other_licence = new ArrayList<>();

        public class OtherLicenceBean {

            public String name;
            public String path;

        }
    }
}
