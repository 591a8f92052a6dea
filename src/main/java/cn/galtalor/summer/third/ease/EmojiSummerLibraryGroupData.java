/*
 * Builds a group entity that holds only a drawable tab icon and the SUMMER_NET type, with no emoji
 * list set. DATA is built once, and getData returns that shared instance.
 */
package cn.galtalor.summer.third.ease;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

/**
 * 表情库入口
 */
public class EmojiSummerLibraryGroupData {
    private final static EaseEmojiconGroupEntity DATA = createData();

    private static EaseEmojiconGroupEntity createData() {
        EaseEmojiconGroupEntity emojiconGroupEntity = new EaseEmojiconGroupEntity();
        emojiconGroupEntity.setIcon(R.drawable.icon_emoji_mine);
        emojiconGroupEntity.setType(EaseEmojicon.Type.SUMMER_NET);
        return emojiconGroupEntity;
    }

    public static EaseEmojiconGroupEntity getData(){
        return DATA;
    }
}
