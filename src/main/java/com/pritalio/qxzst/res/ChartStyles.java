package com.pritalio.qxzst.res;

import com.pritalio.qxzst.erp.R;

/**
 * Attribute sets the custom views read with obtainStyledAttributes. keyboard (ErpTextView): index 0
 * the keyboard XML resource, 1 whether its popup animates, 2 whether the keys are shuffled.
 */
public final class ChartStyles {

    public static final int[] keyboard = {R.attr.xml, R.attr.hasAnim, R.attr.randomkeys};

    private ChartStyles() {
    }
}
