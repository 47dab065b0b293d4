/*
 * Holds a server id and name, a role id, name and level, a VIP level and a remainder, all as
 * strings, plus a verifyRole flag, and is Serializable. The model can be filled by setters after
 * the no-argument constructor, or all at once through the nested Builder, whose fields mirror the
 * model's. verifyRole starts true on both paths, so it is false only when set so explicitly.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

public class RoleModel extends BaseModel implements Serializable {
    private String serverid;  //用户当前服务器id
    private String servername; //玩家当前服务器名称
    private String roleid;       //玩家角色ID
    private String rolename; //玩家角色名
    /**
     * Levels and remainder are kept as strings, so no numeric parsing or range check applies here.
     */
    private String rolelevel; //玩家角色等级
    private String viplevel;		//玩家vip等级
    private String remainder;	//支付货币余额
    /**
     * A boxed Boolean: it defaults to true, but setVerifyRole accepts null, and unboxing a null
     * from isVerifyRole throws NullPointerException.
     */
    private Boolean verifyRole = true;//是否上报角色验证

    /**
     * Every string field starts null; only verifyRole has a value, true.
     */
    public RoleModel() {
    }

    public String getRemainder() {
        return remainder;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public String getRolename() {
        return rolename;
    }

    public String getServerid() {
        return serverid;
    }

    public String getServername() {
        return servername;
    }

    public String getViplevel() {
        return viplevel;
    }

    /**
     * Returns the boxed value, which is null only if setVerifyRole or the Builder was given null.
     */
    public Boolean isVerifyRole() {
        return verifyRole;
    }

    public void setRemainder(String remainder) {
        this.remainder = remainder;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public void setVerifyRole(Boolean verifyRole) {
        this.verifyRole = verifyRole;
    }

    public void setViplevel(String viplevel) {
        this.viplevel = viplevel;
    }

    @Override
    public String toString() {
        return "RoleModel{" +
                "serverid='" + serverid + '\'' +
                ", servername='" + servername + '\'' +
                ", roleid='" + roleid + '\'' +
                ", rolename='" + rolename + '\'' +
                ", rolelevel='" + rolelevel + '\'' +
                ", viplevel='" + viplevel + '\'' +
                ", remainder='" + remainder + '\'' +
                ", verifyRole=" + verifyRole +
                '}';
    }

    /**
     * Copies the Builder's values field by field, so a Builder with nothing set yields all-null
     * strings and verifyRole true.
     */
    public RoleModel(Builder builder) {
        this.serverid = builder.serverid;
        this.servername = builder.servername;
        this.roleid = builder.roleid;
        this.rolename = builder.rolename;
        this.rolelevel = builder.rolelevel;
        this.viplevel = builder.viplevel;
        this.remainder = builder.remainder;
        this.verifyRole = builder.verifyRole;
    }

    public static class Builder {
        private String serverid;
        private String servername;
        private String roleid;
        private String rolename;
        private String rolelevel;
        private String viplevel;
        private String remainder;
        /**
         * Same default as the model's field, so building without calling setVerifyRole keeps
         * verifyRole true.
         */
        private Boolean verifyRole = true;

        /**
         * Returns a new model on each call; the Builder keeps its values and can be reused.
         */
        public RoleModel build() {
            return new RoleModel(this);
        }

        /**
         * Each setter stores its value and returns the same Builder so calls chain, e.g. new
         * Builder().setRoleid(r).setServerid(s).build().
         */
        public Builder setRemainder(String remainder) {
            this.remainder = remainder;
            return this;
        }

        public Builder setRoleid(String roleid) {
            this.roleid = roleid;
            return this;
        }

        public Builder setRolelevel(String rolelevel) {
            this.rolelevel = rolelevel;
            return this;
        }

        public Builder setRolename(String rolename) {
            this.rolename = rolename;
            return this;
        }

        public Builder setServerid(String serverid) {
            this.serverid = serverid;
            return this;
        }

        public Builder setServername(String servername) {
            this.servername = servername;
            return this;
        }

        public Builder setVerifyRole(Boolean verifyRole) {
            this.verifyRole = verifyRole;
            return this;
        }

        public Builder setViplevel(String viplevel) {
            this.viplevel = viplevel;
            return this;
        }
    }

}
