package com.dorrivik.jc.bean;

import java.io.Serializable;
import java.util.List;

public class ChildrenBean implements Serializable {

    /**
     * Nesting stops here: ChildrenBean1 has no children list, so depth is two.
     */
    public List<ChildrenBean1> children;

    public String id;
    public String image;
    public String name;

    // 案例空间、面积、户型、风格与百科文章
    public String images;
    public String remarks;
    public String area;
    public String unitName;
    public String styleName;
    public String positionName;
    public String articleIcon;
    public String articleTitle;
}
