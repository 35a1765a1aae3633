/*
 * Stand-in for the TopOn/AnyThink ad SDK: the content of one native ad (texts, image URLs, icon
 * and media views) as an ad network adapter fills it in.
 */
package com.anythink.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public class CustomNativeAd {
    private String title;
    private String descriptionText;
    private String callToActionText;
    private String iconImageUrl;
    private String mainImageUrl;
    /**
     * Nothing here sets the ad-choice icon URL, logo, icon view, media view or express flag, so
     * they stay null or false; the SDK's network adapters can fill them.
     */
    private String adChoiceIconUrl;
    private List<String> imageUrlList;
    private String adFrom;
    private Bitmap adLogo;
    private View adIconView;
    private View adMediaView;
    private Double starRating;
    private boolean nativeExpress;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getAdChoiceIconUrl() {
        return adChoiceIconUrl;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public String getAdFrom() {
        return adFrom;
    }

    public void setAdFrom(String adFrom) {
        this.adFrom = adFrom;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public View getAdIconView() {
        return adIconView;
    }

    public View getAdMediaView() {
        return adMediaView;
    }

    public Double getStarRating() {
        return starRating;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public boolean isNativeExpress() {
        return nativeExpress;
    }
}
