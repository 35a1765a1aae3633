package com.zenvovel.asdk.track.entity.game;

/**
 * 资源（数值、道具、货币），以 JSON 列表形式写入 g_cost / g_gain
 */
public class Resource {
    //资源id
    private String id;
    //数量
    private Integer num;
    //等级
    private Integer level;

    public Resource(String id, Integer num, Integer level) {
        this.id = id;
        this.num = num;
        this.level = level;
    }
}
