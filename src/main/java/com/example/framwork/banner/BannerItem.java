package com.example.framwork.banner;

/**
 * One page of a banner: its picture and title.
 */
public interface BannerItem {

    String getImgUrl();

    String getTitle();
}
