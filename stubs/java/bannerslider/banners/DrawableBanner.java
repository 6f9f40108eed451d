// Stand-in for the banner slider library's drawable banner (no registry serves the library): a
// picture from the app's drawables.
package bannerslider.banners;

import android.widget.ImageView;

public class DrawableBanner extends Banner {
    private final int drawable;

    public DrawableBanner(int drawable) {
        this.drawable = drawable;
    }

    @Override
    public void showIn(ImageView imageView) {
        imageView.setImageResource(drawable);
    }
}
