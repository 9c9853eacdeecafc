/*
 * Empty class; only its type carries meaning.
 */
package com.lc.cardspace.eventbus;

public class ProfitMonth {
}
