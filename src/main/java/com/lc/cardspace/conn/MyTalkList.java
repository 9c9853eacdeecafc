/*
 * Declares an empty class with no fields or methods.
 */
package com.lc.cardspace.conn;

public class MyTalkList {
}
