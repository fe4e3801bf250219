/*
 * An EditText with no added behavior: both constructors hand their arguments unchanged to the
 * superclass.
 */
package styleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class StyleEditText extends EditText {
    public StyleEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


    }

    public StyleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);


    }
}
