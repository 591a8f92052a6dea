/*
 * Contract for a cell view that is filled from a position and a bean.
 */
package cn.galtalor.summer.feature.room.cell_view;

import cn.galtalor.summer.feature.room.entity.BaseBean;

public interface ICustomCellView<D extends BaseBean> {

    /**
     *  设置数据
     * @param bean
     */
    void setData(int position, D bean);

}
