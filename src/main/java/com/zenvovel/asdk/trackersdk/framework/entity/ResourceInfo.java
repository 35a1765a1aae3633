/*
 * One entry of a cost or gain list, holding the resource id, count and level, all set once by the
 * constructor. Count and level are boxed, so either may be null.
 */
package com.zenvovel.asdk.trackersdk.framework.entity;

/**
 * 资源变更中的一项（事件参数 costs / gains 的元素）
 */
public class ResourceInfo {
    //资源id
    private String id;
    //数量
    private Integer num;
    //等级
    private Integer level;

    public ResourceInfo(String id, Integer num, Integer level) {
        this.id = id;
        this.num = num;
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getLevel() {
        return level;
    }
}
