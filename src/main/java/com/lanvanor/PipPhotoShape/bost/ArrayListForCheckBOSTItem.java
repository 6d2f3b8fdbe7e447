/*
 * Holds one item entry for ImageAdepterForBOSTItem: two drawable ids (thumb and orignal), an ID
 * string and a Boolean type flag, each in a plain field with a getter and setter.
 */
package com.lanvanor.PipPhotoShape.bost;

import java.util.ArrayList;

public class ArrayListForCheckBOSTItem extends ArrayList {
    Integer drawableThumb;
    Integer drawableOrignal;
    String ID;
    /**
     * When true, the adapter loads drawableThumb for this entry; it must be set before drawing,
     * since the adapter unboxes it with == true and a null throws NullPointerException.
     */
    Boolean type;

    public ArrayListForCheckBOSTItem() {

    }

    public void setType(Boolean type) {
        this.type = type;
    }

    public Boolean getType() {
        return type;
    }

    public Integer getDrawableOrignal() {
        return drawableOrignal;
    }

    public void setDrawableOrignal(Integer drawableOrignal) {
        this.drawableOrignal = drawableOrignal;
    }

    public Integer getDrawableThumb() {
        return drawableThumb;
    }

    public void setDrawableThumb(Integer drawableThumb) {
        this.drawableThumb = drawableThumb;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
