// Stand-in for zcx-helper's Item: the base of every row model shown by the framework's adapters.
package com.zcx.helper.adapter;

import java.io.Serializable;

/**
 * A row of an AppRecyclerAdapter list. The adapter picks the row's view holder by the item's
 * class (see AppRecyclerAdapter#addItemHolder). Serializable, so lists of rows can travel in
 * intents.
 */
public class Item implements Serializable {
}
