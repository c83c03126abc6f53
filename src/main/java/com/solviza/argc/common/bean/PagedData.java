/*
 * Generic page of results: paging counters, the item list and a free-form JSON map.
 */
package com.solviza.argc.common.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 数据集 带分页
 */
public class PagedData<T> {

    public int pageSize;
    public int page;
    public int totalCount;
    public int pagesCount;
    public List<T> list;
    public JSONObject map;
}
