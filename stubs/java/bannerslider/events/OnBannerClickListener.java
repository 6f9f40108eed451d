// Stand-in for the banner slider library's click listener (no registry serves the library).
package bannerslider.events;

public interface OnBannerClickListener {
    void onClick(int position);
}
