/*
 * Groups a list of LightRecords points with scenic, city and province counts, a rank percentage
 * from 0 to 100, and its description text.
 */
package com.velnotro.env.footprint.bean;

import java.util.List;

public class TaskLightFoot {

    public List<LightRecords> lightRecords;     //落迹点列表

    public int scenicCnt;                       //覆盖点个数

    public int cityCnt;                       //城市数

    public int provinceCnt;                       //省级数

    public double rankPercent;             //该用户落迹点个数的覆盖率超过了百分之N的用户 (0-100)

    public String rankDesc;
}
