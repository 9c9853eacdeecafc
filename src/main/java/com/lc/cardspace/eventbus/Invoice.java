/*
 * Adapter item for one invoice: title, tax, bank, contact and address strings, order and store
 * links, delivery and fee settings, and an isChoose flag. Most strings start empty, and status,
 * suppost_invoice_type, rise_type and detail_type start at "1", so those read as blank or "1"
 * rather than null.
 */
package com.lc.cardspace.eventbus;

import com.zcx.helper.adapter.Item;

public class Invoice extends Item {

    public boolean isChoose;

    public String amount="";
    public String address_details="";
    public String store_name="";
    public String status="1";
    /**
     * Unlike most fields here, this one has no initializer, so it stays null until assigned. The
     * same holds for download_links, order_attach_number, invoice_id and the tax, billing, express
     * and open-type fields below.
     */
    public String consignee_name;
    public String download_links;
    public String bill_time="";
    public String order_attach_number;
    public String invoice_attach_id="";
    public String invoiceContent="";
    public String suppost_invoice_type="1";
    public String person_mobile="";
    public String company="";
    public String identification="";
    public String invoice_code="";
    public String invoice_address="";
    public String invoice_phone="";
    public String bank="";
    public String account="";
    public String person_mail="";
    public String invoice_attr="";
    public String invoice_id;
    public String rise_name="";
    public String rise_type="1";
    public String create_time="";
    public String invoice_number="";
    public String detail_type="1";
    public String store_id="";
    public String order_attach_id="";
    public String address_province="";
    public String address_city="";
    public String address_area="";
    public String address_street="";


    public String is_added_value_tax;


    public String billing_type;//2：电子票 1 :快递票  ，店家线下选择交付方式

    public String choose_invoice_type = "0";//0：不选择 1：选择普票 2：增值税
    public String express_number;//0：不要发票 1：要发票
    public String express_value;//发票费用
    public String invoice_open_type;//发票开关 0：无开关 1：有开关

}
