package cn.galtalor.summer.feature.maprecent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import java.lang.reflect.Field;

/**
 * Stands for the map SDK's native engine, which does not load on this host: it hands the screen's own camera listener
 * (the one it set on its AMap) the settle that a user's pan would give.
 */
public final class MapEngine {

    private MapEngine() {
    }

    /** The listener of this type that the screen set on the map. */
    private static <T> T listener(AMap map, Class<T> type) throws Exception {
        for (Field mapField : AMap.class.getDeclaredFields()) {
            if (mapField.getType().isInterface()) {
                mapField.setAccessible(true);
                Object delegate = mapField.get(map);
                for (Field field : delegate.getClass().getDeclaredFields()) {
                    if (field.getType() == type) {
                        field.setAccessible(true);
                        return type.cast(field.get(delegate));
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the map");
    }

    /** The user pans the map to this spot and the camera settles there. */
    public static void settle(AMap map, LatLng spot) throws Exception {
        CameraPosition position = new CameraPosition(spot, 15f, 0f, 0f);
        AMap.OnCameraChangeListener listener = listener(map, AMap.OnCameraChangeListener.class);
        listener.onCameraChange(position);
        listener.onCameraChangeFinish(position);
    }
}
