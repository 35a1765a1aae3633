/*
 * Holds the creative data of one loaded native ad, such as texts, image URLs, icon and media
 * views, a logo bitmap and a star rating, for an app to bind into its own layout. It is a plain
 * mutable holder: each setter stores the given reference as is, with no validation or copying, and
 * each getter returns it. The class fills in nothing itself, so any field may be null until it is
 * set, and nativeExpress stays false by default.
 */
package com.zenvovel.asdk.adsdk.framework.nativead;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public class ANativeAd {
    private String iconImageUrl;
    private String adChoiceIconUrl;
    /**
     * These are ready-made views rather than URLs; they are held directly, so an instance keeps
     * those views reachable for as long as the instance is referenced.
     */
    private View adIconView;
    private View adMediaView;
    private String mainImageUrl;

    private String title;
    private String descriptionText;
    private String callToActionText;
    private String adFrom;
    private Bitmap adLogo;

    /**
     * Stored by reference, so changes the caller makes to the list after setting it are visible
     * through the getter.
     */
    private List<String> imageUrlList;
    /**
     * Boxed so that an absent rating can be null; unboxing it into a double without a null check
     * throws.
     */
    private Double starRating;
    private boolean nativeExpress;

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public String getAdChoiceIconUrl() {
        return adChoiceIconUrl;
    }

    public void setAdChoiceIconUrl(String adChoiceIconUrl) {
        this.adChoiceIconUrl = adChoiceIconUrl;
    }

    public View getAdIconView() {
        return adIconView;
    }

    public void setAdIconView(View adIconView) {
        this.adIconView = adIconView;
    }

    public View getAdMediaView() {
        return adMediaView;
    }

    public void setAdMediaView(View mediaView) {
        this.adMediaView = mediaView;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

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

    public String getAdFrom() {
        return adFrom;
    }

    public void setAdFrom(String adFrom) {
        this.adFrom = adFrom;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public void setAdLogo(Bitmap adLogo) {
        this.adLogo = adLogo;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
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

    public void setNativeExpress(boolean nativeExpress) {
        this.nativeExpress = nativeExpress;
    }


    @Override
    public String toString() {
        // The views, bitmap and list appear through their own toString results, and the main image
        // URL is labelled MainImageUrl in the output.
        return "ANativeAd{" +
                "iconImageUrl='" + iconImageUrl + '\'' +
                ", adChoiceIconUrl='" + adChoiceIconUrl + '\'' +
                ", adIconView=" + adIconView +
                ", adMediaView=" + adMediaView +
                ", MainImageUrl='" + mainImageUrl + '\'' +
                ", title='" + title + '\'' +
                ", descriptionText='" + descriptionText + '\'' +
                ", callToActionText='" + callToActionText + '\'' +
                ", adFrom='" + adFrom + '\'' +
                ", adLogo=" + adLogo +
                ", imageUrlList=" + imageUrlList +
                ", starRating=" + starRating +
                ", nativeExpress=" + nativeExpress +
                '}';
    }
}
