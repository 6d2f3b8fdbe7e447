/*
 * Holds one category entry for ImageAdepterForBOSTCatagory: a thumbnail drawable id, an ID string
 * and a Boolean type flag, each kept in a plain field with a getter and setter.
 */
package com.lanvanor.PipPhotoShape.bost;

import java.util.ArrayList;

public class ArrayListForCheckBOSTCatagory extends ArrayList {
    Integer drawableThumb;
    String ID;
    /**
     * Must be non-null before the adapter draws this entry, because the adapter's comparison with
     * true unboxes it and a null would throw NullPointerException.
     */
    Boolean type;

    public ArrayListForCheckBOSTCatagory() {

    }

    public void setType(Boolean type) {
        this.type = type;
    }

    public Boolean getType() {
        return type;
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
