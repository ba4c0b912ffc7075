/*
 * Reads and maintains report template data kept in two singleton sources. When resource is 1, each
 * method uses ReportExamTemplateSource; any other value uses ReportHomeworkTemplateSource.
 * Template entities form a tree through getChildren, and getFlatTemplateItems rebuilds the
 * sub-item links and levels that the level and index helpers then read. Config details are cached
 * per item address in the source's config map by putConfig and read back through getConfigDetails.
 * The option getters and id collectors scan that list for the first detail whose control id falls
 * in a given set. When the map or the address is absent, getConfigDetails gives a new empty list,
 * so every scanner then returns an empty result.
 */
package com.belderen.teacher.report.util;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.newreport.customreport.entity.ConfigDetailInfo;
import com.belderen.teacher.newreport.customreport.entity.ConfigOptionInfo;
import com.belderen.teacher.newreport.customreport.entity.ReportExamTemplateSource;
import com.belderen.teacher.newreport.customreport.entity.ReportHomeworkTemplateSource;
import com.belderen.teacher.newreport.customreport.entity.ReportTemplateInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportConfigHelper {

    private List<Long> selectedIds;

    /**
     * Unlike the option getters, this keeps every detail whose control id is 40, 41 or 43, in list
     * order, rather than stopping at the first one. The returned list holds the same detail
     * objects that the config map holds.
     */
    public static List<ConfigDetailInfo> getRangeControls(int resource, String address) {
        List<ConfigDetailInfo> configDetails = getConfigDetails(resource, address);

        List<ConfigDetailInfo> rangeDetails = new ArrayList<>();
        for (ConfigDetailInfo configDetail : configDetails) {
            int controlId = configDetail.getControlId();
            if (controlId == 40 || controlId == 41 || controlId == 43) {
                rangeDetails.add(configDetail);
            }
        }

        return rangeDetails;
    }

    /**
     * Returns whatever getControlOptions gives for the first detail with control id 21 or 22, then
     * stops scanning. If no detail matches, it returns a new empty list.
     */
    public static List<ConfigOptionInfo> getSingleChoiceOptions(int resource, String address) {
        List<ConfigDetailInfo> configDetails = getConfigDetails(resource, address);
        List<ConfigOptionInfo> options = new ArrayList<>();
        for (ConfigDetailInfo configDetail : configDetails) {
            int controlId = configDetail.getControlId();
            if (controlId == 21 || controlId == 22) {
                options = configDetail.getControlOptions();
                break;
            }
        }
        return options;
    }

    /**
     * Scans the copies made by filterOptions, not the raw details. So for control id 31 or 33 it
     * returns only options of type 1 or options with non-empty children.
     */
    public static List<ConfigOptionInfo> getGroupChoiceOptions(int resource, String address) {
        List<ConfigDetailInfo> configDetails = getConfigDetails(resource, address);
        List<ConfigDetailInfo> filterConfigs = ReportConfigHelper.filterOptions(configDetails);
        List<ConfigOptionInfo> options = new ArrayList<>();
        for (ConfigDetailInfo configDetail : filterConfigs) {
            int controlId = configDetail.getControlId();
            if (controlId == 31 || controlId == 33) {
                options = configDetail.getControlOptions();
                break;
            }
        }
        return options;
    }

    /**
     * Uses the same eight control ids as the single-id branch of collectLeafOptionIds. Only the
     * first matching detail's options are returned.
     */
    public static List<ConfigOptionInfo> getMultiChoiceOptions(int resource, String address) {
        List<ConfigDetailInfo> configDetails = getConfigDetails(resource, address);
        List<ConfigOptionInfo> options = new ArrayList<>();
        for (ConfigDetailInfo configDetail : configDetails) {
            int controlId = configDetail.getControlId();
            if (controlId == 11 || controlId == 12 || controlId == 13 || controlId == 14 || controlId == 110 ||
                    controlId == 120 || controlId == 130 || controlId == 140) {
                options = configDetail.getControlOptions();
                break;
            }
        }
        return options;
    }

    /**
     * Searches the children depth first. Children for which hasSubItem is true are searched
     * recursively, and only the other children are compared with address. The incoming contains
     * value is passed through, so a caller passing true gets true back whatever the tree holds.
     * The entity's own address is never compared, only those below it.
     */
    public static boolean containsAddress(boolean contains, String address, ReportTemplateInfoEntity itemEntity) {
        List<ReportTemplateInfoEntity> children = itemEntity.getChildren();
        // An entity with null or empty children leaves the result as the caller gave it.
        if (null == children || children.size() <= 0) {
            return contains;
        }
        for (ReportTemplateInfoEntity child : children) {
            if (child.hasSubItem()) {
                contains = containsAddress(contains, address, child);
            } else if (address.equals(child.getAddress())) {
                contains = true;
                // Stops at the first matching child on this level.
                break;
            }
        }

        return contains;
    }

    /**
     * True only when the chosen source has a config map and that map has a key for the address,
     * whatever value is stored under it.
     */
    public static boolean hasConfig(int resource, String itemAddress) {
        HashMap<String, List<ConfigDetailInfo>> configHashMap;
        if (resource == 1)
            configHashMap = ReportExamTemplateSource.getInstance().getConfigHashMap();
        else
            configHashMap = ReportHomeworkTemplateSource.getInstance().getConfigHashMap();
        return configHashMap != null && configHashMap.containsKey(itemAddress);
    }

    /**
     * The first write wins. If the address already has an entry, details is dropped; for example,
     * putting list A and then list B for the same address leaves A in place. Nothing is stored
     * when the source has no map.
     */
    public static void putConfig(int resource, String itemAddress, List<ConfigDetailInfo> details) {
        HashMap<String, List<ConfigDetailInfo>> configHashMap;
        if (resource == 1)
            configHashMap = ReportExamTemplateSource.getInstance().getConfigHashMap();
        else
            configHashMap = ReportHomeworkTemplateSource.getInstance().getConfigHashMap();

        if (configHashMap == null || configHashMap.containsKey(itemAddress)) {
            return;
        }

        configHashMap.put(itemAddress, details);
    }

    /**
     * Replaces the root list that getFlatTemplateItems, getLeafAddress, getLeafEntity and
     * getMaxLevel read from the same source.
     */
    public static void setTemplateEntities(int resource, List<ReportTemplateInfoEntity> infoEntities) {
        if (resource == 1)
            ReportExamTemplateSource.getInstance().setReportTemplateInfoEntities(infoEntities);
        else
            ReportHomeworkTemplateSource.getInstance().setReportTemplateInfoEntities(infoEntities);
    }

    /**
     * Rebuilds the parent/sub-item links of one subtree. Each child is collapsed, gets item type
     * and level equal to its depth, and is attached to its parent before its own children are
     * attached one level deeper. For example, root level 0, child 1, grandchild 2.
     */
    private static void buildTree(ReportTemplateInfoEntity itemEntity, int level) {
        List<ReportTemplateInfoEntity> children = itemEntity.getChildren();
        if (children == null)
            return;
        for (ReportTemplateInfoEntity childEntity : children) {
            childEntity.setExpanded(false);
            // Clears the child's old sub-items before the recursive call refills them, so each
            // rebuild starts from an empty list.
            if (childEntity.getSubItems() != null)
                childEntity.getSubItems().clear();
            childEntity.setItemType(level);
            childEntity.setLevel(level);
            itemEntity.addSubItem(childEntity);
            buildTree(childEntity, level + 1);
        }
    }

    /**
     * Delegates to the chosen source; it does not touch the root entity list held by the source.
     */
    public static void clearConfigs(int resource) {
        if (resource == 1)
            ReportExamTemplateSource.getInstance().clearConfig();
        else
            ReportHomeworkTemplateSource.getInstance().clearConfig();
    }

    public static void destroySource(int resource) {
        if (resource == 1)
            ReportExamTemplateSource.getInstance().destroy();
        else
            ReportHomeworkTemplateSource.getInstance().destroy();
    }

    /**
     * Builds new details that copy only control id, type and name, plus a filtered option list.
     * Fields such as the group list are not carried over. Option objects are shared, not copied.
     * For example, options (type 1, no children), (type 2, children [5]) and (type 2, none) keep
     * the first two. A null option list becomes an empty one.
     */
    public static List<ConfigDetailInfo> filterOptions(List<ConfigDetailInfo> allConfigDetails) {
        List<ConfigDetailInfo> filterConfigs = new ArrayList<>();

        for (ConfigDetailInfo configDetail : allConfigDetails) {
            ConfigDetailInfo filterConfig = new ConfigDetailInfo();
            filterConfig.setControlId(configDetail.getControlId());
            filterConfig.setControlType(configDetail.getControlType());
            filterConfig.setControlName(configDetail.getControlName());
            List<ConfigOptionInfo> controlOptions = configDetail.getControlOptions();
            List<ConfigOptionInfo> filterOptions = new ArrayList<>();
            if (controlOptions != null) {
                for (ConfigOptionInfo option : controlOptions) {
                    int optionType = option.getOptionType();
                    List<Long> children = option.getChildren();
                    boolean isMapping = optionType == 1;
                    boolean hasChildren = children != null && children.size() > 0;
                    if (isMapping || hasChildren)
                        filterOptions.add(option);
                }
            }
            filterConfig.setControlOptions(filterOptions);
            filterConfigs.add(filterConfig);
        }

        return filterConfigs;
    }

    /**
     * Returns only the root entities, each collapsed and set to level and item type 0, with its
     * whole subtree rebuilt beneath it. Deeper entities are reached through sub-items, not through
     * this list. Each call mutates the shared entities and so resets any expanded state. A null
     * root list gives an empty list.
     */
    public static List<MultiItemEntity> getFlatTemplateItems(int resource) {

        List<MultiItemEntity> flatItems = new ArrayList<>();

        List<ReportTemplateInfoEntity> infoEntities;
        if (resource == 1)
            infoEntities = ReportExamTemplateSource.getInstance().getReportTemplateInfoEntities();
        else
            infoEntities = ReportHomeworkTemplateSource.getInstance().getReportTemplateInfoEntities();

        if (infoEntities != null) {
            for (ReportTemplateInfoEntity itemEntity : infoEntities) {
                itemEntity.setExpanded(false);
                if (itemEntity.getSubItems() != null) {
                    itemEntity.getSubItems().clear();
                }
                itemEntity.setItemType(0);
                itemEntity.setLevel(0);
                // Children of a root start at level 1.
                buildTree(itemEntity, 1);
                flatItems.add(itemEntity);
            }
        }


        return flatItems;
    }

    /**
     * Follows the first entity at each depth until it reaches one with null or empty children, and
     * returns that entity's address. For roots [A with children [B with [C]], D], the result is
     * C's address. An empty list passes the incoming address through unchanged.
     */
    private static String findFirstLeafAddress(List<ReportTemplateInfoEntity> itemEntities, String address) {
        if (itemEntities.size() > 0) {
            ReportTemplateInfoEntity itemEntity = itemEntities.get(0);
            List<ReportTemplateInfoEntity> children = itemEntity.getChildren();
            if (null == children || children.size() == 0) {
                address = itemEntity.getAddress();
            } else {
                address = findFirstLeafAddress(children, address);
            }
        }
        return address;
    }

    /**
     * Same descent as findFirstLeafAddress, but returns the entity itself. An empty list returns
     * infoEntity as given.
     */
    public static ReportTemplateInfoEntity findFirstLeafEntity(List<ReportTemplateInfoEntity> itemEntities, ReportTemplateInfoEntity infoEntity) {
        if (itemEntities.size() > 0) {
            ReportTemplateInfoEntity itemEntity = itemEntities.get(0);
            List<ReportTemplateInfoEntity> children = itemEntity.getChildren();
            if (null == children || children.size() == 0) {
                infoEntity = itemEntities.get(0);
            } else {
                infoEntity = findFirstLeafEntity(children, infoEntity);
            }
        }
        return infoEntity;
    }

    /**
     * Returns the larger of maxLevel and the deepest level found below itemEntity. Children with
     * sub-items are recursed into with the running maximum, and the remaining children contribute
     * their getLevel. The levels are the ones buildTree last assigned, and null children return
     * maxLevel unchanged.
     */
    public static int getMaxLevelOf(int maxLevel, ReportTemplateInfoEntity itemEntity) {

        List<ReportTemplateInfoEntity> children = itemEntity.getChildren();
        if (null == children) {
            return maxLevel;
        }

        for (ReportTemplateInfoEntity child : children) {

            int level;
            if (child.hasSubItem()) {
                level = getMaxLevelOf(maxLevel, child);
                // Since the recursive call starts from maxLevel, its result is never lower, so
                // this only raises the maximum.
                if (maxLevel <= level) {
                    maxLevel = level;
                }
            } else {
                level = child.getLevel();
                if (maxLevel <= level) {
                    maxLevel = level;
                }
            }
        }

        return maxLevel;
    }

    /**
     * Returns the list stored for the address when the map has that key, otherwise a new empty
     * list.
     */
    public static List<ConfigDetailInfo> getConfigDetails(int resource, String itemAddress) {
        List<ConfigDetailInfo> configDetails = new ArrayList<>();
        HashMap<String, List<ConfigDetailInfo>> configHashMap;
        if (resource == 1)
            configHashMap = ReportExamTemplateSource.getInstance().getConfigHashMap();
        else
            configHashMap = ReportHomeworkTemplateSource.getInstance().getConfigHashMap();
        if (configHashMap != null && configHashMap.containsKey(itemAddress)) {
            configDetails = configHashMap.get(itemAddress);
        }
        return configDetails;
    }

    /**
     * 查找指定地址的节点在Flat列表中是第几个
     */
    public static int findIndexOfAddress(int resource, boolean contains, String address) {
        // Rebuilds the tree, then counts the roots that come before the first root whose subtree
        // contains address. The index is among roots only, and root addresses themselves are not
        // matched. If no root matches, position reaches the size and is clamped to the last index;
        // for three roots that gives 2, the same as a match under the third root. Passing contains
        // as true makes the first root match, giving 0. An empty list also gives 0.
        int position = 0;
        List<MultiItemEntity> flatList = getFlatTemplateItems(resource);
        if (flatList != null && flatList.size() > 0) {
            for (MultiItemEntity flatItem : flatList) {
                ReportTemplateInfoEntity infoEntity = (ReportTemplateInfoEntity) flatItem;
                contains = ReportConfigHelper.containsAddress(contains, address, infoEntity);
                if (contains)
                    break;
                position++;
            }
            int maxIndex = flatList.size() - 1;
            if (position > maxIndex)
                position = maxIndex;
        }
        return position;
    }

    public static List<Long> getChildIdsByType(int resource, String address) {
        List<ConfigDetailInfo> configDetails = getConfigDetails(resource, address);
        return collectChildIds(configDetails);
    }

    /**
     * The first detail with control id 22 or 24 decides the result. For 22, only the children of
     * the first option with non-empty children are taken. For 24, the children of every option are
     * concatenated. For example, options with children [1,2], [] and [3] give [1,2] for 22 and
     * [1,2,3] for 24.
     */
    public static List<Long> collectChildIds(List<ConfigDetailInfo> configDetails) {
        List<Long> ids = new ArrayList<>();
        for (ConfigDetailInfo configDetail : configDetails) {
            int controlId = configDetail.getControlId();
            if (controlId == 22) {
                List<ConfigOptionInfo> controlInfos = configDetail.getControlOptions();
                for (ConfigOptionInfo option : controlInfos) {
                    List<Long> children = option.getChildren();
                    if (children != null && children.size() > 0) {
                        ids.addAll(children);
                        break;
                    }
                }
                break;
            } else if (controlId == 24) {
                List<ConfigOptionInfo> controlInfos = configDetail.getControlOptions();
                for (ConfigOptionInfo option : controlInfos) {
                    List<Long> children = option.getChildren();
                    if (children != null && children.size() > 0) {
                        ids.addAll(children);
                    }
                }
                break;
            }
        }
        return ids;
    }

    public static List<Long> getFirstOptionIds(int resource, String itemAddress) {
        List<ConfigDetailInfo> configDetails = getConfigDetails(resource, itemAddress);
        return collectFirstOptionIds(configDetails);
    }

    /**
     * The first detail with control id 21 to 24 decides the result. For 21 or 22, only the first
     * option's id is taken, if there is one. For 23 or 24, every option's id is taken in order;
     * options (7, 8) give [7] or [7, 8].
     */
    public static List<Long> collectFirstOptionIds(List<ConfigDetailInfo> configDetails) {
        List<Long> ids = new ArrayList<>();
        for (ConfigDetailInfo configDetail : configDetails) {
            int controlId = configDetail.getControlId();
            if (controlId == 21 || controlId == 22) {
                List<ConfigOptionInfo> controlInfos = configDetail.getControlOptions();
                if (controlInfos != null && controlInfos.size() > 0) {
                    ids.add(controlInfos.get(0).getId());
                }
                break;
            } else if (controlId == 23 || controlId == 24) {
                List<ConfigOptionInfo> controlInfos = configDetail.getControlOptions();
                for (ConfigOptionInfo option : controlInfos) {
                    ids.add(option.getId());
                }
                break;
            }
        }
        return ids;
    }

    public static List<Long> getGroupedOptionIds(int resource, String itemAddress) {
        List<ConfigDetailInfo> configDetails = getConfigDetails(resource, itemAddress);
        return collectGroupedOptionIds(configDetails);
    }

    /**
     * Works on the filterOptions copies, so only options of type 1 or options with children reach
     * the branches. The first detail with control id 31 to 36 decides the result. For example,
     * under 34, option 7 with children [8,9] and option 10 of type 1 without children give
     * [8,9,10].
     */
    public static List<Long> collectGroupedOptionIds(List<ConfigDetailInfo> configDetails) {
        List<Long> ids = new ArrayList<>();
        List<ConfigDetailInfo> filterOptions = filterOptions(configDetails);
        for (ConfigDetailInfo configDetail : filterOptions) {
            int controlId = configDetail.getControlId();
            if (controlId == 31) {
                List<ConfigOptionInfo> controlInfos = configDetail.getControlOptions();
                if (controlInfos != null && controlInfos.size() > 0) {
                    ids.add(controlInfos.get(0).getId());
                }
                break;
            } else if (controlId == 33) {
                // only the first option is taken
                List<ConfigOptionInfo> controlOptions = configDetail.getControlOptions();
                for (ConfigOptionInfo option : controlOptions) {
                    List<Long> children = option.getChildren();
                    if (children != null && children.size() > 0) {
                        ids.addAll(children);
                    } else {
                        ids.add(option.getId());
                    }
                    break;
                }
                break;
            } else if (controlId == 32) {
                List<ConfigOptionInfo> controlInfos = configDetail.getControlOptions();
                for (ConfigOptionInfo option : controlInfos) {
                    ids.add(option.getId());
                }
                break;
            } else if (controlId == 34) {
                List<ConfigOptionInfo> controlInfos = configDetail.getControlOptions();
                for (ConfigOptionInfo option : controlInfos) {
                    List<Long> children = option.getChildren();
                    if (children != null && children.size() > 0) {
                        ids.addAll(children);
                    } else {
                        ids.add(option.getId());
                    }
                }
                break;
            } else if (controlId == 35 || controlId == 36) {
                List<ConfigOptionInfo> controlInfos = configDetail.getControlOptions();
                for (ConfigOptionInfo option : controlInfos) {
                    List<Long> children = option.getChildren();
                    int optionType = option.getOptionType();
                    // Filtering already dropped options without children unless their type is 1,
                    // so this keeps the children of type-4 options only.
                    if (optionType == 4 && children != null && children.size() > 0) {
                        ids.addAll(children);
                    }
                }
                break;
            }
        }


        return ids;
    }

    public static List<Long> getLeafOptionIds(int resource, String itemAddress) {
        List<ConfigDetailInfo> configDetails = getConfigDetails(resource, itemAddress);
        return collectLeafOptionIds(configDetails);
    }

    /**
     * The first id set ends the scan after taking the first option's id. The second set (15 to 18
     * and 150 to 180) appends every option id and keeps scanning. So details 15 (options 1,2), 11
     * (options 3,4), 16 (option 5) give [1,2,3].
     */
    public static List<Long> collectLeafOptionIds(List<ConfigDetailInfo> configDetails) {
        List<Long> ids = new ArrayList<>();
        for (ConfigDetailInfo configDetail : configDetails) {
            int controlId = configDetail.getControlId();
            if (controlId == 11 || controlId == 12 || controlId == 13 || controlId == 14 || controlId == 110 ||
                    controlId == 120 || controlId == 130 || controlId == 140) {
                List<ConfigOptionInfo> controlInfos = configDetail.getControlOptions();
                if (controlInfos != null && controlInfos.size() > 0) {
                    ids.add(controlInfos.get(0).getId());
                }
                break;
            } else if (controlId == 15 || controlId == 16 || controlId == 17 || controlId == 18 ||
                    controlId == 150 || controlId == 160 || controlId == 170 || controlId == 180) {
                List<ConfigOptionInfo> controlInfos = configDetail.getControlOptions();
                for (ConfigOptionInfo option : controlInfos) {
                    ids.add(option.getId());
                }
            }
        }
        return ids;
    }


    /**
     * Gives an empty string when the chosen source has no root list or an empty one.
     */
    public static String getLeafAddress(int resource) {
        String address = "";

        List<ReportTemplateInfoEntity> infoEntities;

        if (resource == 1)
            infoEntities = ReportExamTemplateSource.getInstance().getReportTemplateInfoEntities();
        else
            infoEntities = ReportHomeworkTemplateSource.getInstance().getReportTemplateInfoEntities();

        if (infoEntities != null) {
            address = findFirstLeafAddress(infoEntities, address);
        }

        return address;
    }

    /**
     * Gives a new blank entity when there is no root list or it is empty.
     */
    public static ReportTemplateInfoEntity getLeafEntity(int resource) {

        ReportTemplateInfoEntity infoEntity = new ReportTemplateInfoEntity();

        List<ReportTemplateInfoEntity> infoEntities;

        if (resource == 1)
            infoEntities = ReportExamTemplateSource.getInstance().getReportTemplateInfoEntities();
        else
            infoEntities = ReportHomeworkTemplateSource.getInstance().getReportTemplateInfoEntities();

        if (infoEntities != null) {
            infoEntity = findFirstLeafEntity(infoEntities, infoEntity);
        }

        return infoEntity;
    }

    /**
     * Rebuilds the tree through getFlatTemplateItems and takes the deepest level across all roots.
     * A root without sub-items contributes level 0. For example, a root with a child that has a
     * grandchild gives 2, and no roots gives 0.
     */
    public static int getMaxLevel(int resource) {
        int maxLevel = 0;

        List<MultiItemEntity> flatList = getFlatTemplateItems(resource);
        if (flatList != null && flatList.size() > 0) {
            for (MultiItemEntity flatItem : flatList) {
                ReportTemplateInfoEntity infoEntity = (ReportTemplateInfoEntity) flatItem;

                int level;
                if (infoEntity.hasSubItem()) {
                    level = getMaxLevelOf(maxLevel, infoEntity);

                    if (maxLevel <= level) {
                        maxLevel = level;
                    }
                } else {
                    level = infoEntity.getLevel();
                    if (maxLevel <= level) {
                        maxLevel = level;
                    }
                }
            }
        }

        return maxLevel;
    }

    /**
     * Reads raw, unfiltered details and returns the options of the first detail with control id 23
     * or 24.
     */
    public static List<ConfigOptionInfo> getCheckboxOptions(int resource, String address) {
        List<ConfigDetailInfo> configDetails = getConfigDetails(resource, address);
        List<ConfigOptionInfo> options = new ArrayList<>();
        for (ConfigDetailInfo configDetail : configDetails) {
            int controlId = configDetail.getControlId();
            if (controlId == 23 || controlId == 24) {
                options = configDetail.getControlOptions();
                break;
            }
        }
        return options;
    }

    /**
     * Uses the filtered copies and the same four control ids as the multi-option branches of
     * collectGroupedOptionIds.
     */
    public static List<ConfigOptionInfo> getMultiLevelOptions(int resource, String address) {
        List<ConfigDetailInfo> configDetails = getConfigDetails(resource, address);
        List<ConfigDetailInfo> filterConfigs = ReportConfigHelper.filterOptions(configDetails);
        List<ConfigOptionInfo> options = new ArrayList<>();
        for (ConfigDetailInfo configDetail : filterConfigs) {
            int controlId = configDetail.getControlId();
            if (controlId == 32 || controlId == 34 || controlId == 35 || controlId == 36) {
                options = configDetail.getControlOptions();
                break;
            }
        }
        return options;
    }

    /**
     * Uses the same id set as the second branch of collectLeafOptionIds, but returns only the
     * first matching detail's options instead of accumulating them.
     */
    public static List<ConfigOptionInfo> getInputOptions(int resource, String address) {
        List<ConfigDetailInfo> configDetails = getConfigDetails(resource, address);
        List<ConfigOptionInfo> options = new ArrayList<>();
        for (ConfigDetailInfo configDetail : configDetails) {
            int controlId = configDetail.getControlId();
            if (controlId == 15 || controlId == 16 || controlId == 17 || controlId == 18 ||
                    controlId == 150 || controlId == 160 || controlId == 170 || controlId == 180) {
                options = configDetail.getControlOptions();
                break;
            }
        }
        return options;
    }

    public static List<Long> getGroupIds(int resource, String itemAddress) {
        List<ConfigDetailInfo> configDetails = getConfigDetails(resource, itemAddress);
        return collectGroupIds(configDetails);
    }

    /**
     * Reads the raw details, because the filterOptions copies do not carry the group list over.
     * The first detail with control id 31 to 34 decides: 31 or 33 give only the first group id,
     * and 32 or 34 give the whole list. A group list [4,6] gives [4] or [4,6].
     */
    public static List<Long> collectGroupIds(List<ConfigDetailInfo> configDetails) {
        List<Long> ids = new ArrayList<>();
        for (ConfigDetailInfo configDetail : configDetails) {
            int controlId = configDetail.getControlId();
            if (controlId == 31 || controlId == 33) {
                List<Long> groupList = configDetail.getGroupList();
                if (groupList != null && groupList.size() > 0) {
                    ids.add(groupList.get(0));
                }
                break;
            } else if (controlId == 32 || controlId == 34) {
                List<Long> groupList = configDetail.getGroupList();
                if (groupList != null) {
                    ids.addAll(groupList);
                }
                break;
            }
        }
        return ids;
    }
}
