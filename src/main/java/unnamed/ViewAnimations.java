package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

public final class ViewAnimations {

    /**
     * On a click, plays the animation anim on the view and calls the listener.
     */
    public static void setAnimatedClick(final Context context, View view, final int anim, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(context, anim));
                listener.onClick(v);
            }
        });
    }
}
