package com.weldator.model;

/**
 * One slider banner; bannerurl is the image address.
 */
public class BannerModel {

    private String bannerurl;

    public String getBannerurl() {
        return bannerurl;
    }
}
