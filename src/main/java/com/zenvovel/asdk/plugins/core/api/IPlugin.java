package com.zenvovel.asdk.plugins.core.api;

/** 只提供activity和application相关的API代理 */
public interface IPlugin extends IActivity, IApplication{}
