/*
 * A TextView with no added behavior: both constructors hand their arguments unchanged to the
 * superclass.
 */
package styleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class StyleTextView extends TextView {
    public StyleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
