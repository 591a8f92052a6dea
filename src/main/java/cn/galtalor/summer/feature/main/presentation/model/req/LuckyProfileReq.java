/*
 * Request holding lists of ages and constellations as strings; both are null until assigned.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

import java.util.List;

public class LuckyProfileReq implements IReq {

    public List<String> ages;
    public List<String> constellations;
}
