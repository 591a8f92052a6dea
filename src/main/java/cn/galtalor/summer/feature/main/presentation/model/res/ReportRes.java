/*
 * Response describing one report: its id, the reason, and the type and id of the reported item.
 * The constructor sets all four values together, and each can then be read or replaced on its own
 * through its getter and setter. None of them is checked for null or empty strings.
 */
package cn.galtalor.summer.feature.main.presentation.model.res;

import cn.galtalor.summer.base.presentation.model.IResp;

public class ReportRes implements IResp {

    public ReportRes(String id, String reason, String reportable_type, String reportable_id) {
        this.id = id;
        this.reason = reason;
        this.reportable_type = reportable_type;
        this.reportable_id = reportable_id;
    }

    private String id;
    private String reason;
    private String reportable_type;
    private String reportable_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReportable_type() {
        return reportable_type;
    }

    public void setReportable_type(String reportable_type) {
        this.reportable_type = reportable_type;
    }

    public String getReportable_id() {
        return reportable_id;
    }

    public void setReportable_id(String reportable_id) {
        this.reportable_id = reportable_id;
    }
}
