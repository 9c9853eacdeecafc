package com.lc.cardspace.eventbus;

/**
 * Asks for a route to a place. Type 0 is driving navigation from the current location; lat and
 * lng are the destination.
 */
public class RouteEvent {
    public int type;
    public double lat, lng;

    public RouteEvent(int type, double lat, double lng) {
        this.type = type;
        this.lat = lat;
        this.lng = lng;
    }
}
