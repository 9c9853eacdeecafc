/*
 * Marker with no fields; its class alone is the signal.
 */
package com.lc.cardspace.eventbus;

public class CutPriceListEvent {
    public CutPriceListEvent() {}
}
