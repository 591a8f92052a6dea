/*
 * Moves a danmu from left to right across its channel, one step per layout call, and retires it
 * once it has fully passed the right edge.
 */
package cn.galtalor.summer.third.danmukulight.model.painter;

import cn.galtalor.summer.third.danmukulight.model.DanMuModel;
import cn.galtalor.summer.third.danmukulight.model.channel.DanMuChannel;

public class L2RPainter extends DanMuPainter {

    @Override
    protected void layout(DanMuModel danMuModel, DanMuChannel channel) {
        // 完全移出通道右侧后标记为失效
        if (danMuModel.getX() >= channel.width + danMuModel.getWidth()) {
            // Returning here skips the position update, so a retired item stays where it was.
            danMuModel.setAlive(false);
            return;
        }
        // Each step adds 1.5 times the speed to x; for example, x 10 with speed 4 becomes 16.
        danMuModel.setStartPositionX(danMuModel.getX() + danMuModel.getSpeed() * 1.5F);
    }

}
