package styleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Plain Button; like the other style views, instances come from XML inflation.
 */
public class StyleButton extends Button {
    public StyleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
