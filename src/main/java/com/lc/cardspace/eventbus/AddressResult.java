/*
 * Pairs an int type code with an Address, both set by the constructor.
 */
package com.lc.cardspace.eventbus;

import com.lc.cardspace.entity.Address;

public class AddressResult {
    public int type;
    public Address address;

    public AddressResult(int type, Address address) {
        this.type = type;
        this.address = address;
    }
}
