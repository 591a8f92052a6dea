/*
 * Holds the log-service settings returned by the config request: endpoint, project and logstore
 * names, an on/off switch and temporary credentials.
 */
package cn.galtalor.summer.feature.statistics;

import cn.galtalor.summer.base.presentation.model.IResp;

public class AliYunLogConfig implements IResp{
    public String end_point;
    public String expiration;
    public String logstore_name;
    /**
     * Only the exact string "on" lets SummerStatisticsUtils post events; null or any other value
     * drops them.
     */
    public String on_off;
    public String project_name;
    public String sts_ak;
    public String sts_sk;
    public String sts_token;
}
