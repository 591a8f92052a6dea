package cn.galtalor.summer.third.ease;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * Builds a fixed group of 24 big-expression stickers from drawable resources. The static block
 * fills the ordered icons map and then calls createData, which converts each entry into an
 * EaseEmojicon inside one group entity. getData returns that single group.
 */
public class EmojiSummerWhaleGroupData {

    /**
     * Keys such as summer1 become identity codes. LinkedHashMap keeps the put order, so summer1
     * comes first in the list and summer24 comes last.
     */
    private static LinkedHashMap<String, Icon> icons = new LinkedHashMap<>();

    private final static EaseEmojiconGroupEntity DATA;

    static {
        icons.put("summer1", new Icon(R.drawable.summer1, "你好啊"));
        icons.put("summer2", new Icon(R.drawable.summer2, "开心"));
        icons.put("summer3", new Icon(R.drawable.summer3, "懵了"));
        icons.put("summer4", new Icon(R.drawable.summer4, "机智"));
        icons.put("summer5", new Icon(R.drawable.summer5, "加油"));
        icons.put("summer6", new Icon(R.drawable.summer6, "嗝嗝"));
        icons.put("summer7", new Icon(R.drawable.summer7, "无聊"));
        icons.put("summer8", new Icon(R.drawable.summer8, "吓死了"));
        icons.put("summer9", new Icon(R.drawable.summer9, "嫌弃"));
        icons.put("summer10", new Icon(R.drawable.summer10, "我错了"));
        icons.put("summer11", new Icon(R.drawable.summer11, "晚安"));
        icons.put("summer12", new Icon(R.drawable.summer12, "哦"));
        icons.put("summer13", new Icon(R.drawable.summer13, "记仇"));
        icons.put("summer14", new Icon(R.drawable.summer14, "抱抱"));
        icons.put("summer15", new Icon(R.drawable.summer15, "坏人"));
        icons.put("summer16", new Icon(R.drawable.summer16, "困了"));
        icons.put("summer17", new Icon(R.drawable.summer17, "溜了"));
        icons.put("summer18", new Icon(R.drawable.summer18, "你住口"));
        icons.put("summer19", new Icon(R.drawable.summer19, "敲黑板"));
        icons.put("summer20", new Icon(R.drawable.summer20, "喜欢你"));
        icons.put("summer21", new Icon(R.drawable.summer21, "可以..."));
        icons.put("summer22", new Icon(R.drawable.summer22, "吃饭"));
        icons.put("summer23", new Icon(R.drawable.summer23, "看电影"));
        icons.put("summer24", new Icon(R.drawable.summer24, "喝咖啡"));
        // Placed after the last put, because the array size and contents come from the map as it
        // stands at this call.
        DATA = createData();
    }

    private static EaseEmojiconGroupEntity createData() {
        EaseEmojiconGroupEntity emojiconGroupEntity = new EaseEmojiconGroupEntity();
        // Sized from the map: 24 entries give length 24, so i stays within bounds.
        EaseEmojicon[] datas = new EaseEmojicon[icons.size()];
        int i = 0;

        for (String name : icons.keySet()){
            Icon icon = icons.get(name);
            // Each drawable id serves as both the constructor argument and the big icon.
            datas[i] = new EaseEmojicon(icon.resId, icon.name, EaseEmojicon.Type.BIG_EXPRESSION);
            datas[i].setBigIcon(icon.resId);
            datas[i].setName(icon.name);
            datas[i].setIdentityCode(name);
            i++;
        }
        // The list is fixed-size, backed by the array.
        emojiconGroupEntity.setEmojiconList(Arrays.asList(datas));
        // The tab icon comes from its own drawable, not from any sticker.
        emojiconGroupEntity.setIcon(R.drawable.icon_emoji_static_cion);
        emojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return emojiconGroupEntity;
    }

    /**
     * Returns the one instance built during class loading.
     */
    public static EaseEmojiconGroupEntity getData(){
        return DATA;
    }

    public static class Icon{
        public int resId;
        public String name;
        public Icon(int resId, String name){
            this.resId = resId;
            this.name = name;
        }
    }
}
