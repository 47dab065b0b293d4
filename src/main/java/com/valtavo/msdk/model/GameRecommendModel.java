/*
 * Describes one recommended game as a serializable bean with a name, an image, a link and popup
 * settings. Only getPop_txt passes through BaseModel's retString; the other getters return fields
 * as stored, so name, img and link are null until set.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

public class GameRecommendModel extends BaseModel implements Serializable {

    /**
     * is_pop and pop_type are plain ints that read 0 until set; this class gives their values no
     * meaning.
     */
    private int is_pop;

    private int pop_type;

    private String pop_txt;

    private String name;

    private String img;

    private String link;

    public String getImg() {
        return img;
    }

    public int getIs_pop() {
        return is_pop;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPop_txt() {
        return retString(pop_txt);
    }

    public int getPop_type() {
        return pop_type;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_pop(int is_pop) {
        this.is_pop = is_pop;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPop_txt(String pop_txt) {
        this.pop_txt = pop_txt;
    }

    public void setPop_type(int pop_type) {
        this.pop_type = pop_type;
    }

    @Override
    public String toString() {
        return "GameRecommendModel{is_pop=" + is_pop + ", pop_type=" + pop_type + ", pop_txt='" + pop_txt + '\'' + ", name='" + name + '\'' + ", img='" + img + '\'' + ", link='" + link + '\'' + '}';
    }
}
