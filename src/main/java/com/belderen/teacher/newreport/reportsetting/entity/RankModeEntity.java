/*
 * Models the rank-mode settings response: whether the user may edit, the new configuration level
 * as a code and a name, and the list of rank mode options. RankModeAdapter shows each option's
 * name and draws it as checked or unchecked from the option's flag.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class RankModeEntity extends ResponseEntity<RankModeEntity> {

    /**
     * 是否有设置的权限
     */
    private boolean ownEditPermission;

    /**
     * 新的配置等级
     */
    private int newConfigLevelCode;

    /**
     * 新的配置等级名称
     */
    private String newConfigLevelName;
    /**
     * 排名等级选项列表
     */
    private List<RankModeEntity.RankModeConfigEntity> rankModeConfigList;

    /**
     * Fields left unset read false and 0 for the primitives and null for the name and the list.
     */
    public boolean isOwnEditPermission() {
        return ownEditPermission;
    }

    public int getNewConfigLevelCode() {
        return newConfigLevelCode;
    }

    public String getNewConfigLevelName() {
        return newConfigLevelName;
    }

    public List<RankModeEntity.RankModeConfigEntity> getRankModeConfigList() {
        return rankModeConfigList;
    }

    public void setNewConfigLevelCode(int newConfigLevelCode) {
        this.newConfigLevelCode = newConfigLevelCode;
    }

    public void setNewConfigLevelName(String newConfigLevelName) {
        this.newConfigLevelName = newConfigLevelName;
    }

    public void setOwnEditPermission(boolean ownEditPermission) {
        this.ownEditPermission = ownEditPermission;
    }

    public void setRankModeConfigList(List<RankModeEntity.RankModeConfigEntity> rankModeConfigList) {
        this.rankModeConfigList = rankModeConfigList;
    }

    /**
     * Each option carries its own selected flag, so the selection state lives in the data list
     * itself rather than in the adapter.
     */
    public static class RankModeConfigEntity {
        /**
         * 排名方式类型
         */
        private int rankModeCode;
        /**
         * 排名方式名称
         */
        private String rankModeName;
        /**
         * 是否选中
         */
        private boolean isSelect;

        public int getRankModeCode() {
            return rankModeCode;
        }

        public String getRankModeName() {
            return rankModeName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setRankModeCode(int rankModeCode) {
            this.rankModeCode = rankModeCode;
        }

        public void setRankModeName(String rankModeName) {
            this.rankModeName = rankModeName;
        }

        /**
         * The parameter is named select and the field isSelect, so the assignment needs no this
         * prefix.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
