// Stand-in for TopOn's ad SDK, an ad service not served here: an image view that
// can't fetch its image here, so it keeps the URL (as its content description) and shows a plain colour.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        setContentDescription(url);
        setImageDrawable(new ColorDrawable(0xFF90A4AE));
    }
}
