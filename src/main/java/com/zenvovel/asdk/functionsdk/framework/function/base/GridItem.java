/*
 * Holds one selectable grid entry: its scene, label, icon and click callback. executeCallback
 * records the caller's state on the item and then hands the item itself to the callback. The
 * callback therefore reads the state, and the scene, from the item it receives.
 */
package com.zenvovel.asdk.functionsdk.framework.function.base;

/**
 * SDK弹窗中GridView的Item
 **/
public class GridItem {
    /*回调的标识*/
    private String state;
    /*场景枚举值*/
    private int scene;
    /*文字描述*/
    private String content;
    /*图标*/
    private int drawableResId;
    /*点击后回调*/
    private GridCallback gridCallback;

    /**
     * The empty constructor leaves scene 0 and no callback; the setters fill these in.
     */
    public GridItem() {

    }

    public GridItem(int scene, String content, int drawableResId, GridCallback gridCallback) {
        this.scene = scene;
        this.content = content;
        this.drawableResId = drawableResId;
        this.gridCallback = gridCallback;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public void setDrawableResId(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public GridCallback getGridCallback() {
        return gridCallback;
    }

    public void setGridCallback(GridCallback gridCallback) {
        this.gridCallback = gridCallback;
    }

    /**
     * Overwrites any earlier state, so reusing one item for two requests keeps only the latest;
     * when there is no callback, the state is still stored.
     */
    public void executeCallback(String state) {
        this.state = state;
        if (gridCallback != null) {
            gridCallback.onCallback(this);
        }
    }

    @Override
    public String toString() {
        return "GridItem{" +
                "state='" + state + '\'' +
                ", scene=" + scene +
                ", content='" + content + '\'' +
                ", drawableResId=" + drawableResId +
                ", gridCallback=" + gridCallback +
                '}';
    }
}
