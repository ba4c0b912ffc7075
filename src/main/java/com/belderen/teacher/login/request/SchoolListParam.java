/*
 * Paging request for schools that filters by name and by province, city and district ids, on top
 * of the page fields it inherits.
 */
package com.belderen.teacher.login.request;

import com.belderen.teacher.api.PageRequestParam;

/**
 * One page of schools, by name or inside a province, city or district.
 */
public class SchoolListParam extends PageRequestParam {

    private String schoolName;
    /**
     * The ids are primitive ints, so any id left unset reads as 0.
     */
    private int provinceId;
    private int cityId;
    private int districtId;

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }
}
