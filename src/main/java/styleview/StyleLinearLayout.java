/*
 * A LinearLayout with no added behavior: both constructors pass their arguments unchanged to the
 * superclass.
 */
package styleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StyleLinearLayout extends LinearLayout {

    public StyleLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Layout inflation from XML calls this two-argument form.
     */
    public StyleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
