// Stand-in for the banner slider library's banner (no registry serves the library): one picture the
// slider shows.
package bannerslider.banners;

import android.widget.ImageView;

public abstract class Banner {
    public abstract void showIn(ImageView imageView);
}
