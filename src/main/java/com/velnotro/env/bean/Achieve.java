/*
 * Holds one achievement type's id, name, count, sum and next-step text with its UserAchieves list.
 */
package com.velnotro.env.bean;

import java.util.List;

public class Achieve {
    public int achieve_type;
    public String achieve_type_name;
    public String achieve_cnt;
    public String achieve_sum;
    public String next_achieve_desc;
    public List<UserAchieves> user_achieves;
}
