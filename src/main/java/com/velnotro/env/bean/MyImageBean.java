/*
 * The album owner's portrait, nickname and level with one flat list of pictures.
 */
package com.velnotro.env.bean;

import java.util.List;

public class MyImageBean {
   public String portrait;
   public String nickName;
   public String levelName;
   public List<MyAlbumItem> pics;
   

    
}
