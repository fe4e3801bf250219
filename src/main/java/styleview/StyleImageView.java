/*
 * An ImageView whose two-argument constructor sets its background color from a stored setting, or
 * from a default.
 */
package styleview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.common.config.ThemeConfig;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

public class StyleImageView extends ImageView {
    public StyleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This form only logs defStyle and sets no background color.
        Log.e("View","defStyle:"+defStyle);
    }

    public StyleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A result of -1 selects the ThemeConfig default; any other value goes to
        // ResourceUtils.getColor.
        int theme = SPUtil.readSPInt("THEME_SPLITE_LINE");
        if (theme != -1) {
            setBackgroundColor(ResourceUtils.getColor(theme));
        } else {
            setBackgroundColor(ResourceUtils.getColor(ThemeConfig.THEME_SPLITE_LINE));
        }
    }

}
