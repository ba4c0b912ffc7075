/*
 * Acts as a node in an expandable list with several row types. AbstractExpandableItem supplies the
 * sub-item list and the expanded state, while getLevel and getItemType report this node's depth
 * and row type to the adapter.
 */
package com.belderen.teacher.newreport.customreport.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 报告模板树的节点：目录节点带children，叶子节点带address（报告页面地址）。
 * ReportConfigHelper把children挂成sub-item，并按层级设置level和itemType。
 */
public class ReportTemplateInfoEntity extends AbstractExpandableItem<ReportTemplateInfoEntity> implements MultiItemEntity {

    private long id;
    private String name;
    private String alias;
    private String address;
    /**
     * The raw child nodes from the data. The adapter's sub-items are kept separately by
     * AbstractExpandableItem.
     */
    private List<ReportTemplateInfoEntity> children;
    /**
     * transient keeps it out of Java serialization and out of serializers that skip transient
     * fields. It stays 0 until setLevel runs.
     */
    private transient int level;
    /**
     * Also transient, and 0 until setItemType runs. A multi-item adapter reads it to choose the
     * row layout.
     */
    private transient int itemType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<ReportTemplateInfoEntity> getChildren() {
        return children;
    }

    public void setChildren(List<ReportTemplateInfoEntity> children) {
        this.children = children;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
