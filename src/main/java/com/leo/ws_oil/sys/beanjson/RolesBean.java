/*
 * Extends BaseBean with a DATA list of role entries, each holding a name and an int id.
 */
package com.leo.ws_oil.sys.beanjson;

import java.util.List;

public class RolesBean extends BaseBean {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * One role entry. RoleId defaults to 0 and RoleName to null when not set.
     */
    public static class DATABean {
        private String RoleName;
        private int RoleId;

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            this.RoleName = roleName;
        }

        public int getRoleId() {
            return RoleId;
        }

        public void setRoleId(int roleId) {
            this.RoleId = roleId;
        }
    }
}
