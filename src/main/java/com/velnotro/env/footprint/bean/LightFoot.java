package com.velnotro.env.footprint.bean;

/**
 * One footprint place as parsed from the server list.
 */
public class LightFoot {

    public String poino;

    public String poiName;	//地点名称

    public int star; //红心个数

    public String coverpic; //封面

    public boolean top;     //是否置顶

    public String tags;     //标签

    public int timesCnt;    //到达次数

    public int completePlaysCnt;  //完成玩法种数
}
