/*
 * Holds two strings, txt1 and txt2, as a Serializable bean that can be filled either through its
 * setters or through the two-argument constructor.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

public class MDConfigModel implements Serializable {
    private String txt1;
    private String txt2;

    /**
     * Leaves both fields null, so both getters return null until a setter is called.
     */
    public MDConfigModel() {

    }

    public String getTxt1() {
        return txt1;
    }

    public String getTxt2() {
        return txt2;
    }

    public void setTxt1(String txt1) {
        this.txt1 = txt1;
    }

    public void setTxt2(String txt2) {
        this.txt2 = txt2;
    }

    @Override
    public String toString() {
        return "MDConfigModel{" +
                "txt1='" + txt1 + '\'' +
                ", txt2='" + txt2 + '\'' +
                '}';
    }

    public MDConfigModel(String txt1, String txt2) {
        this.txt1 = txt1;
        this.txt2 = txt2;
    }
}
