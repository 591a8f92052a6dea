/*
 * Holds a single public url string for a splash advert.
 */
package cn.galtalor.summer.feature.main.presentation.model;

public class SplashAdvert {
    public String url;
}
