package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

/**
 * A dialog that shows the drawable it is given until it is dismissed.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int drawable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(context);
        image.setImageResource(drawable);
        setContentView(image);
        setCancelable(false);
    }
}
