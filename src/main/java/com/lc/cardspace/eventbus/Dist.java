/*
 * Empty class with no members; only its type distinguishes it.
 */
package com.lc.cardspace.eventbus;

public class Dist {
}
