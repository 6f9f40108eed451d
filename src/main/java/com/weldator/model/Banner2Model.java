package com.weldator.model;

/**
 * One banner of the bottom slider; bannerurl is the image address.
 */
public class Banner2Model {

    private String bannerurl;

    public String getBannerurl() {
        return bannerurl;
    }
}
