// Stand-in for the banner slider library's remote banner (no registry serves the library): a
// picture loaded from a URL with Picasso.
package bannerslider.banners;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class RemoteBanner extends Banner {
    private final String url;

    public RemoteBanner(String url) {
        this.url = url;
    }

    @Override
    public void showIn(ImageView imageView) {
        Picasso.get().load(url).into(imageView);
    }
}
