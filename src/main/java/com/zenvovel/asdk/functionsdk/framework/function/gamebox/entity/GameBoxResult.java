/*
 * Carries the box URL returned by a game box request; GameBoxRequestImp caches it through
 * FunctionCacheHelper before passing it on.
 */
package com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity;

public class GameBoxResult {

    //盒子地址
    private String box_url;

    public String getBox_url() {
        return box_url;
    }

    public void setBox_url(String box_url) {
        this.box_url = box_url;
    }

    @Override
    public String toString() {
        return "GameBoxResult{" +
                "box_url='" + box_url + '\'' +
                '}';
    }

}
