package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.presentation.model.IReq;

public class ShareEventToSummerReq implements IReq {
}
