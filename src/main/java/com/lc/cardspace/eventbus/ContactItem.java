/*
 * Empty marker class: no fields, so only its type carries meaning.
 */
package com.lc.cardspace.eventbus;

public class ContactItem {

    public ContactItem() {
    }
}
