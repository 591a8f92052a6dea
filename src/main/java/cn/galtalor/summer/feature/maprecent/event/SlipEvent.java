/*
 * Event carrying a SlipPaper plus an integer type code; TYPE_PUBLISH, value 0, is the only code
 * defined here.
 */
package cn.galtalor.summer.feature.maprecent.event;

import cn.galtalor.summer.feature.maprecent.model.SlipPaper;

public class SlipEvent {

    public static final int TYPE_PUBLISH = 0;
    public int type;
    public SlipPaper data;

    public SlipEvent(int type, SlipPaper data) {
        this.type = type;
        this.data = data;
    }
}
