// Stand-in for com.zcx.helper's LineEntity: base of an item shown in a RadioLineView, holding its selected flag.
package com.zcx.helper.view.line;

import java.io.Serializable;

public class LineEntity implements Serializable {

    /** Whether the item is the selected one of its line. */
    public boolean isSelect;
}
