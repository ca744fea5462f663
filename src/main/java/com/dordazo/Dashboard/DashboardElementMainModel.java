package com.dordazo.Dashboard;

import java.util.ArrayList;
import java.util.List;

/**
 * One dashboard section (Modules, Activities or Analysis): a header and its tiles.
 */
public class DashboardElementMainModel {

    private String header;
    private int section;
    private List<DashboardElementSubModel> dashboardSubElementModelList = new ArrayList<>();

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public List<DashboardElementSubModel> getDashboardSubElementModelList() {
        return dashboardSubElementModelList;
    }

    public void setDashboardSubElementModelList(List<DashboardElementSubModel> dashboardSubElementModelList) {
        this.dashboardSubElementModelList = dashboardSubElementModelList;
    }
}
