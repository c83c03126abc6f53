/*
 * Holds one dictionary record as public fields, with no logic.
 */
package com.solviza.argc.common.bean;

/**
 * 数据字典 str 类型
 */
public class Dict {

    public int id;
    public String type;
    public String code;
    public String content;
    public String delFlag;

}
