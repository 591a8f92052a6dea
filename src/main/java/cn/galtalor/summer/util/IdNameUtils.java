/*
 * Converts a list of IdName items into an array of their names, keeping list order.
 */
package cn.galtalor.summer.util;

import cn.galtalor.summer.base.presentation.model.IdName;

import java.util.List;

public class IdNameUtils {

    public static CharSequence[] toNameArray(List<IdName> idNames){
        // Returns null rather than an empty array for null or empty input, so callers must check.
        if(idNames == null || idNames.isEmpty()){
            return null;
        }
        int length = idNames.size();
        CharSequence[] names = new CharSequence[length];
        for(int i = 0; i < length; i++){
            names[i] = idNames.get(i).getName();
        }
        return names;
    }
}
