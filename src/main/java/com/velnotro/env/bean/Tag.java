package com.velnotro.env.bean;

/**
 * A selectable tag holding an id, a name and a selection flag, all kept as strings.
 */
public class Tag {

    public String tagId;
    public String tagName;

    /**1表示已选，0表示未选**/
    public String isSelected;
}
